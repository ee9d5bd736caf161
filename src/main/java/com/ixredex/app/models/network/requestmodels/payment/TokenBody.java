/*
 * Gson body carrying a single token string under the token key.
 */
package com.ixredex.app.models.network.requestmodels.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TokenBody {
    @Expose
    @SerializedName("token")
    public String token;
}
