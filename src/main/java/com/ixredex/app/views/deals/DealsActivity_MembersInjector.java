/*
 * Sets the deals screen's mixpanel tracker, analytics tracker and preferences fields.
 * injectMembers pulls one value from each provider per call. The static setters each assign a
 * single field directly, with no provider involved.
 */
package com.ixredex.app.views.deals;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.MixpanelTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Copies the injected dependencies into the deals screen's fields.
 */
public final class DealsActivity_MembersInjector implements MembersInjector {
  private Provider<MixpanelTracker> mixpanelTrackerProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<AppPreferences> preferencesProvider;

  public DealsActivity_MembersInjector(Provider<MixpanelTracker> mixpanelTrackerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.mixpanelTrackerProvider = mixpanelTrackerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(Object target) {
    // A target that is not a DealsActivity fails here with a ClassCastException before any field
    // is set.
    DealsActivity instance = (DealsActivity) target;
    // Each provider is asked once per injection, so whether instances are shared depends on how
    // each provider is scoped.
    instance.mixpanelTracker = mixpanelTrackerProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  public static void injectMixpanelTracker(DealsActivity instance, MixpanelTracker mixpanelTracker) {
    instance.mixpanelTracker = mixpanelTracker;
  }

  public static void injectAnalyticsTracker(DealsActivity instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectPreferences(DealsActivity instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }
}
