package com.ixredex.app.models.datamodel;

/**
 * What the user has entered so far in the sign-up steps.
 */
public final class RegistrationState {

    /**
     * Any field not yet entered is null.
     */
    public String email;

    public String password;

    public String firstName;

    public String lastName;

    public String phone;

    public String referralCode;
}
