/*
 * Empty Dagger module for the first address step; it adds no bindings.
 */
package com.ixredex.app.views.address.addaddress.stepone;

import dagger.Module;

@Module
public final class AddingAddressStepOneModule
{
}
