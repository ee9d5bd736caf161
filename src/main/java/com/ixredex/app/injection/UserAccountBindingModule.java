/*
 * Gives UserAccountActivity its own Dagger subcomponent and binds that subcomponent's builder as
 * an injector factory for activities.
 */
package com.ixredex.app.injection;

import android.app.Activity;

import com.ixredex.app.views.useraccount.UserAccountActivity;
import com.ixredex.app.views.useraccount.UserAccountModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The subcomponents attribute makes the installing component its parent and the builder injectable
 * there.
 */
@Module(subcomponents = UserAccountBindingModule.UserAccountSubcomponent.class)
public abstract class UserAccountBindingModule {
    private UserAccountBindingModule() {}

    @Binds()
    abstract AndroidInjector.Factory<? extends Activity> bindBuilder(UserAccountSubcomponent.UserAccountSubcomponentBuilder builder);

    @Subcomponent(modules = UserAccountModule.class)
    public interface UserAccountSubcomponent extends AndroidInjector<UserAccountActivity> {
        /**
         * Seeding the activity lets the bindings in UserAccountModule depend on it.
         */
        @Subcomponent.Builder
        abstract class UserAccountSubcomponentBuilder extends AndroidInjector.Builder<UserAccountActivity> {}
    }
}
