/*
 * Supplies the instructions presenter by passing a view and a repository to
 * InstructionsModule.providePresenter. get resolves both dependencies from their providers on
 * every call. The static method performs the module call and the null check, and can be used
 * without providers.
 */
package com.ixredex.app.views.instructions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds the driver-note presenter through InstructionsModule.
 */
public final class InstructionsPresenterFactory implements Factory<InstructionsContract.InstructionsPresenter> {
    private InstructionsModule module;
    private Provider<InstructionsContract.InstructionsView> viewProvider;
    private Provider<InstructionsRepository> repositoryProvider;

    public InstructionsPresenterFactory(InstructionsModule module,
            Provider<InstructionsContract.InstructionsView> viewProvider,
            Provider<InstructionsRepository> repositoryProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public InstructionsContract.InstructionsPresenter get() {
        // Both providers are consulted on every get, so each presenter receives whatever view and
        // repository they yield at that moment.
        return proxyProvidePresenter(module, viewProvider.get(), repositoryProvider.get());
    }

    public static InstructionsContract.InstructionsPresenter proxyProvidePresenter(InstructionsModule instance,
                                                                                 InstructionsContract.InstructionsView view,
                                                                                 InstructionsRepository repository) {
        // A null from the module becomes a NullPointerException carrying this message, instead of
        // a null presenter reaching the activity.
        return Preconditions.checkNotNull(instance.providePresenter(view, repository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
