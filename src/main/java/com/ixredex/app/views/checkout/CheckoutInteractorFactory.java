/*
 * Builds the checkout interactor for Dagger. get() pulls a Context, AppPreferences and
 * ShoppingCart from its providers and passes them, with the module, to the static proxy. The proxy
 * calls the module's provideCheckoutInteractor. That method constructs a new object on each call,
 * so every get() here yields a separate instance unless something above caches it.
 */
package com.ixredex.app.views.checkout;

import android.content.Context;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.ShoppingCart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckoutInteractorFactory implements Factory<CheckoutContract.CheckoutInteractor> {
    public final CheckoutContract.CheckoutInteractor get() {
        return proxyProvideCheckoutInteractor(module, contextProvider.get(),
                utilsProvider.get(), appUtilsProvider.get());
    }

    private CheckoutModule module;
    private Provider<Context> contextProvider;
    private Provider<AppPreferences> utilsProvider;
    private Provider<ShoppingCart> appUtilsProvider;

    public CheckoutInteractorFactory(CheckoutModule module,
            Provider<Context> contextProvider,
            Provider<AppPreferences> utilsProvider,
            Provider<ShoppingCart> appUtilsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.utilsProvider = utilsProvider;
        this.appUtilsProvider = appUtilsProvider;
    }

    public static CheckoutContract.CheckoutInteractor proxyProvideCheckoutInteractor(CheckoutModule instance, Context context,
                                                                      AppPreferences utils, ShoppingCart appUtils) {
        // A null result from the module becomes a NullPointerException carrying this message
        // instead of being returned.
        return Preconditions.checkNotNull(instance.provideCheckoutInteractor(context, utils, appUtils),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
