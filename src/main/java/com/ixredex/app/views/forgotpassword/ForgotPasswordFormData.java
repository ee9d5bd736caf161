/*
 * Holds the email from step one until the reset request and the step-two page read it.
 */
package com.ixredex.app.views.forgotpassword;

public final class ForgotPasswordFormData {
    String email;

    public ForgotPasswordFormData() {
    }
}
