package com.ixredex.app.views;

/**
 * Tells a view that a request it waits on has succeeded or failed.
 */
public interface ResultCallback {
    void onSuccess();

    /**
     * Called when the request has failed; no reason is passed on.
     */
    void onFailure();
}
