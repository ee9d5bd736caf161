/*
 * Sets the errorDisplayer field of an InformationActivity to an AnalyticsTracker. injectMembers
 * takes the value from the provider given at construction, and the static setSettings takes one
 * from the caller.
 */
package com.ixredex.app.views.information;

import com.ixredex.app.utils.di.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationActivity_MembersInjector implements MembersInjector {
    private Provider<AnalyticsTracker> settingsProvider;

    public InformationActivity_MembersInjector(Provider<AnalyticsTracker> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    /**
     * The cast makes any instance other than an InformationActivity throw ClassCastException, and
     * each call asks the provider for a value again.
     */
    @Override
    public final void injectMembers(Object instance) {
        ((InformationActivity) instance).errorDisplayer = settingsProvider.get();
    }

    public static void setSettings(InformationActivity instance, AnalyticsTracker settings) {
        instance.errorDisplayer = settings;
    }
}
