/*
 * Opens the menu with a signed-in session, finds the drawer list inside the SlidingMenuFragment
 * and clicks its "Log out" entry. It then checks that the home screen is started, the menu
 * finishes, and the stored session keeps only an unsaved address. The entry is found by title
 * rather than position, so a change in drawer order does not affect the test.
 */
package com.ixredex.app.views.menuhome.slidingmenu;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.ixredex.app.AppTestRule;
import com.ixredex.app.R;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.views.home.HomeActivity;
import com.ixredex.app.views.menuhome.MenuHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.ixredex.app.views.checkout.OrderFixture.signedInWithAddress;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging out: "Log out" in the menu's drawer ends the session and goes back to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SlidingMenuFragmentTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void logOutClearsTheSessionAndOpensHome() throws Exception {
        signedInWithAddress(app);
        MenuHomeActivity menu = Robolectric.buildActivity(MenuHomeActivity.class).setup().get();
        // Stays null if no SlidingMenuFragment is attached; the entry loop would then throw a
        // NullPointerException.
        ListView drawer = null;
        for (Fragment fragment : menu.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SlidingMenuFragment) drawer = fragment.getView().findViewById(R.id.list);
        }
        // The last entry whose title matches wins, and -1 means none matched, which fails the
        // assertion below.
        int logOut = -1;
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            if (context.getString(R.string.sm_str_Log_Out).equals(((SlidingMenuFragment.MenuEntry) drawer.getAdapter().getItem(i)).title)) logOut = i;
        }
        assertTrue("no Log out entry", logOut >= 0);
        // performItemClick with a freshly built row view runs the list's item click listener as a
        // tap would.
        drawer.performItemClick(drawer.getAdapter().getView(logOut, null, drawer), logOut, logOut);

        Intent[] home = new Intent[1];
        assertTrue(app.await(() -> {
            // Several activities may be started; each pass drains the queue and keeps the
            // HomeActivity intent, polling again until one appears.
            for (Intent next; (next = shadowOf(context).getNextStartedActivity()) != null; ) {
                if (HomeActivity.class.getName().equals(next.getComponent().getClassName())) home[0] = next;
            }
            return home[0] != null;
        }));
        assertTrue(menu.isFinishing());
        AppPreferences preferences = AppPreferences.getInstance(context);
        // After logout the status is 1, the same value openMenuAt in MenuHomeActivityTest stores
        // for a session that has not signed in.
        assertEquals(1, preferences.getLoggedStatus());
        assertNull(preferences.getPersonalInfo());
        assertEquals("", preferences.getBearerToken());
        // The active address survives logout but without an id.
        assertNotNull(preferences.getActiveAddress());
        assertNull(preferences.getActiveAddress().getId());
    }
}
