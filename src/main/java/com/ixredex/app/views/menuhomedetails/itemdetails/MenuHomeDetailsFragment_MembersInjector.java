/*
 * Fills a MenuHomeDetailsFragment's preferences, context and itemTracker fields from the three
 * Providers given at construction. injectMembers casts its argument and pulls a fresh value from
 * each provider on every call, while each static inject method sets a single field from a value
 * the caller already holds.
 */
package com.ixredex.app.views.menuhomedetails.itemdetails;

import android.content.Context;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Copies the fragment's injected fields from the three providers on each injectMembers call.
 */
public final class MenuHomeDetailsFragment_MembersInjector implements MembersInjector {

    private Provider<AnalyticsTracker> itemTrackerProvider;
    private Provider<AppPreferences> preferencesProvider;
    private Provider<Context> contextProvider;

    public MenuHomeDetailsFragment_MembersInjector(Provider<AnalyticsTracker> itemTrackerProvider,
            Provider<AppPreferences> preferencesProvider,
            Provider<Context> contextProvider) {
        this.itemTrackerProvider = itemTrackerProvider;
        this.preferencesProvider = preferencesProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final void injectMembers(Object o) {
        // The cast throws ClassCastException if o is not a MenuHomeDetailsFragment. get() is
        // called on every injection, so whether fragments end up sharing one object depends on how
        // each provider is built.
        MenuHomeDetailsFragment instance = (MenuHomeDetailsFragment) o;
        instance.preferences = preferencesProvider.get();
        instance.context = contextProvider.get();
        instance.itemTracker = itemTrackerProvider.get();
    }

    /**
     * Sets preferences directly, with the same AppPreferences value injectMembers would put there.
     */
    public static void injectPreferences(MenuHomeDetailsFragment instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectContext(MenuHomeDetailsFragment instance, Context context) {
        instance.context = context;
    }

    public static void injectItemTracker(MenuHomeDetailsFragment instance, AnalyticsTracker itemTracker) {
        instance.itemTracker = itemTracker;
    }
}
