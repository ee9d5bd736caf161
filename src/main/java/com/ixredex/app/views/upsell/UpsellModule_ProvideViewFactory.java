/*
 * Dagger factory for the upsell view. get takes the activity from its provider and returns the
 * result of the module's provideUpsellView, failing on null. The static proxy repeats this with
 * arguments supplied by the caller.
 */
package com.ixredex.app.views.upsell;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpsellModule_ProvideViewFactory implements Factory<UpsellContract.View2> {
  private final UpsellModule module;

  private final Provider<UpsellActivity> activityProvider;

  public UpsellModule_ProvideViewFactory(
      UpsellModule module, Provider<UpsellActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public UpsellContract.View2 get() {
    // The module returns the activity itself, so the view and the activity are the same object.
    return Preconditions.checkNotNull(
        module.provideUpsellView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Proxies {@link UpsellModule#provideUpsellView(UpsellActivity)}. */
  public static UpsellContract.View2 proxyProvideView(
      UpsellModule instance, UpsellActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideUpsellView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
