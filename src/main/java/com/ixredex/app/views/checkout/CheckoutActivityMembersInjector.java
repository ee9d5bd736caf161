package com.ixredex.app.views.checkout;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.FacebookAnalytics;
import com.ixredex.app.utils.di.MixpanelTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets CheckoutActivity's injected fields. It casts its Object
 * argument, so any other type throws ClassCastException.
 */
public final class CheckoutActivityMembersInjector implements MembersInjector {
    @Override
    public final void injectMembers(Object instance) {
        // The fields are assigned in this order. The presenter is built before the trackers are
        // set.
        injectUtils((CheckoutActivity) instance, utilsProvider.get());
        injectPresenter((CheckoutActivity) instance, presenterProvider.get());
        injectSessionManager((CheckoutActivity) instance, sessionManagerProvider.get());
        injectOrderManager((CheckoutActivity) instance, orderManagerProvider.get());
        injectDealManager((CheckoutActivity) instance, dealManagerProvider.get());
    }

    private Provider<AppPreferences> utilsProvider;
    private Provider<CheckoutContract.CheckoutPresenter> presenterProvider;
    private Provider<FacebookAnalytics> sessionManagerProvider;
    private Provider<MixpanelTracker> orderManagerProvider;
    private Provider<AnalyticsTracker> dealManagerProvider;

    public static void injectUtils(CheckoutActivity instance, AppPreferences utils) {
        // The injector method names differ from the fields they set, so each method writes to the
        // field shown in its body.
        instance.checkoutManager = utils;
    }

    public static void injectPresenter(CheckoutActivity instance, CheckoutContract.CheckoutPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectSessionManager(CheckoutActivity instance, FacebookAnalytics sessionManager) {
        instance.purchaseTracker = sessionManager;
    }

    public static void injectOrderManager(CheckoutActivity instance, MixpanelTracker orderManager) {
        instance.eventTracker = orderManager;
    }

    public static void injectDealManager(CheckoutActivity instance, AnalyticsTracker dealManager) {
        instance.checkoutTracker = dealManager;
    }
}
