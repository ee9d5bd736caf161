/*
 * Gives SelectAddressActivity its own Dagger subcomponent and exposes that subcomponent's builder
 * as an injector factory for activities.
 */
package com.ixredex.app.injection;

import android.app.Activity;

import com.ixredex.app.views.address.selectaddress.SelectAddressActivity;
import com.ixredex.app.views.address.selectaddress.SelectAddressBaseModule;
import com.ixredex.app.views.address.selectaddress.SelectAddressModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = SelectAddressBindingModule.SelectAddressSubcomponent.class)
public abstract class SelectAddressBindingModule {
    private SelectAddressBindingModule() {
    }

    /**
     * The builder's create(activity) seeds the activity, builds the subcomponent and returns it
     * for injection.
     */
    @Binds()
    abstract AndroidInjector.Factory<? extends Activity> bindBuilder(SelectAddressSubcomponent.SelectAddressSubcomponentBuilder builder);

    /**
     * The bindings of both modules are combined, so a key bound in each makes the Dagger build
     * fail.
     */
    @Subcomponent(modules = {SelectAddressModule.class, SelectAddressBaseModule.class})
    public interface SelectAddressSubcomponent extends AndroidInjector<SelectAddressActivity> {
        @Subcomponent.Builder
        abstract class SelectAddressSubcomponentBuilder extends AndroidInjector.Builder<SelectAddressActivity> {
        }
    }
}
