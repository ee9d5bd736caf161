/*
 * Opens the deals screen from the first row of the menu list and checks it was started for result
 * with request code 9999. It then picks the first deal and feeds the OK result back to the menu,
 * which announces the deal in an alert. The tall screen qualifier gives both lists room to lay out
 * rows, so that findViewByPosition(0) and getChildAt(0) find a view.
 */
package com.ixredex.app.views.deals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixredex.app.AppTestRule;
import com.ixredex.app.R;
import com.ixredex.app.views.menuhome.MenuHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import static com.ixredex.app.views.checkout.OrderFixture.alertText;
import static com.ixredex.app.views.checkout.OrderFixture.signedInWithAddress;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The menu's deals card lists the stand-in's deals; the chosen one comes back to the menu as "DEAL APPLIED!". */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DealsActivityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    @Test
    public void chooseADealFromTheMenu() throws Exception {
        signedInWithAddress(app);
        MenuHomeActivity menu = Robolectric.buildActivity(MenuHomeActivity.class).setup().get();
        RecyclerView rows = menu.findViewById(R.id.rvMenuHomeFragmentOneList);
        // Rows appear only after the menu loads, so the test waits before reaching into the first
        // one.
        assertTrue(app.await(() -> rows.getChildCount() > 0));
        rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.cardViewDeals).performClick();
        ShadowActivity.IntentForResult request = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(DealsActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(9999, request.requestCode);

        DealsActivity deals = Robolectric.buildActivity(DealsActivity.class, request.intent).setup().get();
        RecyclerView list = deals.findViewById(R.id.rvDeals);
        // The deals list also fills asynchronously and is awaited the same way before its first
        // row is read.
        assertTrue(app.await(() -> list.getChildCount() > 0));
        assertEquals("Lunch Deal", ((TextView) list.getChildAt(0).findViewById(R.id.tvDealName)).getText().toString());
        list.getChildAt(0).performClick();
        // Picking a deal finishes the screen at once, with no wait needed, unlike the lists.
        assertTrue(deals.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(deals).getResultCode());

        // A null data intent is enough for the menu to show its alert, as the next assertion
        // checks.
        shadowOf(menu).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals("DEAL APPLIED!", alertText());
    }
}
