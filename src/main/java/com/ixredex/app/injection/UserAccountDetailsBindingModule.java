/*
 * Wires UserAccountDetailsActivity to a Dagger subcomponent and exposes its builder as an injector
 * factory for activities.
 */
package com.ixredex.app.injection;

import android.app.Activity;

import com.ixredex.app.views.useraccountdetails.UserAccountDetailsActivity;
import com.ixredex.app.views.useraccountdetails.UserAccountDetailsModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = UserAccountDetailsBindingModule.UserAccountDetailsSubcomponent.class)
public abstract class UserAccountDetailsBindingModule {
    /**
     * The module is never instantiated, because Dagger needs no module instance for an abstract
     * binding.
     */
    private UserAccountDetailsBindingModule() {}

    /**
     * The builder's create(activity) seeds the activity, builds the subcomponent and returns it,
     * and the subcomponent's inject call fills the activity's fields.
     */
    @Binds()
    abstract AndroidInjector.Factory<? extends Activity> bindBuilder(UserAccountDetailsSubcomponent.UserAccountDetailsSubcomponentBuilder builder);

    @Subcomponent(modules = UserAccountDetailsModule.class)
    public interface UserAccountDetailsSubcomponent extends AndroidInjector<UserAccountDetailsActivity> {
        @Subcomponent.Builder
        abstract class UserAccountDetailsSubcomponentBuilder extends AndroidInjector.Builder<UserAccountDetailsActivity> {}
    }
}
