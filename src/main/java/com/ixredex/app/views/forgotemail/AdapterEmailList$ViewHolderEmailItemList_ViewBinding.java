/*
 * ButterKnife binding that fills btnEmail on an email row holder and clears it on unbind.
 */
package com.ixredex.app.views.forgotemail;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class AdapterEmailList$ViewHolderEmailItemList_ViewBinding implements Unbinder {
  private AdapterEmailList.ViewHolderEmailItemList target;

  /**
   * The button lookup is required and throws if the row layout lacks btnEmail or it is not a
   * Button.
   */
  public AdapterEmailList$ViewHolderEmailItemList_ViewBinding(AdapterEmailList.ViewHolderEmailItemList target,
      View source) {
    this.target = target;

    target.btnEmail = Utils.findRequiredViewAsType(source, R.id.btnEmail, "field 'btnEmail'", Button.class);
  }

  @Override
  public void unbind() {
    // Single-use: a second unbind finds target null and throws.
    AdapterEmailList.ViewHolderEmailItemList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnEmail = null;
  }
}
