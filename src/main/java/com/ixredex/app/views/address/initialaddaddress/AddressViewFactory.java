/*
 * Supplies the address view by passing an InitialAddingAddressActivity to the module's
 * provideView. get() takes the activity from its provider on each call, while the static
 * provideView accepts one directly.
 */
package com.ixredex.app.views.address.initialaddaddress;

import javax.inject.Provider;

public final class AddressViewFactory implements dagger.internal.Factory<AddressContract.AddressView> {
  private InitialAddingAddressModule module;

  private Provider<InitialAddingAddressActivity> activityProvider;

  public AddressViewFactory(InitialAddingAddressModule module,
      Provider<InitialAddingAddressActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static AddressContract.AddressView provideView(InitialAddingAddressModule module, InitialAddingAddressActivity activity) {
    return dagger.internal.Preconditions.checkNotNull(module.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AddressContract.AddressView get() {
    // A null view from the module makes checkNotNull throw a NullPointerException with this
    // message instead of handing back null.
    return dagger.internal.Preconditions.checkNotNull(module.provideView(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
