/*
 * Dagger factory that obtains the menu home interactor by calling MenuHomeModule.provideInteractor
 * with values from three providers. get() resolves the Context, ShoppingCart and AppPreferences
 * again on each call, so the module builds a new interactor each time. A null result throws a
 * NullPointerException with the message shown. proxyProvideInteractor does the same with arguments
 * already in hand.
 */
package com.ixredex.app.views.menuhome;

import android.content.Context;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.ShoppingCart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MenuHomeModule_ProvideInteractorFactory implements Factory<MenuHomeContract.MenuHomeInteractor> {
  private MenuHomeModule module;

  private Provider<Context> contextProvider;

  private Provider<ShoppingCart> appEnvironmentProvider;

  private Provider<AppPreferences> preferenceStoreProvider;

  public MenuHomeModule_ProvideInteractorFactory(MenuHomeModule module,
      Provider<Context> contextProvider,
      Provider<ShoppingCart> appEnvironmentProvider,
      Provider<AppPreferences> preferenceStoreProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appEnvironmentProvider = appEnvironmentProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  /**
   * Proxies {@link MenuHomeModule#provideInteractor(Context, ShoppingCart, AppPreferences)}.
   */
  public static MenuHomeContract.MenuHomeInteractor proxyProvideInteractor(MenuHomeModule instance,
		  Context context, ShoppingCart appEnvironment, AppPreferences preferenceStore) {
	  // The order here is context, cart, then preferences, which differs from the data-store
	  // factory. Keep it aligned with provideInteractor's parameters.
	  return Preconditions.checkNotNull(instance.provideInteractor(context, appEnvironment, preferenceStore),
			  "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MenuHomeContract.MenuHomeInteractor get() {
    // Calling interactorProvider.get() twice yields two separate interactors, because the module
    // method creates one per call.
    return Preconditions.checkNotNull(
		    module.provideInteractor(contextProvider.get(), appEnvironmentProvider.get(), preferenceStoreProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
