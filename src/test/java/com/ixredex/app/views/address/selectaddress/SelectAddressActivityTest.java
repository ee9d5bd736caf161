/*
 * Tests the saved-address list. The h1600dp qualifier makes the screen tall, so more rows are laid
 * out; this matters because row can only find RecyclerView children that currently exist. Tests
 * sign in, open the screen through open with a caller value, tap rows found by their title, and
 * read alerts through alertText. The second test creates its own addresses through
 * ActionDispatcher via dispatch, and in a finally block removes the ones it does not delete
 * itself.
 */
package com.ixredex.app.views.address.selectaddress;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixredex.app.AppTestRule;
import com.ixredex.app.CallbackRecorder;
import com.ixredex.app.R;
import com.ixredex.app.api.request.actions.ActionDispatcher;
import com.ixredex.app.api.request.actions.ActionTypes;
import com.ixredex.app.models.network.requestmodels.address.AddressRequest;
import com.ixredex.app.models.network.responsemodels.addresses.AddressResponse;
import com.ixredex.app.utils.AppPreferences;

import org.junit.Rule;
import java.lang.reflect.Field;
import java.time.Duration;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Choosing the delivery address among the saved ones, and deleting saved addresses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SelectAddressActivityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    @Test
    public void choosingASavedAddressMakesItTheActiveOne() throws Exception {
        app.signIn();
        // No address is created here, so the "Work" row has to come from the signed-in user's
        // existing saved addresses.
        SelectAddressActivity screen = open(2);
        assertTrue(app.await(() -> row(screen, "Work") != null));

        row(screen, "Work").findViewById(R.id.relLayItemListAddress).performClick();

        assertTrue(app.await(screen::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Tapping "Work" is expected to make "100 Castro St" the active address.
        assertEquals("100 Castro St", AppPreferences.getInstance(screen).getActiveAddress().getAddress1());
    }

    @Test
    public void fromCheckoutAnUnservedAddressIsRefusedAndTheSelectedOneCannotBeDeleted() throws Exception {
        app.signIn();
        // nanoTime suffixes keep each run's nicknames distinct, so row finds this run's rows even
        // if addresses from earlier runs are still listed.
        String far = "Far " + System.nanoTime(), closed = "Closed " + System.nanoTime(), spare = "Spare " + System.nanoTime();
        // Only far and closed keep their ids for cleanup; spare is deleted by the test itself.
        int farId = createAddress(far, 40.0, -100.0), closedId = createAddress(closed, 37.33, -121.89);
        createAddress(spare, 37.39, -122.08);
        try {
            SelectAddressActivity screen = open(1);
            // spare is the last one created, so seeing its row means the list includes all three.
            assertTrue(app.await(() -> row(screen, spare) != null));

            row(screen, far).findViewById(R.id.relLayItemListAddress).performClick();
            // Only the end of the message is checked, and the open dialog is awaited because the
            // answer arrives asynchronously.
            assertTrue(app.await(() -> alertText() != null && alertText().endsWith(" is not yet serving this location")));
            row(screen, closed).findViewById(R.id.relLayItemListAddress).performClick();
            assertTrue(app.await(() -> "AH, BUMMER!".equals(alertText())));
            // Neither refused choice closes the screen.
            assertFalse(screen.isFinishing());

            // in edit mode: the address chosen last can't go, another one can
            screen.findViewById(R.id.relLayEdit).performClick();
            // The condition holds at once, so this call only gives the switch to edit mode time to
            // take effect.
            app.await(() -> true);
            // Removing the row that was tapped last is refused with an alert, while the spare row
            // is removed.
            row(screen, closed).findViewById(R.id.relLayRemove).performClick();
            assertEquals("Selected Address can't be deleted", alertText());
            row(screen, spare).findViewById(R.id.relLayRemove).performClick();
            // Waiting on both conditions shows that the list refreshed and that only spare left
            // it.
            assertTrue(app.await(() -> row(screen, spare) == null && row(screen, closed) != null));
            // The active address is still null, so neither refused choice was stored as active.
            assertNull(AppPreferences.getInstance(screen).getActiveAddress());
        } finally {
            // These removals run even when an assertion fails, so the server does not keep this
            // run's far and closed addresses.
            removeAddress(farId);
            removeAddress(closedId);
        }
    }

    private SelectAddressActivity open(int caller) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectAddressActivity.class);
        intent.putExtra("ipc_back_to_activity", caller);
        // on a device the screen is drawn (the pager adds the delivery list) before the list request can answer
        Field store = BackendServer.class.getDeclaredField("store");
        store.setAccessible(true);
        ActivityController<SelectAddressActivity> controller;
        // Setup and 100 ms of main-looper time run while the monitor is held, so any server code
        // that locks the same object waits, and the list answer comes after the screen is drawn.
        synchronized (store.get(null)) {
            controller = Robolectric.buildActivity(SelectAddressActivity.class, intent).setup();
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The activity is returned only after the lock is released, which lets the list request be
        // answered.
        return controller.get();
    }

    /** The list row showing the title, or null. */
    private static View row(SelectAddressActivity screen, String title) {
        RecyclerView list = screen.findViewById(R.id.rvAddressList);
        // Only rows currently laid out are searched, and the first one whose tvAddress text
        // matches is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.contentEquals(((TextView) row.findViewById(R.id.tvAddress)).getText())) return row;
        }
        return null;
    }

    private static String alertText() {
        // Null is returned both when no dialog exists and when the latest one has been dismissed,
        // so an old, closed alert is never read.
        return ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing() ? null
                : ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvAlertMsg)).getText().toString();
    }

    private int createAddress(String nickname, double lat, double lon) throws Exception {
        // Every created address shares the street, city and zip, and differs only in nickname and
        // coordinates.
        AddressRequest request = new AddressRequest("1 Test Way", "", "Mountain View", "CA", "94041", "", false, nickname, lat, lon);
        Object[] result = dispatch(ActionTypes.Action.ADDRESS_CREATE, request);
        return ((AddressResponse) result[0]).address.getId();
    }

    private void removeAddress(int id) throws Exception {
        // Removal waits for an answer but does not check it.
        dispatch(ActionTypes.Action.ADDRESS_REMOVE, id);
    }

    private Object[] dispatch(ActionTypes.Action action, Object body) throws Exception {
        Object[] result = new Object[1];
        // The recorder receives the dispatcher's answer into result[0].
        new ActionDispatcher(new CallbackRecorder<>(result), RuntimeEnvironment.getApplication()).dispatch(action, body);
        // The test waits until an answer is recorded, and fails if none comes.
        assertTrue(app.await(() -> result[0] != null));
        return result;
    }
}
