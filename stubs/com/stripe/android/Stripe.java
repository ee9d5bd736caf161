// Stand-in for the Stripe Android SDK's Stripe: makes a card token locally (Stripe's servers can't be reached).
package com.stripe.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * The token id carries what a backend needs to store the card, since there is no Stripe to ask:
 * tok_{brand}_{last4}_{expMonth}_{expYear}_{first 12 hex digits of SHA-256 of the number, expiry and CVC},
 * the brand as Card names it with spaces as "_" (for example tok_Visa_4242_12_2030_1a2b3c4d5e6f, tok_American_Express_0005_...).
 */
public class Stripe {
    private final Context context;
    private final String defaultPublishableKey;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Stripe(Context context, String publishableKey) {
        this.context = context;
        this.defaultPublishableKey = publishableKey;
    }

    /** Checks the card as Stripe would and calls back on the main thread. */
    public void createToken(final Card card, final TokenCallback callback) {
        if (card == null) {
            throw new RuntimeException("Required Parameter: 'card' is required to create a token");
        }
        if (callback == null) {
            throw new RuntimeException("Required Parameter: 'callback' is required to use the created token and handle errors");
        }
        if (defaultPublishableKey == null || defaultPublishableKey.isEmpty()) {
            throw new IllegalArgumentException("Invalid Publishable Key: You must use a valid publishable key to create a token.");
        }
        if (defaultPublishableKey.startsWith("sk_")) {
            throw new IllegalArgumentException("Invalid Publishable Key: You are using a secret key to create a token, instead of the publishable one.");
        }
        final String error = cardError(card);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    callback.onError(new Exception(error));
                } else {
                    callback.onSuccess(new Token(tokenId(card)));
                }
            }
        });
    }

    private static String cardError(Card card) {
        if (!card.validateNumber()) {
            return "Your card number is incorrect.";
        }
        if (!card.validateExpMonth()) {
            return "Your card's expiration month is invalid.";
        }
        if (!card.validateExpiryDate()) {
            return "Your card's expiration year is invalid.";
        }
        if (!card.validateCVC()) {
            return "Your card's security code is invalid.";
        }
        return null;
    }

    /**
     * The same card details always give the same id, where Stripe issues a new single-use token on
     * each call.
     */
    private static String tokenId(Card card) {
        String brand = card.getBrand().replace(' ', '_');
        String details = card.getNumber() + "|" + card.getExpMonth() + "|" + card.getExpYear() + "|" + card.getCVC();
        StringBuilder hash = new StringBuilder();
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(details.getBytes(StandardCharsets.UTF_8));
            for (int i = 0; i < 6; i++) {
                hash.append(String.format(Locale.US, "%02x", digest[i]));
            }
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return String.format(Locale.US, "tok_%s_%s_%02d_%d_%s", brand, card.getLast4(),
                card.getExpMonth(), card.getExpYear(), hash);
    }
}
