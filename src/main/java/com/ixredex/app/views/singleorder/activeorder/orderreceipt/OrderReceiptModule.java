/*
 * Declares an empty Dagger module for the order receipt screen; it adds no bindings.
 */
package com.ixredex.app.views.singleorder.activeorder.orderreceipt;

import dagger.Module;

@Module
public final class OrderReceiptModule {
}
