/*
 * Lets the component fill ZumeApp's @Inject fields with plain assignments. The fields are
 * package-private, so this helper sits in the same package. Nothing checks for null or for
 * repeated injection.
 */
package com.ixredex.app.base;

import android.app.Activity;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the three injected fields of ZumeApp, one each.
 */
public final class ZumeApp_MembersInjector {
  public static void injectActivityInjector(ZumeApp instance, DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectPreferences(ZumeApp instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectAnalyticsTracker(ZumeApp instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
