/*
 * Fills the injectable fields of a CheckoutActivity. The constructor keeps five providers.
 * injectMembers asks each provider for a value and hands it to the matching static inject method,
 * which assigns one field on the activity. The static methods can also be called directly with
 * ready values, which skips the providers. Every injectMembers call makes a fresh get() on each
 * provider, so whether repeated injections share objects depends only on how those providers are
 * scoped.
 */
package com.ixredex.app.views.checkout;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.FacebookAnalytics;
import com.ixredex.app.utils.di.MixpanelTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutActivityMembersInjector implements MembersInjector {
    @Override
    public final void injectMembers(Object instance) {
        // The instance is cast to CheckoutActivity once per call. Any other type throws
        // ClassCastException before the first field is set. Fields are filled in a fixed order:
        // preferences, then presenter, then the three trackers.
        injectPreferences((CheckoutActivity) instance, preferencesProvider.get());
        injectPresenter((CheckoutActivity) instance, presenterProvider.get());
        injectPurchaseTracker((CheckoutActivity) instance, purchaseTrackerProvider.get());
        injectEventTracker((CheckoutActivity) instance, eventTrackerProvider.get());
        injectCheckoutTracker((CheckoutActivity) instance, checkoutTrackerProvider.get());
    }

    /**
     * The constructor stores these and only injectMembers reads them. None is checked for null, so
     * a null provider fails with NullPointerException at its get() during injection.
     */
    private Provider<AppPreferences> preferencesProvider;
    private Provider<CheckoutContract.CheckoutPresenter> presenterProvider;
    private Provider<FacebookAnalytics> purchaseTrackerProvider;
    private Provider<MixpanelTracker> eventTrackerProvider;
    private Provider<AnalyticsTracker> checkoutTrackerProvider;

    public CheckoutActivityMembersInjector(Provider<AppPreferences> preferencesProvider,
            Provider<CheckoutContract.CheckoutPresenter> presenterProvider,
            Provider<FacebookAnalytics> purchaseTrackerProvider,
            Provider<MixpanelTracker> eventTrackerProvider,
            Provider<AnalyticsTracker> checkoutTrackerProvider) {
        this.preferencesProvider = preferencesProvider;
        this.presenterProvider = presenterProvider;
        this.purchaseTrackerProvider = purchaseTrackerProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.checkoutTrackerProvider = checkoutTrackerProvider;
    }

    public static void injectPreferences(CheckoutActivity instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectPresenter(CheckoutActivity instance, CheckoutContract.CheckoutPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectPurchaseTracker(CheckoutActivity instance, FacebookAnalytics purchaseTracker) {
        instance.purchaseTracker = purchaseTracker;
    }

    public static void injectEventTracker(CheckoutActivity instance, MixpanelTracker eventTracker) {
        instance.eventTracker = eventTracker;
    }

    public static void injectCheckoutTracker(CheckoutActivity instance, AnalyticsTracker checkoutTracker) {
        instance.checkoutTracker = checkoutTracker;
    }
}
