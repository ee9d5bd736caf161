package com.ixredex.app.views.dishscore.rateitems;

import com.ixredex.app.utils.di.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the tracker field on step two from the provider, or directly through injectSession.
 */
public final class DishScoreStepTwoFragmentMembersInjector implements MembersInjector {
  private Provider<AnalyticsTracker> sessionProvider;

  @Override
  public final void injectMembers(Object instance) {
    ((DishScoreStepTwoFragment) instance).dataManager = sessionProvider.get();
  }

  public static void injectSession(DishScoreStepTwoFragment instance, AnalyticsTracker dataManager) {
    instance.dataManager = dataManager;
  }
}
