/*
 * Supplies StarshipControlActivity with its AnalyticsTracker. Each injectMembers call takes one
 * instance from the Provider and writes it through injectErrorLogger into the activity's
 * errorLogger field, which the activity's failure callbacks use.
 */
package com.ixredex.app.views.singleorder.starship;

import com.ixredex.app.utils.di.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StarshipControlActivity_MembersInjector implements MembersInjector<StarshipControlActivity> {
    private Provider<AnalyticsTracker> provider;

    public StarshipControlActivity_MembersInjector(Provider<AnalyticsTracker> provider) {
        this.provider = provider;
    }

    @Override
    public final void injectMembers(StarshipControlActivity instance) {
        injectErrorLogger(instance, this.provider.get());
    }

    public static void injectErrorLogger(StarshipControlActivity instance, AnalyticsTracker errorLogger) {
        instance.errorLogger = errorLogger;
    }
}
