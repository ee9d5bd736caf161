/*
 * Gives InformationActivity its own Dagger subcomponent and binds that subcomponent's builder as
 * an injector factory for activities.
 */
package com.ixredex.app.injection;

import android.app.Activity;

import com.ixredex.app.views.information.InformationActivity;
import com.ixredex.app.views.information.InformationModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Naming the subcomponent here is what makes its builder injectable in the installing component.
 */
@Module(subcomponents = InformationBindingModule.InformationSubcomponent.class)
public abstract class InformationBindingModule {
    private InformationBindingModule() {}

    @Binds()
    abstract AndroidInjector.Factory<? extends Activity> bindBuilder(InformationSubcomponent.InformationSubcomponentBuilder builder);

    /**
     * InformationModule contributes the activity's own bindings alongside the parent's.
     */
    @Subcomponent(modules = InformationModule.class)
    public interface InformationSubcomponent extends AndroidInjector<InformationActivity> {
        @Subcomponent.Builder
        abstract class InformationSubcomponentBuilder extends AndroidInjector.Builder<InformationActivity> {}
    }
}
