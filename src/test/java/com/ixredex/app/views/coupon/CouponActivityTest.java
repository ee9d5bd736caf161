/*
 * Drives the coupon screen from a priced checkout. The checkout's coupon link starts the coupon
 * activity for result with request code 100, and the typed code is submitted there. The coupon
 * activity's result is then handed back to the checkout by hand, because the two activities are
 * built separately. openCoupon and returnTo bracket each round trip and are called in that order.
 * pricedCheckout comes from OrderFixture, and its arguments are used as they stand.
 */
package com.ixredex.app.views.coupon;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ixredex.app.AppTestRule;
import com.ixredex.app.R;
import com.ixredex.app.views.checkout.CheckoutActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.ixredex.app.views.checkout.OrderFixture.alertText;
import static com.ixredex.app.views.checkout.OrderFixture.pricedCheckout;
import static com.ixredex.app.views.checkout.OrderFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A coupon code typed on the coupon screen prices the checkout; removing it prices it without one. */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    @Test
    public void applyThenRemoveACouponCode() throws Exception {
        // The same checkout serves both round trips, so the removal starts from the applied
        // coupon.
        CheckoutActivity checkout = pricedCheckout(app, 101, 2, false);

        CouponActivity coupon = openCoupon(checkout);
        ((EditText) coupon.findViewById(R.id.etCouponCode)).setText("PIE10");
        coupon.findViewById(R.id.btnSubmit).performClick();
        returnTo(checkout, coupon);
        // The coupon line is awaited rather than read at once, because it only settles after the
        // result has been received.
        assertTrue(app.await(() -> "PIE10 applied!".equals(text(checkout, R.id.tVPCoupon))));
        assertEquals("-$2.40", text(checkout, R.id.tvOdrSumCouponValue));

        coupon = openCoupon(checkout);
        coupon.findViewById(R.id.btnRemove).performClick();
        returnTo(checkout, coupon);
        assertTrue(app.await(() -> "Add Coupon".equals(text(checkout, R.id.tVPCoupon))));
    }

    @Test
    public void blankCodesCantBeSentAndUnknownCodesAreRefused() throws Exception {
        CouponActivity coupon = openCoupon(pricedCheckout(app, 101, 2, false));
        EditText code = coupon.findViewById(R.id.etCouponCode);
        code.setText("  ");
        // Two spaces count as blank, so submit stays disabled.
        assertFalse(coupon.findViewById(R.id.btnSubmit).isEnabled());

        code.setText("NOSUCHCODE");
        coupon.findViewById(R.id.btnSubmit).performClick();
        assertTrue(app.await(() -> alertText() != null));
        assertEquals("Could Not Find This Deal", alertText());
        // A refused code leaves the coupon screen open for another try.
        assertFalse(coupon.isFinishing());
    }

    private CouponActivity openCoupon(CheckoutActivity checkout) {
        checkout.findViewById(R.id.tvEditCoupon).performClick();
        ShadowActivity.IntentForResult started = shadowOf(checkout).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        return Robolectric.buildActivity(CouponActivity.class, started.intent).setup().get();
    }

    private void returnTo(CheckoutActivity checkout, CouponActivity coupon) throws Exception {
        // The coupon activity finishes only after its submit or removal has been handled, so this
        // wait must end before the result code and data are read.
        assertTrue(app.await(coupon::isFinishing));
        Intent data = shadowOf(coupon).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(coupon).getResultCode());
        // receiveResult passes the coupon screen's own result data to the checkout with RESULT_OK,
        // matching the given intent against the one started for result to recover its request
        // code.
        shadowOf(checkout).receiveResult(new Intent(checkout, CouponActivity.class), Activity.RESULT_OK, data);
    }
}
