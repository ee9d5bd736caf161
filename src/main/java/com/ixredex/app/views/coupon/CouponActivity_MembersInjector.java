/*
 * Dagger members injector for CouponActivity. It keeps one Provider per injected field, and on
 * each injectMembers call it gets a value from each provider and assigns it through a static
 * helper. Fields are filled in this order: checkout tracker, coupon tracker, preferences, then
 * presenter. Building the presenter through CouponModule asks for a CouponActivity to serve as its
 * view, so the presenter talks back to the screen through the CouponView contract.
 */
package com.ixredex.app.views.coupon;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.MixpanelTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects four fields.
 */
public final class CouponActivity_MembersInjector implements MembersInjector<CouponActivity> {
    private Provider<MixpanelTracker> checkoutTrackerProvider;
    private Provider<AnalyticsTracker> couponTrackerProvider;
    private Provider<AppPreferences> preferencesProvider;
    private Provider<CouponContract.CouponPresenter> couponPresenterProvider;

    public CouponActivity_MembersInjector(Provider<MixpanelTracker> checkoutTrackerProvider,
            Provider<AnalyticsTracker> couponTrackerProvider,
            Provider<AppPreferences> preferencesProvider,
            Provider<CouponContract.CouponPresenter> couponPresenterProvider) {
        this.checkoutTrackerProvider = checkoutTrackerProvider;
        this.couponTrackerProvider = couponTrackerProvider;
        this.preferencesProvider = preferencesProvider;
        this.couponPresenterProvider = couponPresenterProvider;
    }

    @Override
    public final void injectMembers(final CouponActivity instance) {
        injectCheckoutTracker(instance, checkoutTrackerProvider.get());
        injectCouponTracker(instance, couponTrackerProvider.get());
        injectPreferences(instance, preferencesProvider.get());
        // Each get builds a new CouponPresenterImpl through the module, and its constructor
        // registers it as the callback of the interactor it receives.
        injectCouponPresenter(instance, couponPresenterProvider.get());
    }

    public static void injectCheckoutTracker(final CouponActivity instance,
                                             final MixpanelTracker checkoutTracker) {
        instance.checkoutTracker = checkoutTracker;
    }

    public static void injectCouponTracker(final CouponActivity instance,
                                           final AnalyticsTracker couponTracker) {
        instance.couponTracker = couponTracker;
    }

    public static void injectPreferences(final CouponActivity instance,
                                              final AppPreferences preferences) {
        instance.preferences = preferences;
    }

    /**
     * Assigns the field directly, so couponPresenter must stay package-visible in CouponActivity.
     */
    public static void injectCouponPresenter(CouponActivity instance, CouponContract.CouponPresenter couponPresenter) {
        instance.couponPresenter = couponPresenter;
    }
}
