/*
 * Binds the four views OrderHistoryActivity declares with @BindView from its content view when
 * constructed, and releases them in unbind.
 */
package com.ixredex.app.views.orderhistory;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class OrderHistoryActivity_ViewBinding implements Unbinder {
  private OrderHistoryActivity target;

  /**
   * Every lookup is required: a layout lacking any of the four ids, or holding one with another
   * view type, makes construction throw inside onCreate's bind call.
   */
  public OrderHistoryActivity_ViewBinding(OrderHistoryActivity target, View source) {
    this.target = target;

    target.relLayBack = Utils.findRequiredViewAsType(source, R.id.relLayBack, "field 'relLayBack'", RelativeLayout.class);
    target.pbOrderHistory = Utils.findRequiredViewAsType(source, R.id.pbOrderHistory, "field 'pbOrderHistory'", ProgressBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderHistoryActivity target = this.target;
    // target doubles as the cleared flag: it is nulled first, so a repeated unbind throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relLayBack = null;
    target.pbOrderHistory = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
