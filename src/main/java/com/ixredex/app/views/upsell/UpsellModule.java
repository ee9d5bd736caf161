/*
 * Binds the upsell view contract to UpsellActivity itself, and builds a new UpsellPresenter around
 * that view on each request.
 */
package com.ixredex.app.views.upsell;

import dagger.Module;
import dagger.Provides;

@Module
public final class UpsellModule {
    @Provides
    public UpsellContract.View2 provideUpsellView(UpsellActivity activity) {
        return activity;
    }

    @Provides
    public UpsellContract.Presenter provideUpsellPresenter(UpsellContract.View2 view) {
        return new UpsellPresenter(view);
    }
}
