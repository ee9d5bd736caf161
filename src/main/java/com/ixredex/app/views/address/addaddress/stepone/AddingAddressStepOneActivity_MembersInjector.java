/*
 * Fills the three injected fields of AddingAddressStepOneActivity (the Mixpanel tracker, the
 * analytics tracker and the preferences) from providers handed in at construction. injectMembers
 * pulls one value from each provider on every call and writes it straight into the activity's
 * package-visible fields. The static inject methods each set a single field from an instance the
 * caller already holds.
 */
package com.ixredex.app.views.address.addaddress.stepone;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.MixpanelTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddingAddressStepOneActivity_MembersInjector implements MembersInjector<AddingAddressStepOneActivity>
{
    private Provider<MixpanelTracker> mixpanelTrackerProvider;
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    private Provider<AppPreferences> preferencesProvider;

    /**
     * Package-private constructor, so only code in this package can create the injector; the
     * providers are kept as given and not read until injectMembers runs.
     */
    AddingAddressStepOneActivity_MembersInjector(final Provider<MixpanelTracker> mixpanelTrackerProvider, final Provider<AnalyticsTracker> analyticsTrackerProvider, final Provider<AppPreferences> preferencesProvider)
    {
        this.mixpanelTrackerProvider = mixpanelTrackerProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final void injectMembers(final AddingAddressStepOneActivity instance)
    {
        // get() is called anew on each injection, so whether the activity receives a shared or a
        // fresh instance is decided by the provider.
        instance.mixpanelTracker = mixpanelTrackerProvider.get();
        instance.analyticsTracker = analyticsTrackerProvider.get();
        instance.preferences = preferencesProvider.get();
    }

    public static void injectMixpanelTracker(final AddingAddressStepOneActivity instance, final MixpanelTracker mixpanelTracker)
    {
        instance.mixpanelTracker = mixpanelTracker;
    }

    public static void injectAnalyticsTracker(final AddingAddressStepOneActivity instance, final AnalyticsTracker analyticsTracker)
    {
        instance.analyticsTracker = analyticsTracker;
    }

    public static void injectPreferences(final AddingAddressStepOneActivity instance, final AppPreferences preferences)
    {
        instance.preferences = preferences;
    }
}
