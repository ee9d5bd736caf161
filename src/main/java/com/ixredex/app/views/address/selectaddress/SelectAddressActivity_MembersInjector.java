/*
 * Fills the activity's injected fields from providers. injectMembers takes one value from each of
 * the five providers and assigns it straight to the matching field. This works because those
 * fields are package-private and this class shares their package. The static inject methods set a
 * single field from a value the caller already holds. The providers are kept from construction and
 * asked again on each injectMembers call, so each provider's scope decides whether the same object
 * is reused.
 */
package com.ixredex.app.views.address.selectaddress;

import android.support.v4.app.Fragment;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.MixpanelTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SelectAddressActivity_MembersInjector implements MembersInjector<SelectAddressActivity> {
  private Provider<MixpanelTracker> analyticsProvider;

  private Provider<AppPreferences> preferencesProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<SelectAddressContract.SelectAddressPresenter> presenterProvider;

  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public SelectAddressActivity_MembersInjector(Provider<MixpanelTracker> analyticsProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SelectAddressContract.SelectAddressPresenter> presenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.presenterProvider = presenterProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  @Override
  public void injectMembers(SelectAddressActivity instance) {
    // None of these assignments reads another injected field, so their order does not change the
    // result.
    instance.analytics = analyticsProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.presenter = presenterProvider.get();
    instance.fragmentInjector = fragmentInjectorProvider.get();
  }

  /**
   * The static setters each set one field, so one dependency can be supplied without building the
   * whole injector.
   */
  public static void injectAnalytics(SelectAddressActivity instance, MixpanelTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectPreferences(SelectAddressActivity instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectAnalyticsTracker(SelectAddressActivity instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectPresenter(
    SelectAddressActivity instance, SelectAddressContract.SelectAddressPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFragmentInjector(
    SelectAddressActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
