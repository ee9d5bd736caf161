/*
 * Wraps SelectAddressModule.provideModel as a Factory. Each get takes a context and preferences
 * from its providers, calls the module method and checks the result with
 * Preconditions.checkNotNull, which throws NullPointerException with the given message on null.
 * The static provideModel runs the same call and check for callers that already hold the
 * arguments.
 */
package com.ixredex.app.views.address.selectaddress;

import android.content.Context;

import com.ixredex.app.utils.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectAddressModule_ProvideModelFactory implements Factory<SelectAddressContract.SelectAddressModel> {
  private SelectAddressModule module;

  private Provider<Context> contextProvider;

  private Provider<AppPreferences> sessionProvider;

  public SelectAddressModule_ProvideModelFactory(SelectAddressModule module,
      Provider<Context> contextProvider,
      Provider<AppPreferences> sessionProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SelectAddressContract.SelectAddressModel get() {
    // The providers are asked on every get, and the module builds a new SelectAddressModelImpl
    // each time, so no two calls share a model.
    return provideModel(module, contextProvider.get(), sessionProvider.get());
  }

  public static SelectAddressContract.SelectAddressModel provideModel(
    SelectAddressModule instance, Context context, AppPreferences session) {
    return Preconditions.checkNotNull(instance.provideModel(context, session), "Cannot return null from a non-@Nullable @Provides method");
  }
}
