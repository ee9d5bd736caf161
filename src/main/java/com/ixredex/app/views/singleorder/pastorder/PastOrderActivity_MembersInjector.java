/*
 * Supplies PastOrderActivity with its AnalyticsTracker. Each injectMembers call takes one instance
 * from the Provider and passes it to injectLogger, which writes it into the activity's errorLogger
 * field.
 */
package com.ixredex.app.views.singleorder.pastorder;

import com.ixredex.app.utils.di.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PastOrderActivity_MembersInjector implements MembersInjector<PastOrderActivity> {
    private Provider<AnalyticsTracker> provider;

    public PastOrderActivity_MembersInjector(Provider<AnalyticsTracker> provider) {
        this.provider = provider;
    }

    @Override
    public final void injectMembers(PastOrderActivity instance) {
        injectLogger(instance, this.provider.get());
    }

    public static void injectLogger(PastOrderActivity instance, AnalyticsTracker errorLogger) {
        instance.errorLogger = errorLogger;
    }
}
