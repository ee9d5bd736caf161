/*
 * Exercises RegistrationActivity's two-page ViewPager by typing into each page's fragment view as
 * a user does, then reading the outcome back from AppPreferences and the next started intent.
 * register runs stepOne and then stepTwo, and each step looks its page up through page by fragment
 * class. typeDigits appends one character at a time so the phone field formats as it goes, and
 * awaitNextScreen waits for the next activity the screen starts. New accounts use a nanoTime-based
 * email so repeated runs do not meet an account that already exists; the refusal case deliberately
 * reuses a fixed one.
 */
package com.ixredex.app.views.registration;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixredex.app.AppTestRule;
import com.ixredex.app.R;
import com.ixredex.app.models.datamodel.Address;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.views.address.initialaddaddress.InitialAddingAddressActivity;
import com.ixredex.app.views.menuhome.MenuHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registering a new account in two steps; a guest's chosen address becomes the account's first saved address. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * The tests seed and read the logged status, active address and personal info through this
     * instance.
     */
    private final AppPreferences preferences = AppPreferences.getInstance(context);

    @Test
    public void aGuestRegistersAndKeepsTheChosenAddress() throws Exception {
        Address guestAddress = new Address();
        guestAddress.setAddress1("800 California St");
        guestAddress.setCity("Mountain View");
        guestAddress.setState("CA");
        guestAddress.setZip("94041");
        guestAddress.setVip(false);
        guestAddress.setLat(37.3937);
        guestAddress.setLon(-122.0789);
        // With status 1 and an active address seeded before the screen is built, registration ends
        // on MenuHomeActivity; the next test seeds neither and ends on
        // InitialAddingAddressActivity.
        preferences.setLoggedStatus(1);
        preferences.setActiveAddress(guestAddress);

        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        register(registration, "grace" + System.nanoTime() + "@example.com");
        Intent next = awaitNextScreen();
        assertEquals(MenuHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("signup", next.getStringExtra("view"));
        // After sign-up the status reads 2 and the stored phone is the ten typed digits without
        // the "+1 (555) 010-7777" formatting the field shows. The guest's address has also gained
        // an id, so it was saved for the new account.
        assertEquals(2, preferences.getLoggedStatus());
        assertEquals("Grace", preferences.getPersonalInfo().firstName);
        assertEquals("5550107777", preferences.getPersonalInfo().phone);
        assertNotNull(preferences.getActiveAddress().getId());
    }

    @Test
    public void withoutAnAddressTheNewUserIsAskedForOne() throws Exception {
        // No status or address is seeded in this test, so after registering the user is sent to
        // add an address.
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        register(registration, "grace" + System.nanoTime() + "@example.com");
        assertEquals(InitialAddingAddressActivity.class.getName(), awaitNextScreen().getComponent().getClassName());
        assertEquals(2, preferences.getLoggedStatus());
    }

    @Test
    public void stepsNeedValidInputAndATakenEmailIsRefused() throws Exception {
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        View one = page(registration, 0), two = page(registration, 1);
        // Submit starts disabled with empty fields. It stays disabled after "demo@example" and
        // "secret12", although stepOne submits the same password, so it is the email that is
        // refused.
        assertFalse(one.findViewById(R.id.btnSubmit).isEnabled());
        ((EditText) one.findViewById(R.id.etEmail)).setText("demo@example");
        ((EditText) one.findViewById(R.id.etPassword)).setText("secret12");
        assertFalse(one.findViewById(R.id.btnSubmit).isEnabled());
        ((EditText) two.findViewById(R.id.etFirstName)).setText("Grace");
        ((EditText) two.findViewById(R.id.etLastName)).setText("Hopper");
        // Nine digits, one short of the ten stepTwo types, keep step two's submit disabled even
        // with both names filled.
        typeDigits((EditText) two.findViewById(R.id.etMobileNumber), "555010777");
        assertFalse(two.findViewById(R.id.btnSubmit).isEnabled());

        register(registration, "demo@example.com");
        assertTrue(app.await(() -> ShadowDialog.getLatestDialog() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("An account with this email already exists.", ((TextView) dialog.findViewById(R.id.tvAlertMsg)).getText().toString());
        assertEquals("TRY AGAIN", ((TextView) dialog.findViewById(R.id.btnAlertButton1)).getText().toString());
    }

    @Test
    public void turningTheScreenOnStepTwoKeepsTheEmailAndPassword() throws Exception {
        // The controller is kept so the activity can be recreated between the two steps.
        ActivityController<RegistrationActivity> controller = Robolectric.buildActivity(RegistrationActivity.class).setup();
        String email = "grace" + System.nanoTime() + "@example.com";
        stepOne(controller.get(), email);
        // recreate destroys and rebuilds the activity as a rotation does. stepTwo then looks its
        // page up again on controller.get(), so it types into the new fragments, and the final
        // check on the stored email shows the step-one values survived.
        controller.recreate();
        stepTwo(controller.get());
        assertEquals(InitialAddingAddressActivity.class.getName(), awaitNextScreen().getComponent().getClassName());
        assertEquals(email, preferences.getPersonalInfo().email);
    }

    /** Fills both steps as a user does and submits them. */
    private void register(RegistrationActivity registration, String email) {
        stepOne(registration, email);
        stepTwo(registration);
    }

    private void stepOne(RegistrationActivity registration, String email) {
        View one = page(registration, 0);
        ((EditText) one.findViewById(R.id.etEmail)).setText(email);
        ((EditText) one.findViewById(R.id.etPassword)).setText("secret12");
        one.findViewById(R.id.btnSubmit).performClick();
        // A valid step one moves the pager to position 1; stepTwo depends on being on that page.
        assertEquals(1, ((ViewPager) registration.findViewById(R.id.viewPager)).getCurrentItem());
    }

    private void stepTwo(RegistrationActivity registration) {
        View two = page(registration, 1);
        ((EditText) two.findViewById(R.id.etFirstName)).setText("Grace");
        ((EditText) two.findViewById(R.id.etLastName)).setText("Hopper");
        EditText mobile = two.findViewById(R.id.etMobileNumber);
        // Clearing first keeps the digits from being added to whatever the field already holds, as
        // in the validation test, where nine digits were typed before register runs.
        mobile.setText("");
        typeDigits(mobile, "5550107777");
        // Ten digits typed one at a time, "5550107777", end up formatted as "+1 (555) 010-7777".
        assertEquals("+1 (555) 010-7777", mobile.getText().toString());
        assertTrue(two.findViewById(R.id.btnSubmit).isEnabled());
        two.findViewById(R.id.btnSubmit).performClick();
    }

    private static View page(RegistrationActivity registration, int position) {
        // Pages are matched by fragment class, not by index in getFragments; a position other than
        // 0 or 1, or a page whose fragment is absent, ends in the AssertionError below.
        for (Fragment fragment : registration.getSupportFragmentManager().getFragments()) {
            if (position == 0 && fragment instanceof RegistrationStepOneFragment) return fragment.getView();
            if (position == 1 && fragment instanceof RegistrationStepTwoFragment) return fragment.getView();
        }
        throw new AssertionError("no page " + position);
    }

    private static void typeDigits(EditText field, String digits) {
        // Appending each character as a separate edit is how the formatted number checked in
        // stepTwo is built up.
        for (char digit : digits.toCharArray()) field.append(String.valueOf(digit));
    }

    private Intent awaitNextScreen() throws Exception {
        // The one-element array lets the lambda keep the intent it pops, so it is not lost once
        // the wait ends.
        Intent[] next = new Intent[1];
        assertTrue(app.await(() -> (next[0] = shadowOf(context).getNextStartedActivity()) != null));
        return next[0];
    }
}
