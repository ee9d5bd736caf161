package com.ixredex.app.views.address.initialaddaddress;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.MixpanelTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitialAddingAddressActivity_MembersInjector implements MembersInjector<InitialAddingAddressActivity> {
  private Provider<AddressContract.AddressPresenter> presenterProvider;

  private Provider<AppPreferences> eventTrackerProvider;

  private Provider<MixpanelTracker> addressStorageProvider;

  private Provider<AnalyticsTracker> messageHelperProvider;

  @Override
  public void injectMembers(InitialAddingAddressActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
    injectAddressStorage(instance, addressStorageProvider.get());
    injectMessageHelper(instance, messageHelperProvider.get());
  }

  public static void injectPresenter(InitialAddingAddressActivity instance, AddressContract.AddressPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectEventTracker(InitialAddingAddressActivity instance, AppPreferences eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectAddressStorage(InitialAddingAddressActivity instance, MixpanelTracker addressStorage) {
    instance.addressStorage = addressStorage;
  }

  public static void injectMessageHelper(InitialAddingAddressActivity instance, AnalyticsTracker messageHelper) {
    instance.messageHelper = messageHelper;
  }
}
