/*
 * Empty Dagger module for the order feedback step; it declares no bindings.
 */
package com.ixredex.app.views.dishscore.orderfeedback;

@dagger.Module
public final class DishScoreFeedbackModule {

}
