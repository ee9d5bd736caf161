/*
 * Dagger members injector for UpsellActivity. injectMembers assigns a presenter and a preferences
 * object from its two providers straight into the activity's package-visible fields. Each static
 * helper sets just one of the two fields.
 */
package com.ixredex.app.views.upsell;

import com.ixredex.app.utils.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpsellActivity_MembersInjector implements MembersInjector<UpsellActivity> {
  private Provider<UpsellContract.Presenter> presenterProvider;
  private Provider<AppPreferences> appSessionProvider;

  public UpsellActivity_MembersInjector(Provider<UpsellContract.Presenter> presenterProvider,
                                        Provider<AppPreferences> appSessionProvider) {

    this.presenterProvider = presenterProvider;
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public void injectMembers(UpsellActivity instance) {
    // A new get on every injection; the activity holds whatever the provider returns at that
    // moment.
    instance.presenter = presenterProvider.get();
    instance.appSession = appSessionProvider.get();
  }

  public static void injectPresenter(UpsellActivity instance, UpsellContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAppSession(UpsellActivity instance, AppPreferences appSession) {
    instance.appSession = appSession;
  }
}
