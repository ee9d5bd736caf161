/*
 * Declares a Dagger module with no bindings, so including it adds nothing to a component.
 */
package com.ixredex.app.views.dishscore;

import dagger.Module;

@Module
public final class DishScoreModule {
}
