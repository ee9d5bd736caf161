// Stand-in for LaunchDarkly's Android client LDConfig: the client's settings (its mobile key).
package com.launchdarkly.android;

public class LDConfig {
    /**
     * Only the mobile key is kept, and this stub's client never reads it.
     */
    private final String mobileKey;

    LDConfig(String mobileKey) {
        this.mobileKey = mobileKey;
    }

    public static class Builder {
        private String mobileKey;

        public Builder setMobileKey(String mobileKey) {
            this.mobileKey = mobileKey;
            return this;
        }

        public LDConfig build() {
            return new LDConfig(mobileKey);
        }
    }
}
