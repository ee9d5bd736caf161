/*
 * Reports the platform name as a fixed "Android" and the release version from Build. Both are set
 * when the instance is created.
 */
package com.ixredex.app.models.analytics;

import android.os.Build;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The operating system the app runs on.
 */
public final class OsInfo {

    @Expose
    @SerializedName("name")
    private String name = "Android";

    @Expose
    @SerializedName("version")
    private String version = Build.VERSION.RELEASE;
}
