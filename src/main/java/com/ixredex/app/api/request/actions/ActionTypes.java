package com.ixredex.app.api.request.actions;

/**
 * Request actions for addresses, kitchen service and market settings.
 */
public interface ActionTypes {

    /**
     * Identifies each request so a callback can tell which response or error it is receiving.
     */
    enum Action {
        /**
         * Adding a value needs a matching case in ActionDispatcher.dispatch, or the action is
         * never sent.
         */
        ADDRESS_ALL_USER,
        ADDRESS_CREATE,
        ADDRESS_REMOVE,
        KITCHEN_SERVICE,
        MARKET_SETTINGS
    }
}
