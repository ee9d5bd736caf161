package com.ixredex.app.models.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Pojo for a device id and its platform.
 */
public final class DeviceRegistration {

    @Expose
    @SerializedName("id")
    public String id;

    /**
     * Unlike id, platform has no Expose annotation, so a Gson instance that requires Expose will
     * skip it.
     */
    @SerializedName("platform")
    public String platform;
}
