// Stand-in for LaunchDarkly's Android client LDUser: the user flags are evaluated for.
package com.launchdarkly.android;

public class LDUser {
    private final String key;

    LDUser(String key) {
        this.key = key;
    }

    public static class Builder {
        /**
         * Only the key is kept; this stub's flags never vary by user.
         */
        private final String key;

        public Builder(String key) {
            this.key = key;
        }

        public LDUser build() {
            return new LDUser(key);
        }
    }
}
