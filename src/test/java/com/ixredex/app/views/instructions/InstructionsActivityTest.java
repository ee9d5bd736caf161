/*
 * Opens the driver instructions screen from a priced checkout with request code 200, saves a note,
 * hands the OK result back to checkout and checks the note is shown there. It then reloads the
 * signed-in user's addresses through the fixture. Finally it checks that the active address in
 * AppPreferences carries the same note.
 */
package com.ixredex.app.views.instructions;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ixredex.app.AppTestRule;
import com.ixredex.app.R;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.views.checkout.CheckoutActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.ixredex.app.views.checkout.OrderFixture.pricedCheckout;
import static com.ixredex.app.views.checkout.OrderFixture.signedInWithAddress;
import static com.ixredex.app.views.checkout.OrderFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The note for the driver is edited from checkout, saved on the user's address and shown back on checkout. */
@RunWith(RobolectricTestRunner.class)
public class InstructionsActivityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    @Test
    public void addANoteForTheDriverFromCheckout() throws Exception {
        CheckoutActivity checkout = pricedCheckout(app, 101, 2, false);

        checkout.findViewById(R.id.linLayDInstructions).performClick();
        ShadowActivity.IntentForResult started = shadowOf(checkout).getNextStartedActivityForResult();
        assertEquals(200, started.requestCode);
        InstructionsActivity instructions = Robolectric.buildActivity(InstructionsActivity.class, started.intent).setup().get();
        // The nanoTime suffix makes the note differ between runs, so a note saved by an earlier
        // run cannot satisfy the assertions.
        String note = "Ring twice " + System.nanoTime();
        ((EditText) instructions.findViewById(R.id.etInstructions)).setText(note);
        instructions.findViewById(R.id.btnSave).performClick();
        // Save finishes the screen only after the note is stored, so the test waits for that.
        assertTrue(app.await(instructions::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(instructions).getResultCode());

        // The result carries an empty intent, yet checkout shows the note right after, with no
        // wait.
        shadowOf(checkout).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        assertEquals(note, text(checkout, R.id.tVDInstructions));
        // the note is kept on the saved address: the address list brings it back
        signedInWithAddress(app);
        assertEquals(note, AppPreferences.getInstance(checkout).getActiveAddress().getInstructions());
    }
}
