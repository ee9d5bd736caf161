/*
 * Fills the six view fields of a UserAccountDetailsActivity, the progress bar among them, from a
 * view hierarchy, and nulls them on unbind so the activity lets go of the views. The target is
 * kept only between those two calls.
 */
package com.ixredex.app.views.useraccountdetails;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

/**
 * Binds the account details screen's views to the activity's fields.
 */
public class UserAccountDetailsActivity_ViewBinding implements Unbinder {
  private UserAccountDetailsActivity target;

  public UserAccountDetailsActivity_ViewBinding(UserAccountDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if its id is missing or the view has
    // another type, so a layout mismatch fails when the activity binds.
    target.relLayBack = Utils.findRequiredViewAsType(source, R.id.relLayBack, "field 'relLayBack'", RelativeLayout.class);
    target.pbAccountDetails = Utils.findRequiredViewAsType(source, R.id.pbAccountDetails, "field 'pbAccountDetails'", ProgressBar.class);
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tvFirstName, "field 'tvFirstName'", TextView.class);
    target.tvLastName = Utils.findRequiredViewAsType(source, R.id.tvLastName, "field 'tvLastName'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    UserAccountDetailsActivity target = this.target;
    // Unbinding twice throws; target is nulled first, so any later call sees the cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, a late network callback that touches these fields would hit null references.
    target.relLayBack = null;
    target.pbAccountDetails = null;
    target.tvFirstName = null;
    target.tvLastName = null;
    target.tvEmail = null;
    target.tvPhone = null;
  }
}
