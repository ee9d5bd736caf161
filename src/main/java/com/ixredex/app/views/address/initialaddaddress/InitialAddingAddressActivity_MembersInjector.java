/*
 * Fills the presenter, preferences and two tracker fields of an InitialAddingAddressActivity that
 * was created elsewhere. injectMembers pulls one value from each provider and passes it to the
 * matching static helper, which writes straight into the activity's field. The helpers can also be
 * called alone to set a single field. The activity's fields must be visible to this package, and
 * they hold no injected value until injectMembers has run.
 */
package com.ixredex.app.views.address.initialaddaddress;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.MixpanelTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitialAddingAddressActivity_MembersInjector implements MembersInjector<InitialAddingAddressActivity> {
  private Provider<AddressContract.AddressPresenter> presenterProvider;

  private Provider<AppPreferences> preferencesProvider;

  private Provider<MixpanelTracker> mixpanelTrackerProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  public InitialAddingAddressActivity_MembersInjector(Provider<AddressContract.AddressPresenter> presenterProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<MixpanelTracker> mixpanelTrackerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.preferencesProvider = preferencesProvider;
    this.mixpanelTrackerProvider = mixpanelTrackerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public void injectMembers(InitialAddingAddressActivity instance) {
    // Fields are set in a fixed order: presenter, preferences, Mixpanel tracker, then analytics
    // tracker. If a provider throws, the fields after it stay unassigned while the earlier ones
    // keep their new values.
    injectPresenter(instance, presenterProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectMixpanelTracker(instance, mixpanelTrackerProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  public static void injectPresenter(InitialAddingAddressActivity instance, AddressContract.AddressPresenter presenter) {
    // The helper has no null check, so a null argument is stored as given. The same holds for the
    // other three helpers.
    instance.presenter = presenter;
  }

  public static void injectPreferences(InitialAddingAddressActivity instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectMixpanelTracker(InitialAddingAddressActivity instance, MixpanelTracker mixpanelTracker) {
    instance.mixpanelTracker = mixpanelTracker;
  }

  public static void injectAnalyticsTracker(InitialAddingAddressActivity instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
