/*
 * Looks up the back area in the given view for a ReferalRestrictionActivity, then clears that
 * reference again on unbind; each binding can be unbound once.
 */
package com.ixredex.app.views.referafriend;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

/**
 * Binds the close button of the referral restrictions screen.
 */
public class ReferalRestrictionActivity_ViewBinding implements Unbinder {
  private ReferalRestrictionActivity target;

  public ReferalRestrictionActivity_ViewBinding(ReferalRestrictionActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field if the layout has no relLayBack or that view is not a
    // RelativeLayout.
    target.relLayBack = Utils.findRequiredViewAsType(source, R.id.relLayBack, "field 'relLayBack'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReferalRestrictionActivity target = this.target;
    // A second unbind throws instead of passing silently, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relLayBack = null;
  }
}
