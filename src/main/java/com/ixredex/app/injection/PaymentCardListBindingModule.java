/*
 * Provides PaymentCardListActivity with a Dagger subcomponent, whose builder is bound as an
 * injector factory for activities.
 */
package com.ixredex.app.injection;

import android.app.Activity;

import com.ixredex.app.views.payments.PaymentCardListActivity;
import com.ixredex.app.views.payments.PaymentCardListModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The subcomponents attribute lets any installing component create this subcomponent and inject
 * its builder.
 */
@Module(subcomponents = PaymentCardListBindingModule.PaymentCardListSubcomponent.class)
public abstract class PaymentCardListBindingModule {
    private PaymentCardListBindingModule() {
    }

    @Binds()
    abstract AndroidInjector.Factory<? extends Activity> bindBuilder(PaymentCardListSubcomponent.PaymentCardListSubcomponentBuilder builder);

    /**
     * Seeding the activity lets bindings in PaymentCardListModule depend on it.
     */
    @Subcomponent(modules = PaymentCardListModule.class)
    public interface PaymentCardListSubcomponent extends AndroidInjector<PaymentCardListActivity> {
        @Subcomponent.Builder
        abstract class PaymentCardListSubcomponentBuilder extends AndroidInjector.Builder<PaymentCardListActivity> {
        }
    }
}
