/*
 * Factory that turns MenuHomeDetailsModule.providePresenter into a Provider. get() resolves the
 * view and cart from their providers on every call and passes them to the module, and the static
 * method does the same with values the caller supplies. Both throw if the module returns null.
 */
package com.ixredex.app.views.menuhomedetails;

import com.ixredex.app.utils.ShoppingCart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MenuHomeDetailsModule_PresenterFactory implements Factory<MenuHomeDetailsContract.Presenter> {
  private MenuHomeDetailsModule module;

  private Provider<MenuHomeDetailsContract.View> viewProvider;

  private Provider<ShoppingCart> cartProvider;

  public MenuHomeDetailsModule_PresenterFactory(MenuHomeDetailsModule module,
      Provider<MenuHomeDetailsContract.View> viewProvider,
      Provider<ShoppingCart> cartProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.cartProvider = cartProvider;
  }

  @Override
  public MenuHomeDetailsContract.Presenter get() {
    // Preconditions.checkNotNull throws a NullPointerException with the given message when the
    // module returns null.
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get(), cartProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Proxies {@link MenuHomeDetailsModule#providePresenter(MenuHomeDetailsContract.View, ShoppingCart)}. */
  public static MenuHomeDetailsContract.Presenter providePresenter(
      MenuHomeDetailsModule instance,
      MenuHomeDetailsContract.View view,
      ShoppingCart cart) {
    return Preconditions.checkNotNull(instance.providePresenter(view, cart), "Cannot return null from a non-@Nullable @Provides method");
  }
}
