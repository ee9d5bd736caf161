/*
 * Connects CustomAlertBox's view fields to views in its current layout: the constructor looks up
 * each id under the source view and stores the result on the dialog, and unbind clears those
 * fields again. ButterKnife.bind in CustomAlertBox.onCreate creates it, after setContentView has
 * put the chosen layout in place, so the lookups see that layout.
 */
package com.ixredex.app.widgets;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class CustomAlertBox_ViewBinding implements Unbinder {
  /**
   * Kept so unbind clears the same dialog's fields; null once unbound.
   */
  private CustomAlertBox target;

  public CustomAlertBox_ViewBinding(CustomAlertBox target, View source) {
    this.target = target;

    // Optional lookup: an id missing from the current layout yields null rather than an exception,
    // which lets one binding serve all of the dialog's layouts; the quoted name appears in the
    // error if a found view has the wrong type.
    target.tvAlertMsg = Utils.findOptionalViewAsType(source, R.id.tvAlertMsg, "field 'tvAlertMsg'", TextView.class);
    target.tvSubtext1 = Utils.findOptionalViewAsType(source, R.id.tvSubtext1, "field 'tvSubtext1'", TextView.class);
    target.tvSubtext2 = Utils.findOptionalViewAsType(source, R.id.tvSubtext2, "field 'tvSubtext2'", TextView.class);
    target.tvSubtext3 = Utils.findOptionalViewAsType(source, R.id.tvSubtext3, "field 'tvSubtext3'", TextView.class);
    target.ibClose = Utils.findOptionalViewAsType(source, R.id.ibClose, "field 'ibClose'", ImageButton.class);
    target.btnAlertButton1 = Utils.findOptionalViewAsType(source, R.id.btnAlertButton1, "field 'btnAlertButton1'", Button.class);
    target.btnAlertButton2 = Utils.findOptionalViewAsType(source, R.id.btnAlertButton2, "field 'btnAlertButton2'", Button.class);
    target.ivRobot = Utils.findOptionalViewAsType(source, R.id.ivRobot, "field 'ivRobot'", ImageView.class);
    target.etEmail = Utils.findOptionalViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.ratingBar = Utils.findOptionalViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tvRatingValue = Utils.findOptionalViewAsType(source, R.id.tvRatingValue, "field 'tvRatingValue'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomAlertBox target = this.target;
    // A second unbind fails at once instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the instance counts as unbound from here on.
    this.target = null;

    // All eleven view fields are set to null, so the dialog no longer refers to its layout's
    // views.
    target.tvAlertMsg = null;
    target.tvSubtext1 = null;
    target.tvSubtext2 = null;
    target.tvSubtext3 = null;
    target.ibClose = null;
    target.btnAlertButton1 = null;
    target.btnAlertButton2 = null;
    target.ivRobot = null;
    target.etEmail = null;
    target.ratingBar = null;
    target.tvRatingValue = null;
  }
}
