/*
 * Declares a Dagger subcomponent for AddingAddressStepTwoActivity and binds its builder as an
 * injector factory for activities.
 */
package com.ixredex.app.injection;

import android.app.Activity;

import com.ixredex.app.views.address.addaddress.steptwo.AddingAddressStepTwoActivity;
import com.ixredex.app.views.address.addaddress.steptwo.AddingAddressStepTwoModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Because the subcomponent is named here, any component that includes this module becomes its
 * parent and can supply its builder.
 */
@Module(subcomponents = AddingAddressStepTwoBindingModule.AddingAddressStepTwoSubcomponent.class)
public abstract class AddingAddressStepTwoBindingModule {
    private AddingAddressStepTwoBindingModule() {}

    @Binds()
    abstract AndroidInjector.Factory<? extends Activity> bindBuilder(AddingAddressStepTwoSubcomponent.AddingAddressStepTwoSubcomponentBuilder builder);

    @Subcomponent(modules = AddingAddressStepTwoModule.class)
    public interface AddingAddressStepTwoSubcomponent extends AndroidInjector<AddingAddressStepTwoActivity> {
        /**
         * AndroidInjector.Builder seeds the activity before building, so bindings in
         * AddingAddressStepTwoModule can depend on the activity.
         */
        @Subcomponent.Builder
        abstract class AddingAddressStepTwoSubcomponentBuilder extends AndroidInjector.Builder<AddingAddressStepTwoActivity> {}
    }
}
