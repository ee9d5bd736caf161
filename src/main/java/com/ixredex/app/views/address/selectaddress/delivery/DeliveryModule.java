/*
 * Empty Dagger module that provides no bindings.
 */
package com.ixredex.app.views.address.selectaddress.delivery;

import dagger.Module;

@Module
public final class DeliveryModule {
}
