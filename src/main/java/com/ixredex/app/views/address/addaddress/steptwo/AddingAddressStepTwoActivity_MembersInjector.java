/*
 * Assigns AddingAddressStepTwoActivity's three injected fields (addressTracker, analyticsTracker
 * and session) from providers supplied at construction. injectMembers reads each provider once per
 * call and writes the results straight into the package-visible fields. The static methods each
 * set one field from an instance the caller already holds. The activity runs injection at the
 * start of onCreate, and its first use of session follows a few lines later.
 */
package com.ixredex.app.views.address.addaddress.steptwo;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.MixpanelTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddingAddressStepTwoActivity_MembersInjector implements MembersInjector<AddingAddressStepTwoActivity>
{
    private Provider<MixpanelTracker> addressTrackerProvider;
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    private Provider<AppPreferences> sessionProvider;

    /**
     * Package-private constructor; the providers are kept as given and read only inside
     * injectMembers.
     */
    AddingAddressStepTwoActivity_MembersInjector(final Provider<MixpanelTracker> addressTrackerProvider, final Provider<AnalyticsTracker> analyticsTrackerProvider, final Provider<AppPreferences> sessionProvider)
    {
        this.addressTrackerProvider = addressTrackerProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final void injectMembers(final AddingAddressStepTwoActivity instance)
    {
        instance.addressTracker = addressTrackerProvider.get();
        instance.analyticsTracker = analyticsTrackerProvider.get();
        instance.session = sessionProvider.get();
    }

    public static void injectAddressTracker(final AddingAddressStepTwoActivity instance, final MixpanelTracker addressTracker)
    {
        instance.addressTracker = addressTracker;
    }

    public static void injectAnalyticsTracker(final AddingAddressStepTwoActivity instance, final AnalyticsTracker analyticsTracker)
    {
        instance.analyticsTracker = analyticsTracker;
    }

    public static void injectSession(final AddingAddressStepTwoActivity instance, final AppPreferences session)
    {
        instance.session = session;
    }
}
