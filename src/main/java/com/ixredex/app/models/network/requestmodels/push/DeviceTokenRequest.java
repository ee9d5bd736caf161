/*
 * Push registration body that holds a user id, device token and device id, with a device type
 * fixed by the constructor.
 */
package com.ixredex.app.models.network.requestmodels.push;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class DeviceTokenRequest {

    @Expose
    @SerializedName("user_id")
    private String userId;

    @Expose
    @SerializedName("device_token")
    private String deviceToken;

    @Expose
    @SerializedName("device_id")
    private String deviceId;

    @Expose
    @SerializedName("device_type")
    private int deviceType;

    /**
     * Sets deviceType to 2 on every construction; the fields are private, so callers cannot change
     * it afterwards.
     */
    public DeviceTokenRequest(String userId, String deviceToken, String deviceId) {
        this.userId = userId;
        this.deviceToken = deviceToken;
        this.deviceId = deviceId;
        this.deviceType = 2;
    }

}
