/*
 * Sets InstructionsActivity's preferences, mixpanel tracker, analytics tracker and presenter
 * fields. The constructor stores one provider per field. injectMembers draws one value from each
 * provider and hands it to the matching static setter. Those same setters can also be called alone
 * to set one field without any provider.
 */
package com.ixredex.app.views.instructions;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.MixpanelTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets InstructionsActivity's injected fields.
 */
public final class InstructionsActivityMembersInjector implements MembersInjector {
    private Provider<AppPreferences> preferencesProvider;
    private Provider<MixpanelTracker> mixpanelTrackerProvider;
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    /**
     * The presenter's provider is the one InstructionsPresenterFactory can fill, which in turn
     * needs a view and a repository.
     */
    private Provider<InstructionsContract.InstructionsPresenter> presenterProvider;

    public InstructionsActivityMembersInjector(Provider<AppPreferences> preferencesProvider,
            Provider<MixpanelTracker> mixpanelTrackerProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<InstructionsContract.InstructionsPresenter> presenterProvider) {
        this.preferencesProvider = preferencesProvider;
        this.mixpanelTrackerProvider = mixpanelTrackerProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public final void injectMembers(Object instance) {
        // Each call casts the argument again, so a wrong type fails at the first setter, before
        // any field is written.
        injectPreferences((InstructionsActivity) instance, preferencesProvider.get());
        injectMixpanelTracker((InstructionsActivity) instance, mixpanelTrackerProvider.get());
        injectAnalyticsTracker((InstructionsActivity) instance, analyticsTrackerProvider.get());
        // The presenter is fetched last, after the other three fields are already set on the
        // activity.
        injectPresenter((InstructionsActivity) instance, presenterProvider.get());
    }

    public static void injectPreferences(InstructionsActivity instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectMixpanelTracker(InstructionsActivity instance, MixpanelTracker mixpanelTracker) {
        instance.mixpanelTracker = mixpanelTracker;
    }

    public static void injectAnalyticsTracker(InstructionsActivity instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

    public static void injectPresenter(InstructionsActivity instance, InstructionsContract.InstructionsPresenter presenter) {
        instance.presenter = presenter;
    }
}
