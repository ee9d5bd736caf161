package com.ixredex.app.views.singleorder.starship;

import dagger.Module;

/**
 * This is a Dagger module.
 */
@Module
public final class StarshipControlModule {
}
