/*
 * Registers a Dagger subcomponent for DealsActivity and exposes its builder as an injector factory
 * for activities.
 */
package com.ixredex.app.injection;

import android.app.Activity;

import com.ixredex.app.views.deals.DealsActivity;
import com.ixredex.app.views.deals.DealsModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = DealsBindingModule.DealsSubcomponent.class)
public abstract class DealsBindingModule {
    private DealsBindingModule() {}

    /**
     * The builder already implements AndroidInjector.Factory, so binding it needs no conversion
     * code.
     */
    @Binds()
    abstract AndroidInjector.Factory<? extends Activity> bindBuilder(DealsSubcomponent.DealsSubcomponentBuilder builder);

    /**
     * DealsModule adds bindings on top of the parent's.
     */
    @Subcomponent(modules = DealsModule.class)
    public interface DealsSubcomponent extends AndroidInjector<DealsActivity> {
        @Subcomponent.Builder
        abstract class DealsSubcomponentBuilder extends AndroidInjector.Builder<DealsActivity> {}
    }
}
