/*
 * Supplies CreateCreditCardActivity with a Dagger subcomponent and binds that subcomponent's
 * builder as an injector factory for activities.
 */
package com.ixredex.app.injection;

import android.app.Activity;

import com.ixredex.app.views.payments.CreateCreditCardActivity;
import com.ixredex.app.views.payments.PaymentCardModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Naming the subcomponent here makes it a child of the installing component, which can then inject
 * its builder into bindBuilder.
 */
@Module(subcomponents = CreateCreditCardBindingModule.CreateCreditCardSubcomponent.class)
public abstract class CreateCreditCardBindingModule {
    private CreateCreditCardBindingModule() {
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Activity> bindBuilder(CreateCreditCardSubcomponent.CreateCreditCardSubcomponentBuilder builder);

    /**
     * The activity's bindings come from PaymentCardModule.
     */
    @Subcomponent(modules = PaymentCardModule.class)
    public interface CreateCreditCardSubcomponent extends AndroidInjector<CreateCreditCardActivity> {
        @Subcomponent.Builder
        abstract class CreateCreditCardSubcomponentBuilder extends AndroidInjector.Builder<CreateCreditCardActivity> {
        }
    }
}
