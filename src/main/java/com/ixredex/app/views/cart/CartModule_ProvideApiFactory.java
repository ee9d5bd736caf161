/*
 * Builds a CartProcessor through CartModule.provideApi. get takes the Context from the injected
 * provider, and the static proxy takes a Context passed in directly. Both wrap the result in
 * Preconditions.checkNotNull, so a null from provideApi raises a NullPointerException with the
 * quoted message instead of being returned.
 */
package com.ixredex.app.views.cart;

import android.content.Context;

import com.ixredex.app.api.cart.CartProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartModule_ProvideApiFactory implements Factory<CartProcessor> {
  private CartModule module;

  private Provider<Context> contextProvider;

  public CartModule_ProvideApiFactory(CartModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CartProcessor get() {
    return Preconditions.checkNotNull(
        module.provideApi(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CartProcessor proxyProvideApi(CartModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideApi(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
