/*
 * Lists the user actions that UserRequestHandler switches on to choose which endpoint to call.
 */
package com.ixredex.app.api.user;

public interface UserActions {

    enum UserAction {
        USER_AUTH,
        USER_SHOW
    }
}
