package com.ixredex.app.base;

/**
 * The application component. It injects the application, which then hands each activity its injector.
 */
public interface AppComponent {
  /**
   * Must run in ZumeApp.onCreate before any injected field is read.
   */
  void inject(ZumeApp app);
}
