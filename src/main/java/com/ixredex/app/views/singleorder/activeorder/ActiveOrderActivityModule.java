/*
 * Dagger module that supplies the ActiveOrderActivity itself whenever an
 * ActiveOrderContract.ActiveOrderView is requested.
 */
package com.ixredex.app.views.singleorder.activeorder;

import dagger.Module;
import dagger.Provides;

@Module
public final class ActiveOrderActivityModule {

    @Provides
    public final ActiveOrderContract.ActiveOrderView provideActiveOrderView(ActiveOrderActivity activity) {
        return activity;
    }
}
