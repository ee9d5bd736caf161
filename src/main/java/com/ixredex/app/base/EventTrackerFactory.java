/*
 * Lets Dagger obtain an AnalyticsTracker: get asks the context provider for a Context, then hands
 * it to AppModule.provideEventTracker.
 */
package com.ixredex.app.base;

import android.content.Context;

import com.ixredex.app.utils.di.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides the AnalyticsTracker of AppModule, made from the application context.
 */
public final class EventTrackerFactory implements Factory<AnalyticsTracker> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private EventTrackerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // Unscoped: every get constructs a new AnalyticsTracker, so two callers never share one
    // through this factory.
    return module.provideEventTracker(contextProvider.get());
  }

  public static EventTrackerFactory create(AppModule module, Provider<Context> contextProvider) {
    return new EventTrackerFactory(module, contextProvider);
  }
}
