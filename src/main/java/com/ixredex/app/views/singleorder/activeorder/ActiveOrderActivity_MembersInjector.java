package com.ixredex.app.views.singleorder.activeorder;

import android.support.v4.app.Fragment;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.MixpanelTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets ActiveOrderActivity's injected fields directly, so those fields cannot be private.
 */
public final class ActiveOrderActivity_MembersInjector implements MembersInjector<ActiveOrderActivity> {
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
    private Provider<AppPreferences> appUtils;
    private Provider<MixpanelTracker> appHelperOne;
    private Provider<AnalyticsTracker> appHelperTwo;

    @Override
    public final void injectMembers(ActiveOrderActivity activity) {
        injectFragmentInjector(activity, fragmentInjector.get());
        injectAppUtils(activity, appUtils.get());
        injectAppHelperOne(activity, appHelperOne.get());
        injectAppHelperTwo(activity, appHelperTwo.get());
    }

    /**
     * Assigns androidInjector, which the activity uses to inject its fragments.
     */
    public static void injectFragmentInjector(ActiveOrderActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.androidInjector = fragmentInjector;
    }

    /**
     * Assigns AppPreferences to the activity's prefs field.
     */
    public static void injectAppUtils(ActiveOrderActivity instance, AppPreferences appUtils) {
        instance.prefs = appUtils;
    }

    /**
     * Assigns the MixpanelTracker to the activity's analytics field.
     */
    public static void injectAppHelperOne(ActiveOrderActivity instance, MixpanelTracker appHelperOne) {
        instance.analytics = appHelperOne;
    }

    /**
     * Assigns the AnalyticsTracker to the activity's presenter field.
     */
    public static void injectAppHelperTwo(ActiveOrderActivity instance, AnalyticsTracker appHelperTwo) {
        instance.presenter = appHelperTwo;
    }
}
