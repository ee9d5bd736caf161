package com.ixredex.app.views.address.addaddress.stepone;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.MixpanelTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the step-one activity's injected fields from the providers. The provider names do not
 * match their types; each field's declared type is what counts.
 */
public final class AddingAddressStepOneActivity_MembersInjector implements MembersInjector<AddingAddressStepOneActivity>
{
    private Provider<MixpanelTracker> recentAddressStoreProvider;
    private Provider<AnalyticsTracker> errorMessengerProvider;
    private Provider<AppPreferences> analyticsTrackerProvider;

    AddingAddressStepOneActivity_MembersInjector(final Provider<MixpanelTracker> recentAddressStoreProvider, final Provider<AnalyticsTracker> errorMessengerProvider, final Provider<AppPreferences> analyticsTrackerProvider)
    {
        this.recentAddressStoreProvider = recentAddressStoreProvider;
        this.errorMessengerProvider = errorMessengerProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    /**
     * Each provider is asked once per injection, so a scoped or unscoped provider decides whether
     * instances are shared.
     */
    @Override
    public final void injectMembers(final AddingAddressStepOneActivity instance)
    {
        instance.recentAddressStore = recentAddressStoreProvider.get();
        instance.errorMessenger = errorMessengerProvider.get();
        instance.analyticsTracker = analyticsTrackerProvider.get();
    }

    /**
     * Sets a single field directly, without going through a provider.
     */
    public static void injectRecentAddressStore(final AddingAddressStepOneActivity instance, final MixpanelTracker recentAddressStore)
    {
        instance.recentAddressStore = recentAddressStore;
    }

    public static void injectErrorMessenger(final AddingAddressStepOneActivity instance, final AnalyticsTracker errorMessenger)
    {
        instance.errorMessenger = errorMessenger;
    }

    public static void injectAnalyticsTracker(final AddingAddressStepOneActivity instance, final AppPreferences analyticsTracker)
    {
        instance.analyticsTracker = analyticsTracker;
    }
}
