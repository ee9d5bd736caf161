/*
 * Finds the seven row views of a cart item by id, stores them on a ViewHolderCartOrderList and
 * clears them on unbind. Each lookup throws if its id is missing or the view has a different
 * class. The row layout must therefore provide all seven ids with these types, including
 * LinearLayouts for btnItemRemove and itemView.
 */
package com.ixredex.app.views.cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class ViewHolderCartOrderList_ViewBinding implements Unbinder {
  private ViewHolderCartOrderList target;

  public ViewHolderCartOrderList_ViewBinding(ViewHolderCartOrderList target, View source) {
    this.target = target;

    // tVActiveOrderItemPizzaName is read from the id tvActOrderItemPizzaName, whose spelling
    // differs from the field name.
    target.tVActiveOrderItemPizzaName = Utils.findRequiredViewAsType(source, R.id.tvActOrderItemPizzaName, "field 'tVActiveOrderItemPizzaName'", TextView.class);
    target.tVActiveOrderItemPizzaPrice = Utils.findRequiredViewAsType(source, R.id.tvActiveOrderItemPizzaPrice, "field 'tVActiveOrderItemPizzaPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.ivMinus = Utils.findRequiredViewAsType(source, R.id.ivMinus, "field 'ivMinus'", ImageView.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.ivPlus, "field 'ivPlus'", ImageView.class);
    target.btnItemRemove = Utils.findRequiredViewAsType(source, R.id.btnItemRemove, "field 'btnItemRemove'", LinearLayout.class);
    target.itemView = Utils.findRequiredViewAsType(source, R.id.itemView, "field 'itemView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ViewHolderCartOrderList target = this.target;
    // unbind works only once. The target is dropped before the fields are cleared, so a second
    // call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tVActiveOrderItemPizzaName = null;
    target.tVActiveOrderItemPizzaPrice = null;
    target.tvCount = null;
    target.ivMinus = null;
    target.ivPlus = null;
    target.btnItemRemove = null;
    target.itemView = null;
  }
}
