/*
 * Registers a Dagger subcomponent that injects DeliveryFragment with the bindings from
 * DeliveryModule. It also binds that subcomponent's builder as an AndroidInjector factory for
 * fragments, so a dispatching fragment injector can build the delivery fragment's injector on
 * demand.
 */
package com.ixredex.app.views.address.selectaddress;

import android.support.v4.app.Fragment;

import com.ixredex.app.views.address.selectaddress.delivery.DeliveryFragment;
import com.ixredex.app.views.address.selectaddress.delivery.DeliveryModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = DeliveryFragmentModule.DeliveryFragmentSubcomponent.class)
public abstract class DeliveryFragmentModule {

  private DeliveryFragmentModule() {
  }

  /**
   * The builder extends AndroidInjector.Builder, which already implements AndroidInjector.Factory,
   * so it can be bound directly as the factory with no extra code.
   */
  @Binds
  abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(
    DeliveryFragmentSubcomponent.DeliveryFragmentSubcomponentBuilder builder);

  @Subcomponent(modules = DeliveryModule.class)
  public interface DeliveryFragmentSubcomponent extends AndroidInjector<DeliveryFragment> {
    @Subcomponent.Builder
    abstract class DeliveryFragmentSubcomponentBuilder
      extends AndroidInjector.Builder<DeliveryFragment> {
    }
  }
}
