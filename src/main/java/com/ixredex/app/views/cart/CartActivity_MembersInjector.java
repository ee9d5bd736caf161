package com.ixredex.app.views.cart;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.FacebookAnalytics;
import com.ixredex.app.utils.di.MixpanelTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the activity's injected fields from their providers.
 */
public final class CartActivity_MembersInjector implements MembersInjector<CartActivity>
{
  private Provider<CartContract.CartPresenter> presenterProvider;

  private Provider<AppPreferences> preferencesProvider;

  /**
   * Provider names do not match their targets: this Facebook provider fills the field named
   * cartManager, and the others below are crossed the same way, so keep the pairing by type.
   */
  private Provider<FacebookAnalytics> navigatorProvider;

  private Provider<MixpanelTracker> trackerProvider;

  private Provider<AnalyticsTracker> storageProvider;

  @Override
  public void injectMembers(CartActivity instance) {
    instance.presenter = presenterProvider.get();
    instance.orderSession = preferencesProvider.get();
    instance.cartManager = navigatorProvider.get();
    instance.analytics = trackerProvider.get();
    instance.cartTracker = storageProvider.get();
  }

  /**
   * Each static method sets one field, for callers that inject fields one at a time.
   */
  public static void injectPresenter(CartActivity instance, CartContract.CartPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(CartActivity instance, FacebookAnalytics navigator) {
    instance.cartManager = navigator;
  }

  public static void injectTracker(CartActivity instance, MixpanelTracker tracker) {
    instance.analytics = tracker;
  }

  public static void injectStorage(CartActivity instance, AnalyticsTracker tracker) {
    instance.cartTracker = tracker;
  }

  public static void injectPreferences(CartActivity instance, AppPreferences preferences) {
    instance.orderSession = preferences;
  }
}
