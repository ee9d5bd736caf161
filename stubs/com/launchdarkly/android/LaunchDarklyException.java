// Stand-in for LaunchDarkly's Android client LaunchDarklyException.
package com.launchdarkly.android;

public class LaunchDarklyException extends Exception {
    public LaunchDarklyException(String message) {
        super(message);
    }
}
