/*
 * Creates a Dagger subcomponent for LoginActivity and binds its builder as an injector factory for
 * activities.
 */
package com.ixredex.app.injection;

import android.app.Activity;

import com.ixredex.app.views.login.LoginActivity;
import com.ixredex.app.views.login.LoginModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = LoginBindingModule.LoginSubcomponent.class)
public abstract class LoginBindingModule {
    private LoginBindingModule() {}

    /**
     * Calling create(activity) on the builder seeds the activity and builds the subcomponent that
     * injects it.
     */
    @Binds()
    abstract AndroidInjector.Factory<? extends Activity> bindBuilder(LoginSubcomponent.LoginSubcomponentBuilder builder);

    @Subcomponent(modules = LoginModule.class)
    public interface LoginSubcomponent extends AndroidInjector<LoginActivity> {
        /**
         * The builder stays empty because Dagger generates its implementation.
         */
        @Subcomponent.Builder
        abstract class LoginSubcomponentBuilder extends AndroidInjector.Builder<LoginActivity> {}
    }
}
