/*
 * Declares no bindings for Dagger.
 */
package com.ixredex.app.views.deals;

import dagger.Module;

@Module
public final class DealsModule {
}
