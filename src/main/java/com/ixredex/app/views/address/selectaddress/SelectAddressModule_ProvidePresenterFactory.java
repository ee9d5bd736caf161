/*
 * Wraps SelectAddressModule.providePresenter as a Factory. get asks the view, model and context
 * providers for fresh values, then builds the presenter through the static method, which rejects a
 * null result with Preconditions.checkNotNull. The module constructs a new SelectAddressPresenter
 * on each call, so every get yields a separate presenter.
 */
package com.ixredex.app.views.address.selectaddress;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectAddressModule_ProvidePresenterFactory implements Factory<SelectAddressContract.SelectAddressPresenter> {
  private SelectAddressModule module;

  private Provider<SelectAddressContract.SelectAddressView> viewProvider;

  private Provider<SelectAddressContract.SelectAddressModel> modelProvider;

  private Provider<Context> contextProvider;

  public SelectAddressModule_ProvidePresenterFactory(SelectAddressModule module,
      Provider<SelectAddressContract.SelectAddressView> viewProvider,
      Provider<SelectAddressContract.SelectAddressModel> modelProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SelectAddressContract.SelectAddressPresenter get() {
    // A new model is requested for each presenter here, so two presenters built this way never
    // share model state unless the model provider is scoped.
    return providePresenter(module, viewProvider.get(), modelProvider.get(), contextProvider.get());
  }

  public static SelectAddressContract.SelectAddressPresenter providePresenter(
    SelectAddressModule instance,
    SelectAddressContract.SelectAddressView view,
    SelectAddressContract.SelectAddressModel model,
    Context context) {
    return Preconditions.checkNotNull(instance.providePresenter(view, model, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
