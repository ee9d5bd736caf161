/*
 * Dagger-style members injector that fills the activity's @Inject fields from one Provider per
 * field. The constructor only stores the six providers; injectMembers later calls get() on each
 * and assigns the result straight into the field, which is why those fields cannot be private and
 * the class sits in the activity's package. The static inject methods each set one field from a
 * value the caller already holds, without using any provider.
 */
package com.ixredex.app.views.menuhomedetails;

import android.support.v4.app.Fragment;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.FacebookAnalytics;
import com.ixredex.app.utils.di.MixpanelTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MenuHomeDetailsActivity_MembersInjector implements MembersInjector<MenuHomeDetailsActivity> {
  private Provider<MenuHomeDetailsContract.Presenter> presenterProvider;

  private Provider<FacebookAnalytics> trackerProvider;

  private Provider<MixpanelTracker> productTrackerProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<AppPreferences> sessionProvider;

  /**
   * Named after its role as a supertype injector, but it feeds the activity's fragmentInjector
   * field.
   */
  private Provider<DispatchingAndroidInjector<Fragment>> supertypeInjectorProvider;

  public MenuHomeDetailsActivity_MembersInjector(Provider<MenuHomeDetailsContract.Presenter> presenterProvider,
      Provider<FacebookAnalytics> trackerProvider,
      Provider<MixpanelTracker> productTrackerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppPreferences> sessionProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supertypeInjectorProvider) {
    this.presenterProvider = presenterProvider;
    this.trackerProvider = trackerProvider;
    this.productTrackerProvider = productTrackerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.sessionProvider = sessionProvider;
    this.supertypeInjectorProvider = supertypeInjectorProvider;
  }

  /**
   * Calls every provider once per injection, so whether the activity gets a shared or a fresh
   * object depends on each provider.
   */
  @Override
  public void injectMembers(MenuHomeDetailsActivity instance) {
    instance.presenter = presenterProvider.get();
    instance.tracker = trackerProvider.get();
    instance.productTracker = productTrackerProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.session = sessionProvider.get();
    instance.fragmentInjector = supertypeInjectorProvider.get();
  }

  /**
   * Injects the given {@code MenuHomeDetailsContract.Presenter} into the {@code presenter} field.
   */
  public static void injectPresenter(
      MenuHomeDetailsActivity instance, MenuHomeDetailsContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Injects the given {@code FacebookAnalytics} into the {@code tracker} field.
   */
  public static void injectTracker(
      MenuHomeDetailsActivity instance, FacebookAnalytics tracker) {
    instance.tracker = tracker;
  }

  /**
   * Injects the given {@code MixpanelTracker} into the {@code productTracker} field.
   */
  public static void injectProductTracker(
      MenuHomeDetailsActivity instance, MixpanelTracker productTracker) {
    instance.productTracker = productTracker;
  }

  /**
   * Injects the given {@code AnalyticsTracker} into the {@code analyticsTracker} field.
   */
  public static void injectAnalyticsTracker(
      MenuHomeDetailsActivity instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  /**
   * Injects the given {@code AppPreferences} into the {@code session} field.
   */
  public static void injectSession(
      MenuHomeDetailsActivity instance, AppPreferences session) {
    instance.session = session;
  }

  /**
   * Injects the given {@code DispatchingAndroidInjector<Fragment>} into the {@code
   * fragmentInjector} field.
   */
  public static void injectSupertypeInjector(
      MenuHomeDetailsActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
