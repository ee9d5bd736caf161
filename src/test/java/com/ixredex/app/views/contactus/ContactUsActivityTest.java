/*
 * Checks that each of the three contact buttons starts an outside activity. The web and e-mail
 * buttons start theirs at once. The phone button first asks for confirmation in an alert and dials
 * only after the alert's first button is pressed. Before the activity is built, handled registers
 * a resolver for each intent on the shadow package manager, so a lookup for a matching activity
 * finds one. Started intents are then read back, in click order, from the application's shadow
 * queue.
 */
package com.ixredex.app.views.contactus;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.ixredex.app.AppTestRule;
import com.ixredex.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.ixredex.app.views.checkout.OrderFixture.alertText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The support web page, e-mail and phone, each handed to the app that handles it on the device. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    /**
     * Intents started by the activity are recorded on the application's shadow, and
     * getNextStartedActivity reads them from there.
     */
    private final Application application = RuntimeEnvironment.getApplication();

    @Test
    public void contactSupportByWebEmailAndPhone() {
        // The three registrations come before setup, so any resolution the activity does while
        // being built or clicked already sees them.
        Intent web = handled(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.company.example/redirect/support")));
        Intent mail = handled(new Intent(Intent.ACTION_SEND).setType("plain/text"));
        Intent dial = handled(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:1-555-010-0100")));
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();

        contact.findViewById(R.id.btnWeb).performClick();
        assertEquals(web.getData(), shadowOf(application).getNextStartedActivity().getData());
        contact.findViewById(R.id.btnEmail).performClick();
        Intent sent = shadowOf(application).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The address is read as the first entry of the EXTRA_EMAIL array, which is how
        // ACTION_SEND carries recipients.
        assertEquals("support@delivery-app.example", sent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        contact.findViewById(R.id.btnPhone).performClick();
        assertEquals("Call 1-555-010-0100?", alertText());
        // A null result here shows the dial intent is held back until the alert is answered.
        assertNull(shadowOf(application).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAlertButton1).performClick();
        assertEquals(dial.getData(), shadowOf(application).getNextStartedActivity().getData());
    }

    /** Installs an app on the device that handles the intent. */
    private Intent handled(Intent intent) {
        // A ResolveInfo with a package and activity name is what the shadow package manager
        // returns for an intent that matches.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.handler";
        info.activityInfo.name = "Handler";
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(intent, info);
        return intent;
    }
}
