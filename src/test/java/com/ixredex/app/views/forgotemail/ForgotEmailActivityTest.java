/*
 * Walks the three-page forgot-email pager: page one takes a mobile number, page two an SMS code,
 * and page three shows either the found e-mail with a sign-in button or a contact panel. Each
 * page's view is found by fragment class through page. After each asynchronous submit, the pager's
 * current item tells which step the activity has reached. A found e-mail is carried into the login
 * screen's e-mail field by the sign-in intent. AccountFixture supplies the valid SMS code for a
 * number.
 */
package com.ixredex.app.views.forgotemail;

import android.app.Application;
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

import backend.AccountFixture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account e-mail is found by mobile number and SMS code, and sign-in opens with it filled in. */
@RunWith(RobolectricTestRunner.class)
public class ForgotEmailActivityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    /**
     * Activities started from any page are recorded on the application, so the sign-in intent is
     * read from it.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void theSmsCodeRevealsTheEmailForSignIn() throws Exception {
        ForgotEmailActivity forgot = open();
        ViewPager pager = forgot.findViewById(R.id.viewPager);
        submitPhone(forgot, "5550100100");
        assertTrue(app.await(() -> pager.getCurrentItem() == 1));

        // The code is looked up for the same number submitted on page one.
        submitCode(forgot, AccountFixture.smsCode("5550100100"));
        assertTrue(app.await(() -> pager.getCurrentItem() == 2));
        assertEquals("ACCOUNT FOUND", ((TextView) forgot.findViewById(R.id.tvLogPageTitle)).getText().toString());
        View result = page(forgot, ForgotEmailStepThreeFragment.class);
        assertEquals("Your account email is demo@example.com.", ((TextView) result.findViewById(R.id.tvEmail)).getText().toString());

        result.findViewById(R.id.btnSignIn).performClick();
        Intent signIn = shadowOf(context).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), signIn.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, signIn).setup().get();
        assertEquals("demo@example.com", ((TextView) login.findViewById(R.id.etEmail)).getText().toString());
    }

    @Test
    public void anUnknownPhoneOrAWrongCodeEndsOnTheContactPage() throws Exception {
        ForgotEmailActivity unknown = open();
        // An unknown number skips the code page entirely; the pager moves straight to item 2.
        submitPhone(unknown, "5550000001");
        assertTrue(app.await(() -> ((ViewPager) unknown.findViewById(R.id.viewPager)).getCurrentItem() == 2));
        View contact = page(unknown, ForgotEmailStepThreeFragment.class);
        assertEquals(View.VISIBLE, contact.findViewById(R.id.linLayEmailResetNotConfirmed).getVisibility());
        View signIn = contact.findViewById(R.id.tvSignIn);
        // isShown requires the link and all its ancestors to be visible, not only its own flag.
        assertTrue(signIn.isShown());
        signIn.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(context).getNextStartedActivity().getComponent().getClassName());

        // A fresh activity is built for the second case, so the pager starts again from page one.
        ForgotEmailActivity wrongCode = open();
        ViewPager pager = wrongCode.findViewById(R.id.viewPager);
        submitPhone(wrongCode, "5550100100");
        assertTrue(app.await(() -> pager.getCurrentItem() == 1));
        submitCode(wrongCode, "000000");
        assertTrue(app.await(() -> pager.getCurrentItem() == 2));
        assertEquals("NO ACCOUNT FOUND", ((TextView) wrongCode.findViewById(R.id.tvLogPageTitle)).getText().toString());
        assertEquals(View.VISIBLE, page(wrongCode, ForgotEmailStepThreeFragment.class).findViewById(R.id.linLayEmailResetNotConfirmed).getVisibility());
    }

    private ForgotEmailActivity open() {
        // The activity is launched with this extra set to 2, just as ForgotPasswordActivityTest
        // launches its own screen.
        Intent intent = new Intent(context, ForgotEmailActivity.class).putExtra("ipc_back_to_forgot_pwd_activity", 2);
        return Robolectric.buildActivity(ForgotEmailActivity.class, intent).setup().get();
    }

    /** Types the number digit by digit, as the field formats it while typing, and submits it. */
    private static void submitPhone(ForgotEmailActivity forgot, String digits) {
        // Typing one character at a time runs the field's formatting per keystroke. The check
        // before each append proves submit stays disabled while the number is incomplete; for ten
        // digits it is checked ten times, the last time with nine typed.
        View one = page(forgot, ForgotEmailStepOneFragment.class);
        EditText mobile = one.findViewById(R.id.etMobileNumber);
        for (char digit : digits.toCharArray()) {
            assertFalse(one.findViewById(R.id.btnSubmit).isEnabled());
            mobile.append(String.valueOf(digit));
        }
        one.findViewById(R.id.btnSubmit).performClick();
    }

    private static void submitCode(ForgotEmailActivity forgot, String code) {
        View two = page(forgot, ForgotEmailStepTwoFragment.class);
        ((EditText) two.findViewById(R.id.etVerification)).setText(code);
        two.findViewById(R.id.btnSubmit).performClick();
    }

    /**
     * Returns the view of the first fragment that is an instance of the class. The pager must
     * already have created that page, otherwise the error names the absent class.
     */
    private static View page(ForgotEmailActivity forgot, Class<? extends Fragment> type) {
        for (Fragment fragment : forgot.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }
}
