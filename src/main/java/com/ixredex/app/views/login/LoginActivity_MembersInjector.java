/*
 * Injects three dependencies into a LoginActivity's fields: an AppPreferences, a MixpanelTracker
 * and an AnalyticsTracker. The constructor keeps one Provider for each of them. injectMembers asks
 * each provider for an instance and passes it to a matching static setter, which writes the
 * activity field directly, so those fields must be visible within this package. The static setters
 * can also be called alone to fill a single field.
 */
package com.ixredex.app.views.login;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.MixpanelTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private Provider<AppPreferences> sessionStoreProvider;
  private Provider<MixpanelTracker> mixpanelTrackerProvider;
  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  public LoginActivity_MembersInjector(Provider<AppPreferences> sessionStoreProvider,
      Provider<MixpanelTracker> mixpanelTrackerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.mixpanelTrackerProvider = mixpanelTrackerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Each provider is asked anew on every injection, so whether activities share an instance
    // depends on how that provider is scoped.
    injectSessionStore(instance, sessionStoreProvider.get());
    injectMixpanelTracker(instance, mixpanelTrackerProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  public static void injectSessionStore(LoginActivity instance, AppPreferences sessionStore) {
    instance.sessionStore = sessionStore;
  }

  public static void injectMixpanelTracker(LoginActivity instance, MixpanelTracker mixpanelTracker) {
    instance.mixpanelTracker = mixpanelTracker;
  }

  public static void injectAnalyticsTracker(LoginActivity instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

}
