/*
 * Groups OS and device details under the JSON keys "OS" and "Device"; both objects are created on
 * construction, so neither starts null.
 */
package com.ixredex.app.models.analytics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SystemInfo {

    @Expose
    @SerializedName("OS")
    private OsInfo osInfo = new OsInfo();

    @Expose
    @SerializedName("Device")
    private DeviceInfo deviceInfo = new DeviceInfo();

}
