/*
 * Supplies the menu home screen's MVP pieces to Dagger. The activity serves as the view, a
 * MenuHomePresenter object as the interactor, MenuHomePresenterImpl as the presenter, and a new
 * AppDependencies is built from shared services. None of these methods carries a scope annotation,
 * so each call constructs a new object, except provideView, which returns the activity it
 * receives.
 */
package com.ixredex.app.views.menuhome;

import android.content.Context;

import com.ixredex.app.utils.AppDependencies;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.ShoppingCart;

import dagger.Module;
import dagger.Provides;

@Module
public final class MenuHomeModule {
    @Provides
    public final MenuHomeContract.MenuHomePresenter providePresenter(MenuHomeContract.MenuHomeView view,
                                                                     MenuHomeContract.MenuHomeInteractor interactor,
                                                                     ShoppingCart appEnvironment) {
        return new MenuHomePresenterImpl(view, interactor, appEnvironment);
    }

    @Provides
    public final MenuHomeContract.MenuHomeInteractor provideInteractor(Context context, ShoppingCart appEnvironment,
                                                                       AppPreferences preferenceStore) {
        // The interactor role is filled by a class named MenuHomePresenter, which is distinct from
        // the MenuHomePresenterImpl returned above.
        return new MenuHomePresenter(context, appEnvironment, preferenceStore);
    }

    @Provides
    public final MenuHomeContract.MenuHomeView provideView(MenuHomeActivity activity) {
        // Returns the injected activity itself, so the presenter built from this view talks back
        // to that same activity.
        return activity;
    }

    @Provides
    public final AppDependencies provideDataStore(Context context, AppPreferences preferenceStore,
                                               ShoppingCart appEnvironment) {
        return new AppDependencies(context, preferenceStore, appEnvironment);
    }
}
