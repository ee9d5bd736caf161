/*
 * Turns the InstructionsActivity into the instructions view by passing it through
 * InstructionsModule.provideView.
 */
package com.ixredex.app.views.instructions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that exposes InstructionsActivity as the view.
 */
public final class InstructionsViewFactory implements Factory<InstructionsContract.InstructionsView> {
    private InstructionsModule module;
    private Provider<InstructionsActivity> activityProvider;

    public InstructionsViewFactory(InstructionsModule module,
            Provider<InstructionsActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public InstructionsContract.InstructionsView get() {
        return proxyProvideView(module, activityProvider.get());
    }

    public static InstructionsContract.InstructionsView proxyProvideView(InstructionsModule instance, InstructionsActivity activity) {
        // Throws a NullPointerException with this message if the module returns null for the view.
        return Preconditions.checkNotNull(instance.provideView(activity),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
