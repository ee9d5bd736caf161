/*
 * Checks the home screen's three choices and the prompt shown when arriving from the cart. choose
 * builds a fresh home activity for each button, clicks it, asserts that home finishes, and returns
 * the next intent the application started. Skipping to the menu as a guest stores logged status 1
 * in AppPreferences. Launching home with the cart's flag extra shows an account-creation alert
 * during setup.
 */
package com.ixredex.app.views.home;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.ixredex.app.AppTestRule;
import com.ixredex.app.R;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.views.cart.CartActivity;
import com.ixredex.app.views.login.LoginActivity;
import com.ixredex.app.views.menuhome.MenuHomeActivity;
import com.ixredex.app.views.registration.RegistrationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen leads to log in, sign up, or the menu as a guest. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void eachChoiceOpensItsScreen() {
        assertEquals(LoginActivity.class.getName(), choose(R.id.btnLogin).getComponent().getClassName());
        assertEquals(RegistrationActivity.class.getName(), choose(R.id.btnSignUp).getComponent().getClassName());

        Intent guest = choose(R.id.tvSkip);
        assertEquals(MenuHomeActivity.class.getName(), guest.getComponent().getClassName());
        // 1 is the value the guest path leaves in preferences, as read back here.
        assertEquals(1, AppPreferences.getInstance(context).getLoggedStatus());
    }

    @Test
    public void aGuestSentFromTheCartIsToldToCreateAnAccount() {
        // CartActivity.className is used as the extra's key with true as its value. The alert is
        // already up when setup returns, with no wait.
        Robolectric.buildActivity(HomeActivity.class, new Intent(context, HomeActivity.class).putExtra(CartActivity.className, true)).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Please create an account to place an order.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvAlertMsg)).getText().toString());
    }

    private Intent choose(int id) {
        // A new activity per call, so each choice is clicked on an untouched screen.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(id).performClick();
        // Every choice finishes home as well as starting the next screen.
        assertTrue(home.isFinishing());
        return shadowOf(context).getNextStartedActivity();
    }
}
