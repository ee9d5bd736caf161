/*
 * Host callback fired when a zero-based step finishes, with an optional text value.
 */
package com.ixredex.app.views.forgotemail;

public interface ForgotEmailStepListener {
    void onStepCompleted(int step, String extra);
}
