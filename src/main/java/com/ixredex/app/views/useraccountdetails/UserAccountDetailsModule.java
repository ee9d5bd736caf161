package com.ixredex.app.views.useraccountdetails;

import dagger.Module;

/**
 * Module with no bindings.
 */
@Module
public final class UserAccountDetailsModule {
}
