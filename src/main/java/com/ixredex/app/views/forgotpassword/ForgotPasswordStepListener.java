/*
 * Callbacks the pages use to drive the host: a step number for each page's main button and a
 * request to resend the reset.
 */
package com.ixredex.app.views.forgotpassword;

public interface ForgotPasswordStepListener {
    void onStepSelected(int step);

    void onResendRequested();
}
