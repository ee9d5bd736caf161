/*
 * Gson target for a response whose "emails" array is read into a list of strings, alongside
 * whatever BaseResponse maps.
 */
package com.ixredex.app.models.network.responsemodels.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixredex.app.models.network.responsemodels.BaseResponse;

import java.util.List;

public final class EmailsResponse extends BaseResponse {
    @SerializedName("emails")
    @Expose
    public List<String> emails;
}
