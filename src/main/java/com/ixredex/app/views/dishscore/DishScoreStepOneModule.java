/*
 * Declares a Dagger subcomponent that injects DishScoreStepOneFragment with
 * DishScoreFeedbackModule installed. It binds the subcomponent's builder as an
 * AndroidInjector.Factory for fragments. The builder declares nothing of its own because
 * AndroidInjector.Builder already supplies seedInstance and build.
 */
package com.ixredex.app.views.dishscore;

import android.support.v4.app.Fragment;

import com.ixredex.app.views.dishscore.orderfeedback.DishScoreFeedbackModule;
import com.ixredex.app.views.dishscore.orderfeedback.DishScoreStepOneFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = DishScoreStepOneModule.DishScoreStepOneSubcomponent.class
)
public abstract class DishScoreStepOneModule {

  @Binds
  abstract AndroidInjector.Factory<? extends Fragment> bindStepOneFactory(
      DishScoreStepOneSubcomponent.DishScoreStepOneSubcomponentBuilder builder);

@Subcomponent(modules = DishScoreFeedbackModule.class)
public interface DishScoreStepOneSubcomponent extends AndroidInjector<DishScoreStepOneFragment> {
  @Subcomponent.Builder
  abstract class DishScoreStepOneSubcomponentBuilder
      extends AndroidInjector.Builder<DishScoreStepOneFragment> {

  }
}

  private DishScoreStepOneModule() {
  }
}
