/*
 * Butter Knife binding that looks up seventeen views inside a root view and stores them in fields
 * of ActiveOrderActivity, and clears them again on unbind. The constructor does every lookup at
 * once, so the layout must already be inflated and contain each id. unbind may run only once per
 * binding, and afterwards the activity's view fields are null.
 */
package com.ixredex.app.views.singleorder.activeorder;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;
import com.ixredex.app.widgets.CircleImageView;

public class ActiveOrderActivity_ViewBinding implements Unbinder {
  private ActiveOrderActivity activity;

  /**
   * Each findRequiredViewAsType call finds the view by id and casts it to the given class; a
   * missing id or a wrong type fails with an exception whose message uses the quoted field
   * description.
   */
  public ActiveOrderActivity_ViewBinding(ActiveOrderActivity activity, View view) {
    this.activity = activity;

    // The relLayBack field is filled from the view with id relLayHamburger, so the field name and
    // the layout id differ.
    activity.relLayBack = Utils.findRequiredViewAsType(view, R.id.relLayHamburger, "field 'relLayBack'", RelativeLayout.class);
    activity.tvDeliveryAddress = Utils.findRequiredViewAsType(view, R.id.tvDeliveryAddress, "field 'tvDeliveryAddress'", TextView.class);
    activity.ivIcon = Utils.findRequiredViewAsType(view, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    activity.pbActiveOrder = Utils.findRequiredViewAsType(view, R.id.pbActiveOrder, "field 'pbActiveOrder'", ProgressBar.class);
    activity.tvOrder = Utils.findRequiredViewAsType(view, R.id.tvOrder, "field 'tvOrder'", TextView.class);
    activity.relLayHeader = Utils.findRequiredViewAsType(view, R.id.relLayHeader, "field 'relLayHeader'", RelativeLayout.class);
    activity.tvEtaTime = Utils.findRequiredViewAsType(view, R.id.tvEtaTime, "field 'tvEtaTime'", TextView.class);
    activity.tvAmPm = Utils.findRequiredViewAsType(view, R.id.tvAmPm, "field 'tvAmPm'", TextView.class);
    activity.tvEtaTitle = Utils.findRequiredViewAsType(view, R.id.tvEtaTitle, "field 'tvEtaTitle'", TextView.class);
    activity.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    activity.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    activity.linLayDriverTopLayout = Utils.findRequiredViewAsType(view, R.id.linLayDriverTopLayout, "field 'linLayDriverTopLayout'", LinearLayout.class);
    // Cast to the app's own CircleImageView, so the view with this id in the layout must be that
    // widget or a subclass.
    activity.ivDriverTopImg = Utils.findRequiredViewAsType(view, R.id.ivDriverTopImg, "field 'ivDriverTopImg'", CircleImageView.class);
    activity.tvDriverTopName = Utils.findRequiredViewAsType(view, R.id.tvDriverTopName, "field 'tvDriverTopName'", TextView.class);
    activity.relLayConfirmation = Utils.findRequiredViewAsType(view, R.id.relLayConfirmation, "field 'relLayConfirmation'", RelativeLayout.class);
    activity.tvConfirmationText = Utils.findRequiredViewAsType(view, R.id.tvConfirmationText, "field 'tvConfirmationText'", TextView.class);
    activity.btnTrack = Utils.findRequiredViewAsType(view, R.id.btnTrack, "field 'btnTrack'", Button.class);
  }

  @Override
  public void unbind() {
    // The binding is copied to a local and cleared before the views are released, so a second
    // unbind finds null and throws rather than running twice.
    ActiveOrderActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Nulling every field stops the activity from holding views after they are released; code that
    // touches these fields after unbind gets null.
    activity.relLayBack = null;
    activity.tvDeliveryAddress = null;
    activity.ivIcon = null;
    activity.pbActiveOrder = null;
    activity.tvOrder = null;
    activity.relLayHeader = null;
    activity.tvEtaTime = null;
    activity.tvAmPm = null;
    activity.tvEtaTitle = null;
    activity.tabLayout = null;
    activity.viewPager = null;
    activity.linLayDriverTopLayout = null;
    activity.ivDriverTopImg = null;
    activity.tvDriverTopName = null;
    activity.relLayConfirmation = null;
    activity.tvConfirmationText = null;
    activity.btnTrack = null;
  }
}
