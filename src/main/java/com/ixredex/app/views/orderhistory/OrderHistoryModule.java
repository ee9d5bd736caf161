/*
 * Dagger module for this package that provides no bindings.
 */
package com.ixredex.app.views.orderhistory;

import dagger.Module;

@Module
public final class OrderHistoryModule
{
}
