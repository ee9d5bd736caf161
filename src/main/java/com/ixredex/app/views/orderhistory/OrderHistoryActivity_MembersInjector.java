/*
 * Fills OrderHistoryActivity's sessionManager with an AppPreferences and its errorDisplayer with
 * an AnalyticsTracker. injectMembers pulls a fresh value from each stored provider, while the two
 * static methods assign a value the caller already holds.
 */
package com.ixredex.app.views.orderhistory;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderHistoryActivity_MembersInjector implements MembersInjector {
    private Provider<AppPreferences> analyticsProvider;
    private Provider<AnalyticsTracker> sessionProvider;

    public OrderHistoryActivity_MembersInjector(Provider<AppPreferences> analyticsProvider,
            Provider<AnalyticsTracker> sessionProvider) {
        this.analyticsProvider = analyticsProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final void injectMembers(Object instance) {
        // The cast throws ClassCastException for any instance that is not an OrderHistoryActivity.
        OrderHistoryActivity orderHistoryActivity = (OrderHistoryActivity) instance;
        // The types decide the pairing: the provider stored as analyticsProvider fills
        // sessionManager, and sessionProvider fills errorDisplayer.
        orderHistoryActivity.sessionManager = this.analyticsProvider.get();
        orderHistoryActivity.errorDisplayer = this.sessionProvider.get();
    }

    public static void injectSessionManager(OrderHistoryActivity instance, AppPreferences sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectErrorDisplayer(OrderHistoryActivity instance, AnalyticsTracker errorDisplayer) {
        instance.errorDisplayer = errorDisplayer;
    }
}
