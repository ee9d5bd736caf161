/*
 * Dagger factory for the contract's view. get fetches the fragment from its provider and passes it
 * to provideView, which returns it through the module's provideMenuHomeView. A null result fails
 * the not-null check with a NullPointerException carrying the given message.
 */
package com.ixredex.app.views.menuhome.menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MenuHomeModule_ProvideViewFactory implements Factory<MenuHomeContract.View2> {
  private MenuHomeModule module;
  private Provider<MenuHomeFragment> fragmentProvider;

  public MenuHomeModule_ProvideViewFactory(MenuHomeModule module,
      Provider<MenuHomeFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static MenuHomeContract.View2 provideView(MenuHomeModule module, MenuHomeFragment fragment) {
    return Preconditions.checkNotNull(module.provideMenuHomeView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MenuHomeContract.View2 get() {
    return provideView(module, fragmentProvider.get());
  }

}
