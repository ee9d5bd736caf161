/*
 * Sets the account screen's analytics tracker and preferences fields, either both from the stored
 * providers in injectMembers or one at a time through the static setters.
 */
package com.ixredex.app.views.useraccount;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Copies the injected dependencies into the account screen's fields.
 */
public final class UserAccountActivity_MembersInjector implements MembersInjector {
  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<AppPreferences> preferencesProvider;

  public UserAccountActivity_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(Object target) {
    // A target of any other type fails with a ClassCastException before either field is assigned.
    UserAccountActivity instance = (UserAccountActivity) target;
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  public static void injectAnalyticsTracker(UserAccountActivity instance, AnalyticsTracker analyticsTracker) {
    // Plain field assignment with no provider, usable to put a specific tracker on an existing
    // activity.
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectPreferences(UserAccountActivity instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }
}
