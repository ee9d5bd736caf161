/*
 * Declares a Dagger module with no bindings of its own.
 */
package com.ixredex.app.views.information;

import dagger.Module;

@Module
public final class InformationModule {
}
