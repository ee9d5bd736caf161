/*
 * Fills the six view fields of a UserAccountActivity from a view hierarchy when constructed, and
 * sets them back to null on unbind so the activity no longer holds the views. The target is kept
 * only between those two calls.
 */
package com.ixredex.app.views.useraccount;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

/**
 * Binds the account screen's views to the activity's fields.
 */
public class UserAccountActivity_ViewBinding implements Unbinder {
  private UserAccountActivity target;

  public UserAccountActivity_ViewBinding(UserAccountActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if its id is missing from the layout or the
    // view has another type, so a layout change fails at bind time rather than at first use.
    target.relLayBack = Utils.findRequiredViewAsType(source, R.id.relLayBack, "field 'relLayBack'", RelativeLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvUserEmail = Utils.findRequiredViewAsType(source, R.id.tvUserEmail, "field 'tvUserEmail'", TextView.class);
    target.relLayAccountDetails = Utils.findRequiredViewAsType(source, R.id.relLayAccountDetails, "field 'relLayAccountDetails'", RelativeLayout.class);
    target.relLayAddresses = Utils.findRequiredViewAsType(source, R.id.relLayAddresses, "field 'relLayAddresses'", RelativeLayout.class);
    target.relLayPayment = Utils.findRequiredViewAsType(source, R.id.relLayPayment, "field 'relLayPayment'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserAccountActivity target = this.target;
    // Unbinding twice throws; target is nulled before the fields are cleared, so any later call
    // finds the cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so touching them once unbound
    // throws a NullPointerException.
    target.relLayBack = null;
    target.tvUserName = null;
    target.tvUserEmail = null;
    target.relLayAccountDetails = null;
    target.relLayAddresses = null;
    target.relLayPayment = null;
  }
}
