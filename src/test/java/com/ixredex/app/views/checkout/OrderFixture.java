package com.ixredex.app.views.checkout;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixredex.app.AppTestRule;
import com.ixredex.app.CallbackRecorder;
import com.ixredex.app.R;
import com.ixredex.app.api.request.actions.ActionDispatcher;
import com.ixredex.app.api.request.actions.ActionTypes;
import com.ixredex.app.api.request2.RetrofitApiRequest;
import com.ixredex.app.api.request2.ServiceActions;
import com.ixredex.app.models.network.requestmodels.delivery.GeoPoint;
import com.ixredex.app.models.datamodel.menuhome.Item;
import com.ixredex.app.models.datamodel.menuhome.MenuCategory;
import com.ixredex.app.models.datamodel.menuhome.MenuGroup;
import com.ixredex.app.models.network.responsemodels.addresses.AddressListResponse;
import com.ixredex.app.models.network.responsemodels.menu.HubMenuResponse;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.views.menuhomedetails.MenuHomeDetailsActivity;
import com.ixredex.app.views.payments.PaymentCardListActivity;

import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertTrue;

/**
 * What a checkout needs, brought about through the app's own requests and screens: the signed-in demo user, the seed's
 * saved address as the active one, the menu of the served location, items in the cart and a verified card.
 */
public final class OrderFixture {
    /**
     * Only static helpers; not meant to be instantiated.
     */
    private OrderFixture() {
    }

    /** Signs in, makes the user's saved address active as SelectAddress does, and returns the menu items there by id. */
    public static Map<Integer, Item> signedInWithAddress(AppTestRule app) throws Exception {
        app.signIn();
        Context context = RuntimeEnvironment.getApplication();
        Object[] addresses = new Object[1];
        new ActionDispatcher(new CallbackRecorder<>(addresses), context).dispatch(ActionTypes.Action.ADDRESS_ALL_USER, null);
        assertTrue(app.await(() -> addresses[0] != null));
        // This takes the first saved address and throws if the user has none.
        AppPreferences.getInstance(context).setActiveAddress(((AddressListResponse) addresses[0]).addresses.get(0));

        Object[] menu = new Object[1];
        GeoPoint point = new GeoPoint();
        point.lat = 37.3937;
        point.lon = -122.0789;
        // The menu is fetched for this fixed point, not for the saved address.
        new RetrofitApiRequest(new CallbackRecorder<>(menu), context).request(ServiceActions.ServiceAction.PIZZA_MENU, point);
        assertTrue(app.await(() -> menu[0] != null));
        // A LinkedHashMap keeps menu order. A later item with the same id replaces an earlier one,
        // and category items are filed before a group's own items.
        Map<Integer, Item> items = new LinkedHashMap<>();
        for (MenuGroup group : ((HubMenuResponse) menu[0]).menu) {
            for (MenuCategory category : group.categories) add(items, category.items, group.name);
            add(items, group.items, group.name);
        }
        return items;
    }

    private static void add(Map<Integer, Item> items, List<Item> list, String groupName) {
        // A group or category may have no item list.
        if (list == null) return;
        for (Item item : list) {
            // as MenuHomeActivity files the menu's items
            item.setCategoryName(groupName);
            items.put(item.getId(), item);
        }
    }

    /** Puts an item in the app's cart as the item details screen does. */
    public static void addToCart(Item item, int quantity) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MenuHomeDetailsActivity.class);
        intent.putExtra("ipc_pizza", Parcels.wrap(item));
        // The activity is only created, not started; the presenter adds the item directly.
        MenuHomeDetailsActivity details = Robolectric.buildActivity(MenuHomeDetailsActivity.class, intent).create().get();
        details.presenter.addItem(item, quantity, false);
    }

    /** Chooses the first saved card in the card list opened from checkout, which verifies it and keeps it as the session card. */
    public static void chooseSavedCard(AppTestRule app) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentCardListActivity.class);
        // The value 1 opens the card list as from checkout.
        intent.putExtra("ipc_back_to_activity", 1);
        PaymentCardListActivity cards = Robolectric.buildActivity(PaymentCardListActivity.class, intent).setup().get();
        RecyclerView list = cards.findViewById(R.id.rvCreditCardsList);
        assertTrue(app.await(() -> list.getChildCount() > 0));
        list.getChildAt(0).findViewById(R.id.relLayItemListCard).performClick();
        assertTrue(app.await(cards::isFinishing));
    }

    /** Opens checkout as the cart does and waits until it is priced and an order can be placed. */
    public static CheckoutActivity openPricedCheckout(AppTestRule app, boolean starshipOptIn) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckoutActivity.class);
        intent.putExtra("view", "cart");
        intent.putExtra("STARSHIP_USER_OPT_IN", starshipOptIn);
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
        // An enabled submit button and a dollar total show that pricing has come back.
        assertTrue(app.await(() -> checkout.findViewById(R.id.btnSubmit).isEnabled() && text(checkout, R.id.tvOdrSumTotalValue).startsWith("$")));
        return checkout;
    }

    /** Signs in with the saved address, puts the item in the cart, chooses the saved card and opens the priced checkout. */
    public static CheckoutActivity pricedCheckout(AppTestRule app, int itemId, int quantity, boolean starshipOptIn) throws Exception {
        Map<Integer, Item> menu = signedInWithAddress(app);
        addToCart(menu.get(itemId), quantity);
        // The card is chosen before checkout opens so checkout sees it as the session card.
        chooseSavedCard(app);
        return openPricedCheckout(app, starshipOptIn);
    }

    public static String text(Activity activity, int id) {
        // This throws ClassCastException when the id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The message of the dialog shown last, or null when none shows. */
    public static String alertText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // This reads only dialogs built from the app's alert layout with tvAlertMsg.
        return dialog != null && dialog.isShowing() ? ((TextView) dialog.findViewById(R.id.tvAlertMsg)).getText().toString() : null;
    }
}
