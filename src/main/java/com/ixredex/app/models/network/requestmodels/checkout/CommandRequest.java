/*
 * Request body that holds a command string, with a command id kept beside it.
 */
package com.ixredex.app.models.network.requestmodels.checkout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CommandRequest {

    @Expose
    @SerializedName("command")
    private String command;
    public Integer commandId;

    public CommandRequest(Integer commandId, String command) {
        this.command = command;
        this.commandId = commandId;
    }
}
