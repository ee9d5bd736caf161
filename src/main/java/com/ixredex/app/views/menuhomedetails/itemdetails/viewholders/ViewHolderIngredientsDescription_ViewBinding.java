/*
 * Fills a ViewHolderIngredientsDescription's tvToppingDesc from its row view when constructed, and
 * nulls it again in unbind so the holder drops that view reference.
 */
package com.ixredex.app.views.menuhomedetails.itemdetails.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class ViewHolderIngredientsDescription_ViewBinding implements Unbinder {
  private ViewHolderIngredientsDescription target;

  public ViewHolderIngredientsDescription_ViewBinding(ViewHolderIngredientsDescription target,
      View source) {
    this.target = target;

    target.tvToppingDesc = Utils.findRequiredViewAsType(source, R.id.tvToppingDesc, "field 'tvToppingDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolderIngredientsDescription target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToppingDesc = null;
  }
}
