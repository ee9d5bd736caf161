/*
 * Dagger factory for the presenter. get takes the view from its provider and hands it, with the
 * module, to providePresenter. That method calls provideMenuHomePresenter and rejects a null
 * result with a NullPointerException carrying the given message.
 */
package com.ixredex.app.views.menuhome.menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MenuHomeModule_ProvidePresenterFactory implements Factory<MenuHomeContract.Presenter> {
  private MenuHomeModule module;
  private Provider<MenuHomeContract.View2> viewProvider;

  public MenuHomeModule_ProvidePresenterFactory(MenuHomeModule module,
      Provider<MenuHomeContract.View2> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  public static MenuHomeContract.Presenter providePresenter(MenuHomeModule module, MenuHomeContract.View2 view) {
    return Preconditions.checkNotNull(module.provideMenuHomePresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MenuHomeContract.Presenter get() {
    // Each call asks the view provider again and builds a fresh presenter.
    return providePresenter(module, viewProvider.get());
  }

}
