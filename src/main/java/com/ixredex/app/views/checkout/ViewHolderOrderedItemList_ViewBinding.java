/*
 * Binds ViewHolderOrderedItemList's views with ButterKnife. The constructor finds the name, count
 * and price text views in the source view and sets them on the holder. unbind sets them back to
 * null, and can only succeed once.
 */
package com.ixredex.app.views.checkout;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class ViewHolderOrderedItemList_ViewBinding implements Unbinder {
  private ViewHolderOrderedItemList target;

  public ViewHolderOrderedItemList_ViewBinding(ViewHolderOrderedItemList target, View source) {
    this.target = target;

    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", TextView.class);
    target.tvItemCount = Utils.findRequiredViewAsType(source, R.id.tvItemCount, "field 'tvItemCount'", TextView.class);
    target.tvItemPrice = Utils.findRequiredViewAsType(source, R.id.tvItemPrice, "field 'tvItemPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolderOrderedItemList target = this.target;
    // Guards against a second unbind, since the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemName = null;
    target.tvItemCount = null;
    target.tvItemPrice = null;
  }
}
