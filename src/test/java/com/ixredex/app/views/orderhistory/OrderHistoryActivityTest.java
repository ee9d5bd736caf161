/*
 * Checks the order history screen after an order is placed through OrderPlacer. The active tab
 * lists the new order with its status and address, and its track button opens tracking for that
 * order id. The list survives recreation, and a guest gets the log-in alert.
 * BackendFixture.holdAnswersWhile holds back backend answers while the activity is built and the
 * looper runs for 100 ms, so the orders arrive only after the first layout. The tests then switch
 * the pager to its second page and poll until its list has rows.
 */
package com.ixredex.app.views.orderhistory;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixredex.app.AppTestRule;
import com.ixredex.app.R;
import com.ixredex.app.api.order.OrderPlacer;
import com.ixredex.app.views.singleorder.activeorder.ActiveOrderActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.BackendFixture;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order history: the order just placed is under Active orders and opens its tracking. */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryActivityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void newOrderIsListedAsActiveAndOpensItsTracking() throws Exception {
        app.signIn();
        int orderId = OrderPlacer.place(app, false);
        // the answer comes after the first frame has laid the pager's fragments out, as on a device
        OrderHistoryActivity[] screen = new OrderHistoryActivity[1];
        BackendFixture.holdAnswersWhile(() -> {
            screen[0] = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
            // 100 ms of main looper time lets the first frame and the pager's fragments be laid
            // out while answers are held back.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        });
        OrderHistoryActivity activity = screen[0];

        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Page 1 is the active-orders page, and getChildAt(1) takes the second attached page view
        // to reach its list.
        pager.setCurrentItem(1);
        RecyclerView active = pager.getChildAt(1).findViewById(R.id.rvOrderHistoryList);
        assertTrue(app.await(() -> active.getChildCount() > 0));
        View row = active.getChildAt(0);
        // The first row must be the order just placed, matched by the id that place returned.
        assertEquals("Order #" + orderId, ((TextView) row.findViewById(R.id.tvOrderId)).getText().toString());
        assertEquals("Preparing your order", ((TextView) row.findViewById(R.id.tvOrderStatus)).getText().toString());
        assertEquals("100 Castro St", ((TextView) row.findViewById(R.id.tvAddress)).getText().toString());

        // Track starts ActiveOrderActivity with the order id in the ipc_od_id extra. 0 is the
        // default, so a missing extra fails the comparison.
        row.findViewById(R.id.btnTrack).performClick();
        Intent next = shadowOf(context).getNextStartedActivity();
        assertEquals(ActiveOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(orderId, next.getIntExtra("ipc_od_id", 0));
    }

    @Test
    public void turningTheScreenKeepsTheOrdersInTheShownTabs() throws Exception {
        app.signIn();
        OrderPlacer.place(app, false);
        ActivityController<OrderHistoryActivity> controller = Robolectric.buildActivity(OrderHistoryActivity.class);
        BackendFixture.holdAnswersWhile(() -> {
            // recreate destroys and rebuilds the activity as a rotation does; answers stay held so
            // they reach the rebuilt screen.
            controller.setup().recreate();
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        });
        ViewPager pager = controller.get().findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        RecyclerView active = pager.getChildAt(1).findViewById(R.id.rvOrderHistoryList);
        // The rebuilt screen's active page must still fill with rows.
        assertTrue(app.await(() -> active.getChildCount() > 0));
    }

    @Test
    public void guestIsAskedToLogIn() throws Exception {
        // Without signIn there is no session, and the alert is already shown after setup, so no
        // await is used.
        Robolectric.buildActivity(OrderHistoryActivity.class).setup();
        assertEquals("You are not logged in. Please login",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvAlertMsg)).getText().toString());
    }
}
