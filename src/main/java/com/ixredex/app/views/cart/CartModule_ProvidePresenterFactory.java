/*
 * Builds a CartPresenter through CartModule.providePresenter. get pulls the view, interactor,
 * Context and ShoppingCart from four providers each time it runs, and the static proxy takes them
 * as arguments instead. Since the interactor provider is asked on every get, each presenter can
 * end up with a different interactor unless that provider returns a cached one.
 * Preconditions.checkNotNull rejects a null result with the quoted message.
 */
package com.ixredex.app.views.cart;

import android.content.Context;

import com.ixredex.app.utils.ShoppingCart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartModule_ProvidePresenterFactory implements Factory<CartContract.CartPresenter> {
  private CartModule module;

  private Provider<CartContract.CartView> viewProvider;

  private Provider<CartContract.CartInteractor> interactorProvider;

  private Provider<Context> contextProvider;

  /**
   * Despite the name executorsProvider, this supplies the ShoppingCart that providePresenter takes
   * as its last parameter.
   */
  private Provider<ShoppingCart> executorsProvider;

  public CartModule_ProvidePresenterFactory(CartModule module,
      Provider<CartContract.CartView> viewProvider,
      Provider<CartContract.CartInteractor> interactorProvider,
      Provider<Context> contextProvider,
      Provider<ShoppingCart> executorsProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.contextProvider = contextProvider;
    this.executorsProvider = executorsProvider;
  }

  @Override
  public CartContract.CartPresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(
            viewProvider.get(),
            interactorProvider.get(),
            contextProvider.get(),
            executorsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CartContract.CartPresenter proxyProvidePresenter(
      CartModule instance,
      CartContract.CartView view,
      CartContract.CartInteractor interactor,
      Context context,
      ShoppingCart executors) {
    return Preconditions.checkNotNull(
        instance.providePresenter(view, interactor, context, executors),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
