/*
 * Builds FacebookAnalytics for the injection graph. get() constructs an instance, sets session and
 * then context from the providers, and only then runs initSdk, which needs the context already
 * set.
 */
package com.ixredex.app.utils.di;

import android.content.Context;

import com.ixredex.app.utils.AppPreferences;

import javax.inject.Provider;

public final class FacebookAnalyticsFactory implements dagger.internal.Factory<FacebookAnalytics> {
  private Provider<AppPreferences> sessionProvider;

  private Provider<Context> contextProvider;

  public FacebookAnalyticsFactory(Provider<AppPreferences> sessionProvider,
      Provider<Context> contextProvider) {
    this.sessionProvider = sessionProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Returns a bare instance with neither field set and initSdk not run.
   */
  public static FacebookAnalytics newInstance() {
    return new FacebookAnalytics();
  }

  @Override
  public final FacebookAnalytics get() {
    FacebookAnalytics instance = new FacebookAnalytics();
    FacebookAnalyticsMembersInjector.injectSession(instance, sessionProvider.get());
    FacebookAnalyticsMembersInjector.injectContext(instance, contextProvider.get());
    FacebookAnalyticsMembersInjector.injectInitSdk(instance);
    return instance;
  }
}
