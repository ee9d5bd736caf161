/*
 * Provides InitialAddingAddressActivity with a Dagger subcomponent and exposes its builder as an
 * injector factory for activities.
 */
package com.ixredex.app.injection;

import android.app.Activity;

import com.ixredex.app.views.address.initialaddaddress.InitialAddingAddressActivity;
import com.ixredex.app.views.address.initialaddaddress.InitialAddingAddressModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = InitialAddingAddressBindingModule.InitialAddingAddressSubcomponent.class)
public abstract class InitialAddingAddressBindingModule {
    /**
     * The module is never instantiated, because Dagger needs no module instance for an abstract
     * binding.
     */
    private InitialAddingAddressBindingModule() {}

    /**
     * The bound builder's create(activity) seeds the activity, builds the subcomponent and returns
     * it, and the subcomponent's inject call fills the activity's fields.
     */
    @Binds()
    abstract AndroidInjector.Factory<? extends Activity> bindBuilder(InitialAddingAddressSubcomponent.InitialAddingAddressSubcomponentBuilder builder);

    @Subcomponent(modules = InitialAddingAddressModule.class)
    public interface InitialAddingAddressSubcomponent extends AndroidInjector<InitialAddingAddressActivity> {
        @Subcomponent.Builder
        abstract class InitialAddingAddressSubcomponentBuilder extends AndroidInjector.Builder<InitialAddingAddressActivity> {}
    }
}
