package com.ixredex.app.utils.payment;

import com.stripe.android.model.Token;

/**
 * Adds the success path, receiving the Stripe token.
 */
public interface TokenCallback extends PaymentCallback {
    void onToken(Token token);
}
