/*
 * Lets Dagger obtain the session store by delegating each get to AppModule.provideSessionStore,
 * which returns AppPreferences.getInstance for the application. Instances are created only through
 * create.
 */
package com.ixredex.app.base;

import com.ixredex.app.utils.AppPreferences;

import dagger.internal.Factory;

/**
 * Provides the AppPreferences of AppModule.
 */
public final class SessionStoreFactory implements Factory<AppPreferences> {
  private final AppModule module;

  private SessionStoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppPreferences get() {
    return module.provideSessionStore();
  }

  public static SessionStoreFactory create(AppModule module) {
    return new SessionStoreFactory(module);
  }
}
