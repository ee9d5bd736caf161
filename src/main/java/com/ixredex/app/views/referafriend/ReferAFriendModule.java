/*
 * Declares an empty Dagger module for the refer-a-friend screens; it supplies no bindings.
 */
package com.ixredex.app.views.referafriend;

import dagger.Module;

@Module
public final class ReferAFriendModule {
}
