/*
 * Exercises the two-page forgot-password pager. Page one takes an e-mail, enables Next only for a
 * well-formed address, and moves on once the account is found. Page two confirms where the link
 * went, offers one resend and leads back to sign-in. An unknown address instead raises an alert
 * dialog and leaves the pager on item 0. Pages are located by fragment class through page, and the
 * progress bar and dialogs show when the asynchronous requests have finished.
 */
package com.ixredex.app.views.forgotpassword;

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
import com.ixredex.app.views.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A password reset link is sent to the account's e-mail, and can be sent again once. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void theLinkIsSentAndCanBeResent() throws Exception {
        ForgotPasswordActivity forgot = open();
        View one = page(forgot, ForgotPasswordStepOneFragment.class);
        ((EditText) one.findViewById(R.id.etEmail)).setText("demo@example.com ");
        one.findViewById(R.id.btnNext).performClick();
        ViewPager pager = forgot.findViewById(R.id.viewPager);
        assertTrue(app.await(() -> pager.getCurrentItem() == 1));

        View two = page(forgot, ForgotPasswordStepTwoFragment.class);
        assertTrue(((TextView) two.findViewById(R.id.tvEmailSent)).getText().toString().endsWith(" demo@example.com"));
        two.findViewById(R.id.tvResendLink).performClick();
        // After one resend the link hides itself and a confirmation panel shows, so a second
        // resend cannot be clicked.
        assertEquals(View.VISIBLE, two.findViewById(R.id.linLayLinkResent).getVisibility());
        assertEquals(View.GONE, two.findViewById(R.id.tvResendLink).getVisibility());
        // The progress bar going away means the resend request finished; the null latest dialog
        // then shows that no error alert was raised.
        assertTrue(app.await(() -> forgot.findViewById(R.id.pbForgotPassword).getVisibility() == View.GONE));
        assertNull(ShadowDialog.getLatestDialog());

        two.findViewById(R.id.btnSignIn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(context).getNextStartedActivity().getComponent().getClassName());
        // Sign-in both starts login and finishes this screen.
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void nextNeedsAValidEmailAndAnUnknownOneIsRefused() throws Exception {
        ForgotPasswordActivity forgot = open();
        View one = page(forgot, ForgotPasswordStepOneFragment.class);
        // Next starts disabled with an empty field, and an address whose domain has no dot keeps
        // it disabled.
        assertFalse(one.findViewById(R.id.btnNext).isEnabled());
        ((EditText) one.findViewById(R.id.etEmail)).setText("nobody@example");
        assertFalse(one.findViewById(R.id.btnNext).isEnabled());
        ((EditText) one.findViewById(R.id.etEmail)).setText("nobody@example.com");
        one.findViewById(R.id.btnNext).performClick();
        assertTrue(app.await(() -> ShadowDialog.getLatestDialog() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("We couldn't find an account with that email.", ((TextView) dialog.findViewById(R.id.tvAlertMsg)).getText().toString());
        // The refusal leaves the pager on the e-mail page.
        assertEquals(0, ((ViewPager) forgot.findViewById(R.id.viewPager)).getCurrentItem());
    }

    private ForgotPasswordActivity open() {
        Intent intent = new Intent(context, ForgotPasswordActivity.class).putExtra("ipc_back_to_forgot_pwd_activity", 2);
        return Robolectric.buildActivity(ForgotPasswordActivity.class, intent).setup().get();
    }

    /**
     * Same lookup as in the forgot-email test: the first fragment of the class gives its view,
     * otherwise the assertion fails naming the class.
     */
    private static View page(ForgotPasswordActivity forgot, Class<? extends Fragment> type) {
        for (Fragment fragment : forgot.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }
}
