/*
 * Lists the two cart requests that CartProcessor dispatches: order calculation and minimum
 * subtotal lookup.
 */
package com.ixredex.app.api.cart;

public interface CartActions {

    enum CartAction {
        CALCULATE_ORDER,
        GET_MIN_SUBTOTAL
    }

}
