/*
 * Gson body that pairs a phone number with a code, using the same fields and keys as
 * VerificationBody.
 */
package com.ixredex.app.models.network.requestmodels.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PhoneCodeBody {
    @Expose
    @SerializedName("phone")
    public String phone;

    @Expose
    @SerializedName("code")
    public String code;
}
