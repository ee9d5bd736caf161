/*
 * Empty Dagger module for the second address step; it adds no bindings.
 */
package com.ixredex.app.views.address.addaddress.steptwo;

import dagger.Module;

@Module
public final class AddingAddressStepTwoModule
{
}
