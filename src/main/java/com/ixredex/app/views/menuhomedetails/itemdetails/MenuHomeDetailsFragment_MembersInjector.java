package com.ixredex.app.views.menuhomedetails.itemdetails;

import android.content.Context;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Copies the fragment's injected fields from the three providers on each injectMembers call. The
 * field names do not follow the provider types: analytics takes the AppPreferences value and
 * itemTracker takes the AnalyticsTracker value.
 */
public final class MenuHomeDetailsFragment_MembersInjector implements MembersInjector {

    private Provider<AnalyticsTracker> imageLoaderProvider;
    private Provider<AppPreferences> sessionProvider;
    private Provider<Context> contextProvider;

    @Override
    public final void injectMembers(Object o) {
        // Any object other than a MenuHomeDetailsFragment makes this cast throw
        // ClassCastException.
        MenuHomeDetailsFragment instance = (MenuHomeDetailsFragment) o;
        instance.analytics = sessionProvider.get();
        instance.context = contextProvider.get();
        instance.itemTracker = imageLoaderProvider.get();
    }

    /**
     * Sets analytics directly, with the same AppPreferences value injectMembers would put there.
     */
    public static void injectAppPreferences(MenuHomeDetailsFragment instance, AppPreferences analytics) {
        instance.analytics = analytics;
    }

    public static void injectContext(MenuHomeDetailsFragment instance, Context context) {
        instance.context = context;
    }

    public static void injectAnalyticsTracker(MenuHomeDetailsFragment instance, AnalyticsTracker mItemTracker) {
        instance.itemTracker = mItemTracker;
    }
}
