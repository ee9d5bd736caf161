/*
 * Factory that turns MenuHomeDetailsModule.provideView into a Provider. get() fetches the activity
 * from its provider on every call and hands it to the module, and the static method does the same
 * with an activity the caller supplies; both reject a null result.
 */
package com.ixredex.app.views.menuhomedetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MenuHomeDetailsModule_ViewFactory implements Factory<MenuHomeDetailsContract.View> {
  private MenuHomeDetailsModule module;

  private Provider<MenuHomeDetailsActivity> activityProvider;

  public MenuHomeDetailsModule_ViewFactory(MenuHomeDetailsModule module,
      Provider<MenuHomeDetailsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MenuHomeDetailsContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Proxies {@link MenuHomeDetailsModule#provideView(MenuHomeDetailsActivity)}. */
  public static MenuHomeDetailsContract.View provideView(
      MenuHomeDetailsModule instance, MenuHomeDetailsActivity activity) {
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
