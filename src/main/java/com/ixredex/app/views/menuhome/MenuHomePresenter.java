/*
 * Presenter for the menu home screen. The view calls the MenuHomeInteractor methods, and each one
 * either reads preferences or sends a request through RetrofitApiRequest with this object as the
 * callback; replies come back into onActionResult or onActionError keyed by the ServiceAction that
 * was sent. fetchMenu stores the InteractorCallback, and every view update goes through it, so
 * fetchMenu has to run before any call that can reach the view. Fields carry state from a request
 * to its reply: deal for the coupon total, step for the kitchen and orders replies, dishScoreId
 * for the dish score reply, activeOrder for the snippet, and itemsByGroup for reorder items.
 * cancel starts a chain that runs the kitchen lookup, then the menu, then optionally the active
 * order, then the snippet.
 */
package com.ixredex.app.views.menuhome;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixredex.app.api.FeatureFlags;
import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.api.request2.RetrofitApiRequest;
import com.ixredex.app.api.request2.ServiceActions;
import com.ixredex.app.models.datamodel.Address;
import com.ixredex.app.models.datamodel.Deal;
import com.ixredex.app.models.datamodel.Kitchen;
import com.ixredex.app.models.datamodel.MenuItem;
import com.ixredex.app.models.datamodel.OrderPricing;
import com.ixredex.app.models.datamodel.PostalLocation;
import com.ixredex.app.models.datamodel.RedisKeyValue;
import com.ixredex.app.models.datamodel.UserProfile;
import com.ixredex.app.models.datamodel.menuhome.Item;
import com.ixredex.app.models.network.requestmodels.dishscore.DishScoreReview;
import com.ixredex.app.models.network.requestmodels.location.LocationBody;
import com.ixredex.app.models.network.requestmodels.delivery.GeoPoint;
import com.ixredex.app.models.network.requestmodels.delivery.SecretTypeBody;
import com.ixredex.app.models.network.requestmodels.delivery.TypeBody;
import com.ixredex.app.models.network.requestmodels.checkout.CheckoutRequest;
import com.ixredex.app.models.network.requestmodels.analytics.AnalyticsRequest;
import com.ixredex.app.models.network.requestmodels.useraddress.UserAddressBody;
import com.ixredex.app.models.network.responsemodels.account.OrderResponse;
import com.ixredex.app.models.network.responsemodels.cart.ItemsResponse;
import com.ixredex.app.models.network.responsemodels.dishscore.DishScoreReviewResponse;
import com.ixredex.app.models.network.responsemodels.dishscore.NwDishScorePendingResponse;
import com.ixredex.app.models.network.responsemodels.kitchens.KitchenResponse;
import com.ixredex.app.models.network.responsemodels.menu.HubMenuResponse;
import com.ixredex.app.models.network.responsemodels.menu.ProductResponse;
import com.ixredex.app.models.network.responsemodels.menu.SnippetResponse;
import com.ixredex.app.models.network.responsemodels.order.Order;
import com.ixredex.app.models.network.responsemodels.order.OrderDetailsResponse;
import com.ixredex.app.models.network.responsemodels.order.OrdersResponse;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.AppUtils;
import com.ixredex.app.utils.CartValidator;
import com.ixredex.app.utils.LocationUtils;
import com.ixredex.app.utils.ShoppingCart;
import com.ixredex.app.utils.TrackingTypeToken;
import com.ixredex.app.views.dishscore.DishScoreSubmission;
import com.ixredex.app.views.menuhome.MenuHomeContract.MenuHomeInteractor;
import com.ixredex.app.views.menuhome.MenuHomeContract.MenuHomeInteractor.InteractorCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * This class is the presenter of Menu and implements ActionCallback interface listener to listener interface methods.
 */
public class MenuHomePresenter implements ActionCallback, ServiceActions, MenuHomeInteractor {

    private final String TAG = MenuHomePresenter.class.getCanonicalName();

    // The context used for api requests
    private Context context;

    // The app preferences
    private AppPreferences session;

    /**
     * Shared cart: syncItems adds to it and saves it after each item, saveSections and
     * calculateOrderWithCoupon read its quantities, and saveAppVariables clears it when the
     * refresh timeout has passed.
     */
    private ShoppingCart cart;

    /**
     * Set only by an ACTIVE_ORDER reply whose order status is neither 5 nor 6, and handed to the
     * view with each successful snippet reply; it is null until then, and nothing in this class
     * resets it.
     */
    private OrderResponse activeOrder;

    // Items of the last order: 0 available, 1 loaded from product details, 2 unavailable
    private HashMap<Integer, List<Item>> itemsByGroup;

    /**
     * Working list for loadItems; after grouping it points at whichever group list was touched
     * last, and no other method reads it.
     */
    private List<Item> currentItems;

    /**
     * Null until fetchMenu runs; showErrorMessage and every reply branch that updates the screen
     * dereference it.
     */
    private InteractorCallback viewCallback;

    // The deal object
    private Deal deal;

    // The key which indicated the step being taken on the menu page
    private int step;

    // The order hash of the dish score being requested
    private String dishScoreId;

    /**
     * Constructor
     * @param context the context of the screen using this class
     */
    @Inject
    public MenuHomePresenter(Context context, ShoppingCart cart, AppPreferences session) {
        this.context = context;
        this.cart = cart;
        this.session = session;
    }

    // =============================================================================================
    // MenuHomeInteractor Listener
    // =============================================================================================
    @Override
    public final void fetchMenu(InteractorCallback callback) {

        // Assign callback.
        viewCallback = callback;
    }

    /**
     * Sends a WAIT_LIST request built from the active address, putting the zoneId argument in the
     * body's userId field and fixing source to "menu". With no active address the text fields
     * become empty strings and the coordinates null, so the request is still sent. onActionResult
     * has no WAIT_LIST case, so a successful reply changes nothing here, while a failure reaching
     * onActionError is shown to the user.
     */
    @Override
    public final void updateCart(int zoneId, String email) {
        Address address = session.getActiveAddress();
        UserAddressBody body = new UserAddressBody();
        body.userId = zoneId;
        body.address1 = (address != null) ? address.getAddress1() : "";
        body.city = address != null ? address.getCity() : "";
        // The stored state is converted through LocationUtils.getStateCode before it is sent.
        body.state = address != null ? LocationUtils.getStateCode(address.getState()) : "";
        body.lat = (address != null) ? address.getLat() : null;
        body.lon = (address != null) ? address.getLon() : null;
        body.zip = address != null ? address.getZip() : "";
        body.source = "menu";
        body.email = email;
        new RetrofitApiRequest(this, context).request(ServiceAction.WAIT_LIST, body);
    }

    /**
     * Loads the stored deal into the deal field, which the CALCULATE_ORDER_COUPON reply later
     * passes to the view. A coupon total is requested only when there is a stored deal and the
     * deals feature flag is on; otherwise no request is sent and the view gets the not-shown form
     * of showDeal with a zero total.
     */
    @Override
    public final void loadMenu() {
        deal = session.getAppDeals();
        boolean dealsEnabled = FeatureFlags.isDealsEnabled();
        // Calculate order with coupon if the deal is not null
        if (deal != null && dealsEnabled) {
            calculateOrderWithCoupon();
        } else {
            viewCallback.showDeal(false, null, false, 0);
        }
    }

    /**
     * Requests the app variables; the cart is emptied only later, in saveAppVariables, and only
     * when the refresh timeout since the last item was added has passed.
     */
    @Override
    public final void clearCart() {
            new RetrofitApiRequest(this, context).request(ServiceAction.VARIABLES_APP, null);
    }

    /**
     * Requests the pending dish score; the reply opens the inventory view only when the server
     * reports one with both an order hash and an inventory.
     */
    @Override
    public final void checkInventory() {
        new RetrofitApiRequest(this, context).request(ServiceAction.PENDING_DISH_SCORE, null);
    }

    /**
     * The order hash is stored before the DISH_SCORE request because that reply is matched back to
     * it through dishScoreId; a second call before the first reply arrives overwrites the stored
     * hash.
     */
    @Override
    public final void setAddress(String orderHash) {
        this.dishScoreId = orderHash;
        new RetrofitApiRequest(this, context).request(ServiceAction.DISH_SCORE, orderHash);
    }

    /**
     * Sends a RATED_DISH_SCORE request pairing the order hash with a newly created
     * DishScoreSubmission; onActionResult has no case for this action, so only a failure reaches
     * the view.
     */
    @Override
    public final void loadDeal(String orderHash) {
        DishScoreReview body = new DishScoreReview(orderHash, new DishScoreSubmission());
        new RetrofitApiRequest(this, context).request(ServiceAction.RATED_DISH_SCORE, body);
    }

    /**
     * The step is saved first because the ORDERS_USER_ALL reply changes the view only when step is
     * 3. The request needs a stored profile with a non-empty id; without one the view gets a login
     * error for ORDERS_USER_ALL and no request is sent.
     */
    @Override
    public final void loadCategory(int step) {
        this.step = step;
        UserProfile userProfile = session.getPersonalInfo();
        if (userProfile != null && userProfile.id != null && !TextUtils.isEmpty(userProfile.id)) {
                String id = userProfile.id;
                // The stored id must be a decimal int, since Integer.parseInt throws on anything
                // else.
                new RetrofitApiRequest(this, context).request(ServiceAction.ORDERS_USER_ALL, Integer.parseInt(id));
        } else {
            showErrorMessage(ServiceAction.ORDERS_USER_ALL, "You are not logged in. Please login", "OK");
        }
    }

    /**
     * Adds the available reorder items (group 0) to the cart, then shows all groups; the map must
     * contain group 0. An item is added and the cart saved when CartValidator reports the
     * unlimited cart whitelist or the cart does not yet have enough pizzas; otherwise that item is
     * skipped and navigateToCart is called. Example: not whitelisted, three items, and the limit
     * reached after the second item: items one and two are added, the third calls navigateToCart,
     * and showCategories still runs.
     */
    @Override
    public final void syncItems(Map<Integer, List<Item>> itemsByGroup) {
        boolean hasUnlimitedCart = CartValidator.isUnlimitedCartWhitelisted(context);
        for (Item item: itemsByGroup.get(0)) {
            if (hasUnlimitedCart || !cart.hasEnoughPizzas()) {
                cart.addItem(item);
                // Saving inside the loop persists the cart after every single item rather than
                // once at the end.
                cart.save();
                viewCallback.hideProgress();
            } else {
                viewCallback.navigateToCart();
            }
        }
        viewCallback.showCategories(itemsByGroup);
    }

    /**
     * With items already in the cart, nothing is added and the view gets the groups through
     * showSnippet; with an empty cart, syncItems adds the available items directly.
     */
    @Override
    public final void saveSections(Map<Integer, List<Item>> itemsByGroup) {
        if (cart.getQuantities().size() > 0) {
            viewCallback.showSnippet(itemsByGroup);
        } else {
            syncItems(itemsByGroup);
        }
    }

    /**
     * Starts the kitchen lookup for the active address's coordinates, and the KITCHEN_SERVICE
     * reply then sets step and requests the menu. With no active address nothing is sent and the
     * view is not told.
     */
    @Override
    public final void cancel() {
        AppPreferences appPreferences = session;
        Address activeAddress = appPreferences.getActiveAddress();
        if (activeAddress != null) {
            LocationBody body = new LocationBody();
            body.lat = activeAddress.getLat();
            body.lon = activeAddress.getLon();
            body.secret = "API_SECRET_PLACEHOLDER";
            new RetrofitApiRequest(this, context).request(ServiceAction.KITCHEN_SERVICE, body);
        }
    }

    /**
     * Uploads the tracking records kept as JSON under the prefUserTracking preference in a single
     * AnalyticsRequest.
     */
    @Override
    public final void release() {
        AppPreferences prefs = session;
        // The list starts empty, so when nothing is stored the request still goes out with no
        // records.
        ArrayList analytics = new ArrayList<>();
        Gson gson = new Gson();
        String earlierData = prefs.prefs.getString("prefUserTracking", "");
        if (!TextUtils.isEmpty(earlierData)) {
            // TrackingTypeToken supplies the generic list type that Gson needs to rebuild the
            // stored records.
            TrackingTypeToken token = new TrackingTypeToken(prefs);
            analytics = gson.fromJson(earlierData, token.getType());
        }
        AnalyticsRequest analyticsRequest = new AnalyticsRequest(analytics);
        new RetrofitApiRequest(this, context).request(ServiceAction.SAVE_ALL_USER_TRACKING_DATA, analyticsRequest);
    }
    // =============================================================================================

    // =============================================================================================
    // Service Actions Listener (Retrofit)
    // =============================================================================================
    @Override
    public final void onActionError(Object action, String message, String button) {
        // Every request error is passed straight to the view, with the action cast back to
        // ServiceAction.
        showErrorMessage((ServiceAction) action, message, button);
    }

    /**
     * Dispatches each reply by the action that was sent and casts obj to that action's response
     * type. For most actions a null response or a null success flag shows a generic error.
     * SNIPPET, ORDERS_USER_ALL, PRODUCT_DETAILS and SAVE_ALL_USER_TRACKING_DATA ignore a null
     * reply, and actions with no case here, such as WAIT_LIST and RATED_DISH_SCORE, are dropped.
     */
    @Override
    public final void onActionResult(Object action, Object obj) {
        switch ((ServiceAction) action) {

            // Turns the kitchen reply into a step and a menu request. Success stores the kitchen
            // and sets step 3, and error codes 8, 10 and 42 set steps 1, 2 and 4; each of these
            // calls loadPizzaMenu. Any other code, or no code, shows an error instead and leaves
            // step as it was. Example: success false with code 10 gives step 2, a PIZZA_MENU
            // request, then showKitchen with step 2.
            case KITCHEN_SERVICE:
                KitchenResponse kitchenResponse = (KitchenResponse) obj;
                if (kitchenResponse != null) {
                    Boolean success = kitchenResponse.getSuccess();
                    Kitchen kitchen;
                    // When the reply has no kitchen, a new Kitchen with id 1 is built so that the
                    // failure paths have one to pass to showKitchen.
                    if (kitchenResponse.kitchen != null) {
                        kitchen = kitchenResponse.kitchen;
                    } else {
                        kitchen = new Kitchen();
                        kitchen.setId(1);
                    }
                    // A null success flag skips showKitchen and only shows the error.
                    if (success != null) {
                    new StringBuilder(" SUCCESS : ")
                            .append(kitchenResponse.getSuccess());
                    new StringBuilder(" MESSAGE : ")
                            .append(kitchenResponse.getMessage());
                    new StringBuilder(" CODE : ")
                            .append(kitchenResponse.getCode());

                        if (success) {
                            // On success the kitchen from the reply replaces the one chosen above
                            // and is saved as JSON under prefAppKitchen; the old value is removed
                            // and committed before the new one is written.
                            kitchen = kitchenResponse.kitchen;
                            String json = new Gson().toJson(kitchen);
                            session.editor.remove("prefAppKitchen").commit();
                            session.editor.putString("prefAppKitchen", json);
                            session.editor.commit();
                            // Step 3 is the value the ORDERS_USER_ALL reply checks before it
                            // updates the view.
                            step = 3;
                            loadPizzaMenu();
                        } else {
                            // Check if any errors were returned
                            Integer code = kitchenResponse.getCode();

                            if (code != null) {
                                // Decide what errors to handle using the code returned
                                switch (code) {
                                    case 8:
                                        step = 1;
                                        loadPizzaMenu();
                                        break;

                                    case 10:
                                        step = 2;
                                        loadPizzaMenu();
                                        break;

                                    case 42:
                                        step = 4;
                                        loadPizzaMenu();
                                        break;

                                    default:
                                        new StringBuilder("ZAPI returned unknown error code: ")
                                                .append(code);
                                        // For an unknown code, the server's own message is shown
                                        // with a retry label.
                                        showErrorMessage(ServiceAction.KITCHEN_SERVICE, kitchenResponse.getMessage(), "TRY AGAIN");
                                }
                            } else { //code is null. This shouldn't happen!
                                showErrorMessage(ServiceAction.KITCHEN_SERVICE, "Sorry. Error occurred, please try again.", "TRY AGAIN");
                            }
                        }
                        // Runs after loadPizzaMenu has sent its request and also after the error
                        // branches, so the view gets a kitchen and a step even when an error was
                        // shown.
                        viewCallback.showKitchen(kitchen, step);
                        return;
                    } else {
                        showErrorMessage(ServiceAction.KITCHEN_SERVICE, "Sorry. Error occurred, please try again.", "TRY AGAIN");
                        return;
                    }
                } else {
                    showErrorMessage(ServiceAction.KITCHEN_SERVICE, "Sorry. Error occurred, please try again.", "TRY AGAIN");
                    return;
                }
            // After a successful menu reply the view shows it, and then the snippet is requested.
            // When the logged status is 2 the active order is fetched first and decides the
            // snippet type; otherwise type 0 is requested at once.
            case PIZZA_MENU:
                HubMenuResponse hubMenuResponse = (HubMenuResponse) obj;
                if (hubMenuResponse != null) {
                    Boolean success = hubMenuResponse.success;
                    if (success != null && success) {
                        viewCallback.showCart(hubMenuResponse);
                        if (session.getLoggedStatus() == 2) {
                            new RetrofitApiRequest(this, context).request(ServiceAction.ACTIVE_ORDER, null);
                        } else {
                            loadSnippet(0);
                        }
                        return;
                    } else {
                        showErrorMessage(ServiceAction.PIZZA_MENU, "Sorry. Error occurred, please try again.", "TRY AGAIN");
                        return;
                    }
                } else {
                    showErrorMessage(ServiceAction.PIZZA_MENU, "Sorry. Error occurred, please try again.", "TRY AGAIN");
                    return;
                }
            // Only a successful snippet is shown, together with activeOrder, which is null unless
            // an ACTIVE_ORDER reply stored one; failures are silent.
            case SNIPPET:
                SnippetResponse snippetResponse = (SnippetResponse) obj;
                if (snippetResponse != null) {
                    Boolean success = snippetResponse.getSuccess();
                    if (success != null && success) {
                        viewCallback.showMenuResponse(snippetResponse, activeOrder);
                    }
                }
                break;
            // An order counts as active when it exists and its status is set and is neither 5 nor
            // 6; it is then stored and snippet type 1 is requested. Example: status 5, or no order
            // at all, requests snippet type 0 and leaves activeOrder unchanged.
            case ACTIVE_ORDER:
                OrderResponse orderResponse = (OrderResponse) obj;
                if (orderResponse != null) {
                    Boolean success = orderResponse.getSuccess();
                    if (success != null) {
                        if (success) {
                            if (orderResponse.order != null && orderResponse.order.getStatus() != null && orderResponse.order.getStatus() != 5 && orderResponse.order.getStatus() != 6) {
                                this.activeOrder = orderResponse;
                                loadSnippet(1);
                            } else {
                                loadSnippet(0);
                            }
                        } else {
                            showErrorMessage(ServiceAction.ACTIVE_ORDER, "Sorry. Error occurred, please try again.", "OK");
                        }
                    } else {
                        showErrorMessage(ServiceAction.ACTIVE_ORDER, "Sorry. Error occurred, please try again.", "OK");
                    }
                } else {
                    showErrorMessage(ServiceAction.ACTIVE_ORDER, "Sorry. Error occurred, please try again.", "OK");
                }
                break;

            // loadItems runs first and rebuilds itemsByGroup from the first order in the list. The
            // view branches below read the map at once, and group 1 gains items only from
            // PRODUCT_DETAILS replies, each handled in its own onActionResult call.
            case ORDERS_USER_ALL:
                OrdersResponse ordersResponse = (OrdersResponse) obj;
                if (ordersResponse != null) {
                    Boolean success = ordersResponse.getSuccess();
                    if (success != null) {

                        new StringBuilder(" SUCCESS : ")
                                .append(ordersResponse.getSuccess());
                        new StringBuilder(" MESSAGE : ")
                                .append(ordersResponse.getMessage());
                        new StringBuilder(" CODE : ")
                                .append(ordersResponse.getCode());

                        if (success) {
                            List<Order> orders = ordersResponse.orders;
                            loadItems(orders);
                            if (orders != null && orders.size() > 0) {
                                // Only the size of the extracted item list is used below.
                                List ordersUser = AppUtils.extractOrderItems(orders).items;
                                // The view is updated only on step 3; for other steps this reply
                                // just rebuilds the groups. A logged status other than 2 shows the
                                // error view.
                                if (step == 3) {
                                    if (session.getLoggedStatus() != 2) {
                                        viewCallback.showError();
                                    } else {
                                        if (session.getLoggedStatus() == 2 && ordersUser.size() <= 0) {
                                            viewCallback.showEmptyState();
                                        } else if (session.getLoggedStatus() == 2 && ordersUser.size() > 0) {
                                            // Groups are checked in a fixed order. With no group 0
                                            // the empty state is hidden; groups 1 and 2 together
                                            // go to showItems, group 1 alone to showTabs, and
                                            // group 2 alone to showPopularItems. Example: with
                                            // groups 0 and 2 present, the view gets
                                            // showPopularItems and nothing is added to the cart.
                                            if (!itemsByGroup.containsKey(0)) {
                                                // No available item to reorder
                                                viewCallback.hideEmptyState();
                                            } else if (itemsByGroup.containsKey(1) && itemsByGroup.containsKey(2)) {
                                                // Items loaded from product details and unavailable items exist
                                                viewCallback.showItems(itemsByGroup);
                                            } else if (itemsByGroup.containsKey(1)) {
                                                // Items loaded from product details exist
                                                viewCallback.showTabs(itemsByGroup);
                                            } else if (itemsByGroup.containsKey(2)) {
                                                // Items unavailable exists
                                                viewCallback.showPopularItems(itemsByGroup);
                                            } else {
                                                // Reached only when group 0 is the sole group, so
                                                // saveSections either adds those items to an empty
                                                // cart or shows the snippet.
                                                saveSections(itemsByGroup);
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            showErrorMessage(ServiceAction.ORDERS_USER_ALL, "Sorry. Error occurred, please try again.", "OK");
                        }
                    } else {
                        showErrorMessage(ServiceAction.ORDERS_USER_ALL, "Sorry. Error occurred, please try again.", "OK");
                    }
                }
                break;

            // On success with pricing details, the view receives the deal stored by loadMenu along
            // with the server's deal-valid flag and total. A failed calculation shows the server's
            // message, and missing details show a generic error.
            case CALCULATE_ORDER_COUPON:
                OrderDetailsResponse orderDetailsResponse = (OrderDetailsResponse) obj;
                if (orderDetailsResponse != null) {

                    Boolean success = orderDetailsResponse.getSuccess();
                    if (success != null) {

                    new StringBuilder(" SUCCESS : ")
                            .append(orderDetailsResponse.getSuccess());
                    new StringBuilder(" MESSAGE : ")
                            .append(orderDetailsResponse.getMessage());
                    new StringBuilder(" CODE : ")
                            .append(orderDetailsResponse.getCode());

                        if (success) {

                            OrderPricing pricing = orderDetailsResponse.details;
                            if (pricing != null) {
                                viewCallback.showDeal(true, deal, pricing.dealValid, pricing.getTotal());
                            } else {
                                showErrorMessage(ServiceAction.CALCULATE_ORDER_COUPON, "Sorry. Error occurred, please try again.", "OK");
                            }
                        } else {
                            showErrorMessage(ServiceAction.CALCULATE_ORDER_COUPON, orderDetailsResponse.getMessage(), "OK");
                        }

                    } else {
                        showErrorMessage(ServiceAction.CALCULATE_ORDER_COUPON, "Sorry. Error occurred, please try again.", "OK");
                    }
                } else {
                    showErrorMessage(ServiceAction.CALCULATE_ORDER_COUPON, "Sorry. Error occurred, please try again.", "OK");
                }

                break;
            case VARIABLES_APP:
                // The reply is checked, stored and used for the cart timeout in saveAppVariables.
                saveAppVariables(ServiceAction.VARIABLES_APP, (ItemsResponse) obj);
                break;

            // Each successful product reply appends its product to group 1, creating the list on
            // first use. The view is not notified, so the product is seen only when code reads the
            // map later. The map exists here because loadItems creates it before it sends any
            // PRODUCT_DETAILS request.
            case PRODUCT_DETAILS:
                ProductResponse productResponse = (ProductResponse) obj;
                if (productResponse != null) {
                    Boolean success = productResponse.getSuccess();
                    if (success != null) {
                    new StringBuilder(" SUCCESS : ")
                            .append(productResponse.getSuccess());
                    new StringBuilder(" MESSAGE : ")
                            .append(productResponse.getMessage());
                    new StringBuilder(" CODE : ")
                            .append(productResponse.getCode());

                        if (success) {
                            if (itemsByGroup.containsKey(1)) {
                                List<Item> temp = itemsByGroup.get(1);
                                temp.add(productResponse.product);
                                itemsByGroup.put(1, temp);
                            } else {
                                List<Item> temp = new ArrayList<>();
                                temp.add(productResponse.product);
                                itemsByGroup.put(1, temp);
                            }
                        } else {
                            showErrorMessage(ServiceAction.PRODUCT_DETAILS, "Sorry. Error occurred, please try again.", "OK");
                        }

                    } else {
                        showErrorMessage(ServiceAction.PRODUCT_DETAILS, "Sorry. Error occurred, please try again.", "OK");
                    }
                }
                break;

            case SAVE_ALL_USER_TRACKING_DATA:
                // The stored tracking data is cleared only after the server accepted it, so a
                // failed upload keeps it for the next release call. A non-2xx reply has no body.
                if (obj != null) {
                    session.editor.remove("prefUserTracking").commit();
                }
                break;

            // A successful reply opens the inventory view only when it has both an order hash and
            // an inventory; a reply with success false, or with nothing pending, shows nothing.
            case PENDING_DISH_SCORE:
                NwDishScorePendingResponse dishScorePendingResponse = (NwDishScorePendingResponse) obj;
                if (dishScorePendingResponse != null) {
                    Boolean success = dishScorePendingResponse.getSuccess();
                    if (success != null) {
                    new StringBuilder(" SUCCESS : ")
                            .append(dishScorePendingResponse.getSuccess());
                    new StringBuilder(" MESSAGE : ")
                            .append(dishScorePendingResponse.getMessage());
                    new StringBuilder(" CODE : ")
                            .append(dishScorePendingResponse.getCode());

                        if (success) {
                            // DISH SCORE PENDING.
                            String orderHash = dishScorePendingResponse.getOrderHash();
                            String orderDesc = dishScorePendingResponse.getOrderDate();
                            if (orderHash != null && dishScorePendingResponse.getInventory() != null) {
                                viewCallback.showInventory(orderHash, orderDesc, dishScorePendingResponse.getInventory());
                            }
                        }
                    } else {
                        showErrorMessage(ServiceAction.PENDING_DISH_SCORE, "Sorry. Error occurred, please try again.", "TRY AGAIN");
                    }
                } else {
                    showErrorMessage(ServiceAction.PENDING_DISH_SCORE, "Sorry. Error occurred, please try again.", "TRY AGAIN");
                }
                break;

            // The reply carries no order hash, so the hash that setAddress saved in dishScoreId is
            // used. The inventory is shown only on success and when the order has not been
            // reviewed yet.
            case DISH_SCORE:
                DishScoreReviewResponse dishScoreReviewed = (DishScoreReviewResponse) obj;
                if (dishScoreReviewed != null) {
                    Boolean success = dishScoreReviewed.getSuccess();
                    if (success != null) {
                        new StringBuilder(" SUCCESS : ")
                        .append(dishScoreReviewed.getSuccess());
                    new StringBuilder(" MESSAGE : ")
                            .append(dishScoreReviewed.getMessage());
                    new StringBuilder(" CODE : ")
                            .append(dishScoreReviewed.getCode());

                        if (success && !dishScoreReviewed.hasBeenReviewed) {
                            // DISH SCORE PENDING.
                            viewCallback.showInventory(dishScoreId, dishScoreReviewed.orderDate, dishScoreReviewed.inventory);
                        }
                    } else {
                        showErrorMessage(ServiceAction.DISH_SCORE, "Sorry. Error occurred, please try again.", "TRY AGAIN");
                    }
                } else {
                    showErrorMessage(ServiceAction.DISH_SCORE, "Sorry. Error occurred, please try again.", "TRY AGAIN");
                }

                break;
        }
    }

    /**
     * Whatever obj holds, this callback only prompts the user to log in.
     */
    @Override
    public final void onAction(Object obj) {
        viewCallback.showLoginPrompt();
    }

    // =============================================================================================
    //  Private methods
    // =============================================================================================

    private void calculateOrderWithCoupon() {

        // Asks the server for an order total with the deal's coupon applied to the current cart
        // quantities; the result arrives as CALCULATE_ORDER_COUPON. An active address must be
        // stored, since its fields are read directly.
        Deal deal = this.deal;
        Address activeAddress = session.getActiveAddress();
        PostalLocation address = new PostalLocation();
        address.state = activeAddress.getState();
        address.zip = activeAddress.getZip();
        // Drop-off coordinates, when set, take precedence over the address coordinates, and each
        // is checked on its own: a drop-off latitude with no drop-off longitude sends the drop-off
        // latitude with the address longitude.
        address.lat = (activeAddress.getDropOffLat() != null) ? activeAddress.getDropOffLat() : activeAddress.getLat();
        address.lon = (activeAddress.getDropOffLon() != null) ? activeAddress.getDropOffLon() : activeAddress.getLon();

        CheckoutRequest body = new CheckoutRequest();
        body.address = address;
        body.order = cart.getQuantities();
        // loadMenu calls this only when there is a deal, and this check sends the request without
        // a coupon when there is none.
        if (deal != null) {
            body.coupon = deal.getCouponCode();
        }
        Integer deliveryAddressId = activeAddress.getId();
        // Only a positive id is sent, as text; null or 0 becomes an empty string. Example: id 42
        // sends "42", and id 0 sends "".
        body.deliveryAddressId = (deliveryAddressId != null && deliveryAddressId > 0) ? Integer.toString(deliveryAddressId) : "";
        body.secret = "API_SECRET_PLACEHOLDER";
        body.apiVersion = 2;

        new RetrofitApiRequest(this, context).request(ServiceAction.CALCULATE_ORDER_COUPON, body);
    }

    /**
     * Requests the menu for the active address's coordinates, so an active address must be stored.
     * It is called from the kitchen reply after step is set, and the PIZZA_MENU reply goes on to
     * the active order or the snippet.
     */
    private void loadPizzaMenu() {
        Address activeAddress = session.getActiveAddress();
        GeoPoint geoBody = new GeoPoint();
        geoBody.lat = activeAddress.getLat();
        geoBody.lon = activeAddress.getLon();
        new RetrofitApiRequest(this, context).request(ServiceAction.PIZZA_MENU, geoBody);
    }

    /**
     * Requests the menu snippet of the given type.
     */
    private void loadSnippet(int type) {
        // Type 1 is used when an active order was stored and 0 otherwise; the reply is handled in
        // the SNIPPET case.
        SecretTypeBody body = new SecretTypeBody();
        body.type = type;
        body.secret = "API_SECRET_PLACEHOLDER";
        new RetrofitApiRequest(this, context).request(ServiceAction.SNIPPET, body);
    }

    /**
     * Passes an error message and its button label to the view.
     * @param obj the action that failed
     */
    private void showErrorMessage(ServiceAction obj, String info, String cta) {
        // Every error path in this class ends here, so viewCallback must be set; loadCategory can
        // arrive here without any network request.
        viewCallback.showOrderResult(obj, info, cta);
    }

    /**
     * Rebuilds the reorder groups from the first order in the list, using the keys of its
     * itemsOrdered map as product ids; the counts are not used. Each id is looked up among the
     * stored menu items. A found, available item goes to group 0 and a found, unavailable item to
     * group 2; an id that is not found triggers a PRODUCT_DETAILS request, whose reply adds the
     * product to group 1. Example: id 12 available, 15 unavailable and 20 unknown give group 0
     * with 12, group 2 with 15, and one request for 20.
     */
    private void loadItems(List<Order> orders) {
        // A new map on each call drops all earlier groups, including group 1 products added by
        // earlier replies.
        itemsByGroup = new HashMap<>();
        currentItems = new ArrayList<>();
        if (orders != null && orders.size() > 0) {

            Order previousOrder = orders.get(0);
            if (previousOrder != null) {
                Map<String, Integer> itemsOrdered = orders.get(0).itemsOrdered;
                if (itemsOrdered != null && itemsOrdered.size() > 0) {

                    for (Map.Entry<String, Integer> entry : itemsOrdered.entrySet()) {
                        // Keys must be decimal int strings, since Integer.parseInt throws on
                        // anything else.
                        int productId = Integer.parseInt(entry.getKey());
                        HashMap<Integer, MenuItem> menuItems = AppPreferences.getInstance(context).getMenuItems();
                        MenuItem menuItem = (menuItems != null && menuItems.containsKey(productId)) ? menuItems.get(productId) : null;
                        Item item = (menuItem != null) ? menuItem.getItem() : null;

                        // Add to group 0 if the item is available.
                        if (item != null && CartValidator.isAvailable(item.getAvailability())) {
                            if (itemsByGroup.containsKey(0)) {
                                currentItems = itemsByGroup.get(0);
                                currentItems.add(item);
                                itemsByGroup.put(0, currentItems);
                            } else {
                                currentItems = new ArrayList<>();
                                currentItems.add(item);
                                itemsByGroup.put(0, currentItems);
                            }
                        } else if (item != null && !CartValidator.isAvailable(item.getAvailability())) {
                            // Add to group 2 if the item is not available
                            if (itemsByGroup.containsKey(2)) {
                                currentItems = itemsByGroup.get(2);
                                currentItems.add(item);
                                itemsByGroup.put(2, currentItems);
                            } else {
                                currentItems = new ArrayList<>();
                                currentItems.add(item);
                                itemsByGroup.put(2, currentItems);
                            }
                        } else {
                            loadProduct(Integer.parseInt(entry.getKey()));
                        }
                    }
                }
            }
        }
    }

    /**
     * The product id goes into the TypeBody type field, and the reply is appended to group 1 in
     * the PRODUCT_DETAILS case.
     */
    private void loadProduct(int pizzaType) {
        TypeBody body = new TypeBody();
        body.type = pizzaType;
        new RetrofitApiRequest(this, context).request(ServiceAction.PRODUCT_DETAILS, body);
    }

    /**
     * Stores the app variables and then decides whether the cart has expired. Variables are keyed
     * by redisKey, saved as JSON under prefAppVariables, and read back to get
     * app_cart_refresh_timeout in minutes, with 60 used when it is absent. A null reply or a null
     * success flag shows a generic error, and success false shows the server's message; both are
     * labelled with the passed action.
     */
    private void saveAppVariables(ServiceAction obj, ItemsResponse res) {

        if (res != null) {
            Boolean success = res.getSuccess();
            if (success != null) {
            new StringBuilder(" SUCCESS : ")
                    .append(res.getSuccess());
            new StringBuilder(" MESSAGE : ")
                    .append(res.getMessage());
            new StringBuilder(" CODE : ")
                    .append(res.getCode());

                if (success) {
                new StringBuilder("APP VARIABLES : ")
                        .append(res.toString());
                    HashMap<String, RedisKeyValue> appVars = new HashMap<>();
                    // When a redisKey repeats, the last item with that key is kept.
                    for (RedisKeyValue item : res.items) {
                        appVars.put(item.redisKey, item);
                    }
                    // Stores them to the preferences
                    session.editor.remove("prefAppVariables").commit();
                    String json = new Gson().toJson(appVars);
                    session.editor.putString("prefAppVariables", json);
                    session.editor.commit();

                    // Fetch the timeout and check if its now time to flush the cart.
                    int timeoutInMinutes;
                    // The timeout is taken from getAppVariables after the new map has been
                    // committed, and the value must be a decimal int. Example: a stored value of
                    // 30 passes 30 to AppUtils.isCartRefreshDue; with no such variable, 60 is
                    // passed.
                    if (session.getAppVariables().containsKey("app_cart_refresh_timeout")) {
                        timeoutInMinutes = Integer.parseInt(session.getAppVariables().get("app_cart_refresh_timeout").value);
                    } else {
                        timeoutInMinutes = 60;
                    }
                    // With no recorded time for the last item added, an empty string is passed and
                    // AppUtils decides the result.
                    boolean flushTheCart = AppUtils.isCartRefreshDue(session.prefs.getString("prefLastTimeItemAddedToCart", ""),
                            timeoutInMinutes);
                    if (flushTheCart) {
                        // Clear the cart.
                        cart.clearCart();
                    }
                } else {
                    showErrorMessage(obj, res.getMessage(), "TRY AGAIN");
                }
            } else {
                showErrorMessage(obj, "Sorry. Error occurred, please try again.", "TRY AGAIN");
            }
        } else {
            showErrorMessage(obj, "Sorry. Error occurred, please try again.", "TRY AGAIN");
        }
    }
    // =============================================================================================
}
