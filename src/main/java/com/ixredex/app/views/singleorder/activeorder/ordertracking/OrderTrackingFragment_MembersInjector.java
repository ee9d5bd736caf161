/*
 * Fills the order tracking fragment's context and sessionManager fields from two providers in
 * injectMembers. The static setters each set one of those fields alone. The sessionManager field
 * receives the AppPreferences supplied by helperProvider.
 */
package com.ixredex.app.views.singleorder.activeorder.ordertracking;

import android.content.Context;

import com.ixredex.app.utils.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderTrackingFragment_MembersInjector implements MembersInjector {
    private Provider<Context> contextProvider;
    private Provider<AppPreferences> helperProvider;

    public OrderTrackingFragment_MembersInjector(Provider<Context> contextProvider,
            Provider<AppPreferences> helperProvider) {
        this.contextProvider = contextProvider;
        this.helperProvider = helperProvider;
    }

    /**
     * Each call asks both providers for a value. Whether repeated calls return the same instances
     * depends on how those providers are scoped.
     */
    @Override
    public final void injectMembers(Object instance) {
        OrderTrackingFragment orderTrackingFragment = (OrderTrackingFragment) instance;
        orderTrackingFragment.context = this.contextProvider.get();
        orderTrackingFragment.sessionManager = this.helperProvider.get();
    }

    public static void setContext(OrderTrackingFragment orderTrackingFragment, Context context) {

        orderTrackingFragment.context = context;
    }

    /**
     * Despite its name, this sets the sessionManager field.
     */
    public static void setHelper(OrderTrackingFragment orderTrackingFragment, AppPreferences appPreferences) {

        orderTrackingFragment.sessionManager = appPreferences;
    }
}
