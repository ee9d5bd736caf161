/*
 * Mutable holder that the step fragments share through ForgotEmailActivity.recoveryState.
 */
package com.ixredex.app.views.forgotemail;

import java.util.List;

public final class ForgotEmailState {
    String mobileNumber;
    String verificationCode;
    List<String> emails;
    boolean resetConfirmed;
}
