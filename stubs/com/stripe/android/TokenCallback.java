// Stand-in for the Stripe Android SDK's TokenCallback: hears the token made, or the error.
package com.stripe.android;

import com.stripe.android.model.Token;

public interface TokenCallback {
    void onError(Exception error);

    void onSuccess(Token token);
}
