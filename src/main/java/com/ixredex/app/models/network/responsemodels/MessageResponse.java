/*
 * Response model that reads one message string from the message key.
 */
package com.ixredex.app.models.network.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageResponse {
    @Expose
    @SerializedName("message")
    public String message;
}
