/*
 * Opens PastOrderActivity with a "history" view and an order id and checks the receipt it loads:
 * title, address, item count, subtotal, card digits and item list. It also checks the error dialog
 * shown when the order cannot be loaded. open builds the screen from that intent, and text reads a
 * TextView's current string.
 */
package com.ixredex.app.views.singleorder.pastorder;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixredex.app.AppTestRule;
import com.ixredex.app.R;
import com.ixredex.app.api.order.OrderPlacer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An order's receipt as the history opens it: address, items, amounts and card. */
@RunWith(RobolectricTestRunner.class)
public class PastOrderActivityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void receiptShowsTheOrder() throws Exception {
        app.signIn();
        int orderId = OrderPlacer.place(app, false);
        PastOrderActivity activity = open(orderId);

        TextView title = activity.findViewById(R.id.tvOrderId);
        // The receipt is filled in after setup; once the title has arrived, the other fields are
        // read without further waits.
        assertTrue(app.await(() -> title.getText().toString().equals("ORDER #" + orderId)));
        assertEquals("100 Castro St", text(activity, R.id.tvAddress1));
        assertEquals("Mountain View, CA 94041", text(activity, R.id.tvCity));
        // The header counts 2 items while the list is expected to hold a single row, so the two
        // figures are checked separately.
        assertEquals("2 ITEMS", text(activity, R.id.tvItemCount));
        assertEquals("$10.00", text(activity, R.id.tvOdrSumSubTotalValue));
        assertEquals("4242", text(activity, R.id.tvCardNoLastFour));
        RecyclerView items = activity.findViewById(R.id.rvActiveOrder);
        // The adapter can still be null when the wait starts, so it is null-checked before its row
        // count is read.
        assertTrue(app.await(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 1));
    }

    @Test
    public void unknownOrderShowsTheError() throws Exception {
        app.signIn();
        // Id 999999 was not placed in this test, so loading it ends in the error dialog.
        open(999999);
        assertTrue(app.await(() -> ShadowDialog.getLatestDialog() != null));
        assertEquals("Sorry. Error occurred, please try again.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvAlertMsg)).getText().toString());
    }

    private PastOrderActivity open(int orderId) {
        Intent intent = new Intent(context, PastOrderActivity.class).putExtra("view", "history").putExtra("ipc_od_id", orderId);
        return Robolectric.buildActivity(PastOrderActivity.class, intent).setup().get();
    }

    private static String text(PastOrderActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
