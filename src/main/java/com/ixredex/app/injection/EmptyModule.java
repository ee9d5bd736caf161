package com.ixredex.app.injection;

import dagger.Module;

// Dagger module that contributes no bindings.
@Module
public abstract class EmptyModule {
}
