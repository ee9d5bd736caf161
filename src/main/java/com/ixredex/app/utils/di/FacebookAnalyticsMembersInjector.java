package com.ixredex.app.utils.di;

import android.content.Context;

import com.ixredex.app.utils.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the session and context fields of an instance that already exists.
 */
public final class FacebookAnalyticsMembersInjector implements MembersInjector<FacebookAnalytics> {
  private Provider<AppPreferences> sessionProvider;

  private Provider<Context> contextProvider;

  public FacebookAnalyticsMembersInjector(Provider<AppPreferences> sessionProvider,
      Provider<Context> contextProvider) {
    this.sessionProvider = sessionProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final void injectMembers(FacebookAnalytics instance) {
    // Both fields are set only after the constructor has run, so code in the constructor cannot
    // use them.
    instance.session = sessionProvider.get();
    instance.context = contextProvider.get();
    injectInitSdk(instance);
  }

  /** Sets the injected preferences on the given instance. */
  public static void injectSession(FacebookAnalytics instance, AppPreferences session) {
    instance.session = session;
  }

  /** Sets the injected context on the given instance. */
  public static void injectContext(FacebookAnalytics instance, Context context) {
    instance.context = context;
  }

  /** Runs the injected method that sets up the SDK once the fields are set. */
  public static void injectInitSdk(FacebookAnalytics instance) {
    instance.initSdk();
  }
}
