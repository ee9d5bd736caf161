package com.ixredex.app.models.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response container holding the integer stored under key "0".
 */
public final class IntegerIdHolder {

    /**
     * The response keys the value by the literal string "0", so it cannot map onto a normal field
     * name.
     */
    @Expose
    @SerializedName("0")
    public Integer value;
}
