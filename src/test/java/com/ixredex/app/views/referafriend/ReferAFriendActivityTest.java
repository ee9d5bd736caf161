/*
 * Drives the refer-a-friend screen and the order-tracking screen under Robolectric after
 * AppTestRule signs a user in, and checks that both show the same referral code or link. The first
 * test clicks copy and share, then reads the results back from the system clipboard and from the
 * chooser intent the screen starts. The second places an order through OrderPlacer and waits for
 * the tracking screen to fill in the link. It then follows the terms link into
 * ReferalRestrictionActivity and closes that screen with its back control.
 */
package com.ixredex.app.views.referafriend;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Refer a friend: the user's own referral link is copied or shared; tracking leads to the referral terms. */
@RunWith(RobolectricTestRunner.class)
public class ReferAFriendActivityTest {
    /**
     * JUnit wraps every test in this rule; the tests call signIn and await on it, and OrderPlacer
     * receives it to place orders.
     */
    @Rule
    public final AppTestRule app = new AppTestRule();

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void referralLinkIsCopiedAndShared() throws Exception {
        app.signIn();
        // The screen is opened with a "view" extra of "settings", and setup() takes it through
        // create, start and resume before the code view is read.
        ReferAFriendActivity refer = Robolectric.buildActivity(ReferAFriendActivity.class,
                new Intent(context, ReferAFriendActivity.class).putExtra("view", "settings")).setup().get();
        assertEquals("DEMO1", ((TextView) refer.findViewById(R.id.tvReferralCode)).getText().toString());

        refer.findViewById(R.id.btnCopy).performClick();
        // Nothing is read from the clipboard until the copy click has run, so the primary clip
        // checked here is the one that click wrote.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://shop.example/r/DEMO1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        refer.findViewById(R.id.btnShare).performClick();
        // getNextStartedActivity removes and returns the next recorded intent; the copy click
        // started nothing, so this is the share click's chooser, with the real share intent
        // carried inside it under EXTRA_INTENT.
        Intent chooser = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://shop.example/r/DEMO1"));
    }

    @Test
    public void trackingShowsTheLinkAndOpensTheReferralTerms() throws Exception {
        app.signIn();
        // The order id returned here is what the tracking screen is given through its "ipc_od_id"
        // extra.
        int orderId = OrderPlacer.place(app, false);
        ActiveOrderActivity tracking = Robolectric.buildActivity(ActiveOrderActivity.class,
                new Intent(context, ActiveOrderActivity.class).putExtra("ipc_od_id", orderId)).setup().get();
        TextView link = tracking.findViewById(R.id.tvReferralCode);
        // The link is filled in after setup returns, so the check goes through app.await and the
        // assertion fails only if the text never matches.
        assertTrue(app.await(() -> link.getText().toString().equals("https://shop.example/r/DEMO1")));

        tracking.findViewById(R.id.tvRestrictionLink).performClick();
        // The terms click only records an intent; the test checks its target class and then builds
        // ReferalRestrictionActivity from that same intent, so any extras it carries reach the
        // terms screen.
        Intent terms = shadowOf(context).getNextStartedActivity();
        assertEquals(ReferalRestrictionActivity.class.getName(), terms.getComponent().getClassName());
        ReferalRestrictionActivity restriction = Robolectric.buildActivity(ReferalRestrictionActivity.class, terms).setup().get();
        restriction.findViewById(R.id.relLayBack).performClick();
        // isFinishing turns true once the back control has finished the terms screen.
        assertTrue(restriction.isFinishing());
    }
}
