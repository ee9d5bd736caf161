/*
 * Builds the checkout presenter for Dagger. get() resolves the view, the interactor and the
 * ShoppingCart from its providers. The static proxy then passes them to the module's
 * provideCheckoutPresenter. The interactor provider is asked afresh on each get(), so the
 * presenter receives whatever that provider returns at that moment; this class does no sharing or
 * caching of its own.
 */
package com.ixredex.app.views.checkout;

import com.ixredex.app.utils.ShoppingCart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckoutPresenterFactory implements Factory<CheckoutContract.CheckoutPresenter> {
    public final CheckoutContract.CheckoutPresenter get() {
        // Providers are called in argument order: view, then interactor, then ShoppingCart.
        return proxyProvideCheckoutPresenter(module,
                viewProvider.get(),
                interactorProvider.get(),
                appUtilsProvider.get());
    }

    private CheckoutModule module;
    private Provider<CheckoutContract.CheckoutView> viewProvider;
    private Provider<CheckoutContract.CheckoutInteractor> interactorProvider;
    private Provider<ShoppingCart> appUtilsProvider;

    public CheckoutPresenterFactory(CheckoutModule module,
            Provider<CheckoutContract.CheckoutView> viewProvider,
            Provider<CheckoutContract.CheckoutInteractor> interactorProvider,
            Provider<ShoppingCart> appUtilsProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
        this.appUtilsProvider = appUtilsProvider;
    }

    public static CheckoutContract.CheckoutPresenter proxyProvideCheckoutPresenter(CheckoutModule instance,
                                                                    CheckoutContract.CheckoutView view,
                                                                    CheckoutContract.CheckoutInteractor interactor,
                                                                    ShoppingCart appUtils) {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.provideCheckoutPresenter(view, interactor, appUtils),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
