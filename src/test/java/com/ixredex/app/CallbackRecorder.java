package com.ixredex.app;

import com.ixredex.app.api.request.ActionCallback;

/**
 * An ActionCallback that keeps the result, "error: " and the message, or "offline" in slot 0, the action it was called with
 * and the button an error offers.
 */
public final class CallbackRecorder<T> implements ActionCallback<T> {
    /**
     * The caller owns the array and clears slot 0 before waiting for the next answer.
     */
    public final Object[] slot;
    public Object action;
    public String button;

    public CallbackRecorder(Object[] slot) {
        this.slot = slot;
    }

    @Override
    public void onActionResult(T action, Object result) {
        this.action = action;
        slot[0] = result;
    }

    @Override
    public void onActionError(T action, String message, String button) {
        this.action = action;
        this.button = button;
        // The prefix keeps an error apart from a result that is itself a String.
        slot[0] = "error: " + message;
    }

    @Override
    public void onAction(T action) {
        this.action = action;
        // onAction carries no result, so a fixed marker is written.
        slot[0] = "offline";
    }
}
