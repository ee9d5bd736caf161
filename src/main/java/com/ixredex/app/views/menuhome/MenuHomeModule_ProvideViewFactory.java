/*
 * Dagger factory that returns the MenuHomeActivity from its provider as the menu home view, via
 * MenuHomeModule.provideView. A null activity makes get() or proxyProvideView throw a
 * NullPointerException with the message shown.
 */
package com.ixredex.app.views.menuhome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MenuHomeModule_ProvideViewFactory implements Factory<MenuHomeContract.MenuHomeView> {
  private MenuHomeModule module;

  private Provider<MenuHomeActivity> activityProvider;

  public MenuHomeModule_ProvideViewFactory(MenuHomeModule module,
      Provider<MenuHomeActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * Proxies {@link MenuHomeModule#provideView(MenuHomeActivity)}.
   */
  public static MenuHomeContract.MenuHomeView proxyProvideView(MenuHomeModule instance,
		  MenuHomeActivity activity) {
	  return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MenuHomeContract.MenuHomeView get() {
    return Preconditions.checkNotNull(
    		module.provideView(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
