package com.ixredex.app.utils.payment;

import com.stripe.android.TokenCallback;
import com.stripe.android.model.Token;

/**
 * Forwards both results to the validator's callback. That callback must be non-null when either
 * method fires.
 */
public final class CardValidator$1 implements TokenCallback {

    final CardValidator cardValidator;

    public CardValidator$1(CardValidator validator) {
        cardValidator = validator;
    }

    @Override
    public final void onError(Exception error) {
        // Passes the localized message, which may be null for some exceptions.
        cardValidator.callback.onError(error.getLocalizedMessage());
    }

    @Override
    public final void onSuccess(Token token) {
        cardValidator.callback.onToken(token);
    }
}
