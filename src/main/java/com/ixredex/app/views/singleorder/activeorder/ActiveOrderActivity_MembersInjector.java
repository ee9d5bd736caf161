/*
 * Dagger members injector that fills four fields of an ActiveOrderActivity from providers held
 * since construction. injectMembers asks each provider for a value and passes it to a static
 * setter that writes the field directly, so those fields must be reachable from this class and
 * cannot be private. The static setters can also be called alone to set a single field.
 */
package com.ixredex.app.views.singleorder.activeorder;

import android.support.v4.app.Fragment;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.MixpanelTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ActiveOrderActivity_MembersInjector implements MembersInjector<ActiveOrderActivity> {
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
    private Provider<AppPreferences> appUtils;
    private Provider<MixpanelTracker> appHelperOne;
    private Provider<AnalyticsTracker> appHelperTwo;

    public ActiveOrderActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
            Provider<AppPreferences> appUtils,
            Provider<MixpanelTracker> appHelperOne,
            Provider<AnalyticsTracker> appHelperTwo) {
        this.fragmentInjector = fragmentInjector;
        this.appUtils = appUtils;
        this.appHelperOne = appHelperOne;
        this.appHelperTwo = appHelperTwo;
    }

    @Override
    public final void injectMembers(ActiveOrderActivity activity) {
        // Each provider's get() runs once per injectMembers call, in constructor order, and the
        // activity keeps whatever instance that call returns.
        injectFragmentInjector(activity, fragmentInjector.get());
        injectPrefs(activity, appUtils.get());
        injectAnalytics(activity, appHelperOne.get());
        injectAnalyticsTracker(activity, appHelperTwo.get());
    }

    /**
     * The dispatching injector stored here is what later routes injection requests for Fragment
     * instances hosted by this activity.
     */
    public static void injectFragmentInjector(ActiveOrderActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.androidInjector = fragmentInjector;
    }

    public static void injectPrefs(ActiveOrderActivity instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    /**
     * The MixpanelTracker provider feeds the analytics field, while the AnalyticsTracker provider
     * feeds a separate field below.
     */
    public static void injectAnalytics(ActiveOrderActivity instance, MixpanelTracker analytics) {
        instance.analytics = analytics;
    }

    /**
     * Assigns the AnalyticsTracker to the activity's analyticsTracker field.
     */
    public static void injectAnalyticsTracker(ActiveOrderActivity instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
}
