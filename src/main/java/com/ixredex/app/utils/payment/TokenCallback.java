package com.ixredex.app.utils.payment;

import com.stripe.android.b.u;

/**
 * Adds the success path, receiving the token object of type u.
 */
public interface TokenCallback extends PaymentCallback {
    void onToken(u token);
}
