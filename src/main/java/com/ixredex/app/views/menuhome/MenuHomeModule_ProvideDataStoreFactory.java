/*
 * Dagger factory that builds AppDependencies by calling MenuHomeModule.provideDataStore with
 * values from three providers. get() resolves the Context, AppPreferences and ShoppingCart again
 * on every call. Preconditions.checkNotNull turns a null result into a NullPointerException
 * carrying the message shown. proxyProvideDataStore applies the same check to arguments the caller
 * already holds.
 */
package com.ixredex.app.views.menuhome;

import android.content.Context;

import com.ixredex.app.utils.AppDependencies;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.ShoppingCart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MenuHomeModule_ProvideDataStoreFactory implements Factory<AppDependencies> {
  private MenuHomeModule module;

  private Provider<Context> contextProvider;

  private Provider<AppPreferences> preferenceStoreProvider;

  private Provider<ShoppingCart> appEnvironmentProvider;

  public MenuHomeModule_ProvideDataStoreFactory(MenuHomeModule module,
      Provider<Context> contextProvider,
      Provider<AppPreferences> preferenceStoreProvider,
      Provider<ShoppingCart> appEnvironmentProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.appEnvironmentProvider = appEnvironmentProvider;
  }

  /**
   * Proxies {@link MenuHomeModule#provideDataStore(Context, AppPreferences, ShoppingCart)}.
   */
  public static AppDependencies proxyProvideDataStore(MenuHomeModule instance,
		  Context context, AppPreferences preferenceStore, ShoppingCart appEnvironment) {
	  // A null from the module method fails here at creation instead of reaching injection sites
	  // that expect a value.
	  return Preconditions.checkNotNull(instance.provideDataStore(context, preferenceStore, appEnvironment),
			  "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppDependencies get() {
    // Provider values are passed in the module method's parameter order: context, preferences,
    // then cart.
    return Preconditions.checkNotNull(
        module.provideDataStore(
            contextProvider.get(), preferenceStoreProvider.get(), appEnvironmentProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
