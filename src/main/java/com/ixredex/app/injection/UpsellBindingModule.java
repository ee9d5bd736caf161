/*
 * Registers a Dagger subcomponent for UpsellActivity and exposes its builder as an injector
 * factory for activities.
 */
package com.ixredex.app.injection;

import android.app.Activity;

import com.ixredex.app.views.upsell.UpsellActivity;
import com.ixredex.app.views.upsell.UpsellModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = UpsellBindingModule.UpsellSubcomponent.class)
public abstract class UpsellBindingModule {
    private UpsellBindingModule() {}

    /**
     * The builder already implements AndroidInjector.Factory, so Dagger can bind it directly.
     */
    @Binds()
    abstract AndroidInjector.Factory<? extends Activity> bindBuilder(UpsellSubcomponent.UpsellSubcomponentBuilder builder);

    /**
     * UpsellModule adds bindings on top of the parent's.
     */
    @Subcomponent(modules = UpsellModule.class)
    public interface UpsellSubcomponent extends AndroidInjector<UpsellActivity> {
        @Subcomponent.Builder
        abstract class UpsellSubcomponentBuilder extends AndroidInjector.Builder<UpsellActivity> {}
    }
}
