/*
 * Registers a Dagger subcomponent that injects PickUpFragment with the bindings from PickUpModule.
 * It binds that subcomponent's builder as an AndroidInjector factory for fragments, so a
 * dispatching fragment injector can create the pick-up fragment's injector when the fragment asks
 * for one.
 */
package com.ixredex.app.views.address.selectaddress;

import android.support.v4.app.Fragment;

import com.ixredex.app.views.address.selectaddress.pickup.PickUpFragment;
import com.ixredex.app.views.address.selectaddress.pickup.PickUpModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = PickUpFragmentModule.PickUpFragmentSubcomponent.class)
public abstract class PickUpFragmentModule {

  private PickUpFragmentModule() {
  }

  /**
   * This works because AndroidInjector.Builder implements AndroidInjector.Factory, so the abstract
   * builder below needs no body.
   */
  @Binds
  abstract AndroidInjector.Factory<? extends Fragment> bindPickUpInjector(
    PickUpFragmentSubcomponent.PickUpFragmentSubcomponentBuilder builder);

  @Subcomponent(modules = PickUpModule.class)
  public interface PickUpFragmentSubcomponent extends AndroidInjector<PickUpFragment> {
    @Subcomponent.Builder
    abstract class PickUpFragmentSubcomponentBuilder
      extends AndroidInjector.Builder<PickUpFragment> {
    }
  }
}
