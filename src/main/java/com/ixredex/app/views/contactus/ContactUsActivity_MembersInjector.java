/*
 * Dagger members injector that fills the three @Inject fields of ContactUsActivity. It keeps one
 * Provider per field, and each injectMembers call gets a value from every provider and assigns it
 * through a static helper. The helpers write the fields directly from another class in the same
 * package, so those fields must stay package-visible rather than private.
 */
package com.ixredex.app.views.contactus;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.MixpanelTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactUsActivity_MembersInjector implements MembersInjector<ContactUsActivity> {
  private Provider<AppPreferences> appPreferencesProvider;
  private Provider<MixpanelTracker> mixpanelTrackerProvider;
  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  public ContactUsActivity_MembersInjector(Provider<AppPreferences> appPreferencesProvider,
      Provider<MixpanelTracker> mixpanelTrackerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.mixpanelTrackerProvider = mixpanelTrackerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public final void injectMembers(ContactUsActivity instance) {
    // Each provider's get runs on every injection, so whether two activities share an instance
    // depends on the bindings' scopes and not on this class.
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectMixpanelTracker(instance, mixpanelTrackerProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  public static void injectAppPreferences(ContactUsActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectMixpanelTracker(ContactUsActivity instance, MixpanelTracker mixpanelTracker) {
    instance.mixpanelTracker = mixpanelTracker;
  }

  public static void injectAnalyticsTracker(ContactUsActivity instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
