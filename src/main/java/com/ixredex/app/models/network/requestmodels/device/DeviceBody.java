/*
 * Gson body that wraps a DeviceRegistration under the device key, so the registration is nested in
 * the JSON.
 */
package com.ixredex.app.models.network.requestmodels.device;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixredex.app.models.datamodel.DeviceRegistration;

public final class DeviceBody {
    @Expose
    @SerializedName("device")
    public DeviceRegistration device;
}
