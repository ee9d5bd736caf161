/*
 * Declares an empty Dagger module for registration that contributes no bindings.
 */
package com.ixredex.app.views.registration;

import dagger.Module;

@Module
public final class RegistrationModule {
}
