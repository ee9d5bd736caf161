/*
 * Captures the device manufacturer and model from Build when an instance is created. Gson writes
 * them under the annotated keys.
 */
package com.ixredex.app.models.analytics;

import android.os.Build;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The device the app runs on.
 */
public final class DeviceInfo {

    @Expose
    @SerializedName("manufacturer")
    private String manufacturer = Build.MANUFACTURER;

    @Expose
    @SerializedName("model")
    private String model = Build.MODEL;
}
