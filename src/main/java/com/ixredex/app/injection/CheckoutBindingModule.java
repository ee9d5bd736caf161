/*
 * Gives CheckoutActivity a dedicated Dagger subcomponent and binds that subcomponent's builder as
 * an injector factory for activities.
 */
package com.ixredex.app.injection;

import android.app.Activity;

import com.ixredex.app.views.checkout.CheckoutActivity;
import com.ixredex.app.views.checkout.CheckoutModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The subcomponents attribute lets the parent component create this subcomponent and inject its
 * builder.
 */
@Module(subcomponents = CheckoutBindingModule.CheckoutSubcomponent.class)
public abstract class CheckoutBindingModule {
    private CheckoutBindingModule() {}

    @Binds()
    abstract AndroidInjector.Factory<? extends Activity> bindBuilder(CheckoutSubcomponent.CheckoutSubcomponentBuilder builder);

    /**
     * The activity's bindings come from CheckoutModule and the parent component.
     */
    @Subcomponent(modules = CheckoutModule.class)
    public interface CheckoutSubcomponent extends AndroidInjector<CheckoutActivity> {
        @Subcomponent.Builder
        abstract class CheckoutSubcomponentBuilder extends AndroidInjector.Builder<CheckoutActivity> {}
    }
}
