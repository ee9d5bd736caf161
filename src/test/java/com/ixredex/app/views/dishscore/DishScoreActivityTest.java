/*
 * Rates a delivered order's dishes end to end under Robolectric. The test places and ages an
 * order, then asks the service for the pending rating and builds the rating screen from that
 * answer. After rating and submitting once, it reopens the same order to see the conflict dialog.
 * A final screen is left with the back key to check that no new dialog appears afterward. thumbsUp
 * reads which drawable resource a row's thumbs-up icon was created from.
 */
package com.ixredex.app.views.dishscore;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixredex.app.AppTestRule;
import com.ixredex.app.CallbackRecorder;
import com.ixredex.app.R;
import com.ixredex.app.api.order.OrderPlacer;
import com.ixredex.app.api.request2.RetrofitApiRequest;
import com.ixredex.app.api.request2.ServiceActions;
import com.ixredex.app.models.network.responsemodels.dishscore.NwDishScorePendingResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendFixture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rating the last order's dishes; rating the same order again gets 409 and the "already left a rating" dialog. */
@RunWith(RobolectricTestRunner.class)
public class DishScoreActivityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void deliveredOrderIsRatedOnceThenTheConflictDialogShows() throws Exception {
        app.signIn();
        // The order is aged by 90 so that the pending-rating query can return it, as the note
        // below describes.
        BackendFixture.age(OrderPlacer.place(app, false), 90);
        // A fixed pause of 1.5 seconds before asking for the pending rating.
        Thread.sleep(1500);
        // the menu's presenter asks for the order waiting for a rating once it is delivered
        Object[] answer = new Object[1];
        new RetrofitApiRequest(new CallbackRecorder<>(answer), context).request(ServiceActions.ServiceAction.PENDING_DISH_SCORE, null);
        assertTrue(app.await(() -> answer[0] instanceof NwDishScorePendingResponse));
        NwDishScorePendingResponse pending = (NwDishScorePendingResponse) answer[0];
        Intent intent = new Intent(context, DishScoreActivity.class)
                .putExtra("ipc_dish_score_inventory", Parcels.wrap(pending.getInventory()))
                .putExtra("ipc_dish_score_order_hash", pending.getOrderHash())
                .putExtra("ipc_dish_score", 4);

        DishScoreActivity rating = Robolectric.buildActivity(DishScoreActivity.class, intent).setup().get();
        ((EditText) rating.findViewById(R.id.etReviewText)).setText("Hot and crisp");
        rating.findViewById(R.id.btnNext).performClick();
        RecyclerView dishes = rating.findViewById(R.id.rvDishScoreItemList);
        // Waits until both dish rows are on screen before tapping.
        assertTrue(app.await(() -> dishes.getChildCount() == 2));
        dishes.getChildAt(0).findViewById(R.id.ivThumbsUp).performClick();
        // rows bound again to the other dish, as when scrolled and recycled, show that dish's own choice
        RecyclerView.ViewHolder rated = dishes.getChildViewHolder(dishes.getChildAt(0)), unrated = dishes.getChildViewHolder(dishes.getChildAt(1));
        // Binding each holder to the other position shows whether the selected state follows the
        // dish or the recycled view.
        dishes.getAdapter().onBindViewHolder(rated, 1);
        dishes.getAdapter().onBindViewHolder(unrated, 0);
        // The first holder is now bound to the unrated dish, so it must show the unselected icon
        // even though it was the one tapped.
        assertEquals(R.drawable.img_thumbs_up_unselected, thumbsUp(rated));
        assertEquals(R.drawable.img_thumbs_up_selected, thumbsUp(unrated));
        rating.findViewById(R.id.btnSubmit).performClick();
        assertTrue(app.await(rating::isFinishing));
        // A successful submit finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(rating).getResultCode());

        // The same intent targets an order that is already rated, so closing this screen produces
        // the conflict dialog and keeps it open.
        DishScoreActivity again = Robolectric.buildActivity(DishScoreActivity.class, intent).setup().get();
        again.findViewById(R.id.relLayClose).performClick();
        assertTrue(app.await(() -> ShadowDialog.getLatestDialog() != null));
        assertEquals("LOOKS LIKE YOU ALREADY LEFT A RATING",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvAlertMsg)).getText().toString());
        assertTrue(!again.isFinishing());

        // leaving with the back key still sends the rating, and its answer shows nothing on the closed screen
        Dialog conflict = ShadowDialog.getLatestDialog();
        conflict.dismiss();
        DishScoreActivity leaving = Robolectric.buildActivity(DishScoreActivity.class, intent).setup().get();
        leaving.onBackPressed();
        assertTrue(leaving.isFinishing());
        // Passes only if the await never sees a different latest dialog, meaning the answer to the
        // back-key rating showed nothing.
        assertFalse(app.await(() -> ShadowDialog.getLatestDialog() != conflict));
    }

    private static int thumbsUp(RecyclerView.ViewHolder row) {
        // Returns the resource id the icon was created from, so it can be compared with the
        // selected and unselected drawables.
        return shadowOf(((ImageView) row.itemView.findViewById(R.id.ivThumbsUp)).getDrawable()).getCreatedFromResId();
    }
}
