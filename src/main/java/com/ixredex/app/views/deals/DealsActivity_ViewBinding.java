/*
 * Connects the deals screen's layout views to the activity's bound fields and clears them again.
 * The constructor finds each required view by id and casts it to the field's type; unbind nulls
 * the fields and rejects a second call.
 */
package com.ixredex.app.views.deals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

/**
 * Binds the deals screen's views to the activity's fields.
 */
public class DealsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private DealsActivity target;

  /**
   * Each lookup throws if the id is missing from source or the view has another type, and the
   * message names the field.
   */
  public DealsActivity_ViewBinding(DealsActivity target, View source) {
    this.target = target;

    target.relLayBack = Utils.findRequiredViewAsType(source, R.id.relLayBack, "field 'relLayBack'", RelativeLayout.class);
    target.pbDeals = Utils.findRequiredViewAsType(source, R.id.pbDeals, "field 'pbDeals'", ProgressBar.class);
    target.rvDeals = Utils.findRequiredViewAsType(source, R.id.rvDeals, "field 'rvDeals'", RecyclerView.class);
    target.tvNoDeals = Utils.findRequiredViewAsType(source, R.id.tvNoDeals, "field 'tvNoDeals'", TextView.class);
  }

  @Override
  public void unbind() {
    DealsActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relLayBack = null;
    target.pbDeals = null;
    target.rvDeals = null;
    target.tvNoDeals = null;
  }
}
