/*
 * Captures List<EventData> as a Gson type token, so AppPreferences.addUserTracking can decode the
 * stored tracking list.
 */
package com.ixredex.app.utils;

import com.google.gson.reflect.TypeToken;
import com.ixredex.app.models.analytics.EventData;

import java.util.List;

public final class TrackingTypeToken extends TypeToken<List<EventData>> {

    final AppPreferences appPreferences;

    public TrackingTypeToken(AppPreferences appPreferences) {
        this.appPreferences = appPreferences;
    }
}
