/*
 * Declares an empty Dagger module for the splash screen; it provides no bindings.
 */
package com.ixredex.app.views.splash;

import dagger.Module;

@Module
public final class SplashModule {}
