/*
 * Tests the checkout screen built by OrderFixture. pricedCheckout signs in, fills the cart,
 * chooses the saved card and opens checkout once it is priced; openPricedCheckout reopens checkout
 * on the cart as it stands. Server behaviour is changed through BackendServer.setVariable and
 * restored in a finally block, and a lost connection is set through the ConnectivityManager
 * shadow. Alerts are read with alertText, and totals and labels with text.
 */
package com.ixredex.app.views.checkout;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.ixredex.app.AppTestRule;
import com.ixredex.app.R;
import com.ixredex.app.models.datamodel.menuhome.Item;
import com.ixredex.app.views.cart.CartActivity;
import com.ixredex.app.views.singleorder.activeorder.ActiveOrderActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import backend.BackendServer;

import static com.ixredex.app.views.checkout.OrderFixture.addToCart;
import static com.ixredex.app.views.checkout.OrderFixture.alertText;
import static com.ixredex.app.views.checkout.OrderFixture.chooseSavedCard;
import static com.ixredex.app.views.checkout.OrderFixture.openPricedCheckout;
import static com.ixredex.app.views.checkout.OrderFixture.pricedCheckout;
import static com.ixredex.app.views.checkout.OrderFixture.signedInWithAddress;
import static com.ixredex.app.views.checkout.OrderFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Checkout prices the cart with the automatic deal, places the order with the chosen card, takes credits and the robot opt-in. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutActivityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    @Test
    public void placeTheOrderWithTheSavedCard() throws Exception {
        CheckoutActivity checkout = pricedCheckout(app, 101, 2, false);
        // Two of item 101 total $24.88, with the LUNCH3 deal already applied when the screen
        // opens.
        assertEquals("$24.88", text(checkout, R.id.tvOdrSumTotalValue));
        assertEquals("LUNCH3 applied!", text(checkout, R.id.tVPCoupon));

        checkout.findViewById(R.id.btnSubmit).performClick();
        Intent[] next = new Intent[1];
        // The lambda stores the started intent into next[0] while it tests for it, so the awaited
        // intent can be checked afterwards.
        assertTrue(app.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(ActiveOrderActivity.class.getName(), next[0].getComponent().getClassName());
        // A positive order id must be passed on; -1 is returned only when the extra is missing.
        assertTrue(next[0].getIntExtra("ipc_od_id", -1) > 0);
        assertTrue(checkout.isFinishing());
        // Placing the order empties the presenter's cart.
        assertEquals(0, checkout.presenter.getItemCount());
    }

    @Test
    public void shortStockCartMinimumAndNoConnectionStopTheOrder() throws Exception {
        // Three of item 104 need more Gluten-Free Cheese than is in stock, so placing the order is
        // refused with the alert below.
        CheckoutActivity checkout = pricedCheckout(app, 104, 3, false);
        View place = checkout.findViewById(R.id.btnSubmit);

        place.performClick();
        assertTrue(app.await(() -> alertText() != null));
        assertEquals("We cannot complete your order at this time because we do not have enough Gluten-Free Cheese. "
                + "Please edit the cart to complete your order.", alertText());

        // Read as cents, 6000 is a $60.00 minimum; the $15.00 shortfall below then implies a
        // $45.00 subtotal for the cart.
        BackendServer.setVariable("minimum_subtotal", "6000");
        try {
            // Checkout is reopened so that it prices the cart under the raised minimum.
            checkout = openPricedCheckout(app, false);
            checkout.findViewById(R.id.btnSubmit).performClick();
            assertTrue(app.await(() -> "PLEASE ADD $15.00 TO MEET CART MINIMUM".equals(alertText())));
        } finally {
            // The minimum goes back to 1000 even if an assertion fails, which keeps it from
            // carrying over into later checks.
            BackendServer.setVariable("minimum_subtotal", "1000");
        }

        checkout = openPricedCheckout(app, false);
        ConnectivityManager connectivity = (ConnectivityManager) checkout.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null network info means no connection, and the alert is checked without awaiting, so it
        // appears within the click.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        checkout.findViewById(R.id.btnSubmit).performClick();
        assertEquals("There is no Internet connection. Please check.", alertText());
    }

    @Test
    public void useCreditsOnTheOrder() throws Exception {
        Map<Integer, Item> menu = signedInWithAddress(app);
        addToCart(menu.get(101), 1);
        addToCart(menu.get(102), 1);
        chooseSavedCard(app);
        CheckoutActivity checkout = openPricedCheckout(app, false);
        // The signed-in user starts with two credits.
        assertTrue(app.await(() -> "2 AVAILABLE".equals(text(checkout, R.id.tVPCreditsCount))));

        checkout.findViewById(R.id.linLayPCredits).performClick();
        // One credit takes $14.00 off.
        assertTrue(app.await(() -> "-$14.00".equals(text(checkout, R.id.tvOdrSumCreditsValue))));
        View plus = checkout.findViewById(R.id.ivPlus);
        plus.performClick();
        // The second credit adds $9.00 more, for $23.00 in total.
        assertTrue(app.await(() -> "-$23.00".equals(text(checkout, R.id.tvOdrSumCreditsValue))));
        // The count has reached the two available, so + stops being clickable.
        assertFalse(plus.isClickable());

        // down to none and up to one again: the count can still be lowered
        View minus = checkout.findViewById(R.id.ivMinus);
        minus.performClick();
        assertTrue(app.await(() -> "-$14.00".equals(text(checkout, R.id.tvOdrSumCreditsValue))));
        minus.performClick();
        // At zero credits, minus is no longer clickable.
        assertFalse(minus.isClickable());
        plus.performClick();
        assertEquals("1", text(checkout, R.id.tvCount));
        // Adding one credit from zero makes minus clickable again.
        assertTrue(minus.isClickable());
    }

    @Test
    public void optOutOfTheRobotDelivery() throws Exception {
        // The opt-in is true here, so the robot delivery options are shown.
        CheckoutActivity checkout = pricedCheckout(app, 101, 2, true);
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.linLayStarship).getVisibility());
        View robot = checkout.findViewById(R.id.cbStarship), curb = checkout.findViewById(R.id.cbMeetAtTheCurb);
        // Both the robot box and the meet-at-the-curb box start selected.
        assertTrue(robot.isSelected() && curb.isSelected());

        robot.performClick();
        // Unchecking the robot also clears meet-at-the-curb.
        assertFalse(curb.isSelected());
        // the cart no longer opts this user in on the way to checkout
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        assertTrue(app.await(() -> text(cart, R.id.tvOdrSumSubTotalValue).startsWith("$")));
        cart.findViewById(R.id.btnSubmit).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // getBooleanExtra defaults to true here, so a false result means the cart passed the extra
        // explicitly as false.
        assertFalse(next.getBooleanExtra("STARSHIP_USER_OPT_IN", true));
    }
}
