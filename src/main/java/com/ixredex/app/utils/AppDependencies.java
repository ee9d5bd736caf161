/*
 * Groups the application Context, AppPreferences and ShoppingCart into one injected singleton, so
 * a caller reaches all three through a single object.
 */
package com.ixredex.app.utils;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class AppDependencies {

    public Context context;
    public AppPreferences prefs;
    public ShoppingCart config;

    @Inject
    public AppDependencies(
            Context context,
            AppPreferences prefs,
            ShoppingCart config
    ){
        this.context = context;
        this.prefs = prefs;
        this.config = config;
    }
}
