// Stand-in for LaunchDarkly's Android client FeatureFlagChangeListener: told when a flag's value changes.
package com.launchdarkly.android;

public interface FeatureFlagChangeListener {
    void onFeatureFlagChange(String flagKey);
}
