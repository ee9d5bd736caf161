/*
 * Drives the sign-in screen under Robolectric, polling through app.await from AppTestRule until
 * the asynchronous answer to the sign-in arrives. One test signs in and checks the next activity,
 * its extra and the stored session. One checks when the login button is enabled. One checks the
 * alert texts for a refused password and for a lost network. Every case fills both fields through
 * type.
 */
package com.ixredex.app.views.login;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.ixredex.app.AppTestRule;
import com.ixredex.app.R;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.views.menuhome.MenuHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing in with e-mail and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void signInOpensTheMenu() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist before
        // any text is typed.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The e-mail has a space on each side, while the stored address asserted below has none,
        // so the sign-in trims it before use.
        type(login, " demo@example.com ", "password1");
        login.findViewById(R.id.btnLogin).performClick();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled, because
        // getNextStartedActivity removes the intent it returns and a second call would not see it
        // again.
        assertTrue(app.await(() -> (next[0] = shadowOf(context).getNextStartedActivity()) != null));
        assertEquals(MenuHomeActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("login", next[0].getStringExtra("view"));
        assertTrue(login.isFinishing());
        // After a successful sign-in the stored logged status is 2, against 0 after the refused
        // sign-in in the next test.
        assertEquals(2, AppPreferences.getInstance(context).getLoggedStatus());
        assertEquals("demo@example.com", AppPreferences.getInstance(context).getPersonalInfo().email);
    }

    @Test
    public void loginIsEnabledOnlyForAValidEmailAndAPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(login.findViewById(R.id.btnLogin).isEnabled());
        // Without a dot in the domain part the address is rejected, so the button stays disabled
        // even with a valid password.
        type(login, "demo@example", "password1");
        assertFalse(login.findViewById(R.id.btnLogin).isEnabled());
        // A password of blanks only counts as empty.
        type(login, "demo@example.com", "   ");
        assertFalse(login.findViewById(R.id.btnLogin).isEnabled());
        // One non-blank password character is enough once the e-mail is valid.
        type(login, "demo@example.com", "x");
        assertTrue(login.findViewById(R.id.btnLogin).isEnabled());
    }

    @Test
    public void refusedOrOfflineSignInShowsWhy() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, "demo@example.com", "wrong-password");
        login.findViewById(R.id.btnLogin).performClick();
        // The alert appears only when the server answers, so the test polls for it instead of
        // reading it at once.
        assertTrue(app.await(() -> ShadowDialog.getLatestDialog() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("The email or password you entered is incorrect.", ((TextView) dialog.findViewById(R.id.tvAlertMsg)).getText().toString());
        assertEquals("TRY AGAIN", ((TextView) dialog.findViewById(R.id.btnAlertButton1)).getText().toString());
        assertEquals(0, AppPreferences.getInstance(context).getLoggedStatus());

        // With no active network, the alert is read right after the click with no await, so the
        // offline message is shown within the click itself.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("There is no Internet connection. Please check.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvAlertMsg)).getText().toString());
    }

    /**
     * Sets both fields on every call, so each case in the enablement test states its own pair
     * instead of carrying a field over from the case before.
     */
    private static void type(LoginActivity login, String email, String password) {
        ((TextView) login.findViewById(R.id.etEmail)).setText(email);
        ((TextView) login.findViewById(R.id.etPassword)).setText(password);
    }
}
