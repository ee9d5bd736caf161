/*
 * Empty Dagger module that provides no bindings.
 */
package com.ixredex.app.views.address.selectaddress.pickup;

import dagger.Module;

@Module
public final class PickUpModule {
}
