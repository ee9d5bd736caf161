/*
 * Wires AddingAddressStepOneActivity to a Dagger subcomponent whose builder is offered as an
 * injector factory for activities.
 */
package com.ixredex.app.injection;

import android.app.Activity;

import com.ixredex.app.views.address.addaddress.stepone.AddingAddressStepOneActivity;
import com.ixredex.app.views.address.addaddress.stepone.AddingAddressStepOneModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = AddingAddressStepOneBindingModule.AddingAddressStepOneSubcomponent.class)
public abstract class AddingAddressStepOneBindingModule {
    /**
     * The module is never instantiated because it holds only an abstract binding, so Dagger needs
     * no instance.
     */
    private AddingAddressStepOneBindingModule() {
    }

    /**
     * The builder's create(activity) stores the activity as a binding, builds the subcomponent and
     * returns it so it can inject the activity's fields.
     */
    @Binds()
    abstract AndroidInjector.Factory<? extends Activity> bindBuilder(AddingAddressStepOneSubcomponent.AddingAddressStepOneSubcomponentBuilder builder);

    @Subcomponent(modules = AddingAddressStepOneModule.class)
    public interface AddingAddressStepOneSubcomponent extends AndroidInjector<AddingAddressStepOneActivity> {
        @Subcomponent.Builder
        abstract class AddingAddressStepOneSubcomponentBuilder extends AndroidInjector.Builder<AddingAddressStepOneActivity> {}
    }
}
