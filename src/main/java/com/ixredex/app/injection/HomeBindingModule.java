/*
 * Sets up a Dagger subcomponent for HomeActivity and exposes its builder as an injector factory
 * for activities.
 */
package com.ixredex.app.injection;

import android.app.Activity;

import com.ixredex.app.views.home.HomeActivity;
import com.ixredex.app.views.home.HomeModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = HomeBindingModule.HomeSubcomponent.class)
public abstract class HomeBindingModule {
    private HomeBindingModule() {}

    /**
     * Dagger supplies the builder, whose create(activity) seeds the activity and builds the
     * subcomponent.
     */
    @Binds()
    abstract AndroidInjector.Factory<? extends Activity> bindBuilder(HomeSubcomponent.HomeSubcomponentBuilder builder);

    @Subcomponent(modules = HomeModule.class)
    public interface HomeSubcomponent extends AndroidInjector<HomeActivity> {
        /**
         * Dagger generates the concrete builder.
         */
        @Subcomponent.Builder
        abstract class HomeSubcomponentBuilder extends AndroidInjector.Builder<HomeActivity> {}
    }
}
