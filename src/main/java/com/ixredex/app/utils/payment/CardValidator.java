/*
 * Holds a Context and the app's TokenCallback. The nested StripeTokenCallback adapts Stripe's
 * callback to that interface: it passes errors on as their localized message strings and passes
 * successful tokens through unchanged.
 */
package com.ixredex.app.utils.payment;

import android.content.Context;

import com.stripe.android.model.Token;

public final class CardValidator {

    public Context context;
    public TokenCallback callback;

    private final String invalidCardMessage = "Invalid card";
    private final String invalidNumberMessage = "Invalid card number";
    private final String invalidMonthMessage = "Invalid expiry month";
    private final String invalidYearMessage = "Invalid expiry year";
    private final String invalidCvcMessage = "Invalid CVC";

    /**
     * Private, so a validator cannot be built without a context and a callback.
     */
    private CardValidator() {
    }

    public CardValidator(Context context, TokenCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public static final class StripeTokenCallback implements com.stripe.android.TokenCallback {

        /**
         * The callback field is read when each result arrives, so reassigning it on the validator
         * sends later results to the new callback.
         */
        final CardValidator cardValidator;

        public StripeTokenCallback(CardValidator validator) {
            cardValidator = validator;
        }

        @Override
        public final void onError(Exception error) {
            cardValidator.callback.onError(error.getLocalizedMessage());
        }

        @Override
        public final void onSuccess(Token token) {
            cardValidator.callback.onToken(token);
        }
    }
}
