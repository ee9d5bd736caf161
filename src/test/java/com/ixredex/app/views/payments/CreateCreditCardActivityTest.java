package com.ixredex.app.views.payments;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixredex.app.AppTestRule;
import com.ixredex.app.R;
import com.ixredex.app.utils.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.ixredex.app.views.checkout.OrderFixture.alertText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding a card: a new card typed in from the card list is tokenised, saved by the stand-in, listed with its brand and last four digits, and becomes the session card. */
@RunWith(RobolectricTestRunner.class)
public class CreateCreditCardActivityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    @Test
    public void addAnAmericanExpressCardFromTheCardList() throws Exception {
        app.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentCardListActivity.class);
        intent.putExtra("ipc_back_to_activity", 2);
        PaymentCardListActivity list = Robolectric.buildActivity(PaymentCardListActivity.class, intent).setup().get();
        list.findViewById(R.id.btnAddCard).performClick();
        Intent next = shadowOf(list).getNextStartedActivityForResult().intent;
        CreateCreditCardActivity create = Robolectric.buildActivity(CreateCreditCardActivity.class, next).setup().get();

        type(create, R.id.etCardNo, "378282246310005");
        type(create, R.id.etExpDate, "1230");
        type(create, R.id.etCVC, "1234");
        assertEquals("3782-8224-6310-005", ((TextView) create.findViewById(R.id.etCardNo)).getText().toString());
        create.findViewById(R.id.btnSubmit).performClick();
        assertTrue(app.await(create::isFinishing));
        shadowOf(list).receiveResult(next, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        RecyclerView rows = list.findViewById(R.id.rvCreditCardsList);
        assertTrue(app.await(() -> PaymentCardListActivityTest.row(rows, "AMERICAN EXPRESS ending in 0005") != null));
        assertEquals("0005", AppPreferences.getInstance(create).getCreditCard().last4);
    }

    @Test
    public void incompleteOrInvalidCardsAreRefused() throws Exception {
        app.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateCreditCardActivity.class);
        intent.putExtra("ipc_back_to_activity", 2);
        CreateCreditCardActivity create = Robolectric.buildActivity(CreateCreditCardActivity.class, intent).setup().get();
        type(create, R.id.etCardNo, "4242424242424241");
        type(create, R.id.etExpDate, "0120");
        type(create, R.id.etCVC, "123");
        assertFalse(create.findViewById(R.id.btnSubmit).isEnabled());

        ((EditText) create.findViewById(R.id.etExpDate)).setText("");
        type(create, R.id.etExpDate, "1131");
        assertTrue(create.findViewById(R.id.btnSubmit).isEnabled());
        create.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Invalid card", alertText());
    }

    /** Types the digits one by one, as a user does, so the screen's own formatting applies. */
    private static void type(Activity activity, int id, String digits) {
        EditText field = activity.findViewById(id);
        for (char c : digits.toCharArray()) field.append(String.valueOf(c));
    }
}
