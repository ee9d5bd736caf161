/*
 * Lets a dispatching fragment injector create injectors for MenuHomeFragment. The @Binds method
 * exposes the subcomponent's builder as an AndroidInjector.Factory for support-library Fragments,
 * and the subcomponent pulls in the menu package's MenuHomeModule. The private constructor
 * prevents instances, since the module only declares an abstract binding.
 */
package com.ixredex.app.views.menuhome;

import android.support.v4.app.Fragment;

import com.ixredex.app.views.menuhome.menu.MenuHomeFragment;
import com.ixredex.app.views.menuhome.menu.MenuHomeModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers a subcomponent that injects MenuHomeFragment using MenuHomeModule.
 */
@Module(subcomponents = {
        MenuHomeFragmentModule.MenuHomeFragmentSubcomponent.class
})
public abstract class MenuHomeFragmentModule {

    private MenuHomeFragmentModule() {
    }

    // Binding the builder as a Factory lets a new subcomponent be created for each fragment being
    // injected.
    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindMenuHomeFragmentInjectorFactory(
            MenuHomeFragmentSubcomponent.MenuHomeFragmentSubcomponentBuilder builder);

    @Subcomponent(modules = {
            MenuHomeModule.class
    })
    public interface MenuHomeFragmentSubcomponent extends AndroidInjector<MenuHomeFragment> {

        // Left empty on purpose, because AndroidInjector.Builder supplies seedInstance and build,
        // which put the fragment into the subcomponent's graph.
        @Subcomponent.Builder
        abstract class MenuHomeFragmentSubcomponentBuilder extends AndroidInjector.Builder<MenuHomeFragment> {
        }
    }
}
