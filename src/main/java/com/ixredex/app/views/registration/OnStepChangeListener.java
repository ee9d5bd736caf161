package com.ixredex.app.views.registration;

/**
 * Implemented by the hosting activity to move between registration steps.
 */
public interface OnStepChangeListener {
    /**
     * Receives the index of the registration step to show.
     */
    void goToStep(int step);
}
