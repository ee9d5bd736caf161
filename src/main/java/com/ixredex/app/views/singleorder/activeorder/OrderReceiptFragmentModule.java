/*
 * Dagger module that declares a subcomponent for injecting OrderReceiptFragment and binds that
 * subcomponent's builder as an AndroidInjector factory for Fragment.
 */
package com.ixredex.app.views.singleorder.activeorder;

import android.support.v4.app.Fragment;

import com.ixredex.app.views.singleorder.activeorder.orderreceipt.OrderReceiptFragment;
import com.ixredex.app.views.singleorder.activeorder.orderreceipt.OrderReceiptModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = OrderReceiptFragmentModule.OrderReceiptSubcomponent.class)
public abstract class OrderReceiptFragmentModule {
    private OrderReceiptFragmentModule() {}

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindOrderReceiptInjectorFactory(OrderReceiptSubcomponent.Builder builder);

    /**
     * Bindings inside this subcomponent come from OrderReceiptModule, and the Builder receives the
     * fragment instance before it builds.
     */
    @Subcomponent(modules = {OrderReceiptModule.class})
    public interface OrderReceiptSubcomponent extends AndroidInjector<OrderReceiptFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<OrderReceiptFragment> { }
    }

}
