/*
 * Declares the password request kinds; PASSWORD_RESET is the only one.
 */
package com.ixredex.app.api.request.password;

public interface PasswordApi {

    enum PasswordType {
        PASSWORD_RESET
    }

}
