/*
 * Supplies the screen's parts to Dagger: the activity itself is the view, the presenter is built
 * from view, model and context, and the model is built from context and preferences. None of these
 * methods is scoped, so each request for a presenter or a model creates a new one.
 */
package com.ixredex.app.views.address.selectaddress;

import android.content.Context;

import com.ixredex.app.utils.AppPreferences;

import dagger.Module;
import dagger.Provides;

@Module
public final class SelectAddressModule {

  @Provides
  public SelectAddressContract.SelectAddressView provideView(SelectAddressActivity view) {
    return view;
  }

  @Provides
  public SelectAddressContract.SelectAddressPresenter providePresenter(
    SelectAddressContract.SelectAddressView view,
    SelectAddressContract.SelectAddressModel model,
    Context context) {
    return new SelectAddressPresenter(view, model, context);
  }

  @Provides
  public SelectAddressContract.SelectAddressModel provideModel(Context context, AppPreferences session) {
    return new SelectAddressModelImpl(context, session);
  }
}
