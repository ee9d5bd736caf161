package com.ixredex.app.views.login;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.MixpanelTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets LoginActivity's three injected fields from their providers. Each get() is called once per
 * injection.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private Provider<AppPreferences> sessionStoreProvider;
  /**
   * Despite its name, this provider supplies MixpanelTracker, which is stored in analyticsTracker.
   */
  private Provider<MixpanelTracker> analyticsTrackerProvider;
  /**
   * Despite its name, this provider supplies AnalyticsTracker, which is stored in userManager.
   */
  private Provider<AnalyticsTracker> userManagerProvider;

  @Override
  public void injectMembers(LoginActivity instance) {
    injectSessionStore(instance, sessionStoreProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectSessionStore(LoginActivity instance, AppPreferences sessionStore) {
    instance.sessionStore = sessionStore;
  }

  public static void injectAnalyticsTracker(LoginActivity instance, MixpanelTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectUserManager(LoginActivity instance, AnalyticsTracker userManager) {
    instance.userManager = userManager;
  }

}
