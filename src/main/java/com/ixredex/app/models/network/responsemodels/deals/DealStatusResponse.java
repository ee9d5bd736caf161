/*
 * Response that carries a Deal plus its own status code and message. The four overrides point
 * BaseResponse's code and message accessors at the fields filled from "deal_status_code" and
 * "deal_status_message", so getCode and getMessage return the deal status values.
 */
package com.ixredex.app.models.network.responsemodels.deals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixredex.app.models.datamodel.Deal;
import com.ixredex.app.models.network.responsemodels.BaseResponse;

public final class DealStatusResponse extends BaseResponse {

    @Expose
    @SerializedName("deal")
    public Deal deal;

    /**
     * Private, so it is reached only through the getCode and setCode overrides below.
     */
    @Expose
    @SerializedName("deal_status_code")
    private Integer dealStatusCode;

    @Expose
    @SerializedName("deal_status_message")
    private String dealStatusMessage;

    @Override
    public final Integer getCode() {
        return dealStatusCode;
    }

    @Override
    public final void setCode(Integer code) {
        this.dealStatusCode = code;
    }

    @Override
    public final String getMessage() {
        return dealStatusMessage;
    }

    @Override
    public final void setMessage(String message) {
        this.dealStatusMessage = message;
    }
}
