/*
 * Dagger bindings for the initial address screen: the activity serves as its own view,
 * GpsLocationSource serves as the location source, and the presenter is built from both plus a
 * Context, registering itself as the source's listener.
 */
package com.ixredex.app.views.address.initialaddaddress;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public final class InitialAddingAddressModule {
  @Provides
  public final AddressContract.AddressPresenter providePresenter(AddressContract.AddressView view, AddressContract.LocationSource locationSource, Context context) {
    return new AddressPresenterImpl(view, locationSource, context);
  }

  @Provides
  public final AddressContract.LocationSource provideLocationSource(Context context) {
    return new GpsLocationSource(context);
  }

  @Provides
  public final AddressContract.AddressView provideView(InitialAddingAddressActivity initialOrderActivity) {
    return initialOrderActivity;
  }
}
