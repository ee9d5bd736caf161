/*
 * Enumerates the checkout requests CheckoutProcessor runs: order, coupon, deal, credit, address,
 * payment-card and subtotal calls.
 */
package com.ixredex.app.api.checkout;

public interface CheckoutActions {


    enum CheckoutAction {
        PAYMENT_CARD_VERIFY,
        DEAL_AUTO,
        COUPON_AUTO,
        CALCULATE_ORDER,
        CREDIT_BALANCE,
        COUPON_VALID,
        CREATE_ORDER,
        ADDRESS_CREATE,
        ADDRESS_EDIT,
        MIN_SUBTOTAL,
        DEAL_VALID
    }

}
