/*
 * Dagger members injector for SplashActivity. injectMembers takes one instance from each of its
 * three providers and assigns it straight to the activity's package-visible fields. Each static
 * helper sets a single field from a value the caller already holds.
 */
package com.ixredex.app.views.splash;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.MixpanelTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private Provider<MixpanelTracker> mixpanelTrackerProvider;
  private Provider<AppPreferences> appSessionProvider;
  private Provider<AnalyticsTracker> eventLoggerProvider;

  public SplashActivity_MembersInjector(Provider<MixpanelTracker> mixpanelTrackerProvider,
                                        Provider<AppPreferences> appSessionProvider,
                                        Provider<AnalyticsTracker> eventLoggerProvider
      ) {

    this.mixpanelTrackerProvider = mixpanelTrackerProvider;
    this.appSessionProvider = appSessionProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // get is called on every injection, so whether activities share these objects depends on how
    // the providers are scoped.
    instance.mixpanelTracker = mixpanelTrackerProvider.get();
    instance.appSession = appSessionProvider.get();
    instance.eventLogger = eventLoggerProvider.get();
  }

  public static void injectMixpanelTracker(SplashActivity instance, MixpanelTracker mixpanelTracker) {
    instance.mixpanelTracker = mixpanelTracker;
  }

  public static void injectAppSession(SplashActivity instance, AppPreferences appSession) {
    instance.appSession = appSession;
  }

  public static void injectEventLogger(SplashActivity instance, AnalyticsTracker eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
