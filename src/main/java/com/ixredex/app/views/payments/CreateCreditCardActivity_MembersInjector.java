/*
 * Dagger members injector for CreateCreditCardActivity. The constructor stores one provider per
 * dependency. injectMembers takes a value from each provider and writes it into the activity's
 * package-visible field through the static helpers. Each helper can also be called on its own to
 * set just that one field.
 */
package com.ixredex.app.views.payments;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.MixpanelTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the MixpanelTracker and the AppPreferences providers to the fields of those names.
 */
public final class CreateCreditCardActivity_MembersInjector
    implements MembersInjector<CreateCreditCardActivity> {
  private Provider<MixpanelTracker> mixpanelTrackerProvider;
  private Provider<AppPreferences> preferencesProvider;

  public CreateCreditCardActivity_MembersInjector(Provider<MixpanelTracker> mixpanelTrackerProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.mixpanelTrackerProvider = mixpanelTrackerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(CreateCreditCardActivity instance) {
    // get() runs once per provider on each injection: the tracker first, then the preferences.
    injectMixpanelTracker(instance, mixpanelTrackerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectMixpanelTracker(CreateCreditCardActivity instance, MixpanelTracker mixpanelTracker) {
    instance.mixpanelTracker = mixpanelTracker;
  }

  public static void injectPreferences(CreateCreditCardActivity instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }
}
