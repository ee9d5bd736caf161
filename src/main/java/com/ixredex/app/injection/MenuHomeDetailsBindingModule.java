/*
 * Wires MenuHomeDetailsActivity to a Dagger subcomponent and binds its builder as an injector
 * factory for activities.
 */
package com.ixredex.app.injection;

import android.app.Activity;

import com.ixredex.app.views.menuhomedetails.MenuHomeDetailsActivity;
import com.ixredex.app.views.menuhomedetails.MenuHomeDetailsBaseModule;
import com.ixredex.app.views.menuhomedetails.MenuHomeDetailsModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Naming the subcomponent here makes the installing component its parent and lets that component
 * inject the builder into bindBuilder.
 */
@Module(subcomponents = MenuHomeDetailsBindingModule.MenuHomeDetailsSubcomponent.class)
public abstract class MenuHomeDetailsBindingModule {
    private MenuHomeDetailsBindingModule() {
    }

    @Binds()
    abstract AndroidInjector.Factory<? extends Activity> bindBuilder(MenuHomeDetailsSubcomponent.MenuHomeDetailsSubcomponentBuilder builder);

    /**
     * The subcomponent sees the bindings from both listed modules plus those of its parent.
     */
    @Subcomponent(modules = {MenuHomeDetailsModule.class, MenuHomeDetailsBaseModule.class})
    public interface MenuHomeDetailsSubcomponent extends AndroidInjector<MenuHomeDetailsActivity> {
        @Subcomponent.Builder
        abstract class MenuHomeDetailsSubcomponentBuilder extends AndroidInjector.Builder<MenuHomeDetailsActivity> {
        }
    }
}
