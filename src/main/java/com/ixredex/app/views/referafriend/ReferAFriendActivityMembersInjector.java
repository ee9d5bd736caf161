/*
 * Sets the refer-a-friend screen's preferences, mixpanel tracker and analytics tracker fields.
 * injectMembers takes one value from each stored provider and routes it through the matching
 * static setter. The setters can also be called on their own to assign a single field.
 */
package com.ixredex.app.views.referafriend;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.MixpanelTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Copies the injected dependencies into the refer-a-friend screen's fields.
 */
public final class ReferAFriendActivityMembersInjector implements MembersInjector {
    /**
     * The three providers are held without being called until injectMembers runs, so creating the
     * injector resolves nothing.
     */
    private Provider<AppPreferences> preferencesProvider;
    private Provider<MixpanelTracker> mixpanelTrackerProvider;
    private Provider<AnalyticsTracker> analyticsTrackerProvider;

    public ReferAFriendActivityMembersInjector(Provider<AppPreferences> preferencesProvider,
            Provider<MixpanelTracker> mixpanelTrackerProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider) {
        this.preferencesProvider = preferencesProvider;
        this.mixpanelTrackerProvider = mixpanelTrackerProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override
    public final void injectMembers(Object instance) {
        // Fields are set in the order preferences, mixpanel tracker, analytics tracker, and the
        // argument is cast again for each one.
        injectPreferences((ReferAFriendActivity) instance, preferencesProvider.get());
        injectMixpanelTracker((ReferAFriendActivity) instance, mixpanelTrackerProvider.get());
        injectAnalyticsTracker((ReferAFriendActivity) instance, analyticsTrackerProvider.get());
    }

    public static void injectPreferences(ReferAFriendActivity instance, AppPreferences preferences) {
        // Assigns the field directly, so it overwrites any value already set, including one set
        // earlier by injectMembers.
        instance.preferences = preferences;
    }

    public static void injectMixpanelTracker(ReferAFriendActivity instance, MixpanelTracker mixpanelTracker) {
        instance.mixpanelTracker = mixpanelTracker;
    }

    public static void injectAnalyticsTracker(ReferAFriendActivity instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
}
