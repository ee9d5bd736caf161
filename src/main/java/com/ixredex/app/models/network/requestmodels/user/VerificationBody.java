/*
 * Gson body that pairs a phone number with a code, matching PhoneCodeBody field for field.
 */
package com.ixredex.app.models.network.requestmodels.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class VerificationBody {
    @Expose
    @SerializedName("phone")
    public String phone;

    @Expose
    @SerializedName("code")
    public String code;
}
