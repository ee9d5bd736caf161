/*
 * Gives ActiveOrderActivity its own Dagger subcomponent and hands that subcomponent's builder out
 * as an injector factory for activities.
 */
package com.ixredex.app.injection;

import android.app.Activity;

import com.ixredex.app.views.singleorder.activeorder.ActiveOrderActivity;
import com.ixredex.app.views.singleorder.activeorder.ActiveOrderActivityModule;
import com.ixredex.app.views.singleorder.activeorder.ActiveOrderModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Listing the subcomponent here makes its builder injectable in any component that installs this
 * module.
 */
@Module(subcomponents = ActiveOrderBindingModule.ActiveOrderSubcomponent.class)
public abstract class ActiveOrderBindingModule {
    private ActiveOrderBindingModule() {}

    @Binds()
    abstract AndroidInjector.Factory<? extends Activity> bindBuilder(ActiveOrderSubcomponent.ActiveOrderSubcomponentBuilder builder);

    /**
     * The activity's bindings come from both listed modules, plus whatever the parent component
     * provides.
     */
    @Subcomponent(modules = {ActiveOrderActivityModule.class, ActiveOrderModule.class})
    public interface ActiveOrderSubcomponent extends AndroidInjector<ActiveOrderActivity> {
        @Subcomponent.Builder
        abstract class ActiveOrderSubcomponentBuilder extends AndroidInjector.Builder<ActiveOrderActivity> {}
    }
}
