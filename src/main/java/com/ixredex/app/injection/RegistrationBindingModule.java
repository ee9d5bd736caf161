/*
 * Creates a Dagger subcomponent for RegistrationActivity and binds that subcomponent's builder as
 * an injector factory for activities.
 */
package com.ixredex.app.injection;

import android.app.Activity;

import com.ixredex.app.views.registration.RegistrationActivity;
import com.ixredex.app.views.registration.RegistrationModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Listing the subcomponent makes the installing component its parent, which can then supply the
 * builder.
 */
@Module(subcomponents = RegistrationBindingModule.RegistrationSubcomponent.class)
public abstract class RegistrationBindingModule {
    private RegistrationBindingModule() {}

    @Binds()
    abstract AndroidInjector.Factory<? extends Activity> bindBuilder(RegistrationSubcomponent.RegistrationSubcomponentBuilder builder);

    /**
     * RegistrationModule adds the activity's bindings to those of the parent.
     */
    @Subcomponent(modules = RegistrationModule.class)
    public interface RegistrationSubcomponent extends AndroidInjector<RegistrationActivity> {
        @Subcomponent.Builder
        abstract class RegistrationSubcomponentBuilder extends AndroidInjector.Builder<RegistrationActivity> {}
    }
}
