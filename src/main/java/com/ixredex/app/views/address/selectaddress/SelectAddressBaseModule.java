package com.ixredex.app.views.address.selectaddress;

import dagger.Module;

/**
 * Dagger module with no bindings of its own; it brings in the injectors of the screen's delivery
 * and pick-up fragments.
 */
@Module(includes = {DeliveryFragmentModule.class, PickUpFragmentModule.class})
public abstract class SelectAddressBaseModule {
}
