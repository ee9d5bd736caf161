/*
 * Empty Dagger module that adds no bindings to any component that includes it.
 */
package com.ixredex.app.views.login;

import dagger.Module;

@Module
public final class LoginModule {
}
