/*
 * Exposes the activity as the view contract. get takes the activity from its provider and passes
 * it through SelectAddressModule.provideView, which returns it unchanged, then checks the result
 * is not null. The presenter therefore talks to the same activity object the provider supplies.
 */
package com.ixredex.app.views.address.selectaddress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectAddressModule_ProvideViewFactory implements Factory<SelectAddressContract.SelectAddressView> {
  private SelectAddressModule module;

  private Provider<SelectAddressActivity> activityProvider;

  public SelectAddressModule_ProvideViewFactory(SelectAddressModule module,
      Provider<SelectAddressActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SelectAddressContract.SelectAddressView get() {
    return provideView(module, activityProvider.get());
  }

  public static SelectAddressContract.SelectAddressView provideView(
    SelectAddressModule instance, SelectAddressActivity activity) {
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
