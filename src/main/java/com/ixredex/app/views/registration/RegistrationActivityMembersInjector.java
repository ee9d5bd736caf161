package com.ixredex.app.views.registration;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.FacebookAnalytics;
import com.ixredex.app.utils.di.MixpanelTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Copies each provider's value into the matching RegistrationActivity field.
 */
public final class RegistrationActivityMembersInjector implements MembersInjector<RegistrationActivity> {
    private Provider<FacebookAnalytics> sessionProvider;
    private Provider<MixpanelTracker> preferencesProvider;
    private Provider<AnalyticsTracker> apiProvider;
    private Provider<AppPreferences> analyticsProvider;

    @Override
    public final void injectMembers(RegistrationActivity instance) {
        // Provider names do not match the fields they fill; the pairing is by type, for example
        // the FacebookAnalytics provider fills analyticsTracker.
        instance.analyticsTracker = sessionProvider.get();
        instance.dataStore = preferencesProvider.get();
        instance.session = apiProvider.get();
        instance.preferences = analyticsProvider.get();
    }

    /**
     * The static setters follow the same type-to-field pairing as injectMembers, not their method
     * names.
     */
    public static void injectSession(RegistrationActivity instance, FacebookAnalytics sessionProvider) {
          instance.analyticsTracker = sessionProvider;
    }

    public static void injectPreferences(RegistrationActivity instance, MixpanelTracker preferencesProvider) {
          instance.dataStore = preferencesProvider;
    }

    public static void injectApi(RegistrationActivity instance, AnalyticsTracker apiProvider) {
          instance.session = apiProvider;
    }

    public static void injectAnalytics(RegistrationActivity instance, AppPreferences analyticsProvider) {
          instance.preferences = analyticsProvider;
    }
}
