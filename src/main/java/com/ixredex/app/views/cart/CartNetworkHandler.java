/*
 * Runs the cart screen's server requests and hands their outcomes to one listener. clearCache
 * reads a suggested add-on from stored app variables and the menu, and reports it only when a
 * feature flag allows it. loadCart builds a pricing request from the cart quantities, the active
 * address and any stored deal, and cancelRequests asks for the minimum subtotal. Both requests go
 * through the CartProcessor with this object as the callback, and onActionResult switches on the
 * CartAction to route each response. setListener has to run first, because every result path calls
 * the listener without a null check.
 */
package com.ixredex.app.views.cart;

import com.google.gson.Gson;
import com.ixredex.app.api.FeatureFlags;
import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.api.cart.CartActions;
import com.ixredex.app.api.cart.CartProcessor;
import com.ixredex.app.models.datamodel.Address;
import com.ixredex.app.models.datamodel.Deal;
import com.ixredex.app.models.datamodel.MenuItem;
import com.ixredex.app.models.datamodel.OrderPricing;
import com.ixredex.app.models.datamodel.PostalLocation;
import com.ixredex.app.models.datamodel.ProductVariable;
import com.ixredex.app.models.datamodel.RedisKeyValue;
import com.ixredex.app.models.network.requestmodels.checkout.CheckoutRequest;
import com.ixredex.app.models.network.responsemodels.cart.VariableValueResponse;
import com.ixredex.app.models.network.responsemodels.order.OrderDetailsResponse;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.ShoppingCart;

import java.util.HashMap;

import javax.inject.Inject;

public final class CartNetworkHandler implements ActionCallback, CartActions, CartContract.CartInteractor {
    private final String tag = CartActivity.class.getCanonicalName();
    private final AppPreferences dataStore;
    private final CartProcessor apiClient;
    private final ShoppingCart cartManager;
    /**
     * The one receiver of every outcome. It is null until setListener runs, and no path in this
     * class checks it before use.
     */
    private CartInteractorCallback view;



    @Inject
    CartNetworkHandler(AppPreferences dataStore, CartProcessor apiClient, ShoppingCart cartManager) {
        this.dataStore = dataStore;
        this.apiClient = apiClient;
        this.cartManager = cartManager;
    }



    @Override
    public void setListener(CartInteractorCallback callback) {
        this.view = callback;
    }



    /**
     * loads the suggested add-on product and passes it to the listener when the feature flag is on
     */
    @Override
    public void clearCache() {
        // Raw map of app variables. The add-on entry is cast to RedisKeyValue, and its value is
        // parsed as ProductVariable JSON.
        HashMap systemValues = dataStore.getAppVariables();
        HashMap<Integer, MenuItem> appMenu = dataStore.getMenuItems();
        // Filled only when the variable exists, the menu is non-empty and the menu holds the
        // variant's product id. Otherwise the check below runs on this untouched object.
        ProductVariable dummyVar = new ProductVariable();
        Gson gson = new Gson();
        if (systemValues.containsKey("app_suggested_product_addon")) {
            ProductVariable prodVariant = gson.fromJson(((RedisKeyValue) systemValues.get("app_suggested_product_addon")).value, ProductVariable.class);
            if (appMenu != null && appMenu.size() > 0) {
                if (appMenu.containsKey(prodVariant.getProductId())) {
                    // Pairs the parsed variant with the menu entry's item, which the availability
                    // check below reads.
                    dummyVar.setVariableValues(prodVariant, appMenu.get(prodVariant.getProductId()).getItem());
                }
            }

        }
        if (dummyVar.getItem() != null && dummyVar.getItem().getAvailability() != null) {
            // The flag defaults to false, so a flag that cannot be resolved means no callback.
            if (FeatureFlags.client.boolVariation("feature-product-in-cart-android", false))
                view.onVariantLoaded(dummyVar);
        }
    }



    /**
     * to calculate the cart cost with the deal's coupon if available
     */
    @Override
    public void loadCart() {
        Deal deal = dataStore.getAppDeals();
        HashMap<Integer, Integer> orderDto = cartManager.getQuantities();
        // The active address is dereferenced straight away, so one must be stored before loadCart
        // is called.
        Address active = dataStore.getActiveAddress();
        PostalLocation postalLocation = new PostalLocation();
        postalLocation.state = active.getState();
        postalLocation.zip = active.getZip();
        // Drop-off coordinates win, and each one is chosen on its own. A drop-off lat of 40.1 with
        // a null drop-off lon sends 40.1 together with the address's own lon.
        postalLocation.lat = active.getDropOffLat() == null ? active.getLat() : active.getDropOffLat();
        postalLocation.lon = active.getDropOffLon() == null ? active.getLon() : active.getDropOffLon();
        CheckoutRequest checkoutRequest = new CheckoutRequest();
        checkoutRequest.address = postalLocation;
        checkoutRequest.order = orderDto;
        // With no stored deal, the coupon field is simply left unset.
        if (deal != null) {
            checkoutRequest.coupon = deal.getCouponCode();
        }
        Integer dInstrId = active.getId();
        // An id of 17 becomes "17". A null, 0 or negative id becomes an empty string.
        checkoutRequest.deliveryAddressId = (dInstrId != null && dInstrId > 0) ? Integer.toString(dInstrId) : "";
        checkoutRequest.secret = "YOUR_API_SECRET";
        checkoutRequest.apiVersion = 2;
        // The CALCULATE_ORDER branch of onActionResult handles the response to this request.
        apiClient.dispatch(this, CartAction.CALCULATE_ORDER, checkoutRequest);

    }



    @Override
    public void cancelRequests() {
        // Asks for the minimum subtotal with no payload. CartPresenter calls this right after
        // showing the deal, so it is the second request in the pricing flow.
        apiClient.dispatch(this, CartAction.GET_MIN_SUBTOTAL, null);
    }



    private void showMessage(CartAction action, String message, String buttonText) {
        view.onRequestCompleted(action, message, buttonText);
    }



    /**
     * A request that finds no connection reaches the listener as onCartEmpty, which the presenter
     * uses to clear loading state.
     */
    @Override
    public void onAction(Object action) {
        view.onCartEmpty();
    }



    @Override
    public void onActionResult(Object arg, Object payload) {
        // Any action other than the two cases leaves the switch without calling the listener.
        CartAction action = (CartAction) arg;
        switch (action) {
            case CALCULATE_ORDER: {
                OrderDetailsResponse response = (OrderDetailsResponse) payload;
                if (response == null) {
                    showMessage(action, "Sorry. Error occurred, please try again.", "OK");
                    return;
                }
                // There are three outcomes. A null success flag or missing details gets the
                // generic text, false shows the server's message, and true reports the ETA and the
                // pricing.
                if (response.getSuccess() != null) {
                    new StringBuilder(" SUCCESS : ").append(response.getSuccess());
                    new StringBuilder(" MESSAGE : ").append(response.getMessage());
                    new StringBuilder(" CODE : ").append(response.getCode());
                    if (response.getSuccess()) {
                        OrderPricing orderPrice = response.details;
                        if (orderPrice != null) {
                            // Each bound is -1 when the range or that bound is missing. For a
                            // range of 30 to 45, low holds 45 and high holds 30, so onItemUpdated
                            // receives (30, 45): the range's low, then its high.
                            int low = response.details.etaRange == null || response.details.etaRange.getHigh() == null ? -1 : response.details.etaRange.getHigh();
                            int high = (response.details.etaRange ==  null || response.details.etaRange.getLow() == null ? -1 : response.details.etaRange.getLow());
                            view.onItemUpdated(high,low);
                            // The deal is read again from the store here, not taken from the
                            // request that was sent.
                            view.onDealLoaded(orderPrice, dataStore.getAppDeals());
                        } else {
                            showMessage(action, "Sorry. Error occurred, please try again.", "OK");
                        }

                    } else {
                        showMessage(action, response.getMessage(), "OK");
                    }
                } else {
                    showMessage(action, "Sorry. Error occurred, please try again.", "OK");
                }
            }
            break;
            // Same checks as above, but failures offer a TRY AGAIN button, and success passes the
            // whole response on.
            case GET_MIN_SUBTOTAL: {
                VariableValueResponse response = (VariableValueResponse) payload;
                if (response == null) {
                    showMessage(action, "Sorry. Error occurred, please try again.", "TRY AGAIN");
                    return;
                }
                if (response.getSuccess() != null) {
                    new StringBuilder(" SUCCESS : ").append(response.getSuccess());
                    new StringBuilder(" MESSAGE : ").append(response.getMessage());
                    new StringBuilder(" CODE : ").append(response.getCode());
                    if (response.getSuccess()) {
                        new StringBuilder("MIN SUBTOTAL: ").append(response.variable);
                        view.onCartLoaded(response);
                    } else {
                        showMessage(action, response.getMessage(), "TRY AGAIN");
                    }

                } else {
                    showMessage(action, "Sorry. Error occurred, please try again.", "TRY AGAIN");
                }
            }
            break;
        }
    }



    @Override
    public void onActionError(Object arg, String error, String message) {
        // The error text becomes the message, and the message text becomes the button label.
        showMessage((CartAction) arg, error, message);
    }



}
