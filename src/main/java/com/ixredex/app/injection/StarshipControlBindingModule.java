/*
 * Provides StarshipControlActivity with a Dagger subcomponent and binds its builder as an injector
 * factory for activities.
 */
package com.ixredex.app.injection;

import android.app.Activity;

import com.ixredex.app.views.singleorder.starship.StarshipControlActivity;
import com.ixredex.app.views.singleorder.starship.StarshipControlModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = StarshipControlBindingModule.StarshipControlSubcomponent.class)
public abstract class StarshipControlBindingModule {
    /**
     * The constructor is private because the module holds only an abstract binding and is never
     * instantiated.
     */
    private StarshipControlBindingModule() {}

    /**
     * Calling create(activity) on the bound builder seeds the activity, builds the subcomponent
     * and returns it to inject the activity.
     */
    @Binds()
    abstract AndroidInjector.Factory<? extends Activity> bindBuilder(StarshipControlSubcomponent.StarshipControlSubcomponentBuilder builder);

    @Subcomponent(modules = StarshipControlModule.class)
    public interface StarshipControlSubcomponent extends AndroidInjector<StarshipControlActivity> {
        @Subcomponent.Builder
        abstract class StarshipControlSubcomponentBuilder extends AndroidInjector.Builder<StarshipControlActivity> {}
    }
}
