/*
 * ButterKnife binding for UpsellActivity. The constructor finds nine required views in the source
 * view by id and assigns each to the matching activity field, and unbind sets all nine back to
 * null.
 */
package com.ixredex.app.views.upsell;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class UpsellActivity_ViewBinding implements Unbinder {
  private UpsellActivity target;

  public UpsellActivity_ViewBinding(UpsellActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view is not of
    // the given class, and names the field in its message.
    target.relLayBack = Utils.findRequiredViewAsType(source, R.id.relLayBack, "field 'relLayBack'", RelativeLayout.class);
    // The field tvPageName is bound to the id spelled tVPageName, which must match the layout's id
    // exactly.
    target.tvPageName = Utils.findRequiredViewAsType(source, R.id.tVPageName, "field 'tvPageName'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", TextView.class);
    target.tvDescription1 = Utils.findRequiredViewAsType(source, R.id.tvDescription1, "field 'tvDescription1'", TextView.class);
    target.tvDescription2 = Utils.findRequiredViewAsType(source, R.id.tvDescription2, "field 'tvDescription2'", TextView.class);
    target.btnSkip = Utils.findRequiredViewAsType(source, R.id.btnSkip, "field 'btnSkip'", Button.class);
    target.btnApprove = Utils.findRequiredViewAsType(source, R.id.btnApprove, "field 'btnApprove'", Button.class);
  }

  @Override
  public void unbind() {
    UpsellActivity target = this.target;
    // Calling unbind a second time throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so a later showProduct call would fail on
    // them.
    target.relLayBack = null;
    target.tvPageName = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvProductPrice = null;
    target.tvDescription1 = null;
    target.tvDescription2 = null;
    target.btnSkip = null;
    target.btnApprove = null;
  }
}
