/*
 * Gson body carrying one integer id, which is zero if it is never set.
 */
package com.ixredex.app.models.network.requestmodels.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class IdBody {
    @Expose
    @SerializedName("id")
    public int id;
}
