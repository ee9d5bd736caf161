package com.ixredex.app.models.network.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Status fields shared by the API responses: whether the call succeeded, its code and a message.
 * They are public because the generated Parcelable wrappers of subclasses read them directly.
 */
public class BaseResponse {

    /**
     * The boxed types stay null when the response leaves a key out, so check them before unboxing;
     * getSuccess() can return null, not only true or false.
     */
    @SerializedName("success")
    @Expose
    public Boolean success;

    @SerializedName("code")
    @Expose
    public Integer code;

    @SerializedName("message")
    @Expose
    public String message;

    /**
     * Kept for parcelling only; not read from JSON.
     */
    public transient Error error;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
