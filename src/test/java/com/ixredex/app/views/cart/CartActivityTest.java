/*
 * Tests the cart screen. Each test uses OrderFixture to sign in with an active address and fill
 * the cart before CartActivity is built. The subtotal in tvOdrSumSubTotalValue is awaited after
 * every change because the price comes back asynchronously. The first test edits quantities and
 * goes on to checkout. The second covers the cart minimum, a cart holding only add-on items, and a
 * user who is no longer signed in.
 */
package com.ixredex.app.views.cart;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixredex.app.AppTestRule;
import com.ixredex.app.R;
import com.ixredex.app.models.datamodel.menuhome.Item;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.views.checkout.CheckoutActivity;
import com.ixredex.app.views.home.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static com.ixredex.app.views.checkout.OrderFixture.addToCart;
import static com.ixredex.app.views.checkout.OrderFixture.alertText;
import static com.ixredex.app.views.checkout.OrderFixture.signedInWithAddress;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart is priced by the stand-in, edited with + and remove, and leads to checkout. */
@RunWith(RobolectricTestRunner.class)
public class CartActivityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    @Test
    public void editTheCartThenGoToCheckout() throws Exception {
        Map<Integer, Item> menu = signedInWithAddress(app);
        // One each of items 101 and 201 gives a subtotal of $17.00.
        addToCart(menu.get(101), 1);
        addToCart(menu.get(201), 1);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        TextView subtotal = cart.findViewById(R.id.tvOdrSumSubTotalValue);
        assertTrue(app.await(() -> "$17.00".equals(subtotal.getText().toString())));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.cardViewEta).getVisibility());

        RecyclerView rows = cart.findViewById(R.id.rvActiveOrder);
        rows.getChildAt(0).findViewById(R.id.ivPlus).performClick();
        // The + on the first row adds one more of that item: $17.00 becomes $29.00, so that row's
        // unit price is $12.00.
        assertTrue(app.await(() -> "$29.00".equals(subtotal.getText().toString())));
        // Edit mode is entered first, since the remove button below is pressed in that mode.
        cart.findViewById(R.id.tvEdit).performClick();
        rows.getChildAt(1).findViewById(R.id.btnItemRemove).performClick();
        // Removing the second row takes $29.00 down to $24.00, so that row was $5.00, and $12.00 +
        // $5.00 matches the first $17.00.
        assertTrue(app.await(() -> "$24.00".equals(subtotal.getText().toString())));

        cart.findViewById(R.id.btnSubmit).performClick();
        // The next activity is read right after the click without awaiting, so the cart starts
        // checkout within the click.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void cartMinimumAddOnOnlyCartsAndGuestsStopCheckout() throws Exception {
        Map<Integer, Item> menu = signedInWithAddress(app);
        addToCart(menu.get(301), 1);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        TextView minimum = cart.findViewById(R.id.tvMinSubtotal);
        View checkout = cart.findViewById(R.id.btnSubmit);
        assertTrue(app.await(() -> minimum.getVisibility() == View.VISIBLE));
        // One item 301 costs $3.00 (see the steps below), so "add $7.00" means a minimum of
        // $10.00.
        assertEquals("PLEASE ADD $7.00 TO MEET CART MINIMUM", minimum.getText().toString());
        assertFalse(checkout.isEnabled());

        RecyclerView rows = cart.findViewById(R.id.rvActiveOrder);
        TextView subtotal = cart.findViewById(R.id.tvOdrSumSubTotalValue);
        // Each + adds $3.00, from $3.00 to $6.00, $9.00 and $12.00; checkout is enabled once the
        // subtotal reaches $12.00, above the $10.00 minimum.
        for (String price : new String[]{"$6.00", "$9.00", "$12.00"}) {
            rows.getChildAt(0).findViewById(R.id.ivPlus).performClick();
            assertTrue(app.await(() -> price.equals(subtotal.getText().toString())));
        }
        assertTrue(app.await(checkout::isEnabled));
        checkout.performClick();
        // Meeting the minimum is not enough, because a cart with only add-on items is refused at
        // checkout with this alert.
        assertEquals("These are all add-on items. You\u2019ll need to add pizzas to complete the order.", alertText());

        // a guest is sent to the home screen to make an account
        AppPreferences.getInstance(cart).clearUserSession();
        // After the session is cleared the same button opens HomeActivity instead of checkout.
        checkout.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
