/*
 * Wires the driver-note screen for Dagger: the activity is given as its own view, a repository is
 * built from the context and preferences, and a presenter is built from both. Each @Provides
 * method creates a new object every time it is asked, since none is scoped.
 */
package com.ixredex.app.views.instructions;

import android.content.Context;

import com.ixredex.app.utils.AppPreferences;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger bindings for the driver-note screen, where the activity itself serves as the view.
 */
@Module
public final class InstructionsModule {

    /**
     * The activity serves as the view, so the presenter calls straight back into it.
     */
    @Provides
    public InstructionsContract.InstructionsView provideView(InstructionsActivity activity) {
        return activity;
    }

    @Provides
    public InstructionsRepository provideRepository(Context context, AppPreferences preferences) {
        return new InstructionsRepository(context, preferences);
    }

    /**
     * The presenter gets the activity as view and a fresh repository.
     */
    @Provides
    public InstructionsContract.InstructionsPresenter providePresenter(InstructionsContract.InstructionsView view,
                                                                       InstructionsRepository repository) {
        return new InstructionsPresenterImpl(view, repository);
    }
}
