/*
 * Lets Dagger obtain a MixpanelTracker by asking the context provider for a Context and passing it
 * to AppModule.provideAnalyticsHelper.
 */
package com.ixredex.app.base;

import android.content.Context;

import com.ixredex.app.utils.di.MixpanelTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides the MixpanelTracker of AppModule, made from the application context.
 */
public final class AnalyticsHelperFactory implements Factory<MixpanelTracker> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AnalyticsHelperFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MixpanelTracker get() {
    // Unscoped: each get builds a new MixpanelTracker around the Mixpanel instance for that
    // context.
    return module.provideAnalyticsHelper(contextProvider.get());
  }

  public static AnalyticsHelperFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AnalyticsHelperFactory(module, contextProvider);
  }
}
