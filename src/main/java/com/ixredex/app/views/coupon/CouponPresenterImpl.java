/*
 * Sits between the coupon screen and the interactor, forwarding apply and remove requests and
 * relaying each interactor outcome to the view. Around every request it calls view.onFailure first
 * and view.onSuccess once an outcome or a removal finishes, which the activity uses to show and
 * hide its progress bar. The constructor registers this presenter as the interactor's callback, so
 * results reach it without further setup.
 */
package com.ixredex.app.views.coupon;

import com.ixredex.app.api.FeatureFlags;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.views.checkout.CheckoutCalculation;
import com.ixredex.app.views.coupon.CouponContract.CouponInteractor;
import com.ixredex.app.views.coupon.CouponContract.CouponPresenter;
import com.ixredex.app.views.coupon.CouponContract.CouponView;

public final class CouponPresenterImpl implements CouponInteractor.CouponCallback,
        CouponPresenter {
    private CouponView view;
    private CouponInteractor interactor;
    private AppPreferences appPreferences;

    public CouponPresenterImpl(CouponView view, CouponInteractor interactor, AppPreferences appPreferences) {
        this.view = view;
        this.interactor = interactor;
        this.appPreferences = appPreferences;

        this.interactor.setCallback(this);
    }

    @Override
    public void applyCoupon(CheckoutCalculation checkoutCalculation, String couponCode) {
        if (view != null) {
            view.onFailure();
        }
        // Chooses the deal path only when the deals-code-entry-android flag evaluates to true,
        // with false passed as the default value.
        if (FeatureFlags.client.boolVariation("deals-code-entry-android", Boolean.FALSE)){
            interactor.applyDealCode(checkoutCalculation, couponCode);
        }else {
            interactor.applyCouponCode(checkoutCalculation, couponCode);
        }
    }

    @Override
    public CheckoutCalculation removeCoupon(CheckoutCalculation checkoutCalculation) {
        if (view != null) {
            view.onFailure();
        }
        // Clearing happens locally without a request: empty code and description, id -1, deal flag
        // off, and the stored deals removed from preferences.
        checkoutCalculation.setCoupon("");
        checkoutCalculation.setCouponId(-1);
        checkoutCalculation.setCouponDescription("");
        checkoutCalculation.setCouponIsDeal(false);
        appPreferences.clearAppDeals();
        if (view != null) {
            view.onSuccess();
        }
        return checkoutCalculation;
    }

    @Override
    public final void onCouponApplied(CheckoutCalculation checkoutCalculation) {
        // onSuccess runs before the outcome is delivered, so the progress bar is hidden before the
        // activity finishes or shows an alert.
        if (view != null) {
            view.onSuccess();
            view.onCouponApplied(checkoutCalculation);
        }
    }

    @Override
    public final void onCouponError(String errorTitle, String errorMessage) {
        if (view != null) {
            view.onSuccess();
            view.onCouponError(errorTitle, errorMessage);
        }
    }

    @Override
    public final void onNoConnection() {
        if (view != null) {
            view.onSuccess();
            view.onNoConnection();
        }
    }
}
