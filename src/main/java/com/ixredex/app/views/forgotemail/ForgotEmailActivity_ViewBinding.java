/*
 * ButterKnife binding that fills the title, back control, progress bar and pager fields of
 * ForgotEmailActivity and clears them again on unbind.
 */
package com.ixredex.app.views.forgotemail;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;
import com.ixredex.app.widgets.SwipeableViewPager;

public class ForgotEmailActivity_ViewBinding implements Unbinder {
  private ForgotEmailActivity target;

  /**
   * Every lookup is required: a missing id, or a view that is not the stated class such as
   * SwipeableViewPager, throws at bind time and names the field.
   */
  public ForgotEmailActivity_ViewBinding(ForgotEmailActivity target, View source) {
    this.target = target;

    target.tvLogPageTitle = Utils.findRequiredViewAsType(source, R.id.tvLogPageTitle, "field 'tvLogPageTitle'", TextView.class);
    target.relLayBack = Utils.findRequiredViewAsType(source, R.id.relLayBack, "field 'relLayBack'", RelativeLayout.class);
    target.pbForgotEmail = Utils.findRequiredViewAsType(source, R.id.pbForgotEmail, "field 'pbForgotEmail'", ProgressBar.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'pager'", SwipeableViewPager.class);
  }

  @Override
  public void unbind() {
    // Copying and then clearing target makes the binding single-use, so a second unbind throws.
    ForgotEmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvLogPageTitle = null;
    target.relLayBack = null;
    target.pbForgotEmail = null;
    target.pager = null;
  }
}
