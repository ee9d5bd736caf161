/*
 * Registers a Dagger subcomponent for InstructionsActivity and offers its builder as an injector
 * factory for activities.
 */
package com.ixredex.app.injection;

import android.app.Activity;

import com.ixredex.app.views.instructions.InstructionsActivity;
import com.ixredex.app.views.instructions.InstructionsModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The subcomponents attribute makes the installing component its parent, so bindBuilder can
 * receive the builder.
 */
@Module(subcomponents = InstructionsBindingModule.InstructionsSubcomponent.class)
public abstract class InstructionsBindingModule {
    private InstructionsBindingModule() {}

    @Binds()
    abstract AndroidInjector.Factory<? extends Activity> bindBuilder(InstructionsSubcomponent.InstructionsSubcomponentBuilder builder);

    /**
     * InstructionsModule adds bindings to those inherited from the parent.
     */
    @Subcomponent(modules = InstructionsModule.class)
    public interface InstructionsSubcomponent extends AndroidInjector<InstructionsActivity> {
        @Subcomponent.Builder
        abstract class InstructionsSubcomponentBuilder extends AndroidInjector.Builder<InstructionsActivity> {}
    }
}
