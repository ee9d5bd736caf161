/*
 * ButterKnife binding that fills the five view fields of DishScoreStepOneFragment from an inflated
 * layout and clears them again on unbind.
 */
package com.ixredex.app.views.dishscore.orderfeedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class DishScoreStepOneFragment_ViewBinding implements Unbinder {
  private DishScoreStepOneFragment target;

  /**
   * Every lookup is required: a missing id or a view of another type throws at bind time, and the
   * message names the field.
   */
  public DishScoreStepOneFragment_ViewBinding(DishScoreStepOneFragment target, View source) {
    this.target = target;

    target.etReviewText = Utils.findRequiredViewAsType(source, R.id.etReviewText, "field 'etReviewText'", EditText.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tvSkip, "field 'tvSkip'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tvSubtitle, "field 'tvSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying and then clearing target makes the binding single-use, so a second unbind finds null
    // and throws.
    DishScoreStepOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.etReviewText = null;
    target.tvSkip = null;
    target.btnNext = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
  }
}
