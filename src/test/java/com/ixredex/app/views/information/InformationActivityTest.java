/*
 * Reaches the about screen the way a user would. It signs in with an address, opens the menu,
 * waits for its tabs, clicks the third drawer item and builds the information activity from the
 * intent that click started. One test reads the service hours and the service-area state; the
 * other clicks one outside link per fragment and checks the browser intent. The tall screen
 * qualifier leaves room for the views to lay out.
 */
package com.ixredex.app.views.information;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixredex.app.AppTestRule;
import com.ixredex.app.R;
import com.ixredex.app.views.menuhome.MenuHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.ixredex.app.views.checkout.OrderFixture.signedInWithAddress;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "About Us" from the drawer shows the service hours the menu stored and the stand-in's service areas, and the outside links. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class InformationActivityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    @Test
    public void serviceHoursAndAreasFromTheDrawer() throws Exception {
        InformationActivity information = openFromTheDrawer();
        TextView weekdays = information.findViewById(R.id.tvWeekdayHours);
        View unavailable = information.findViewById(R.id.tvServiceAreaUnavailable);
        // The hours text and the area visibility are awaited in one condition, so the assertions
        // after it read settled values.
        assertTrue(app.await(() -> "Mon-Fri 11:00 AM - 10:00 PM".equals(weekdays.getText().toString()) && unavailable.getVisibility() == View.GONE));
        assertEquals("Sat-Sun 11:00 AM - 11:00 PM", ((TextView) information.findViewById(R.id.tvWeekendHours)).getText().toString());
        assertEquals(View.VISIBLE, information.findViewById(R.id.tvModifiedHoursTitle).getVisibility());
    }

    @Test
    public void careersAndIngredientsOpenInTheBrowser() throws Exception {
        InformationActivity information = openFromTheDrawer();
        for (Fragment fragment : information.getSupportFragmentManager().getFragments()) {
            // OurStoryFragment is mapped to its careers link and every other fragment to the
            // ingredients link; the expected URL below is chosen by the same test.
            int link = fragment instanceof OurStoryFragment ? R.id.tvBecomeZumer : R.id.tvMoreAboutIngredients;
            fragment.getView().findViewById(link).performClick();
            Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals(fragment instanceof OurStoryFragment ? "https://app.vendor.example/redirect/careers" : "https://app.vendor.example/redirect/about",
                    browser.getDataString());
        }
    }

    private InformationActivity openFromTheDrawer() throws Exception {
        signedInWithAddress(app);
        MenuHomeActivity menu = Robolectric.buildActivity(MenuHomeActivity.class).setup().get();
        ListView drawer = menu.findViewById(R.id.list);
        // Waiting for tabs ensures the menu has loaded before the drawer click is sent.
        assertTrue(app.await(() -> menu.<android.support.design.widget.TabLayout>findViewById(R.id.tabLayout).getTabCount() > 0));
        // Position 2 with id 2 and a null view selects the third drawer entry through the list's
        // item click handling.
        drawer.performItemClick(null, 2, 2);
        // A one-element array lets the lambda store the intent it finds, since a lambda can
        // capture only effectively final locals.
        Intent[] next = new Intent[1];
        // The click may start the activity later, so the queue is polled until an intent appears.
        assertTrue(app.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(InformationActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(InformationActivity.class, next[0]).setup().get();
    }
}
