/*
 * Empty Dagger module for the dish rating step; it declares no bindings.
 */
package com.ixredex.app.views.dishscore.rateitems;

@dagger.Module
public final class DishScoreRateModule {

}
