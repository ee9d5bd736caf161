/*
 * Registers a Dagger subcomponent for ReferAFriendActivity and exposes its builder as an injector
 * factory for activities.
 */
package com.ixredex.app.injection;

import android.app.Activity;

import com.ixredex.app.views.referafriend.ReferAFriendActivity;
import com.ixredex.app.views.referafriend.ReferAFriendModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ReferAFriendBindingModule.ReferAFriendSubcomponent.class)
public abstract class ReferAFriendBindingModule {
    /**
     * The module is never instantiated, because an abstract binding needs no module instance.
     */
    private ReferAFriendBindingModule() {}

    /**
     * The builder's create(activity) seeds the activity and builds the subcomponent that injects
     * it.
     */
    @Binds()
    abstract AndroidInjector.Factory<? extends Activity> bindBuilder(ReferAFriendSubcomponent.ReferAFriendSubcomponentBuilder builder);

    @Subcomponent(modules = ReferAFriendModule.class)
    public interface ReferAFriendSubcomponent extends AndroidInjector<ReferAFriendActivity> {
        @Subcomponent.Builder
        abstract class ReferAFriendSubcomponentBuilder extends AndroidInjector.Builder<ReferAFriendActivity> {}
    }
}
