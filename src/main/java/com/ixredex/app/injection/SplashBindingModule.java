/*
 * Sets up a Dagger subcomponent for SplashActivity and offers its builder as an injector factory
 * for activities.
 */
package com.ixredex.app.injection;

import android.app.Activity;

import com.ixredex.app.views.splash.SplashActivity;
import com.ixredex.app.views.splash.SplashModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Naming the subcomponent here lets the installing component inject its builder into bindBuilder.
 */
@Module(subcomponents = SplashBindingModule.SplashSubcomponent.class)
public abstract class SplashBindingModule {
    private SplashBindingModule() {}

    @Binds()
    abstract AndroidInjector.Factory<? extends Activity> bindBuilder(SplashSubcomponent.SplashSubcomponentBuilder builder);

    @Subcomponent(modules = SplashModule.class)
    public interface SplashSubcomponent extends AndroidInjector<SplashActivity> {
        /**
         * The builder is left empty because Dagger generates the concrete implementation.
         */
        @Subcomponent.Builder
        abstract class SplashSubcomponentBuilder extends AndroidInjector.Builder<SplashActivity> {}
    }
}
