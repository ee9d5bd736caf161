package com.ixredex.app.api.checkout;

import com.ixredex.app.AppTestRule;
import com.ixredex.app.CallbackRecorder;
import com.ixredex.app.models.network.responsemodels.coupons.CouponValueResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The checkout's request client: a coupon answer and a coupon refusal reach onActionResult; a deal the stand-in answers
 * with another status than 200 reaches it as null.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutProcessorTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    @Test
    public void couponAnswersReachTheResultAndAnUnknownDealArrivesAsNull() throws Exception {
        app.signIn();
        Object[] answer = new Object[1];
        CallbackRecorder<CheckoutActions.CheckoutAction> recorder = new CallbackRecorder<>(answer);
        CheckoutProcessor processor = new CheckoutProcessor(recorder, RuntimeEnvironment.getApplication());

        processor.execute(CheckoutActions.CheckoutAction.COUPON_VALID, "PIE10");
        assertTrue(app.await(() -> answer[0] != null));
        assertTrue(((CouponValueResponse) answer[0]).getSuccess());

        answer[0] = null;
        processor.execute(CheckoutActions.CheckoutAction.COUPON_VALID, "NOSUCHCODE");
        assertTrue(app.await(() -> answer[0] != null));
        CouponValueResponse refused = (CouponValueResponse) answer[0];
        assertFalse(refused.getSuccess());
        assertEquals("Could Not Find This Deal", refused.getMessage());

        answer[0] = "pending";
        recorder.action = null;
        processor.execute(CheckoutActions.CheckoutAction.DEAL_VALID, "NOSUCHDEAL");
        assertTrue(app.await(() -> recorder.action != null));
        assertNull(answer[0]);
    }
}
