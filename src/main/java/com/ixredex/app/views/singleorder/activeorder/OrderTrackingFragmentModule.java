/*
 * Dagger module that declares a subcomponent for injecting OrderTrackingFragment and binds that
 * subcomponent's builder as an AndroidInjector factory for Fragment.
 */
package com.ixredex.app.views.singleorder.activeorder;

import android.support.v4.app.Fragment;

import com.ixredex.app.views.singleorder.activeorder.ordertracking.OrderTrackingFragment;
import com.ixredex.app.views.singleorder.activeorder.ordertracking.OrderTrackingModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = OrderTrackingFragmentModule.OrderTrackingSubcomponent.class)
public abstract class OrderTrackingFragmentModule {
    private OrderTrackingFragmentModule() {}

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindOrderTrackingInjectorFactory(OrderTrackingSubcomponent.Builder builder);

    /**
     * Bindings inside this subcomponent come from OrderTrackingModule, and the Builder receives
     * the fragment instance before it builds.
     */
    @Subcomponent(modules = {OrderTrackingModule.class})
    public interface OrderTrackingSubcomponent extends AndroidInjector<OrderTrackingFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<OrderTrackingFragment> { }
    }

}
