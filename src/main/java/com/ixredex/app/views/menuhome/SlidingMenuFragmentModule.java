/*
 * Lets a dispatching fragment injector create injectors for SlidingMenuFragment. Its builder is
 * bound as an AndroidInjector.Factory for support-library Fragments, and the subcomponent installs
 * SlidingMenuModule. The private constructor prevents instances of this binding-only module.
 */
package com.ixredex.app.views.menuhome;

import android.support.v4.app.Fragment;

import com.ixredex.app.views.menuhome.slidingmenu.SlidingMenuFragment;
import com.ixredex.app.views.menuhome.slidingmenu.SlidingMenuModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        SlidingMenuFragmentModule.SlidingMenuFragmentSubcomponent.class
})
public abstract class SlidingMenuFragmentModule {

    private SlidingMenuFragmentModule() {
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindSlidingMenuFragmentInjectorFactory(
            SlidingMenuFragmentSubcomponent.SlidingMenuFragmentSubcomponentBuilder builder);

    @Subcomponent(modules = {
            SlidingMenuModule.class
    })
    public interface SlidingMenuFragmentSubcomponent extends AndroidInjector<SlidingMenuFragment> {

        // Empty because AndroidInjector.Builder supplies seedInstance and build for the fragment.
        @Subcomponent.Builder
        abstract class SlidingMenuFragmentSubcomponentBuilder extends AndroidInjector.Builder<SlidingMenuFragment> {
        }
    }
}
