/*
 * Carries a step id to its implementer; the rating activity moves to page two on 0 and submits on
 * 1.
 */
package com.ixredex.app.views.dishscore;

public interface DishScoreNavigator {
    void onNavigationEvent(int id);
}
