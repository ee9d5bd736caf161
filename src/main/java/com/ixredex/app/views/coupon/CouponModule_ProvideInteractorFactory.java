package com.ixredex.app.views.coupon;

import android.content.Context;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.views.coupon.CouponContract.CouponInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that produces a CouponInteractor on each get by reading the Context and
 * AppPreferences providers and calling CouponModule.provideInteractor.
 */
public final class CouponModule_ProvideInteractorFactory implements Factory<CouponInteractor> {
  private CouponModule module;
  private Provider<Context> contextProvider;
  private Provider<AppPreferences> appPreferencesProvider;

  public CouponModule_ProvideInteractorFactory(CouponModule module,
      Provider<Context> contextProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public final CouponInteractor get() {
    // Each get yields a new CouponInteractorImpl, since the module constructs one on every call.
    return provideCouponInteractor(module, contextProvider.get(), appPreferencesProvider.get());
  }

  public static CouponInteractor provideCouponInteractor(CouponModule module, Context context, AppPreferences appPreferences) {
    // A null return from the module fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideInteractor(context, appPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
