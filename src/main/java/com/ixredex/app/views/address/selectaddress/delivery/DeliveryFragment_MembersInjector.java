/*
 * Fills DeliveryFragment's prefs field. injectMembers takes a new value from the provider on each
 * call, while injectPrefs assigns a given instance directly.
 */
package com.ixredex.app.views.address.selectaddress.delivery;

import com.ixredex.app.utils.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryFragment_MembersInjector implements MembersInjector<DeliveryFragment> {
    private Provider<AppPreferences> prefsProvider;

    public DeliveryFragment_MembersInjector(Provider<AppPreferences> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    @Override
    public final void injectMembers(DeliveryFragment instance) {
        // Writes the field directly, so prefs must stay non-private.
        instance.prefs = prefsProvider.get();
    }

    public static void injectPrefs(DeliveryFragment instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }
}
