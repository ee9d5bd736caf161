/*
 * Pairs the driver-note screen's view and presenter: the presenter drives the view through
 * InstructionsView, and the view calls start once, then saveInstructions on each save.
 */
package com.ixredex.app.views.instructions;

/**
 * The roles of the driver-note screen.
 */
public interface InstructionsContract {

    /**
     * Called by the presenter to show the note, progress, errors and completion.
     */
    interface InstructionsView {
        void showInstructions(String instructions);

        void showProgress(boolean show);

        void showError(String message, String button);

        void showNoInternet();

        void onInstructionsSaved();
    }

    /**
     * start fills the view; saveInstructions stores or sends the note.
     */
    interface InstructionsPresenter {
        void start();

        void saveInstructions(String instructions);
    }
}
