/*
 * Declares an empty Dagger module for the account screen; it supplies no bindings.
 */
package com.ixredex.app.views.useraccount;

import dagger.Module;

@Module
public final class UserAccountModule {
}
