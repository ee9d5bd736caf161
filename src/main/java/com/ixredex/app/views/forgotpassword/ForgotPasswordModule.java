/*
 * Dagger module for this screen; it declares no bindings of its own.
 */
package com.ixredex.app.views.forgotpassword;

import dagger.Module;

@Module
public final class ForgotPasswordModule {
}
