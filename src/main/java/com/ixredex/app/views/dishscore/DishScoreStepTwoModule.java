/*
 * Declares a Dagger subcomponent that injects DishScoreStepTwoFragment with DishScoreRateModule
 * installed. It binds the subcomponent's builder as an AndroidInjector.Factory for fragments. The
 * builder declares nothing of its own because AndroidInjector.Builder already supplies
 * seedInstance and build.
 */
package com.ixredex.app.views.dishscore;

import android.support.v4.app.Fragment;

import com.ixredex.app.views.dishscore.rateitems.DishScoreRateModule;
import com.ixredex.app.views.dishscore.rateitems.DishScoreStepTwoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = DishScoreStepTwoModule.DishScoreStepTwoSubcomponent.class
)
public abstract class DishScoreStepTwoModule {

  @Binds
  abstract AndroidInjector.Factory<? extends Fragment> bindStepTwoFactory(
      DishScoreStepTwoSubcomponent.DishScoreStepTwoSubcomponentBuilder builder);

@Subcomponent(modules = DishScoreRateModule.class)
public interface DishScoreStepTwoSubcomponent extends AndroidInjector<DishScoreStepTwoFragment> {
  @Subcomponent.Builder
  abstract class DishScoreStepTwoSubcomponentBuilder
      extends AndroidInjector.Builder<DishScoreStepTwoFragment> {

  }
}

  private DishScoreStepTwoModule() {
  }
}
