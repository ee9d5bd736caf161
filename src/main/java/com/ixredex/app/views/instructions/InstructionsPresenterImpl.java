/*
 * Loads the stored note into the view and saves the edited one through InstructionsRepository.
 * When the repository sends an address/edit request, this object is its ActionCallback: success
 * stores the note and closes the view, and any other answer shows an error. When no request is
 * needed, the view closes straight away.
 */
package com.ixredex.app.views.instructions;

import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.models.network.responsemodels.addresses.AddressCreateResponse;

/**
 * Shows the stored note and saves the edited one; the screen closes once it is stored.
 */
public final class InstructionsPresenterImpl implements InstructionsContract.InstructionsPresenter, ActionCallback {

    private InstructionsContract.InstructionsView view;
    private InstructionsRepository repository;
    /**
     * Kept from saveInstructions until the server answers, so the note stored on success is
     * exactly the one that was sent.
     */
    private String pendingInstructions;

    public InstructionsPresenterImpl(InstructionsContract.InstructionsView view, InstructionsRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void start() {
        view.showInstructions(repository.getInstructions());
    }

    @Override
    public void saveInstructions(String instructions) {
        pendingInstructions = instructions;
        // true means a request is running and the answer comes back to this object; false means
        // the note is already stored on the device, so the screen can close.
        if (repository.saveInstructions(instructions, this)) {
            view.showProgress(true);
        } else {
            view.onInstructionsSaved();
        }
    }

    @Override
    public void onActionResult(Object action, Object result) {
        view.showProgress(false);
        AddressCreateResponse response = (AddressCreateResponse) result;
        // Only a success flag of true counts: a null response, a null flag or false all lead to
        // the error branch.
        if (response != null && response.getSuccess() != null && response.getSuccess()) {
            repository.storeInstructions(pendingInstructions);
            view.onInstructionsSaved();
        } else {
            // The server's message is shown when one exists, otherwise a fixed fallback, both with
            // an "OK" button.
            view.showError(response != null && response.getMessage() != null ? response.getMessage()
                    : "Sorry. Error occurred, please try again.", "OK");
        }
    }

    @Override
    public void onActionError(Object action, String message, String button) {
        // Progress is hidden first so the screen is usable again while the error shows.
        view.showProgress(false);
        view.showError(message, button);
    }

    @Override
    public void onAction(Object action) {
        // Called when the request could not be sent for lack of a connection.
        view.showProgress(false);
        view.showNoInternet();
    }
}
