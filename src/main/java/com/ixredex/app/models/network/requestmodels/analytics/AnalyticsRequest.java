/*
 * Gson request body that batches logged analytics events with fixed client and app identifiers and
 * a SystemInfo built when the request is created.
 */
package com.ixredex.app.models.network.requestmodels.analytics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixredex.app.models.analytics.EventData;
import com.ixredex.app.models.analytics.SystemInfo;

import java.util.ArrayList;

public final class AnalyticsRequest {
    // Identifies the client id
    @Expose
    @SerializedName("client_id")
    private String clientId = "3";

    // App version
    @Expose
    @SerializedName("app_version")
    private String appVersion = "67";

    // User agent/System information
    @Expose
    @SerializedName("user_agent")
    private SystemInfo userAgent = new SystemInfo();

    // Logged events by @EventData
    @Expose
    @SerializedName("events")
    private ArrayList<EventData> events;

    /**
     * The list is stored by reference, so later changes the caller makes to it show up when the
     * body is serialized.
     */
    public AnalyticsRequest(ArrayList<EventData> events) {
        this.events = events;
    }
}
