/*
 * The error half of payment callbacks, receiving a message string.
 */
package com.ixredex.app.utils.payment;

public interface PaymentCallback {
    void onError(String errorMessage);
}
