/*
 * Declares no bindings for Dagger.
 */
package com.ixredex.app.views.menuhomedetails.itemdetails;

import dagger.Module;

@Module
public final class MenuHomeDetailsFragmentModule {
}
