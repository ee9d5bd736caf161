/*
 * Empty Dagger module: the home screen gets no bindings of its own from it.
 */
package com.ixredex.app.views.home;

@dagger.Module
public final class HomeModule {
}
