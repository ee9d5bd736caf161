/*
 * Copies Dagger-provided values into the activity's two package-private fields, which is why it
 * lives in the activity's package. injectMembers calls get() on each Provider every time it runs.
 * The two static helpers instead set one field from a value already in hand.
 */
package com.ixredex.app.views.dishscore;

import android.support.v4.app.Fragment;

import com.ixredex.app.utils.di.AnalyticsTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DishScoreActivity_MembersInjector
    implements MembersInjector {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private Provider<AnalyticsTracker> errorHandlerProvider;

  public DishScoreActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<AnalyticsTracker> errorHandlerProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public void injectMembers(Object target) {
    // Any target that is not a DishScoreActivity fails here with ClassCastException.
    DishScoreActivity instance = (DishScoreActivity) target;
    instance.fragmentInjector = fragmentInjectorProvider.get();

    instance.errorHandler = errorHandlerProvider.get();

  }

  public static void injectFragmentInjector(
      DishScoreActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;

  }

  public static void injectErrorHandler(
      DishScoreActivity instance,
      AnalyticsTracker errorHandler) {
    instance.errorHandler = errorHandler;

  }
}
