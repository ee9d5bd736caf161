/*
 * Exercises the menu screen against the backend behind AppTestRule. It covers the menu for a
 * stored address, the header shown for each kitchen status, joining a waiting list, cart limits,
 * reorder, and a feature flag change. openMenuAt stores an address with logged status 1 and opens
 * the menu. openMenu builds the activity and waits until tabs and more than two rows are loaded.
 * row scrolls the list one position at a time to find an item by its exact title. The class runs
 * on a tall 360 by 1600 dp screen.
 */
package com.ixredex.app.views.menuhome;

import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixredex.app.AppTestRule;
import com.ixredex.app.CallbackRecorder;
import com.ixredex.app.R;
import com.ixredex.app.api.FeatureFlags;
import com.ixredex.app.api.order.OrderPlacer;
import com.ixredex.app.api.request2.RetrofitApiRequest;
import com.ixredex.app.api.request2.ServiceActions;
import com.ixredex.app.models.datamodel.Address;
import com.ixredex.app.models.network.requestmodels.useraddress.UserAddressBody;
import com.ixredex.app.models.network.responsemodels.BaseResponse;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.views.cart.CartActivity;
import com.ixredex.app.views.checkout.CheckoutActivity;
import com.ixredex.app.views.checkout.OrderFixture;
import com.ixredex.app.views.information.InformationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;


import static android.os.Looper.getMainLooper;
import static com.ixredex.app.views.checkout.OrderFixture.alertText;
import static com.ixredex.app.views.checkout.OrderFixture.signedInWithAddress;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The menu of the active address as the stand-in serves it, and what the user does there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MenuHomeActivityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private final Application application = RuntimeEnvironment.getApplication();

    @Test
    public void browseTheMenuAddAnItemAndOpenTheCart() throws Exception {
        signedInWithAddress(app);
        MenuHomeActivity menu = openMenu();
        TabLayout tabs = menu.findViewById(R.id.tabLayout);
        // The menu served for this address has four tabs.
        assertEquals(4, tabs.getTabCount());
        // For this address the information header is gone, unlike the kitchen-status cases in the
        // next test, which fill it.
        assertEquals(View.GONE, menu.findViewById(R.id.menuInformationHeader).getVisibility());
        // The snippet web view gets its content asynchronously, so the test waits until some data
        // has been loaded into it.
        assertTrue(app.await(() -> shadowOf((android.webkit.WebView) menu.findViewById(R.id.wvSnippet)).getLastLoadData() != null));

        row(menu, "Margherita").findViewById(R.id.btnAdd).performClick();
        // After an add, the item name view shows the item's name in capitals followed by "ADDED!",
        // and the cart badge counts it.
        assertEquals("MARGHERITA ADDED!", text(menu, R.id.tvItemName));
        assertEquals("1", text(menu, R.id.tvCartCount));
        menu.findViewById(R.id.btnGoToCart).performClick();
        // getNextStartedActivity returns the intent queued by the go-to-cart click.
        assertEquals(CartActivity.class.getName(), shadowOf(application).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void kitchenCodesShowTheirHeaders() throws Exception {
        // 42: nothing available, no add button enabled
        MenuHomeActivity soldOut = openMenuAt(37.44, -122.16, "94301");
        // Each coordinate and zip pair gets a different answer from the backend, and so a
        // different header title.
        assertEquals(application.getString(R.string.no_pizza_available_title), text(soldOut, R.id.tvMenuHeaderTitle));
        assertFalse(row(soldOut, "Margherita").findViewById(R.id.btnAdd).isEnabled());

        // 10: kitchen closed, "View our hours" opens the service information
        MenuHomeActivity closed = openMenuAt(37.33, -121.89, "95113");
        assertEquals(application.getString(R.string.kitchen_is_closed_title), text(closed, R.id.tvMenuHeaderTitle));
        assertFalse(row(closed, "Margherita").findViewById(R.id.btnAdd).isEnabled());
        // clickLink finds the span under "View our hours" in the header action text and fires it.
        clickLink(closed.findViewById(R.id.tvMenuHeaderAction), "View our hours");
        assertEquals(InformationActivity.class.getName(), shadowOf(application).getNextStartedActivity().getComponent().getClassName());

        // 8: not served
        MenuHomeActivity unserved = openMenuAt(40.7128, -74.006, "10007");
        assertEquals(application.getString(R.string.dont_serve_area_title), text(unserved, R.id.tvMenuHeaderTitle));
    }

    @Test
    public void joinTheWaitingListOfAnUnservedArea() throws Exception {
        MenuHomeActivity menu = openMenuAt(40.7128, -74.006, "10007");
        // The "Get notified!" link opens a dialog with an e-mail field and a submit button.
        clickLink(menu.findViewById(R.id.tvMenuHeaderAction), "Get notified!");
        assertEquals("We'll let you know!", alertText());
        // The nanoTime suffix makes the e-mail new on every run, so the first join is never
        // already listed.
        String email = "wait" + System.nanoTime() + "@example.com";
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etEmail)).setText(email);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAlertButton1).performClick();

        // the stand-in now knows the address: the same e-mail there is already on the list
        UserAddressBody again = new UserAddressBody();
        again.email = email;
        again.zip = "10007";
        again.lat = 40.7128;
        again.lon = -74.006;
        // The outer await repeats the whole request until the answer carries code 409, since the
        // join sent by the dialog may not be stored when the first request is made. Each attempt
        // fills its own one-element array through CallbackRecorder and waits for that answer.
        assertTrue(app.await(() -> {
            Object[] answer = new Object[1];
            new RetrofitApiRequest(new CallbackRecorder<>(answer), application).request(ServiceActions.ServiceAction.WAIT_LIST, again);
            return app.await(() -> answer[0] != null) && Integer.valueOf(409).equals(((BaseResponse) answer[0]).getCode());
        }));
    }

    @Test
    public void addToCartStopsAtSoldOutItemsAndSixteenPizzasUnlessWhitelisted() throws Exception {
        // At this address the gluten-free item has only two in stock.
        MenuHomeActivity menu = openMenuAt(37.3937, -122.0789, "94041");
        View glutenFree = row(menu, "Gluten-Free Cheese");
        // Each pass of the await clicks add once more, stopping at the first click that shows the
        // unavailable alert, so the cart ends up holding the whole stock.
        assertTrue(app.await(() -> {
            glutenFree.findViewById(R.id.btnAdd).performClick();
            return "GLUTEN-FREE CHEESE UNAVAILABLE".equals(alertText());
        }));
        assertEquals(2, menu.presenter.getCartCount()); // its whole stock, and no third
        // Dismissed so that the null check after the pizza loop sees no alert left over from the
        // stock limit.
        ShadowDialog.getLatestDialog().dismiss();

        View margherita = row(menu, "Margherita");
        // Counting from the current cart count of 2, the loop clicks Margherita 14 times and
        // reaches 16 pizzas without any alert.
        int pizzas = menu.presenter.getCartCount();
        for (; pizzas < 16; pizzas++) margherita.findViewById(R.id.btnAdd).performClick();
        assertEquals(null, alertText());
        // The seventeenth add is refused with the limit alert, and the count stays at 16.
        margherita.findViewById(R.id.btnAdd).performClick();
        assertEquals("Sorry, you can't order more than 16 pizzas at a time.", alertText());
        assertEquals(16, menu.presenter.getCartCount());

        // the demo account's phone is on the whitelist
        ShadowDialog.getLatestDialog().dismiss();
        // The same row view is clicked again without reopening the menu, and after signing in the
        // limit no longer applies, so the count reaches 17.
        app.signIn();
        margherita.findViewById(R.id.btnAdd).performClick();
        assertEquals(17, menu.presenter.getCartCount());
        assertEquals(null, alertText());
    }

    @Test
    public void reorderTheLastOrder() throws Exception {
        signedInWithAddress(app);
        // An order is placed before the menu opens, so reorder has a last order to repeat.
        OrderPlacer.place(app, false);
        MenuHomeActivity menu = openMenu();
        // One item is put in the cart first, which is why the reorder prompt asks about including
        // 1 item.
        row(menu, "Margherita").findViewById(R.id.btnAdd).performClick();
        menu.findViewById(R.id.linLayReorder).performClick();
        assertTrue(app.await(() -> "INCLUDE 1 ITEM\nCURRENTLY IN CART?".equals(alertText())));
        // Confirming keeps the cart item, so checkout opens with is_reorder set and the cart holds
        // more than that one item.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAlertButton1).performClick();
        Intent checkout = shadowOf(application).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), checkout.getComponent().getClassName());
        assertTrue(checkout.getBooleanExtra("is_reorder", false));
        assertTrue(menu.presenter.getCartCount() > 1);

        // a guest is asked to log in
        AppPreferences.getInstance(application).clearUserSession();
        // With the session cleared, the same button shows the log-in alert instead of the reorder
        // prompt.
        menu.findViewById(R.id.linLayReorder).performClick();
        assertTrue(app.await(() -> alertText() != null && alertText().startsWith("You are not logged in")));
    }

    @Test
    public void aFlagChangeRefreshesTheDrawerAndTheDealsCard() throws Exception {
        signedInWithAddress(app);
        MenuHomeActivity menu = openMenu();
        ListView drawer = menu.findViewById(R.id.list);
        String deals = application.getString(R.string.sm_str_Deals);
        // labels rebuilds the drawer labels from the adapter on each call, so the polling below
        // sees changes made after this point.
        assertTrue(labels(drawer).contains(deals));
        // The deals card sits in the first row of the home list.
        View card = menu.<RecyclerView>findViewById(R.id.rvMenuHomeFragmentOneList).getLayoutManager().findViewByPosition(0).findViewById(R.id.cardViewDeals);
        assertEquals(View.VISIBLE, card.getVisibility());

        // A temporary copy of the flags file gets the deals flag set to false, and the checked-in
        // file stays untouched.
        File flags = File.createTempFile("flags", ".json");
        String all = new String(Files.readAllBytes(Paths.get("stubs/launchdarkly-flags.json")), StandardCharsets.UTF_8);
        // The pattern accepts any spacing around the colon. If the key is missing or already false
        // nothing is replaced, and the await below fails.
        Files.write(flags.toPath(), all.replaceAll("\"deals-android\"\\s*:\\s*true", "\"deals-android\": false").getBytes(StandardCharsets.UTF_8));
        // the stand-in's client reads the flags from the file the property names, and sees it change
        System.setProperty("launchdarkly.flags", flags.getPath());
        try {
            // Both the drawer and the card must react: the test polls until the deals label is
            // gone and the card is hidden.
            assertTrue(app.await(() -> !labels(drawer).contains(deals) && card.getVisibility() == View.GONE));
        } finally {
            // The finally clears the property and waits until deals read as enabled again, so
            // later tests start with deals on even after a failed assertion.
            System.clearProperty("launchdarkly.flags");
            assertTrue(app.await(FeatureFlags::isDealsEnabled));
        }
    }

    private MenuHomeActivity openMenuAt(double lat, double lon, String zip) throws Exception {
        // No id is set on the address. The zip and coordinates are what lead the backend to a
        // different menu.
        Address address = new Address();
        address.setAddress1("1 Test St");
        address.setCity("Testville");
        address.setState("California");
        address.setZip(zip);
        address.setLat(lat);
        address.setLon(lon);
        AppPreferences preferences = AppPreferences.getInstance(application);
        // Logged status 1 with an active address lets the menu load without signing in.
        preferences.setLoggedStatus(1);
        preferences.setActiveAddress(address);
        return openMenu();
    }

    private MenuHomeActivity openMenu() throws Exception {
        MenuHomeActivity menu = Robolectric.buildActivity(MenuHomeActivity.class).setup().get();
        TabLayout tabs = menu.findViewById(R.id.tabLayout);
        RecyclerView rows = menu.findViewById(R.id.rvMenuHomeFragmentOneList);
        // The menu counts as loaded once it has tabs and more than two rows, both of which arrive
        // asynchronously.
        assertTrue(app.await(() -> tabs.getTabCount() > 0 && rows.getAdapter() != null && rows.getAdapter().getItemCount() > 2));
        return menu;
    }

    /** The menu row of the item of that name, scrolled into view. */
    public static View row(MenuHomeActivity menu, String name) {
        // RecyclerView lays out only visible positions, so each position is scrolled to and the
        // main looper idled before findViewByPosition. A position still not laid out gives null
        // and is skipped. An AssertionError is thrown when no title matches.
        RecyclerView list = menu.findViewById(R.id.rvMenuHomeFragmentOneList);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(getMainLooper()).idle();
            View row = list.getLayoutManager().findViewByPosition(i);
            TextView title = row == null ? null : row.findViewById(R.id.tVPizzaName);
            if (title != null && name.equals(title.getText().toString())) return row;
        }
        throw new AssertionError("no menu row " + name);
    }

    private static void clickLink(TextView view, String link) {
        Spanned text = (Spanned) view.getText();
        // indexOf takes the first occurrence of the link text, and the assertion fails if it is
        // absent. The first ClickableSpan over that range is fired, and the looper is idled so its
        // effects run.
        int start = text.toString().indexOf(link);
        assertTrue(start >= 0);
        text.getSpans(start, start + link.length(), ClickableSpan.class)[0].onClick(view);
        shadowOf(getMainLooper()).idle();
    }

    private static java.util.List<String> labels(ListView list) {
        java.util.List<String> labels = new java.util.ArrayList<>();
        // getView with a null convertView inflates a fresh row for each position, so the labels
        // follow the adapter's current data.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            labels.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tvSlideMenuLbl)).getText().toString());
        }
        return labels;
    }

    private static String text(MenuHomeActivity activity, int id) {
        // assertNotNull gives a clear failure when the id is not in the current layout, instead of
        // a NullPointerException on getText.
        TextView view = activity.findViewById(id);
        assertNotNull(view);
        return view.getText().toString();
    }
}
