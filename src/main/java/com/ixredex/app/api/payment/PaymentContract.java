/*
 * Names the saved-card payment operations, each echoed back to the caller with its outcome.
 */
package com.ixredex.app.api.payment;

public interface PaymentContract {
    enum PaymentRequest {
        PAYMENT_CREATE_CARD,
        PAYMENT_CARD_VERIFY,
        PAYMENT_REMOVE_CARD,
        PAYMENT_LIST_CARD
    }
}
