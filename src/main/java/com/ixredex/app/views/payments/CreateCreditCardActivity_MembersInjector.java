package com.ixredex.app.views.payments;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.MixpanelTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns providers to the fields as named: the MixpanelTracker goes to loadingController and
 * AppPreferences goes to analytics.
 */
public final class CreateCreditCardActivity_MembersInjector
    implements MembersInjector<CreateCreditCardActivity> {
  private Provider<MixpanelTracker> provideDialogs;
  private Provider<AppPreferences> provideSession;

  /**
   * Each get() runs on every injection, so the provider's scope decides whether instances are
   * shared.
   */
  @Override
  public void injectMembers(CreateCreditCardActivity instance) {
    injectLoadingController(instance, provideDialogs.get());
    injectAnalytics(instance, provideSession.get());
  }

  public static void injectLoadingController(CreateCreditCardActivity instance, MixpanelTracker analytics) {
    instance.loadingController = analytics;
  }

  public static void injectAnalytics(CreateCreditCardActivity instance, AppPreferences session) {
    instance.analytics = session;
  }
}
