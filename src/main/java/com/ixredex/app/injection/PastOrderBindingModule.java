/*
 * Gives PastOrderActivity a dedicated Dagger subcomponent and binds its builder as an injector
 * factory for activities.
 */
package com.ixredex.app.injection;

import android.app.Activity;

import com.ixredex.app.views.singleorder.pastorder.PastOrderActivity;
import com.ixredex.app.views.singleorder.pastorder.PastOrderModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = PastOrderBindingModule.PastOrderSubcomponent.class)
public abstract class PastOrderBindingModule {
    private PastOrderBindingModule() {}

    /**
     * Calling create(activity) seeds the activity, builds the subcomponent and returns it as the
     * injector.
     */
    @Binds()
    abstract AndroidInjector.Factory<? extends Activity> bindBuilder(PastOrderSubcomponent.PastOrderSubcomponentBuilder builder);

    @Subcomponent(modules = PastOrderModule.class)
    public interface PastOrderSubcomponent extends AndroidInjector<PastOrderActivity> {
        /**
         * Dagger generates the implementation of this builder.
         */
        @Subcomponent.Builder
        abstract class PastOrderSubcomponentBuilder extends AndroidInjector.Builder<PastOrderActivity> {}
    }
}
