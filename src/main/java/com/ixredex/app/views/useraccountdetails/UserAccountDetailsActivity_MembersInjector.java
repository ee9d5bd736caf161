/*
 * Sets the account details screen's preferences and analytics tracker fields, either both from
 * providers in injectMembers or one at a time through the static setters.
 */
package com.ixredex.app.views.useraccountdetails;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Copies the injected dependencies into the account details screen's fields.
 */
public final class UserAccountDetailsActivity_MembersInjector implements MembersInjector {
  private Provider<AppPreferences> preferencesProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  public UserAccountDetailsActivity_MembersInjector(Provider<AppPreferences> preferencesProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public void injectMembers(Object target) {
    UserAccountDetailsActivity instance = (UserAccountDetailsActivity) target;
    // Preferences are set before the analytics tracker, and each provider is asked once per
    // injection.
    instance.preferences = preferencesProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }

  public static void injectPreferences(UserAccountDetailsActivity instance, AppPreferences preferences) {
    // Overwrites the field with the given value, with no null check.
    instance.preferences = preferences;
  }

  public static void injectAnalyticsTracker(UserAccountDetailsActivity instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
