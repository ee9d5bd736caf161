/*
 * Supplies the location source by passing a Context to the module's provideLocationSource. get()
 * fetches the context from its provider on every call, while the static method takes one directly.
 */
package com.ixredex.app.views.address.initialaddaddress;

import android.content.Context;

import javax.inject.Provider;

public final class LocationSourceFactory implements dagger.internal.Factory<AddressContract.LocationSource> {
  private InitialAddingAddressModule module;

  private Provider<Context> contextProvider;

  public LocationSourceFactory(InitialAddingAddressModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AddressContract.LocationSource provideLocationSource(InitialAddingAddressModule module, Context context) {
    return dagger.internal.Preconditions.checkNotNull(module.provideLocationSource(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AddressContract.LocationSource get() {
    // A null from the module becomes a NullPointerException with this message, so callers of get()
    // never receive a null location source.
    return dagger.internal.Preconditions.checkNotNull(module.provideLocationSource(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
