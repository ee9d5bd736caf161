/*
 * Dagger module that exposes the activity as the contract View and builds a
 * MenuHomeDetailsPresenter from that view and the shopping cart.
 */
package com.ixredex.app.views.menuhomedetails;

import com.ixredex.app.utils.ShoppingCart;

import dagger.Module;
import dagger.Provides;

@Module
public final class MenuHomeDetailsModule {

    @Provides
    public MenuHomeDetailsContract.View provideView(MenuHomeDetailsActivity activity) {
        return activity;
    }

    @Provides
    public MenuHomeDetailsContract.Presenter providePresenter(MenuHomeDetailsContract.View view,
                                                       ShoppingCart cart) {
        // Each call builds a new presenter; the view passed in is the activity returned by
        // provideView.
        return new MenuHomeDetailsPresenter(view, cart);
    }
}
