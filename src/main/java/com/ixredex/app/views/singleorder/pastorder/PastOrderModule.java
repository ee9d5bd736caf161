package com.ixredex.app.views.singleorder.pastorder;

import dagger.Module;

/**
 * This is a Dagger module.
 */
@Module
public final class PastOrderModule {
}
