/*
 * Fills the four dependency fields of a RegistrationActivity from the providers handed to the
 * constructor. injectMembers pulls a value from each provider on every call and assigns it
 * straight to the activity's fields, so those fields cannot be private and the providers must be
 * ready before injection. The static inject methods each set one field from an object the caller
 * already holds, without going through a provider.
 */
package com.ixredex.app.views.registration;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.FacebookAnalytics;
import com.ixredex.app.utils.di.MixpanelTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationActivityMembersInjector implements MembersInjector<RegistrationActivity> {
    private Provider<FacebookAnalytics> facebookAnalyticsProvider;
    private Provider<MixpanelTracker> mixpanelTrackerProvider;
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    private Provider<AppPreferences> preferencesProvider;

    /**
     * Providers are only stored here; none is resolved until injectMembers runs.
     */
    public RegistrationActivityMembersInjector(Provider<FacebookAnalytics> facebookAnalyticsProvider,
            Provider<MixpanelTracker> mixpanelTrackerProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<AppPreferences> preferencesProvider) {
        this.facebookAnalyticsProvider = facebookAnalyticsProvider;
        this.mixpanelTrackerProvider = mixpanelTrackerProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final void injectMembers(RegistrationActivity instance) {
        // get is called on each injection, so whether the activity receives a shared or a new
        // instance depends on how each provider is scoped.
        instance.facebookAnalytics = facebookAnalyticsProvider.get();
        instance.mixpanelTracker = mixpanelTrackerProvider.get();
        instance.analyticsTracker = analyticsTrackerProvider.get();
        instance.preferences = preferencesProvider.get();
    }

    public static void injectFacebookAnalytics(RegistrationActivity instance, FacebookAnalytics facebookAnalytics) {
          instance.facebookAnalytics = facebookAnalytics;
    }

    public static void injectMixpanelTracker(RegistrationActivity instance, MixpanelTracker mixpanelTracker) {
          instance.mixpanelTracker = mixpanelTracker;
    }

    public static void injectAnalyticsTracker(RegistrationActivity instance, AnalyticsTracker analyticsTracker) {
          instance.analyticsTracker = analyticsTracker;
    }

    public static void injectPreferences(RegistrationActivity instance, AppPreferences preferences) {
          instance.preferences = preferences;
    }
}
