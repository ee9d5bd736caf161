/*
 * Tells Dagger how to build the cart screen's objects. The activity itself serves as the CartView.
 * A CartPresenter is made from the view, interactor, context and shopping cart, and the interactor
 * is a CartNetworkHandler built over a CartProcessor. None of these methods carries a scope
 * annotation, so each builds a new object every time it is called.
 */
package com.ixredex.app.views.cart;

import android.content.Context;

import com.ixredex.app.api.cart.CartProcessor;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.ShoppingCart;

import dagger.Module;
import dagger.Provides;

@Module
public final class CartModule {

    @Provides
    public CartContract.CartView provideView(CartActivity cartActivity) {
        return cartActivity;
    }

    @Provides
    public CartContract.CartPresenter providePresenter(CartContract.CartView cartActivityView,
                                                       CartContract.CartInteractor cartActivityInteractor,
                                                       Context context, ShoppingCart cartManager) {
        return new CartPresenter(cartActivityView, cartActivityInteractor, context, cartManager);
    }

    @Provides
    public CartContract.CartInteractor provideInteractor(AppPreferences appPreferences,
                                                         CartProcessor cartApi, ShoppingCart cartManager) {
        return new CartNetworkHandler(appPreferences, cartApi, cartManager);
    }

    @Provides
    public CartProcessor provideApi(Context context) {
        return new CartProcessor(context);
    }

}
