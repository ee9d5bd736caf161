/*
 * Declares an empty Dagger module for the contact screen that provides no bindings.
 */
package com.ixredex.app.views.contactus;

import dagger.Module;

@Module
public final class ContactUsActivityModule {
}
