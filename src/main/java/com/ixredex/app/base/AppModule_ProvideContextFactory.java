/*
 * Lets Dagger obtain the application Context by delegating each get to AppModule.provideContext,
 * which returns the same ZumeApp every time. Instances are created only through create.
 */
package com.ixredex.app.base;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Provides the Context of AppModule.
 */
public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  private AppModule_ProvideContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return module.provideContext();
  }

  public static AppModule_ProvideContextFactory create(AppModule module) {
    return new AppModule_ProvideContextFactory(module);
  }
}
