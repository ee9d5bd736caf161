package com.ixredex.app.utils.payment;

import android.content.Context;

public final class CardValidator {

    public Context context;
    public TokenCallback callback;

    /**
     * These message strings are not used by any shown code.
     */
    private final String invalidCardMessage = "Invalid card";
    private final String invalidNumberMessage = "Invalid card number";
    private final String invalidMonthMessage = "Invalid expiry month";
    private final String invalidYearMessage = "Invalid expiry year";
    private final String invalidCvcMessage = "Invalid CVC";

    /**
     * The private constructor makes callers supply a context and a callback.
     */
    private CardValidator() {
    }

    public CardValidator(Context context, TokenCallback callback) {
        this.context = context;
        this.callback = callback;
    }
}
