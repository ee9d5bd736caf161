package com.ixredex.app.views.useraccount;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.ixredex.app.AppTestRule;
import com.ixredex.app.R;
import com.ixredex.app.models.datamodel.UserProfile;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.views.useraccountdetails.UserAccountDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account screen and its personal details, as user/show returns them. */
@RunWith(RobolectricTestRunner.class)
public class UserAccountActivityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void accountOpensThePersonalDetailsFromTheBackend() throws Exception {
        // the profile stored at sign-in has since changed on the backend
        UserProfile stored = app.signIn();
        stored.phone = "5550000000";
        AppPreferences.getInstance(context).setPersonalInfo(stored);
        UserAccountActivity account = Robolectric.buildActivity(UserAccountActivity.class).setup().get();
        assertEquals("Demo Eater", ((TextView) account.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals("demo@example.com", ((TextView) account.findViewById(R.id.tvUserEmail)).getText().toString());

        account.findViewById(R.id.relLayAccountDetails).performClick();
        Intent next = shadowOf(context).getNextStartedActivity();
        assertEquals(UserAccountDetailsActivity.class.getName(), next.getComponent().getClassName());
        UserAccountDetailsActivity details = Robolectric.buildActivity(UserAccountDetailsActivity.class, next).setup().get();
        assertTrue(app.await(() -> details.findViewById(R.id.pbAccountDetails).getVisibility() != android.view.View.VISIBLE));
        assertEquals("Demo", ((TextView) details.findViewById(R.id.tvFirstName)).getText().toString());
        assertEquals("Eater", ((TextView) details.findViewById(R.id.tvLastName)).getText().toString());
        assertEquals("5550100100", ((TextView) details.findViewById(R.id.tvPhone)).getText().toString());
    }
}
