/*
 * Signup body extending UserBody, so its email and name fields are serialized along with phone,
 * referral code and password.
 */
package com.ixredex.app.models.network.requestmodels.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SignupBody extends UserBody {
    @Expose
    @SerializedName("phone")
    public String phone;

    @Expose
    @SerializedName("referral_code")
    public String referralCode;

    @Expose
    @SerializedName("password")
    public String password;
}
