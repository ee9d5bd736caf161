/*
 * Dagger factory that obtains the menu home presenter by calling MenuHomeModule.providePresenter
 * with the view, interactor and ShoppingCart from their providers. Each get() resolves all three
 * again, so a new presenter is built on each call, with whatever interactor that provider yields
 * at that time. A null result throws a NullPointerException with the message shown.
 * proxyProvidePresenter applies the same check to supplied arguments.
 */
package com.ixredex.app.views.menuhome;

import com.ixredex.app.utils.ShoppingCart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MenuHomeModule_ProvidePresenterFactory implements Factory<MenuHomeContract.MenuHomePresenter> {
  private MenuHomeModule module;

  private Provider<MenuHomeContract.MenuHomeView> viewProvider;

  private Provider<MenuHomeContract.MenuHomeInteractor> interactorProvider;

  private Provider<ShoppingCart> appEnvironmentProvider;

  public MenuHomeModule_ProvidePresenterFactory(MenuHomeModule module,
      Provider<MenuHomeContract.MenuHomeView> viewProvider,
      Provider<MenuHomeContract.MenuHomeInteractor> interactorProvider,
      Provider<ShoppingCart> appEnvironmentProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.appEnvironmentProvider = appEnvironmentProvider;
  }

  /**
   * Proxies {@link MenuHomeModule#providePresenter(MenuHomeContract.MenuHomeView, MenuHomeContract.MenuHomeInteractor, ShoppingCart)}.
   */
  public static MenuHomeContract.MenuHomePresenter proxyProvidePresenter(MenuHomeModule instance,
		  MenuHomeContract.MenuHomeView view, MenuHomeContract.MenuHomeInteractor interactor,
		  ShoppingCart appEnvironment) {
	  return Preconditions.checkNotNull(instance.providePresenter(view, interactor, appEnvironment),
			  "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MenuHomeContract.MenuHomePresenter get() {
    // The arguments follow providePresenter's parameter order: view, interactor, then cart.
    return Preconditions.checkNotNull(
    		module.providePresenter(viewProvider.get(), interactorProvider.get(), appEnvironmentProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
