/*
 * Sets up a Dagger subcomponent for OrderHistoryActivity and offers its builder as an injector
 * factory for activities.
 */
package com.ixredex.app.injection;

import android.app.Activity;

import com.ixredex.app.views.orderhistory.OrderHistoryActivity;
import com.ixredex.app.views.orderhistory.OrderHistoryModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = OrderHistoryBindingModule.OrderHistorySubcomponent.class)
public abstract class OrderHistoryBindingModule {
    /**
     * The constructor is private because the module has only an abstract binding, so Dagger never
     * needs an instance.
     */
    private OrderHistoryBindingModule() {
    }

    @Binds()
    abstract AndroidInjector.Factory<? extends Activity> bindBuilder(OrderHistorySubcomponent.OrderHistorySubcomponentBuilder builder);

    /**
     * OrderHistoryModule supplies bindings beyond those inherited from the parent.
     */
    @Subcomponent(modules = OrderHistoryModule.class)
    public interface OrderHistorySubcomponent extends AndroidInjector<OrderHistoryActivity> {
        @Subcomponent.Builder
        abstract class OrderHistorySubcomponentBuilder extends AndroidInjector.Builder<OrderHistoryActivity> {
        }
    }
}
