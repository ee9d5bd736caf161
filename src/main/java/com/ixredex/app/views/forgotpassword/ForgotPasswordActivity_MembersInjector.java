/*
 * Fills ForgotPasswordActivity's two @Inject fields. injectMembers takes each value from its
 * provider, while the static methods each set one field from a value supplied directly.
 */
package com.ixredex.app.views.forgotpassword;

import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.MixpanelTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
  private Provider<MixpanelTracker> analyticsProvider;
  private Provider<AnalyticsTracker> errorLoggerProvider;

  public ForgotPasswordActivity_MembersInjector(Provider<MixpanelTracker> analyticsProvider,
      Provider<AnalyticsTracker> errorLoggerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.errorLoggerProvider = errorLoggerProvider;
  }

  /**
   * Calls get() on each provider on every call, so whether the activity shares tracker instances
   * depends on how those providers are scoped.
   */
  @Override
  public final void injectMembers(final ForgotPasswordActivity instance) {
    instance.analytics = analyticsProvider.get();
    instance.errorLogger = errorLoggerProvider.get();
  }

  public static void injectAnalytics(final com.ixredex.app.views.forgotpassword.ForgotPasswordActivity instance, MixpanelTracker analytics) {
      instance.analytics = analytics;
  }

  public static void injectErrorLogger(final com.ixredex.app.views.forgotpassword.ForgotPasswordActivity instance, AnalyticsTracker errorLogger) {
      instance.errorLogger = errorLogger;
  }
}
