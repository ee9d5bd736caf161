/*
 * Dagger module that declares the subcomponent used to inject MenuHomeDetailsFragment. The
 * subcomponent installs MenuHomeDetailsFragmentModule, and its builder is bound as the
 * AndroidInjector.Factory for fragments. The private constructor keeps the module from being
 * instantiated.
 */
package com.ixredex.app.views.menuhomedetails;

import android.support.v4.app.Fragment;

import com.ixredex.app.views.menuhomedetails.itemdetails.MenuHomeDetailsFragment;
import com.ixredex.app.views.menuhomedetails.itemdetails.MenuHomeDetailsFragmentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = MenuHomeDetailsSubcomponentModule.ItemDetailsSubcomponent.class)
public abstract class MenuHomeDetailsSubcomponentModule {

    private MenuHomeDetailsSubcomponentModule() {}

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjectorFactory(
            ItemDetailsSubcomponent.Builder builder);

    @Subcomponent(modules = MenuHomeDetailsFragmentModule.class)
    public interface ItemDetailsSubcomponent extends AndroidInjector<MenuHomeDetailsFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MenuHomeDetailsFragment> {}
    }
}
