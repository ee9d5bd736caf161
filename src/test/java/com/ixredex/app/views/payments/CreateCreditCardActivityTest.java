package com.ixredex.app.views.payments;

import android.app.Activity;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowDialog;

import static com.ixredex.app.views.checkout.OrderFixture.alertText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J25: a new card typed in from the card list (opened from checkout) is tokenised, saved by the stand-in and becomes the session card. */
@RunWith(RobolectricTestRunner.class)
public class CreateCreditCardActivityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    @Test
    public void addACardFromTheCardList() throws Exception {
        app.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentCardListActivity.class);
        intent.putExtra("ipc_back_to_activity", 1);
        PaymentCardListActivity list = Robolectric.buildActivity(PaymentCardListActivity.class, intent).setup().get();
        list.findViewById(R.id.btnAddCard).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        CreateCreditCardActivity create = Robolectric.buildActivity(CreateCreditCardActivity.class, next).setup().get();

        type(create, R.id.etCardNo, "5555555555554444");
        type(create, R.id.etExpDate, "1230");
        type(create, R.id.etCVC, "123");
        assertEquals("5555-5555-5555-4444", ((TextView) create.findViewById(R.id.etCardNo)).getText().toString());
        create.findViewById(R.id.btnSubmit).performClick();
        assertTrue(app.await(create::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        assertTrue(list.isFinishing());
        assertEquals("4444", AppPreferences.getInstance(create).getCreditCard().last4);
    }

    @Test
    public void incompleteOrInvalidCardsAndRepeatedTokensAreRefused() throws Exception {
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

        ShadowDialog.getLatestDialog().dismiss();
        CreateCreditCardActivity first = filledIn(intent, "4000056655665556");
        first.findViewById(R.id.btnSubmit).performClick();
        assertTrue(app.await(first::isFinishing));
        // the same card again gives the same token, which the stand-in has already stored
        CreateCreditCardActivity again = filledIn(intent, "4000056655665556");
        again.findViewById(R.id.btnSubmit).performClick();
        assertTrue(app.await(() -> alertText() != null));
        assertFalse(again.isFinishing());
        assertEquals("This card token was already used.", alertText());
    }

    private static CreateCreditCardActivity filledIn(Intent intent, String number) {
        CreateCreditCardActivity create = Robolectric.buildActivity(CreateCreditCardActivity.class, intent).setup().get();
        type(create, R.id.etCardNo, number);
        type(create, R.id.etExpDate, "1131");
        type(create, R.id.etCVC, "321");
        return create;
    }

    /** Types the digits one by one, as a user does, so the screen's own formatting applies. */
    private static void type(Activity activity, int id, String digits) {
        EditText field = activity.findViewById(id);
        for (char c : digits.toCharArray()) field.append(String.valueOf(c));
    }
}
