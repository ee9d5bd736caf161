/*
 * Dagger members injector for PaymentCardListActivity. It holds one provider per injected field.
 * injectMembers takes a value from each provider and assigns session, analytics and errorLogger in
 * that order, delegating to the static inject methods. Each static method can also set its single
 * field on its own.
 */
package com.ixredex.app.views.payments;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.MixpanelTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentCardListActivity_MembersInjector
   implements MembersInjector<PaymentCardListActivity> {
 private Provider<AppPreferences> session;
 private Provider<MixpanelTracker> analytics;
 private Provider<AnalyticsTracker> errorLogger;

 public PaymentCardListActivity_MembersInjector(Provider<AppPreferences> session,
   Provider<MixpanelTracker> analytics,
   Provider<AnalyticsTracker> errorLogger) {
   this.session = session;
   this.analytics = analytics;
   this.errorLogger = errorLogger;
 }

 @Override
 public void injectMembers(PaymentCardListActivity instance) {
   // The activity calls AndroidInjection.inject before reading any of these fields in onCreate.
   injectSession(instance, session.get());
   injectAnalytics(instance, analytics.get());
   injectErrorLogger(instance, errorLogger.get());
 }

 public static void injectSession(PaymentCardListActivity instance, AppPreferences session) {
   instance.session = session;
 }

 public static void injectAnalytics(PaymentCardListActivity instance, MixpanelTracker analytics) {
   instance.analytics = analytics;
 }

 public static void injectErrorLogger(PaymentCardListActivity instance, AnalyticsTracker errorLogger) {
   instance.errorLogger = errorLogger;
 }
}
