/*
 * Supplies the CartView by passing the CartActivity from its provider to CartModule.provideView,
 * so the view handed out is the activity object itself. The static proxy does the same for a given
 * activity. Both reject a null result through Preconditions.checkNotNull.
 */
package com.ixredex.app.views.cart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartModule_ProvideViewFactory implements Factory<CartContract.CartView> {
  private CartModule module;

  private Provider<CartActivity> activityProvider;

  public CartModule_ProvideViewFactory(CartModule module, Provider<CartActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CartContract.CartView get() {
    return Preconditions.checkNotNull(
        module.provideView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CartContract.CartView proxyProvideView(CartModule instance, CartActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
