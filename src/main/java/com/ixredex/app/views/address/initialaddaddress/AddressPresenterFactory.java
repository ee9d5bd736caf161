/*
 * Builds the address presenter by handing a view, a location source and a context to the module's
 * providePresenter method. The constructor keeps the module and three providers. get() pulls one
 * value from each provider, while the static providePresenter takes the three values directly.
 * Both paths reject a null result.
 */
package com.ixredex.app.views.address.initialaddaddress;

import android.content.Context;

import javax.inject.Provider;

public final class AddressPresenterFactory implements dagger.internal.Factory<AddressContract.AddressPresenter> {
  private InitialAddingAddressModule module;

  private Provider<AddressContract.AddressView> viewProvider;

  private Provider<AddressContract.LocationSource> locationSourceProvider;

  private Provider<Context> contextProvider;

  public AddressPresenterFactory(InitialAddingAddressModule module,
      Provider<AddressContract.AddressView> viewProvider,
      Provider<AddressContract.LocationSource> locationSourceProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.locationSourceProvider = locationSourceProvider;
    this.contextProvider = contextProvider;
  }

  public static AddressContract.AddressPresenter providePresenter(InitialAddingAddressModule module, AddressContract.AddressView view, AddressContract.LocationSource locationSource, Context context) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this message
    // rather than passing null on.
    return dagger.internal.Preconditions.checkNotNull(module.providePresenter(view, locationSource, context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AddressContract.AddressPresenter get() {
    // Arguments are evaluated left to right, so the view provider is asked first, then the
    // location source, then the context. Each get() call asks the module again, since this factory
    // keeps no earlier presenter.
    return dagger.internal.Preconditions.checkNotNull(module.providePresenter(viewProvider.get(), locationSourceProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
