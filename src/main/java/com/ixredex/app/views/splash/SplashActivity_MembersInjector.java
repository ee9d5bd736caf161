package com.ixredex.app.views.splash;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.MixpanelTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the three injected fields of SplashActivity from their providers.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private Provider<MixpanelTracker> analyticsTrackerProvider;
  private Provider<AppPreferences> appSessionProvider;
  private Provider<AnalyticsTracker> eventLoggerProvider;

  public SplashActivity_MembersInjector(Provider<MixpanelTracker> analyticsTrackerProvider,
                                        Provider<AppPreferences> appSessionProvider,
                                        Provider<AnalyticsTracker> eventLoggerProvider
      ) {

    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appSessionProvider = appSessionProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.appSession = appSessionProvider.get();
    instance.eventLogger = eventLoggerProvider.get();
  }

  /**
   * These static setters set one field each, for callers that inject fields one by one.
   */
  public static void injectAnalyticsTracker(SplashActivity instance, MixpanelTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectAppSession(SplashActivity instance, AppPreferences appSession) {
    instance.appSession = appSession;
  }

  public static void injectEventLogger(SplashActivity instance, AnalyticsTracker eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
