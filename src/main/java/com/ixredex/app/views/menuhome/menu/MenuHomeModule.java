/*
 * Dagger module that exposes MenuHomeFragment as the contract's view and builds a new
 * MenuHomePresenter around that view on each call.
 */
package com.ixredex.app.views.menuhome.menu;

import dagger.Module;
import dagger.Provides;

@Module
public final class MenuHomeModule {
    @Provides
    public final MenuHomeContract.Presenter provideMenuHomePresenter(
            MenuHomeContract.View2 view) {
        return new MenuHomePresenter(view);
    }

    @Provides
    public final MenuHomeContract.View2 provideMenuHomeView(MenuHomeFragment fragment){
        return fragment;
    }
}
