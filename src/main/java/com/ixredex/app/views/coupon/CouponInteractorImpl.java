/*
 * Validates a submitted code through CheckoutProcessor and reports the outcome to the registered
 * CouponCallback. Each apply call stores the calculation and the code in fields and starts a
 * request, and onActionResult later reads those fields to set the coupon id, code, description and
 * deal flag before calling back. In the deal path, a null response falls back to plain coupon
 * validation of the same code. setCallback must be called before any request, since every result
 * path uses the callback, and the presenter does this in its constructor.
 */
package com.ixredex.app.views.coupon;

import android.content.Context;

import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.api.checkout.CheckoutActions;
import com.ixredex.app.api.checkout.CheckoutProcessor;
import com.ixredex.app.models.analytics.EventData;
import com.ixredex.app.models.network.responsemodels.coupons.CouponValueResponse;
import com.ixredex.app.models.network.responsemodels.deals.DealStatusResponse;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.OrderConstants;
import com.ixredex.app.views.checkout.CheckoutCalculation;
import com.ixredex.app.views.coupon.CouponContract.CouponInteractor;

public class CouponInteractorImpl implements ActionCallback, CheckoutActions,
        CouponInteractor {
    private final String tag = CouponInteractorImpl.class.getCanonicalName();
    private Context context;
    private AppPreferences appPreferences;

    /* Coupon Callbacks */
    private CouponCallback callback;

    /* Coupon attributes */
    private String couponCode;
    /**
     * Set by each apply call and read when the result arrives, so a second request started before
     * the first returns replaces the values that the first result will modify.
     */
    private CheckoutCalculation checkoutCalculation;

    public CouponInteractorImpl(Context context, AppPreferences appPreferences) {
        this.context = context;
        this.appPreferences = appPreferences;
    }

    @Override
    public final void setCallback(CouponCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void applyDealCode(CheckoutCalculation checkoutCalculation, String couponCode) {
        this.checkoutCalculation = checkoutCalculation;
        this.couponCode = couponCode;
        // With a null code no request is sent and no callback is made.
        if (couponCode != null) {
            // This object is handed to the processor as its ActionCallback, and results come back
            // in onActionResult keyed by the action.
            new CheckoutProcessor(this, context).execute(CheckoutAction.DEAL_VALID,
                    this.couponCode);
        }
    }

    @Override
    public final void applyCouponCode(CheckoutCalculation checkoutCalculation, String couponCode) {
        this.checkoutCalculation = checkoutCalculation;
        this.couponCode = couponCode;
        validateCoupon();
    }

    private void validateCoupon() {
        new CheckoutProcessor(this, context).execute(CheckoutAction.COUPON_VALID,
                couponCode);
    }

    @Override
    public final void onActionResult(Object checkoutAction, Object object) {
        switch ((CheckoutAction) checkoutAction) {
            case DEAL_VALID:
                DealStatusResponse dealStatusResponse = (DealStatusResponse) object;
                // A null deal response is not reported as an error. Instead the same code is
                // retried as a plain coupon through validateCoupon, so the callback fires only
                // after that second request.
                if (dealStatusResponse != null) {
                    // The deal is applied only when a deal is present and the response code equals
                    // OrderConstants.STATUS_CANCELLED; any other code reports the server's
                    // message.
                    if (dealStatusResponse.deal != null && dealStatusResponse.getCode() != null
                            && dealStatusResponse.getCode() == OrderConstants.STATUS_CANCELLED) {
                        // Stores the deal in preferences; the presenter's removeCoupon clears it
                        // again.
                        appPreferences.setAppDeals(dealStatusResponse.deal);
                        checkoutCalculation.setCouponId(dealStatusResponse.deal.getId());
                        checkoutCalculation.setCoupon(dealStatusResponse.deal.getCouponCode());
                        checkoutCalculation.setCouponDescription(dealStatusResponse.deal.getDescription());
                        checkoutCalculation.setCouponIsDeal(true);
                        callback.onCouponApplied(checkoutCalculation);
                    } else {
                        reportError(dealStatusResponse.getMessage(), "OK");
                    }
                } else {
                    validateCoupon();
                }
                break;
            case COUPON_VALID:
                // Coupon valid response
                CouponValueResponse couponResponse = (CouponValueResponse) object;
                if (couponResponse != null) {
                    if (couponResponse.getSuccess() != null) {
                        // Starts as false so the tracking event below records 0 when the server
                        // reports failure.
                        boolean couponSuccess = false;
                        if (couponResponse.getSuccess()) {
                            // Set pricing validation
                            checkoutCalculation.setCouponId(couponResponse.couponId);
                            checkoutCalculation.setCoupon(couponCode);
                            // Plain coupons carry an empty description and the deal flag off, and
                            // their id comes from the response.
                            checkoutCalculation.setCouponDescription("");
                            checkoutCalculation.setCouponIsDeal(false);
                            couponSuccess = true;
                            callback.onCouponApplied(checkoutCalculation);
                        } else {
                            reportError("Could Not Find This Deal", "OK");
                        }
                        // Track Save event
                        final EventData eventData = new EventData(context,
                                "Save",
                                "coupon", "click",
                                couponCode, null, Integer.toString(couponSuccess ? 1 : 0), null);
                        appPreferences.addUserTracking(eventData);
                    } else {
                        // A response without a success flag reports its message instead and logs
                        // no Save event.
                        reportError(couponResponse.getMessage(), "OK");
                    }
                } else {
                    // A null coupon response gets a generic error.
                    reportError("Sorry. Error occurred, please try again.", "OK");
                }
                break;
        }
    }

    @Override
    public final void onAction(Object o) {
        // onAction is treated as a lost connection; the presenter hides the progress bar and the
        // view shows the no-internet alert.
        callback.onNoConnection();
    }

    @Override
    public final void onActionError(Object checkoutAction, String title, String message) {
        reportError(title, message);
    }

    private void reportError(String title, String message) {
        callback.onCouponError(title, message);
    }
}
