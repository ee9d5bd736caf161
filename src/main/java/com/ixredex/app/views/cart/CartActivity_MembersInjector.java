/*
 * Fills the dependency fields of a CartActivity from five providers. The constructor stores one
 * Provider per field. injectMembers then asks each provider for a value and assigns it directly to
 * the activity's fields, so those fields must not be private and the call must run before the
 * activity reads them. Each static inject method sets a single field from a value the caller
 * supplies, without going through any provider.
 */
package com.ixredex.app.views.cart;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.FacebookAnalytics;
import com.ixredex.app.utils.di.MixpanelTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartActivity_MembersInjector implements MembersInjector<CartActivity>
{
  private Provider<CartContract.CartPresenter> presenterProvider;

  /**
   * Supplies AppPreferences, which lands in the activity's orderSession field rather than a field
   * named after preferences.
   */
  private Provider<AppPreferences> preferencesProvider;

  private Provider<FacebookAnalytics> facebookAnalyticsProvider;

  /**
   * analyticsProvider feeds the analytics field and cartTrackerProvider feeds cartTracker, so the
   * provider names do not match the field names one to one.
   */
  private Provider<MixpanelTracker> analyticsProvider;

  private Provider<AnalyticsTracker> cartTrackerProvider;

  public CartActivity_MembersInjector(Provider<CartContract.CartPresenter> presenterProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<FacebookAnalytics> facebookAnalyticsProvider,
      Provider<MixpanelTracker> analyticsProvider,
      Provider<AnalyticsTracker> cartTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.preferencesProvider = preferencesProvider;
    this.facebookAnalyticsProvider = facebookAnalyticsProvider;
    this.analyticsProvider = analyticsProvider;
    this.cartTrackerProvider = cartTrackerProvider;
  }

  @Override
  public void injectMembers(CartActivity instance) {
    instance.presenter = presenterProvider.get();
    instance.orderSession = preferencesProvider.get();
    instance.facebookAnalytics = facebookAnalyticsProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.cartTracker = cartTrackerProvider.get();
  }

  public static void injectPresenter(CartActivity instance, CartContract.CartPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFacebookAnalytics(CartActivity instance, FacebookAnalytics facebookAnalytics) {
    instance.facebookAnalytics = facebookAnalytics;
  }

  public static void injectAnalytics(CartActivity instance, MixpanelTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectCartTracker(CartActivity instance, AnalyticsTracker cartTracker) {
    instance.cartTracker = cartTracker;
  }

  /**
   * Writes orderSession, the same field that injectMembers fills from preferencesProvider.
   */
  public static void injectPreferences(CartActivity instance, AppPreferences preferences) {
    instance.orderSession = preferences;
  }
}
