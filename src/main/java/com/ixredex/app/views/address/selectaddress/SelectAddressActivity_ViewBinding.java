/*
 * Binds and clears the activity's six view fields. The constructor looks up each id under the
 * source view with findRequiredViewAsType, which throws with the field name in its message if a
 * view is missing or of the wrong type. unbind nulls every field and drops the target, so a second
 * unbind throws IllegalStateException instead of clearing again.
 */
package com.ixredex.app.views.address.selectaddress;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class SelectAddressActivity_ViewBinding implements Unbinder {
  private SelectAddressActivity target;

  /**
   * Once the constructor returns, all six fields are set. A single missing or wrongly typed view
   * stops the binding at that field.
   */
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target, View source) {
    this.target = target;

    target.pbSelectAddress = Utils.findRequiredViewAsType(source, R.id.pbSelectAddress, "field 'pbSelectAddress'", ProgressBar.class);
    target.relLayEdit = Utils.findRequiredViewAsType(source, R.id.relLayEdit, "field 'relLayEdit'", RelativeLayout.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    target.relLayBack = Utils.findRequiredViewAsType(source, R.id.relLayBack, "field 'relLayBack'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SelectAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbSelectAddress = null;
    target.relLayEdit = null;
    target.tvEdit = null;
    target.relLayBack = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
