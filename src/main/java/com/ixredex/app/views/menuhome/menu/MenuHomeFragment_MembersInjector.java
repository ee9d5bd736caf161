/*
 * Dagger members injector for MenuHomeFragment. injectMembers asks each provider for a value and
 * assigns it to the fragment's presenter and preferences fields. The static helpers set one field
 * each from a value that has already been obtained.
 */
package com.ixredex.app.views.menuhome.menu;

import com.ixredex.app.utils.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuHomeFragment_MembersInjector implements MembersInjector {

  private Provider<MenuHomeContract.Presenter> presenterProvider;

  private Provider<AppPreferences> preferencesProvider;

  public MenuHomeFragment_MembersInjector(Provider<MenuHomeContract.Presenter> presenterProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.presenterProvider = presenterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(Object o) {
    // The cast throws ClassCastException for any object that is not a MenuHomeFragment.
    MenuHomeFragment fragment = (MenuHomeFragment) o;
    fragment.presenter = presenterProvider.get();
    fragment.preferences = preferencesProvider.get();
  }

  public static void injectPresenter(MenuHomeFragment instance, MenuHomeContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPreferences(MenuHomeFragment instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

}
