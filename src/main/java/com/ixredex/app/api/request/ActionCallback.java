/*
 * Receives the three outcomes of a dispatched action: result, error, or not sent.
 */
package com.ixredex.app.api.request;

public interface ActionCallback<T> {
    void onActionResult(T action, Object result);

    void onActionError(T action, String message, String button);

    void onAction(T action);
}
