/*
 * Gson login body that pairs an email with a password, both sent as plain strings.
 */
package com.ixredex.app.models.network.requestmodels.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LoginBody {
    @Expose
    @SerializedName("email")
    public String email;

    @Expose
    @SerializedName("password")
    public String password;
}
