/*
 * Connects the refer-a-friend screen's layout views to the activity's bound fields and clears them
 * again. The constructor finds each required view by id and casts it to the field's type; unbind
 * nulls all five fields and fails on a second call.
 */
package com.ixredex.app.views.referafriend;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

/**
 * Binds the refer-a-friend screen's views to the activity's fields.
 */
public class ReferAFriendActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that is how a repeated unbind is caught.
   */
  private ReferAFriendActivity target;

  /**
   * Each lookup throws when the id is missing from source or the view has another type, naming the
   * field in the message.
   */
  public ReferAFriendActivity_ViewBinding(ReferAFriendActivity target, View source) {
    this.target = target;

    target.relLayBack = Utils.findRequiredViewAsType(source, R.id.relLayBack, "field 'relLayBack'", RelativeLayout.class);
    target.tvReferralCode = Utils.findRequiredViewAsType(source, R.id.tvReferralCode, "field 'tvReferralCode'", TextView.class);
    target.tvReferralLink = Utils.findRequiredViewAsType(source, R.id.tvReferralLink, "field 'tvReferralLink'", TextView.class);
    target.btnCopy = Utils.findRequiredViewAsType(source, R.id.btnCopy, "field 'btnCopy'", Button.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btnShare, "field 'btnShare'", Button.class);
  }

  @Override
  public void unbind() {
    ReferAFriendActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.relLayBack = null;
    target.tvReferralCode = null;
    target.tvReferralLink = null;
    target.btnCopy = null;
    target.btnShare = null;
  }
}
