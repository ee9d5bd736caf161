/*
 * Enum of the user actions that UserApiClient receives and reports back through ActionCallback.
 */
package com.ixredex.app.api.user2;

public interface UserApi {
    enum UserAction {
        CREATE_USER,
        SEND_SMS_VERIFY,
        SMS_VERIFY,
        REGISTER_USER,
        CREATE_STRIPE_TOKEN,
        USER_SHOW,
        CREATE_CARD,
        ADDRESS_CREATE
    }
}
