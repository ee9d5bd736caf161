/*
 * Enum of the variable lookups VariablesApiClient can run; it has a single constant.
 */
package com.ixredex.app.api.variables;

public interface VariablesApi {
    public enum VariablesAction {
        ANDROID_BUILD_VERSION,
    }
}
