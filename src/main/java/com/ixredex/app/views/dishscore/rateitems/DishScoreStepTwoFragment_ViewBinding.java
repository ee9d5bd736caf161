/*
 * ButterKnife binding that fills the list and Submit button fields of DishScoreStepTwoFragment and
 * clears them on unbind.
 */
package com.ixredex.app.views.dishscore.rateitems;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class DishScoreStepTwoFragment_ViewBinding implements Unbinder {
  private DishScoreStepTwoFragment target;

  /**
   * Both lookups are required and throw at bind time if the id is missing or the view has another
   * type.
   */
  public DishScoreStepTwoFragment_ViewBinding(DishScoreStepTwoFragment target, View source) {
    this.target = target;

    target.rvDishScoreItemList = Utils.findRequiredViewAsType(source, R.id.rvDishScoreItemList, "field 'rvDishScoreItemList'", RecyclerView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind hit the guard and throw.
    DishScoreStepTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDishScoreItemList = null;
    target.btnSubmit = null;
  }
}
