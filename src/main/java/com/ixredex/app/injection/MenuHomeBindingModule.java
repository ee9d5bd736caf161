/*
 * Gives MenuHomeActivity its own Dagger subcomponent and exposes that subcomponent's builder as an
 * injector factory for activities.
 */
package com.ixredex.app.injection;

import android.app.Activity;

import com.ixredex.app.views.menuhome.MenuHomeActivity;
import com.ixredex.app.views.menuhome.MenuHomeBaseModule;
import com.ixredex.app.views.menuhome.MenuHomeModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = MenuHomeBindingModule.MenuHomeSubcomponent.class)
public abstract class MenuHomeBindingModule {
    private MenuHomeBindingModule() {
    }

    /**
     * The builder's create(activity) seeds the activity before building, so the bindings in both
     * modules may depend on it.
     */
    @Binds()
    abstract AndroidInjector.Factory<? extends Activity> bindBuilder(MenuHomeSubcomponent.MenuHomeSubcomponentBuilder builder);

    /**
     * Bindings from both modules are merged, so a key bound in each fails the Dagger build.
     */
    @Subcomponent(modules = {MenuHomeModule.class, MenuHomeBaseModule.class})
    public interface MenuHomeSubcomponent extends AndroidInjector<MenuHomeActivity> {
        @Subcomponent.Builder
        abstract class MenuHomeSubcomponentBuilder extends AndroidInjector.Builder<MenuHomeActivity> {
        }
    }
}
