/*
 * Dagger factory for the upsell presenter. get resolves the view from its provider, passes it to
 * the module's provideUpsellPresenter, and rejects a null result with the message given. The
 * static proxy does the same with a module and view supplied by the caller.
 */
package com.ixredex.app.views.upsell;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpsellModule_ProvidePresenterFactory
    implements Factory<UpsellContract.Presenter> {
  private final UpsellModule module;

  private final Provider<UpsellContract.View2> viewProvider;

  public UpsellModule_ProvidePresenterFactory(
      UpsellModule module, Provider<UpsellContract.View2> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public UpsellContract.Presenter get() {
    // Each call yields a new presenter, because the module method constructs one every time.
    return Preconditions.checkNotNull(
        module.provideUpsellPresenter(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Proxies {@link UpsellModule#provideUpsellPresenter(UpsellContract.View2)}. */
  public static UpsellContract.Presenter proxyProvidePresenter(
      UpsellModule instance, UpsellContract.View2 view) {
    return Preconditions.checkNotNull(
        instance.provideUpsellPresenter(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
