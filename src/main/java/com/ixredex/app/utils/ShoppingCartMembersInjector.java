/*
 * Sets the preferences field of a ShoppingCart, either from the stored provider through
 * injectMembers or directly through the static injectPreferences that ShoppingCartFactory calls.
 */
package com.ixredex.app.utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingCartMembersInjector implements MembersInjector<ShoppingCart> {

    private Provider<AppPreferences> preferencesProvider;

    public ShoppingCartMembersInjector(Provider<AppPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final void injectMembers(ShoppingCart instance) {
        // Fetches from the provider on every call, overwriting any earlier value.
        instance.preferences = preferencesProvider.get();
    }

    public static void injectPreferences(ShoppingCart instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }
}
