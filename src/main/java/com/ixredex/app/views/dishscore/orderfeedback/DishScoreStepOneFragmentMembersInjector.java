package com.ixredex.app.views.dishscore.orderfeedback;

import com.ixredex.app.utils.di.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the tracker field on step one from the provider; injectSession sets it directly.
 */
public final class DishScoreStepOneFragmentMembersInjector implements MembersInjector {
  private Provider<AnalyticsTracker> sessionProvider;

  @Override
  public final void injectMembers(Object instance) {
    ((DishScoreStepOneFragment) instance).dataManager = sessionProvider.get();
  }

  public static void injectSession(DishScoreStepOneFragment instance, AnalyticsTracker dataManager) {
    instance.dataManager = dataManager;
  }
}
