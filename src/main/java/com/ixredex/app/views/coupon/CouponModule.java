/*
 * Dagger module that wires the coupon screen. The activity is exposed as the CouponView, the
 * interactor is built from a Context and AppPreferences, and the presenter receives the view, the
 * interactor and AppPreferences. None of these methods carries a scope annotation, so each request
 * builds new presenter and interactor instances.
 */
package com.ixredex.app.views.coupon;

import android.content.Context;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.views.coupon.CouponContract.CouponInteractor;
import com.ixredex.app.views.coupon.CouponContract.CouponPresenter;
import com.ixredex.app.views.coupon.CouponContract.CouponView;

import dagger.Module;
import dagger.Provides;

@Module
public final class CouponModule {

    @Provides
    public final CouponView provideCouponView(CouponActivity activity) {
        return activity;
    }

    @Provides
    public final CouponPresenter provideCouponPresenter(CouponView view, CouponInteractor interactor,
                                           AppPreferences appPreferences) {
        return new CouponPresenterImpl(view, interactor, appPreferences);
    }

    @Provides
    public final CouponInteractor provideInteractor(Context context, AppPreferences appPreferences) {
        return new CouponInteractorImpl(context, appPreferences);
    }


}
