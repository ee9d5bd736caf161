/*
 * Drives the cart-to-checkout path through UpsellActivity. signedInWithAddress builds the menu,
 * the app variables and menu items are written to AppPreferences as the menu screen writes them,
 * and two of item 101 go into the cart before CartActivity is built. Submitting the cart starts
 * the upsell screen for a result. The test builds that screen from the recorded intent and clicks
 * accept or skip. It then hands the result back to the cart with receiveResult, after which the
 * cart starts CheckoutActivity.
 */
package com.ixredex.app.views.upsell;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.ixredex.app.AppTestRule;
import com.ixredex.app.CallbackRecorder;
import com.ixredex.app.R;
import com.ixredex.app.api.request2.RetrofitApiRequest;
import com.ixredex.app.api.request2.ServiceActions;
import com.ixredex.app.models.datamodel.MenuItem;
import com.ixredex.app.models.datamodel.RedisKeyValue;
import com.ixredex.app.models.datamodel.menuhome.Item;
import com.ixredex.app.models.network.responsemodels.cart.ItemsResponse;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.views.cart.CartActivity;
import com.ixredex.app.views.checkout.CheckoutActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

import static com.ixredex.app.views.checkout.OrderFixture.addToCart;
import static com.ixredex.app.views.checkout.OrderFixture.signedInWithAddress;
import static com.ixredex.app.views.checkout.OrderFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart offers the suggested add-on on the way to checkout; accepting it adds it and goes on to checkout. */
@RunWith(RobolectricTestRunner.class)
public class UpsellActivityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    @Test
    public void acceptTheSuggestedAddOn() throws Exception {
        Map<Integer, Item> menu = signedInWithAddress(app);
        // The variables and menu are written before the cart is built, so they are already in the
        // preferences when the cart sets up.
        storeVariablesAndMenuAsTheMenuScreenDoes(menu);
        addToCart(menu.get(101), 2);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        // Two of item 101 give a $24.00 subtotal, which is the figure the accepted add-on is later
        // added to.
        assertTrue(app.await(() -> "$24.00".equals(text(cart, R.id.tvOdrSumSubTotalValue))));
        assertEquals("Lemonade", text(cart, R.id.tvProductName));

        cart.findViewById(R.id.btnSubmit).performClick();
        ShadowActivity.IntentForResult started = shadowOf(cart).getNextStartedActivityForResult();
        // The cart starts the upsell with request code 2, and the result is later delivered back
        // under the same started intent.
        assertEquals(2, started.requestCode);
        UpsellActivity upsell = Robolectric.buildActivity(UpsellActivity.class, started.intent).setup().get();
        assertEquals("LEMONADE", text(upsell, R.id.tvTitle));
        upsell.findViewById(R.id.btnApprove).performClick();
        assertTrue(upsell.isFinishing());

        // The upsell and the cart are separate Robolectric activities, so the upsell's result code
        // and intent are passed to the cart by hand.
        shadowOf(cart).receiveResult(started.intent, shadowOf(upsell).getResultCode(), shadowOf(upsell).getResultIntent());
        // Accepting adds the add-on: the subtotal goes from $24.00 to $27.00, an increase of
        // $3.00.
        assertTrue(app.await(() -> "$27.00".equals(text(cart, R.id.tvOdrSumSubTotalValue))));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), next.getComponent().getClassName());
        // the robot delivery the cart opted this user into reaches checkout
        assertTrue(next.getBooleanExtra("STARSHIP_USER_OPT_IN", false));
    }

    @Test
    public void skippingGoesOnToCheckoutWithoutTheAddOn() throws Exception {
        Map<Integer, Item> menu = signedInWithAddress(app);
        storeVariablesAndMenuAsTheMenuScreenDoes(menu);
        addToCart(menu.get(101), 2);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        // Submit is clicked only after the feature-product panel is visible, so the suggestion has
        // loaded before the upsell is started.
        assertTrue(app.await(() -> cart.findViewById(R.id.linLayFeatureProduct).getVisibility() == View.VISIBLE));
        cart.findViewById(R.id.btnSubmit).performClick();
        ShadowActivity.IntentForResult started = shadowOf(cart).getNextStartedActivityForResult();
        UpsellActivity upsell = Robolectric.buildActivity(UpsellActivity.class, started.intent).setup().get();
        upsell.findViewById(R.id.btnSkip).performClick();

        shadowOf(cart).receiveResult(started.intent, shadowOf(upsell).getResultCode(), shadowOf(upsell).getResultIntent());
        assertEquals(CheckoutActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // After skipping, the cart still counts the original two items.
        assertEquals("(2 items)", text(cart, R.id.tvOdrSumItemCount));
        // Skipping still returns RESULT_OK, so the cart goes on to checkout after either choice.
        assertEquals(Activity.RESULT_OK, shadowOf(upsell).getResultCode());
    }

    /** The app variables and the menu's items, kept in the preferences as the menu screen keeps them. */
    private void storeVariablesAndMenuAsTheMenuScreenDoes(Map<Integer, Item> menu) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Object[] answer = new Object[1];
        // CallbackRecorder is given the one-element array, and the test waits until answer[0]
        // holds the variables response.
        new RetrofitApiRequest(new CallbackRecorder<>(answer), context).request(ServiceActions.ServiceAction.VARIABLES_APP, null);
        assertTrue(app.await(() -> answer[0] != null));
        HashMap<String, RedisKeyValue> variables = new HashMap<>();
        // Variables are keyed by redisKey; a later variable with the same key replaces an earlier
        // one.
        for (RedisKeyValue variable : ((ItemsResponse) answer[0]).items) variables.put(variable.redisKey, variable);
        HashMap<Integer, MenuItem> items = new HashMap<>();
        // Each menu Item is wrapped in a MenuItem and keyed by its id.
        for (Item item : menu.values()) {
            MenuItem menuItem = new MenuItem();
            menuItem.setItem(item);
            items.put(item.getId(), menuItem);
        }
        AppPreferences preferences = AppPreferences.getInstance(context);
        // Both maps are stored as Gson JSON strings under "prefAppVariables" and
        // "prefAppMenuItems", and each write is committed before the cart is built.
        preferences.editor.putString("prefAppVariables", new Gson().toJson(variables)).commit();
        preferences.editor.putString("prefAppMenuItems", new Gson().toJson(items)).commit();
    }
}
