/*
 * Declares an empty Dagger module for this screen, with no bindings.
 */
package com.ixredex.app.views.forgotemail;

import dagger.Module;

@Module
public final class ForgotEmailModule {
}
