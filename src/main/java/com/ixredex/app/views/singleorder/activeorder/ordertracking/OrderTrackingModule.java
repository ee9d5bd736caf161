/*
 * Declares an empty Dagger module for the order tracking screen; it adds no bindings.
 */
package com.ixredex.app.views.singleorder.activeorder.ordertracking;

import dagger.Module;

@Module
public final class OrderTrackingModule {
}
