// Stand-in for the Stripe Android SDK's Token model: the token made for a card.
package com.stripe.android.model;

public class Token {
    /**
     * Only the id is kept; Stripe's Token also carries the card, type and creation time.
     */
    private final String id;

    public Token(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
