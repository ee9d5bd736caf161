package com.ixredex.app.views.legalstuff;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

/**
 * Binds the legal screen's back button, tabs and pager.
 */
public class LegalStuffActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value here means the bindings were already released.
   */
  private LegalStuffActivity target;

  public LegalStuffActivity_ViewBinding(LegalStuffActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or the view has another type, so a
    // layout change fails at bind time.
    target.relLayBack = Utils.findRequiredViewAsType(source, R.id.relLayBack, "field 'relLayBack'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LegalStuffActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind() throws instead of running twice.
    this.target = null;

    // Dropping the view references lets the activity stop holding its old view tree.
    target.relLayBack = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
