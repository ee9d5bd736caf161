/*
 * Dagger factory that exposes the CouponActivity from its provider as the CouponView, so the
 * presenter talks to the screen only through the contract interface. A null result from the module
 * fails with a NullPointerException.
 */
package com.ixredex.app.views.coupon;

import com.ixredex.app.views.coupon.CouponContract.CouponView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CouponModule_ProvideViewFactory implements Factory<CouponView> {
  private CouponModule module;
  private Provider<CouponActivity> activityProvider;

  public CouponModule_ProvideViewFactory(CouponModule module,
      Provider<CouponActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public final CouponView get() {
    return provideCouponView(module, activityProvider.get());
  }

  public static CouponView provideCouponView(CouponModule module, CouponActivity activity) {
    return Preconditions.checkNotNull(module.provideCouponView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
