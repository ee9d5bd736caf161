package com.ixredex.app.models.analytics;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixredex.app.models.datamodel.UserProfile;
import com.ixredex.app.utils.AppPreferences;

import java.util.HashMap;

/**
 * One tracked user event: which element on which page, the action (view or click), where the user
 * came from, and up to three values that describe it. Stored until it is sent in an
 * AnalyticsRequest.
 */
public final class EventData {

    @Expose
    @SerializedName("user_id")
    private String userId;

    /**
     * Milliseconds since the epoch when the event was created, not when it is sent.
     */
    @Expose
    @SerializedName("timestamp")
    private long timestamp;

    @Expose
    @SerializedName("element")
    private String element;

    @Expose
    @SerializedName("page")
    private String page;

    @Expose
    @SerializedName("action")
    private String action;

    @Expose
    @SerializedName("source")
    private String source;

    @Expose
    @SerializedName("detail")
    private String detail;

    @Expose
    @SerializedName("value")
    private String value;

    /**
     * Kept as text, like value.
     */
    @Expose
    @SerializedName("count")
    private String count;

    /**
     * Extra values keyed by their slot ("0", "1", ...).
     */
    @Expose
    @SerializedName("custom_data")
    public HashMap<String, String> customData;

    public EventData(Context context, String element, String page, String action, String source,
                     String detail, String value, String count) {
        // With no saved profile, userId stays null.
        UserProfile user = AppPreferences.getInstance(context).getPersonalInfo();
        this.userId = user != null ? user.id : null;
        this.timestamp = System.currentTimeMillis();
        this.element = element;
        this.page = page;
        this.action = action;
        this.source = source;
        this.detail = detail;
        this.value = value;
        this.count = count;
    }
}
