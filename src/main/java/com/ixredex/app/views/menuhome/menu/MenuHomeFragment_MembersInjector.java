package com.ixredex.app.views.menuhome.menu;

import com.ixredex.app.utils.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuHomeFragment_MembersInjector implements MembersInjector {

  private Provider<MenuHomeContract.Presenter> presenterProvider;

  private Provider<AppPreferences> sessionProvider;

  @Override
  public void injectMembers(Object o) {
    MenuHomeFragment fragment = (MenuHomeFragment) o;
    fragment.presenter = presenterProvider.get();
    fragment.tracker = sessionProvider.get();
  }

  public static void injectPresenter(MenuHomeFragment instance, MenuHomeContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSession(MenuHomeFragment instance, AppPreferences session) {
    // The AppPreferences session is stored in the fragment's tracker field.
    instance.tracker = session;
  }

}
