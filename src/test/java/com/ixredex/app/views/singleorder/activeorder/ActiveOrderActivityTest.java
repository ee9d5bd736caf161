/*
 * Places an order through OrderPlacer and opens ActiveOrderActivity for it, checking the tracking
 * details, socket-driven progress, the one-time rate prompt after checkout and the error for an
 * order id that was not placed. startSocketService is public so other tests can share it. It finds
 * the SocketService intent the open screen started and runs that service under Robolectric, which
 * lets order updates reach the screen.
 */
package com.ixredex.app.views.singleorder.activeorder;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ixredex.app.AppTestRule;
import com.ixredex.app.R;
import com.ixredex.app.api.order.OrderPlacer;
import com.ixredex.app.services.SocketService;
import com.ixredex.app.utils.AppPreferences;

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

/** Tracking an active order (with the socket), and the rate-the-app prompt after checkout. */
@RunWith(RobolectricTestRunner.class)
public class ActiveOrderActivityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void orderFromCheckoutIsTrackedAndMovesOnOverTheSocket() throws Exception {
        app.signIn();
        int orderId = OrderPlacer.place(app, false);
        // The "checkout" view together with the placed order's id is the intent both checkout
        // tests open the screen with.
        Intent intent = new Intent(context, ActiveOrderActivity.class).putExtra("view", "checkout").putExtra("ipc_od_id", orderId);
        ActiveOrderActivity activity = Robolectric.buildActivity(ActiveOrderActivity.class, intent).setup().get();

        assertEquals("ORDER #" + orderId, ((TextView) activity.findViewById(R.id.tvOrder)).getText().toString());
        TextView address = activity.findViewById(R.id.tvDeliveryAddress);
        // The delivery address arrives after setup, so it is awaited, while the order number is
        // already set when setup returns.
        assertTrue(app.await(() -> "100 Castro St".equals(address.getText().toString())));
        assertEquals("$10.00", ((TextView) activity.findViewById(R.id.tvOdrSumSubTotalValue)).getText().toString());

        // The service is started only after the screen has loaded, because startSocketService
        // waits for the intent the screen itself sent.
        startSocketService(app);
        TextView driver = activity.findViewById(R.id.tvStepThreeDescription);
        boolean enRoute = false;
        // An await that returns false is retried, up to four in all, and the loop stops at the
        // first wait that sees the en-route line.
        for (int i = 0; i < 4 && !enRoute; i++) {
            // The driver's name is matched as any single word of letters, digits or underscores.
            enRoute = app.await(() -> driver.getText().toString().matches("Your pielot \\w+ is on the way"));
        }
        assertTrue("no order-update moved the order en route", enRoute);
    }

    /** Runs the socket service that the screen started for the order it received; it follows the stand-in's /trucks_s. */
    public static void startSocketService(AppTestRule app) throws Exception {
        Intent[] service = new Intent[1];
        assertTrue("the socket service was not started", app.await(() -> {
            // Every started service intent is drained on each poll, and the last one naming
            // SocketService is kept; other service intents are removed from the record along the
            // way.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(SocketService.class.getName())) service[0] = next;
            }
            return service[0] != null;
        }));
        // The service is created and given a start command with flags 0 and start id 1, receiving
        // the same intent the screen sent.
        Robolectric.buildService(SocketService.class, service[0]).create().startCommand(0, 1);
    }

    @Test
    public void firstCheckoutAsksToRateTheAppOnce() throws Exception {
        app.signIn();
        int orderId = OrderPlacer.place(app, false);
        Intent intent = new Intent(context, ActiveOrderActivity.class).putExtra("view", "checkout").putExtra("ipc_od_id", orderId);
        Robolectric.buildActivity(ActiveOrderActivity.class, intent).setup();

        // The prompt is already showing when setup returns, so it is read without waiting.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("Enjoying Acme Eats?", ((TextView) prompt.findViewById(R.id.tvAlertMsg)).getText().toString());
        // The first button opens the store details for the app's own package and records the
        // "prefAppRated" flag checked below.
        prompt.findViewById(R.id.btnAlertButton1).performClick();
        Intent market = shadowOf(context).getNextStartedActivity();
        assertEquals("market://details?id=" + context.getPackageName(), market.getDataString());
        assertTrue(AppPreferences.getInstance(context).prefs.getBoolean("prefAppRated", false));

        // Clearing the latest dialog means a null afterwards shows that a second screen built from
        // the same intent showed no prompt.
        ShadowDialog.reset();
        Robolectric.buildActivity(ActiveOrderActivity.class, intent).setup();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void orderThatIsNotTheUsersShowsTheError() throws Exception {
        app.signIn();
        // Id 999999 was not placed in this test; the screen opens it from the "history" view and
        // ends in the error dialog.
        Intent intent = new Intent(context, ActiveOrderActivity.class).putExtra("view", "history").putExtra("ipc_od_id", 999999);
        Robolectric.buildActivity(ActiveOrderActivity.class, intent).setup();
        assertTrue(app.await(() -> ShadowDialog.getLatestDialog() != null));
        assertEquals("Sorry. Error occurred, please try again.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvAlertMsg)).getText().toString());
    }
}
