/*
 * Looks up the tvIngredientName view in the row and assigns it to the holder when constructed,
 * then clears that field in unbind.
 */
package com.ixredex.app.views.menuhomedetails.itemdetails.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class ViewHolderMenuHomeDetailsIngredients_ViewBinding implements Unbinder {
  private ViewHolderMenuHomeDetailsIngredients target;

  public ViewHolderMenuHomeDetailsIngredients_ViewBinding(ViewHolderMenuHomeDetailsIngredients target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming "field 'tvIngredientName'" when the id
    // is absent from the row layout, rather than leaving the field null.
    target.tvIngredientName = Utils.findRequiredViewAsType(source, R.id.tvIngredientName, "field 'tvIngredientName'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolderMenuHomeDetailsIngredients target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIngredientName = null;
  }
}
