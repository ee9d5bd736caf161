/*
 * Dagger factory that builds a new ShoppingCart on each get and sets its preferences from the
 * stored provider. The constructor is private, so instances come from create.
 */
package com.ixredex.app.utils;

import javax.inject.Provider;

public final class ShoppingCartFactory implements dagger.internal.Factory<ShoppingCart> {

    private final Provider<AppPreferences> preferencesProvider;

    private ShoppingCartFactory(Provider<AppPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final ShoppingCart get() {
        ShoppingCart instance = new ShoppingCart();
        // Preferences are fetched from the provider on every get, then set through
        // ShoppingCartMembersInjector.
        ShoppingCartMembersInjector.injectPreferences(instance, preferencesProvider.get());
        return instance;
    }

    public static ShoppingCartFactory create(Provider<AppPreferences> preferencesProvider)
    {
        return new ShoppingCartFactory(preferencesProvider);
    }
}
