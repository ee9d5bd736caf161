/*
 * Walks the add-card path from checkout. Checkout's add-card button starts PaymentCardListActivity
 * for a result, whose add button starts CreateCreditCardActivity, and each activity is built by
 * hand from the intent the one before queued. After submitting, both card screens finish and the
 * new card becomes the stored card. Its result is then handed to checkout as if it came back from
 * the list, which enables submit and leads to the active order screen. A second test checks that
 * expiry 0120 keeps submit disabled, while 1131 enables it and the submitted card is refused with
 * "Invalid card".
 */
package com.ixredex.app.views.payments;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixredex.app.AppTestRule;
import com.ixredex.app.R;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.views.checkout.CheckoutActivity;
import com.ixredex.app.views.singleorder.activeorder.ActiveOrderActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.ixredex.app.views.checkout.OrderFixture.addToCart;
import static com.ixredex.app.views.checkout.OrderFixture.alertText;
import static com.ixredex.app.views.checkout.OrderFixture.signedInWithAddress;
import static com.ixredex.app.views.checkout.OrderFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding a card: a new card typed in at checkout is tokenised, saved by the stand-in, becomes the session card and pays for the order. */
@RunWith(RobolectricTestRunner.class)
public class CreateCreditCardActivityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    @Test
    public void addAnAmericanExpressCardAtCheckoutAndPayWithIt() throws Exception {
        // The cart gets two of the item keyed 101 from the menu returned by signedInWithAddress.
        addToCart(signedInWithAddress(app).get(101), 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckoutActivity.class);
        intent.putExtra("view", "cart");
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
        // The total shows a dollar amount once the cart is priced; with no card chosen, submit
        // stays disabled.
        assertTrue(app.await(() -> text(checkout, R.id.tvOdrSumTotalValue).startsWith("$")));
        assertFalse(checkout.findViewById(R.id.btnSubmit).isEnabled());
        checkout.findViewById(R.id.btnAddCreditCard).performClick();
        // getNextStartedActivityForResult keeps the intent checkout sent, reused at the end to
        // deliver the result for that same request.
        Intent toList = shadowOf(checkout).getNextStartedActivityForResult().intent;
        PaymentCardListActivity list = Robolectric.buildActivity(PaymentCardListActivity.class, toList).setup().get();
        list.findViewById(R.id.btnAddCard).performClick();
        // The list's own shadow gives the intent its add button queued.
        CreateCreditCardActivity create = Robolectric.buildActivity(CreateCreditCardActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();

        type(create, R.id.etCardNo, "378282246310005");
        type(create, R.id.etExpDate, "1230");
        type(create, R.id.etCVC, "1234");
        // Typing digit by digit lets the field insert dashes: four-digit groups, with the last
        // three digits of this fifteen-digit number standing alone.
        assertEquals("3782-8224-6310-005", ((TextView) create.findViewById(R.id.etCardNo)).getText().toString());
        create.findViewById(R.id.btnSubmit).performClick();
        assertTrue(app.await(create::isFinishing));
        assertTrue(list.isFinishing());
        // The stored card's last4 is the last four digits typed.
        assertEquals("0005", AppPreferences.getInstance(create).getCreditCard().last4);
        // the new card's result is forwarded past the card list to checkout
        shadowOf(checkout).receiveResult(toList, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        // With the card delivered, checkout enables submit.
        assertTrue(checkout.findViewById(R.id.btnSubmit).isEnabled());

        shadowOf(checkout).clearNextStartedActivities();
        checkout.findViewById(R.id.btnSubmit).performClick();
        Intent[] next = new Intent[1];
        // Placing the order answers asynchronously, so the test polls until some activity is
        // started and keeps that intent.
        assertTrue(app.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(ActiveOrderActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void incompleteOrInvalidCardsAreRefused() throws Exception {
        app.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateCreditCardActivity.class);
        intent.putExtra("ipc_back_to_activity", 2);
        CreateCreditCardActivity create = Robolectric.buildActivity(CreateCreditCardActivity.class, intent).setup().get();
        // With expiry 0120, submit stays disabled even with a full number and CVC.
        type(create, R.id.etCardNo, "4242424242424241");
        type(create, R.id.etExpDate, "0120");
        type(create, R.id.etCVC, "123");
        assertFalse(create.findViewById(R.id.btnSubmit).isEnabled());

        ((EditText) create.findViewById(R.id.etExpDate)).setText("");
        type(create, R.id.etExpDate, "1131");
        assertTrue(create.findViewById(R.id.btnSubmit).isEnabled());
        create.findViewById(R.id.btnSubmit).performClick();
        // With expiry 1131 the button is enabled, but the submitted card is refused with this
        // alert.
        assertEquals("Invalid card", alertText());
    }

    /** Types the digits one by one, as a user does, so the screen's own formatting applies. */
    private static void type(Activity activity, int id, String digits) {
        EditText field = activity.findViewById(id);
        for (char c : digits.toCharArray()) field.append(String.valueOf(c));
    }
}
