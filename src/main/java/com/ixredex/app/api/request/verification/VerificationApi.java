/*
 * Declares the verification request kinds: SMS_CODE_VERIFY and RECOVER_EMAIL.
 */
package com.ixredex.app.api.request.verification;

public interface VerificationApi {

    enum VerificationType {
        SMS_CODE_VERIFY,
        RECOVER_EMAIL
    }

}
