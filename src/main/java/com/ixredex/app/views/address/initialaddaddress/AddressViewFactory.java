package com.ixredex.app.views.address.initialaddaddress;

import javax.inject.Provider;

public final class AddressViewFactory implements dagger.b.b_2<AddressContract.AddressView> {
  private InitialAddingAddressModule module;

  private Provider<InitialAddingAddressActivity> activityProvider;

  public static AddressContract.AddressView provideView(InitialAddingAddressModule module, InitialAddingAddressActivity activity) {
    return dagger.b.c_2.a(module.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AddressContract.AddressView get() {
    return dagger.b.c_2.a(module.provideView(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
