/*
 * Abstract Dagger module with no bindings; including it adds nothing to a component's graph.
 */
package com.ixredex.app.views.menuhome;

import dagger.Module;

@Module
public abstract class MenuHomeBaseModule {
}
