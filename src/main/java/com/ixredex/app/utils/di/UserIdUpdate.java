/*
 * Super-property callback that trackLogin hands to Mixpanel. It puts UserID set to the logged-in
 * id into the existing properties and returns the same object.
 */
package com.ixredex.app.utils.di;

import com.mixpanel.android.mpmetrics.SuperPropertyUpdate;

import org.json.JSONException;
import org.json.JSONObject;

final class UserIdUpdate implements SuperPropertyUpdate {
    final MixpanelTracker tracker;
    final String userId;

    UserIdUpdate(MixpanelTracker trackerTarget, String userIdentifier) {
        tracker = trackerTarget;
        userId = userIdentifier;
    }

    @Override
    public final JSONObject update(JSONObject properties) {
        try {
            properties.put("UserID", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return properties;
    }
}
