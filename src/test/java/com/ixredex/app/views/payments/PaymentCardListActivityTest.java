/*
 * Adds a card to the signed-in account through PaymentRepository, opens the card list and waits
 * for the new row. It then chooses the other card and checks that it moves to the top with a check
 * mark and becomes the stored card. In edit mode it deletes the added card, while the chosen card
 * offers no remove control. row returns null when no attached row has the label, which lets the
 * polls wait for a card to appear or disappear.
 */
package com.ixredex.app.views.payments;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixredex.app.AppTestRule;
import com.ixredex.app.CallbackRecorder;
import com.ixredex.app.R;
import com.ixredex.app.api.payment.PaymentContract;
import com.ixredex.app.api.payment.PaymentRepository;
import com.ixredex.app.models.network.requestmodels.payment.TokenBody;
import com.ixredex.app.utils.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The user's cards are listed, one is chosen (verified and kept for orders), another is deleted; the chosen one can't be. */
@RunWith(RobolectricTestRunner.class)
public class PaymentCardListActivityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    @Test
    public void chooseACardAndDeleteAnother() throws Exception {
        app.signIn();
        Object[] created = new Object[1];
        TokenBody token = new TokenBody();
        // The nanoTime suffix makes the token differ on every run.
        token.token = "tok_discover_1117_01_2031_" + System.nanoTime();
        new PaymentRepository(new CallbackRecorder<>(created), RuntimeEnvironment.getApplication()).sendRequest(PaymentContract.PaymentRequest.PAYMENT_CREATE_CARD, token);
        // Waits for the create answer before opening the list, so the list can include the new
        // card.
        assertTrue(app.await(() -> created[0] != null));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentCardListActivity.class);
        intent.putExtra("ipc_back_to_activity", 2);
        PaymentCardListActivity list = Robolectric.buildActivity(PaymentCardListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvCreditCardsList);
        // The list loads asynchronously, so the test waits for the added card's row.
        assertTrue(app.await(() -> row(rows, "DISCOVER ending in 1117") != null));

        // Clicking a row chooses that card, and the choice is confirmed asynchronously.
        row(rows, "VISA ending in 4242").findViewById(R.id.relLayItemListCard).performClick();
        // Comparing against getChildAt(0) checks that the chosen card is shown first.
        assertTrue(app.await(() -> row(rows, "VISA ending in 4242") == rows.getChildAt(0)
                && row(rows, "VISA ending in 4242").findViewById(R.id.ivChecked).getVisibility() == View.VISIBLE));
        assertEquals("4242", AppPreferences.getInstance(list).getCreditCard().last4);

        // relLayEdit switches the rows into edit mode.
        list.findViewById(R.id.relLayEdit).performClick();
        assertTrue(app.await(() -> row(rows, "DISCOVER ending in 1117").findViewById(R.id.relLayRemove).getVisibility() == View.VISIBLE));
        // The chosen card has no remove control, so it can't be deleted.
        assertEquals(View.GONE, row(rows, "VISA ending in 4242").findViewById(R.id.relLayRemove).getVisibility());
        row(rows, "DISCOVER ending in 1117").findViewById(R.id.relLayRemove).performClick();
        // Done when the added card's row is gone and the chosen card's row remains.
        assertTrue(app.await(() -> row(rows, "DISCOVER ending in 1117") == null && row(rows, "VISA ending in 4242") != null));
    }

    /**
     * Only attached children are searched and the list is never scrolled, so a card outside the
     * laid-out rows also gives null.
     */
    static View row(RecyclerView rows, String card) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (card.equals(((TextView) row.findViewById(R.id.tvCard)).getText().toString())) return row;
        }
        return null;
    }
}
