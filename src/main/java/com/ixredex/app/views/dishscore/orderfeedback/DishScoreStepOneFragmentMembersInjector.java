/*
 * Dagger members injector that gives DishScoreStepOneFragment its AnalyticsTracker.
 */
package com.ixredex.app.views.dishscore.orderfeedback;

import com.ixredex.app.utils.di.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the analyticsTracker field on step one from the provider; injectAnalyticsTracker sets it
 * directly.
 */
public final class DishScoreStepOneFragmentMembersInjector implements MembersInjector {
  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  public DishScoreStepOneFragmentMembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Each call asks the provider again and casts the argument, so an object of another type throws
   * ClassCastException.
   */
  @Override
  public final void injectMembers(Object instance) {
    ((DishScoreStepOneFragment) instance).analyticsTracker = analyticsTrackerProvider.get();
  }

  /**
   * Sets the field from a tracker the caller already holds, with no provider lookup.
   */
  public static void injectAnalyticsTracker(DishScoreStepOneFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
