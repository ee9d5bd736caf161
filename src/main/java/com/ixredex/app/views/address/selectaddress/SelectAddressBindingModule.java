package com.ixredex.app.views.address.selectaddress;

import dagger.Module;

/**
 * Dagger module with no bindings of its own.
 */
@Module
public abstract class SelectAddressBindingModule {
}
