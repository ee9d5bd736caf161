/*
 * Fills HomeActivity's three injected fields from Dagger providers. injectMembers takes one value
 * from each provider per call, while the static helpers each set a single field directly.
 */
package com.ixredex.app.views.home;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.MixpanelTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector {
    /**
     * Kept for the injector's lifetime, so every injectMembers call asks each provider again.
     */
    private Provider<AppPreferences> preferencesProvider;

    private Provider<MixpanelTracker> mixpanelTrackerProvider;

    private Provider<AnalyticsTracker> errorDisplayerProvider;

    public HomeActivity_MembersInjector(Provider<AppPreferences> preferencesProvider,
            Provider<MixpanelTracker> mixpanelTrackerProvider,
            Provider<AnalyticsTracker> errorDisplayerProvider) {
        this.preferencesProvider = preferencesProvider;
        this.mixpanelTrackerProvider = mixpanelTrackerProvider;
        this.errorDisplayerProvider = errorDisplayerProvider;
    }

    @Override
    public final void injectMembers(Object object) {
        // The argument must be a HomeActivity, or the cast throws a ClassCastException before any
        // field is set.
        HomeActivity instance = (HomeActivity) object;
        // Each get() call decides whether a fresh or shared instance is returned, following the
        // provider's scope.
        instance.preferences = this.preferencesProvider.get();
        instance.mixpanelTracker = this.mixpanelTrackerProvider.get();
        instance.errorDisplayer = this.errorDisplayerProvider.get();
    }

    public static void injectPreferences(HomeActivity instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectMixpanelTracker(HomeActivity instance, MixpanelTracker mixpanelTracker) {
        instance.mixpanelTracker = mixpanelTracker;
    }

    public static void injectErrorDisplayer(HomeActivity instance, AnalyticsTracker errorDisplayer) {
        instance.errorDisplayer = errorDisplayer;
    }
}
