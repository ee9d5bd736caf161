/*
 * Binds ForgotPasswordActivity to a Dagger subcomponent whose builder serves as an injector
 * factory for activities.
 */
package com.ixredex.app.injection;

import android.app.Activity;

import com.ixredex.app.views.forgotpassword.ForgotPasswordActivity;
import com.ixredex.app.views.forgotpassword.ForgotPasswordModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ForgotPasswordBindingModule.ForgotPasswordSubcomponent.class)
public abstract class ForgotPasswordBindingModule {
    /**
     * The constructor is private because the module holds only an abstract binding, so no instance
     * is ever needed.
     */
    private ForgotPasswordBindingModule() {}

    @Binds()
    abstract AndroidInjector.Factory<? extends Activity> bindBuilder(ForgotPasswordSubcomponent.ForgotPasswordSubcomponentBuilder builder);

    /**
     * Inside the subcomponent, ForgotPasswordModule's bindings join those inherited from the
     * parent.
     */
    @Subcomponent(modules = ForgotPasswordModule.class)
    public interface ForgotPasswordSubcomponent extends AndroidInjector<ForgotPasswordActivity> {
        @Subcomponent.Builder
        abstract class ForgotPasswordSubcomponentBuilder extends AndroidInjector.Builder<ForgotPasswordActivity> {}
    }
}
