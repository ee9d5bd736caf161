/*
 * Wraps a LaunchDarkly client in static state so any code can ask whether a feature is on. init
 * must run once, with the application and the current user id, before any check is called, because
 * every check dereferences the static client that init sets. Each check asks the client for one
 * boolean flag and falls back to false. Flag changes can reach the static listener through
 * FlagChangeForwarder, which reads that field at the moment each change arrives.
 */
package com.ixredex.app.api;

import android.app.Application;

import com.ixredex.app.R;
import com.launchdarkly.android.FeatureFlagChangeListener;
import com.launchdarkly.android.LDClient;
import com.launchdarkly.android.LDConfig;
import com.launchdarkly.android.LDUser;

/**
 * Feature flags served by LaunchDarkly. Each check reads its flag key from the started client.
 */
public final class FeatureFlags {

    /**
     * Null until init runs, and shared by every check below.
     */
    public static LDClient client;
    /**
     * FlagChangeForwarder reads this on each change, so assigning it later still takes effect.
     * While it is null, changes are dropped.
     */
    public static FlagChangeListener listener;

    public static void init(Application application, String userId) {
        LDConfig config = new LDConfig.Builder()
                .setMobileKey(application.getString(R.string.launchdarkly_mobile_key))
                .build();
        // A null id is evaluated under the single key "anonymous", so every logged-out user gets
        // the same flag values.
        LDUser user = new LDUser.Builder(userId != null ? userId : "anonymous").build();
        client = LDClient.init(application, config, user, 5);
    }

    public static boolean isDealsEnabled() {
        // The false argument is the value returned when the flag cannot be evaluated. Every check
        // here uses the same default.
        return client.boolVariation("deals-android", false);
    }

    public static boolean isStarshipDeliveryEnabled() {
        return client.boolVariation("starship-delivery-android", false);
    }

    public static boolean isCarryOutEnabled() {
        return client.boolVariation("carry-out-android", false);
    }

    public static boolean isAddressBasedDeliveryEnabled() {
        return client.boolVariation("allow-address-based-delivery-android", false);
    }

    public static boolean isLegacyAnalyticsEnabled() {
        return client.boolVariation("legacy-analytics-android", false);
    }

    public static boolean isAnalyticsEnabled() {
        return client.boolVariation("analytics-android", false);
    }

    public static boolean isDebugMode() {
        return client.boolVariation("debug-mode-android", false);
    }

    public static boolean isEnabled() {
        return client.boolVariation("enabled-android", false);
    }

    public static boolean isMixpanelEnabled() {
        return client.boolVariation("mixpanel-android", false);
    }

    public static boolean isNewAnalyticsEnabled() {
        return client.boolVariation("new-analytics-android", false);
    }

    public static boolean isTrackingDisabled() {
        return client.boolVariation("tracking-disabled-android", false);
    }

    public static boolean useFacebookAnalytics() {
        return client.boolVariation("facebook-analytics-android", false);
    }

    public interface FlagChangeListener {
        void onFlagChanged(String key);
    }

    /**
     * Passes each changed flag key on to the registered listener.
     */
    public static final class FlagChangeForwarder implements FeatureFlagChangeListener {
        @Override
        public void onFeatureFlagChange(String flagKey) {
            if (listener != null) {
                listener.onFlagChanged(flagKey);
            }
        }
    }
}
