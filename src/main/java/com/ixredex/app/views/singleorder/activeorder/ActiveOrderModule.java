/*
 * Abstract Dagger module with no bindings; including it adds nothing.
 */
package com.ixredex.app.views.singleorder.activeorder;

import dagger.Module;

@Module
public abstract class ActiveOrderModule {
}
