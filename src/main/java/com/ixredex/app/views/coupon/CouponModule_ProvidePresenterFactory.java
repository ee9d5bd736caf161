/*
 * Dagger factory for CouponPresenter. Each get pulls a view, an interactor and AppPreferences from
 * their providers and passes them to CouponModule.provideCouponPresenter, failing with a
 * NullPointerException if the module returns null. The module constructs a new CouponPresenterImpl
 * on each call, and that constructor registers itself as the interactor's callback, so each get
 * also ties the interactor it obtained to the new presenter.
 */
package com.ixredex.app.views.coupon;

import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.views.coupon.CouponContract.CouponInteractor;
import com.ixredex.app.views.coupon.CouponContract.CouponPresenter;
import com.ixredex.app.views.coupon.CouponContract.CouponView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CouponModule_ProvidePresenterFactory implements Factory<CouponPresenter> {
  private CouponModule module;
  private Provider<CouponView> viewProvider;
  private Provider<CouponInteractor> interactorProvider;
  private Provider<AppPreferences> appPreferencesProvider;

  public CouponModule_ProvidePresenterFactory(CouponModule module,
      Provider<CouponView> viewProvider,
      Provider<CouponInteractor> interactorProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public final CouponPresenter get() {
    // Providers are read in parameter order: view, interactor, then preferences.
    return provideCouponPresenter(module, viewProvider.get(), interactorProvider.get(), appPreferencesProvider.get());
  }

  public static CouponPresenter provideCouponPresenter(CouponModule module, CouponView view, CouponInteractor interactor, AppPreferences appPreferences) {
    return Preconditions.checkNotNull(module.provideCouponPresenter(view, interactor, appPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
