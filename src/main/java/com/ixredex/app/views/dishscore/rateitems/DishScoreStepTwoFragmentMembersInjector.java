/*
 * Dagger members injector that gives DishScoreStepTwoFragment its AnalyticsTracker.
 */
package com.ixredex.app.views.dishscore.rateitems;

import com.ixredex.app.utils.di.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the analyticsTracker field on step two from the provider, or directly through
 * injectAnalyticsTracker.
 */
public final class DishScoreStepTwoFragmentMembersInjector implements MembersInjector {
  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  public DishScoreStepTwoFragmentMembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Each call asks the provider again and casts the argument, so an object of another type throws
   * ClassCastException.
   */
  @Override
  public final void injectMembers(Object instance) {
    ((DishScoreStepTwoFragment) instance).analyticsTracker = analyticsTrackerProvider.get();
  }

  /**
   * Sets the field from a tracker the caller already holds, bypassing the provider.
   */
  public static void injectAnalyticsTracker(DishScoreStepTwoFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
