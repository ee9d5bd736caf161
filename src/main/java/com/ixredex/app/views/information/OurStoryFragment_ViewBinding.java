/*
 * Binds OurStoryFragment's two link views by id and class when ButterKnife.bind runs, and unbind
 * clears them. A second unbind throws IllegalStateException, because the target reference is
 * dropped first.
 */
package com.ixredex.app.views.information;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class OurStoryFragment_ViewBinding implements Unbinder {
  private OurStoryFragment target;

  public OurStoryFragment_ViewBinding(OurStoryFragment target, View source) {
    this.target = target;

    // Fails with an error naming the quoted field if the id is missing from the inflated layout or
    // is not a TextView.
    target.tvBecomeZumer = Utils.findRequiredViewAsType(source, R.id.tvBecomeZumer, "field 'tvBecomeZumer'", TextView.class);
    target.tvLegalPrivacy = Utils.findRequiredViewAsType(source, R.id.tvLegalPrivacy, "field 'tvLegalPrivacy'", TextView.class);
  }

  @Override
  public void unbind() {
    OurStoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBecomeZumer = null;
    target.tvLegalPrivacy = null;
  }
}
