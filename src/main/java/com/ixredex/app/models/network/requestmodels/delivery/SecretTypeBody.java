/*
 * Gson body that pairs a secret string with an integer type, both written under fixed keys.
 */
package com.ixredex.app.models.network.requestmodels.delivery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SecretTypeBody {
    @Expose
    @SerializedName("zumeSecret")
    public String secret;

    @Expose
    @SerializedName("type")
    public int type;
}
