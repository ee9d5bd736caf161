/*
 * Groups the three roles of the coupon screen: the view receives outcomes, the presenter takes
 * user requests, and the interactor runs validation and reports back through its nested callback.
 * The presenter implements that callback and relays each outcome to the view, which is why the
 * callback and CouponView declare the same three methods.
 */
package com.ixredex.app.views.coupon;

import com.ixredex.app.views.ResultCallback;
import com.ixredex.app.views.checkout.CheckoutCalculation;

public interface CouponContract {

    /* CouponView extends {@link ResultCallback} */
    interface CouponView extends ResultCallback {

        void onCouponApplied(CheckoutCalculation checkoutCalculation);

        void onCouponError(String errorTitle, String errorMsg);

        void onNoConnection();

    }

    interface CouponPresenter {

        void applyCoupon(CheckoutCalculation checkoutCalculation, String couponCode);

        /**
         * Returns the updated calculation directly, unlike applyCoupon, whose outcome reaches the
         * view through CouponView.
         */
        CheckoutCalculation removeCoupon(CheckoutCalculation checkoutCalculation);
    }

    interface CouponInteractor {

        void setCallback(CouponCallback callback);

        void applyCouponCode(CheckoutCalculation checkoutCalculation, String couponCode);

        /**
         * Alternative to applyCouponCode; for each submit the presenter picks one of the two based
         * on a feature flag.
         */
        void applyDealCode(CheckoutCalculation checkoutCalculation, String couponCode);

        /* Coupon interactor callback */
        interface CouponCallback {
            void onCouponApplied(CheckoutCalculation checkoutCalculation);

            void onCouponError(String errorTitle, String errorMsg);

            void onNoConnection();
        }

    }


}
