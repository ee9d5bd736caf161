/*
 * Gson body carrying a single email address under the email key.
 */
package com.ixredex.app.models.network.requestmodels.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class EmailBody {
    @Expose
    @SerializedName("email")
    public String email;
}
