/*
 * Builds the cart interactor by calling CartModule.provideInteractor with the preferences,
 * CartProcessor and ShoppingCart from its providers. All three providers are asked again on every
 * get call. The static proxy does the same with values passed in directly, and a null result
 * becomes a NullPointerException through Preconditions.checkNotNull.
 */
package com.ixredex.app.views.cart;

import com.ixredex.app.api.cart.CartProcessor;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.ShoppingCart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartModule_ProvideInteractorFactory implements Factory<CartContract.CartInteractor>  {
  private CartModule module;

  private Provider<AppPreferences> preferencesProvider;

  private Provider<CartProcessor> apiProvider;

  /**
   * Despite the name executorsProvider, this supplies the ShoppingCart passed as
   * provideInteractor's third argument.
   */
  private Provider<ShoppingCart> executorsProvider;

  public CartModule_ProvideInteractorFactory(CartModule module,
      Provider<AppPreferences> preferencesProvider,
      Provider<CartProcessor> apiProvider,
      Provider<ShoppingCart> executorsProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.apiProvider = apiProvider;
    this.executorsProvider = executorsProvider;
  }

  @Override
  public CartContract.CartInteractor get() {
    return Preconditions.checkNotNull(
        module.provideInteractor(
            preferencesProvider.get(), apiProvider.get(), executorsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CartContract.CartInteractor proxyProvideInteractor(
      CartModule instance,
      AppPreferences preferences,
      CartProcessor api,
      ShoppingCart executors) {
    return Preconditions.checkNotNull(
        instance.provideInteractor(preferences, api, executors),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
