/*
 * Follows an order placed with OrderPlacer's flag set to true from the tracking screen into
 * StarshipControlActivity and through its single command button. The first test runs SocketService
 * while BackendFixture.age moves the order on. It then opens the control screen from the arrival
 * button's intent and clicks through each command until the screen finishes with RESULT_OK. The
 * second test opens the control screen directly with a status extra and checks that a refused
 * command leaves the button as it was.
 */
package com.ixredex.app.views.singleorder.starship;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixredex.app.AppTestRule;
import com.ixredex.app.R;
import com.ixredex.app.api.order.OrderPlacer;
import com.ixredex.app.views.singleorder.activeorder.ActiveOrderActivity;
import com.ixredex.app.views.singleorder.activeorder.ActiveOrderActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendFixture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Controlling the delivery robot once it has arrived: unlock, take the order, send it home. */
@RunWith(RobolectricTestRunner.class)
public class StarshipControlActivityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void arrivedRobotIsUnlockedEmptiedAndSentHome() throws Exception {
        app.signIn();
        int orderId = OrderPlacer.place(app, true);
        Intent tracking = new Intent(context, ActiveOrderActivity.class).putExtra("ipc_od_id", orderId);
        ActiveOrderActivity activity = Robolectric.buildActivity(ActiveOrderActivity.class, tracking).setup().get();
        // The socket service must run so that the changes made by BackendFixture.age reach the
        // open screen.
        ActiveOrderActivityTest.startSocketService(app);

        // the robot sets off, then arrives: the live arrival shows its controls on the open screen
        BackendFixture.age(orderId, 20);
        // The order is aged a second time only after the step-three description is visible, and
        // that second call brings up the arrival panel.
        assertTrue(app.await(() -> activity.findViewById(R.id.relLayStepThreeDescription).getVisibility() == View.VISIBLE));
        BackendFixture.age(orderId, 40);
        View arrived = activity.findViewById(R.id.linLayStarshipArrived);
        assertTrue(app.await(() -> arrived.getVisibility() == View.VISIBLE));
        // The click only records an intent, which the test checks and then uses to build the
        // control screen.
        arrived.findViewById(R.id.btnArrived).performClick();
        Intent next = shadowOf(context).getNextStartedActivity();
        assertEquals(StarshipControlActivity.class.getName(), next.getComponent().getClassName());

        StarshipControlActivity robot = Robolectric.buildActivity(StarshipControlActivity.class, next).setup().get();
        Button command = robot.findViewById(R.id.btnRobotCommand);
        // After each click the test waits for the button to be enabled again and expects the next
        // label in this list, so the labels must appear in this order.
        for (String label : new String[]{"UNLOCK ROBOT", "I GOT MY ORDER!", "LOCK AND SEND HOME"}) {
            command.performClick();
            assertTrue(app.await(() -> command.isEnabled()));
            assertEquals(label, command.getText().toString());
        }
        // The click after "LOCK AND SEND HOME" finishes the screen with RESULT_OK instead of
        // changing the label.
        command.performClick();
        assertTrue(app.await(robot::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(robot).getResultCode());
    }

    @Test
    public void refusedCommandShowsTheErrorAndKeepsTheStep() throws Exception {
        app.signIn();
        int orderId = OrderPlacer.place(app, true);
        // the robot is still on its way: the stand-in refuses to unlock it
        Intent intent = new Intent(context, StarshipControlActivity.class)
                .putExtra(ActiveOrderActivity.STARSHIP_STATUS_EXTRA, 2).putExtra("ipc_od_id", orderId);
        // The control screen is built straight from an intent carrying STARSHIP_STATUS_EXTRA set
        // to 2 and the order id, without going through the tracking screen.
        StarshipControlActivity robot = Robolectric.buildActivity(StarshipControlActivity.class, intent).setup().get();
        Button command = robot.findViewById(R.id.btnRobotCommand);
        command.performClick();
        assertTrue(app.await(() -> ShadowDialog.getLatestDialog() != null));
        assertEquals("Sorry. Error occurred, please try again.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvAlertMsg)).getText().toString());
        // After the refusal the label and enabled state are unchanged, so the same step can be
        // tried again.
        assertEquals("UNLOCK ROBOT", command.getText().toString());
        assertTrue(command.isEnabled());
    }
}
