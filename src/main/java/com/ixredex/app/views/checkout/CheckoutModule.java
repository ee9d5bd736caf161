/*
 * Dagger module for the checkout screen. The activity itself is offered as the view. The
 * interactor is built from a Context, AppPreferences and ShoppingCart, and the presenter from that
 * view, that interactor and the cart. The two builder methods construct a new object on every
 * call, since none carries a scope annotation.
 */
package com.ixredex.app.views.checkout;

import android.content.Context;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.ShoppingCart;

import dagger.Provides;

@dagger.Module
public final class CheckoutModule {

    @Provides
    public CheckoutContract.CheckoutView provideCheckoutView(CheckoutActivity checkoutActivity) {
        return checkoutActivity;
    }

    @Provides
    public CheckoutContract.CheckoutPresenter provideCheckoutPresenter(
            CheckoutContract.CheckoutView view,
            CheckoutContract.CheckoutInteractor interactor,
            ShoppingCart appUtils) {
        return new CheckoutMediator(view, interactor, appUtils);
    }


    @Provides
    public CheckoutContract.CheckoutInteractor provideCheckoutInteractor(
            Context context,
            AppPreferences utils,
            ShoppingCart appUtils) {
        return new CheckoutPresenter(context, utils, appUtils);
    }

}
