/*
 * Fills seven fields of a MenuHomeActivity from providers, covering the presenter, preferences,
 * data, three trackers and the fragment injector. injectMembers asks each provider once per
 * injection, in constructor order, and passes the value to a static setter that writes the field
 * directly. Provider, setter and field names often differ; for example, injectSetDataStore writes
 * cartManager and injectSetConfig writes menuTracker. Match values by type when tracing where one
 * ends up.
 */
package com.ixredex.app.views.menuhome;

import android.support.v4.app.Fragment;

import com.ixredex.app.utils.AppDependencies;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.FacebookAnalytics;
import com.ixredex.app.utils.di.MixpanelTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MenuHomeActivity_MembersInjector implements MembersInjector<MenuHomeActivity> {
  private Provider<MenuHomeContract.MenuHomePresenter> presenterProvider;

  private Provider<AppPreferences> preferenceStoreProvider;

  private Provider<AppDependencies> dataStoreProvider;

  private Provider<FacebookAnalytics> eventTrackerProvider;

  /**
   * Supplies the MixpanelTracker that injectSetMixpanelTracker stores in mixpanelTracker.
   */
  private Provider<MixpanelTracker> networkClientProvider;

  /**
   * Supplies the AnalyticsTracker that injectSetConfig stores in menuTracker.
   */
  private Provider<AnalyticsTracker> configProvider;

  /**
   * Dispatching injector for support-library Fragment types, stored in the activity's
   * fragmentInjector field.
   */
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public MenuHomeActivity_MembersInjector(Provider<MenuHomeContract.MenuHomePresenter> presenterProvider,
      Provider<AppPreferences> preferenceStoreProvider,
      Provider<AppDependencies> dataStoreProvider,
      Provider<FacebookAnalytics> eventTrackerProvider,
      Provider<MixpanelTracker> networkClientProvider,
      Provider<AnalyticsTracker> configProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.presenterProvider = presenterProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.networkClientProvider = networkClientProvider;
    this.configProvider = configProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  @Override
  public void injectMembers(MenuHomeActivity instance) {
    // Each provider is asked exactly once here, and the result goes straight into a field. This
    // injector caches nothing between injections.
    injectSetPresenter(instance, presenterProvider.get());
    injectSetPreferenceStore(instance, preferenceStoreProvider.get());
    injectSetDataStore(instance, dataStoreProvider.get());
    injectSetEventTracker(instance, eventTrackerProvider.get());
    injectSetMixpanelTracker(instance, networkClientProvider.get());
    injectSetConfig(instance, configProvider.get());
    injectSetFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectSetPresenter(MenuHomeActivity instance,
      MenuHomeContract.MenuHomePresenter setPresenter) {
    instance.presenter = setPresenter;
  }

  public static void injectSetPreferenceStore(MenuHomeActivity instance,
      AppPreferences setPreferenceStore) {
    // The AppPreferences instance lands in the userSession field.
    instance.userSession = setPreferenceStore;
  }

  public static void injectSetDataStore(MenuHomeActivity instance, AppDependencies setDataStore) {
    // The AppDependencies instance lands in the cartManager field.
    instance.cartManager = setDataStore;
  }

  public static void injectSetEventTracker(MenuHomeActivity instance, FacebookAnalytics setEventTracker) {
    // The FacebookAnalytics instance lands in facebookAnalytics.
    instance.facebookAnalytics = setEventTracker;
  }

  public static void injectSetMixpanelTracker(MenuHomeActivity instance,
      MixpanelTracker setMixpanelTracker) {
    instance.mixpanelTracker = setMixpanelTracker;
  }

  public static void injectSetConfig(MenuHomeActivity instance, AnalyticsTracker setConfig) {
    instance.menuTracker = setConfig;
  }

  public static void injectSetFragmentInjector(MenuHomeActivity instance,
      DispatchingAndroidInjector<Fragment> setFragmentInjector) {
    instance.fragmentInjector = setFragmentInjector;
  }
}
