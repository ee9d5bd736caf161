package com.ixredex.app.views.home;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.MixpanelTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector {
    private Provider<AppPreferences> trackerProvider;

    private Provider<MixpanelTracker> sessionProvider;

    private Provider<AnalyticsTracker> errorDisplayerProvider;

    /**
     * Each provider is asked on every injection, so the instance it returns decides whether
     * activities share it.
     */
    @Override
    public final void injectMembers(Object object) {
        HomeActivity instance = (HomeActivity) object;
        instance.tracker = this.trackerProvider.get();
        instance.session = this.sessionProvider.get();
        instance.errorDisplayer = this.errorDisplayerProvider.get();
    }

    /**
     * Static setters allow single fields to be injected, for example with test doubles.
     */
    public static void injectTracker(HomeActivity instance, AppPreferences tracker) {
        instance.tracker = tracker;
    }

    public static void injectSession(HomeActivity instance, MixpanelTracker session) {
        instance.session = session;
    }

    public static void injectErrorDisplayer(HomeActivity instance, AnalyticsTracker errorDisplayer) {
        instance.errorDisplayer = errorDisplayer;
    }
}
