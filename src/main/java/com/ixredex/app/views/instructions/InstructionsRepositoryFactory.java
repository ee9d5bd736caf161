/*
 * Supplies the instructions repository by passing a context and the app preferences to
 * InstructionsModule.provideRepository. Both values are fetched fresh from their providers on each
 * get.
 */
package com.ixredex.app.views.instructions;

import android.content.Context;

import com.ixredex.app.utils.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds the driver-note repository through InstructionsModule.
 */
public final class InstructionsRepositoryFactory implements Factory<InstructionsRepository> {
    private InstructionsModule module;
    private Provider<Context> contextProvider;
    private Provider<AppPreferences> preferencesProvider;

    public InstructionsRepositoryFactory(InstructionsModule module,
            Provider<Context> contextProvider,
            Provider<AppPreferences> preferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public InstructionsRepository get() {
        return proxyProvideRepository(module, contextProvider.get(), preferencesProvider.get());
    }

    public static InstructionsRepository proxyProvideRepository(InstructionsModule instance, Context context,
                                                                AppPreferences preferences) {
        // A null repository from the module throws a NullPointerException with this message
        // instead of being returned.
        return Preconditions.checkNotNull(instance.provideRepository(context, preferences),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
