/*
 * Creates a Dagger subcomponent for ForgotEmailActivity and offers its builder as an injector
 * factory for activities.
 */
package com.ixredex.app.injection;

import android.app.Activity;

import com.ixredex.app.views.forgotemail.ForgotEmailActivity;
import com.ixredex.app.views.forgotemail.ForgotEmailModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Listing the subcomponent lets any installing component act as its parent and supply its builder.
 */
@Module(subcomponents = ForgotEmailBindingModule.ForgotEmailSubcomponent.class)
public abstract class ForgotEmailBindingModule {
    private ForgotEmailBindingModule() {}

    @Binds()
    abstract AndroidInjector.Factory<? extends Activity> bindBuilder(ForgotEmailSubcomponent.ForgotEmailSubcomponentBuilder builder);

    @Subcomponent(modules = ForgotEmailModule.class)
    public interface ForgotEmailSubcomponent extends AndroidInjector<ForgotEmailActivity> {
        /**
         * Seeding the activity makes it injectable within ForgotEmailModule.
         */
        @Subcomponent.Builder
        abstract class ForgotEmailSubcomponentBuilder extends AndroidInjector.Builder<ForgotEmailActivity> {}
    }
}
