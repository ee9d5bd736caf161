/*
 * Gives DishScoreActivity its own Dagger subcomponent and binds that subcomponent's builder as an
 * injector factory for activities.
 */
package com.ixredex.app.injection;

import android.app.Activity;

import com.ixredex.app.views.dishscore.DishScoreActivity;
import com.ixredex.app.views.dishscore.DishScoreActivityModule;
import com.ixredex.app.views.dishscore.DishScoreModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = DishScoreBindingModule.DishScoreSubcomponent.class)
public abstract class DishScoreBindingModule {
    private DishScoreBindingModule() {}

    /**
     * The builder's create(activity) seeds the activity and then builds the subcomponent that
     * injects it.
     */
    @Binds()
    abstract AndroidInjector.Factory<? extends Activity> bindBuilder(DishScoreSubcomponent.DishScoreSubcomponentBuilder builder);

    /**
     * Bindings from both modules are merged, so the same key bound in both would fail the Dagger
     * build.
     */
    @Subcomponent(modules = {DishScoreModule.class, DishScoreActivityModule.class})
    public interface DishScoreSubcomponent extends AndroidInjector<DishScoreActivity> {
        @Subcomponent.Builder
        abstract class DishScoreSubcomponentBuilder extends AndroidInjector.Builder<DishScoreActivity> {}
    }
}
