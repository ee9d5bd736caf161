/*
 * Binds tvLibraryName from a row view into a ViewHolderLibraryName and nulls it on unbind. A
 * missing or wrongly typed view throws at bind time, and a second unbind throws because target is
 * already cleared.
 */
package com.ixredex.app.views.legalstuff;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class ViewHolderLibraryName_ViewBinding implements Unbinder {
  private ViewHolderLibraryName target;

  public ViewHolderLibraryName_ViewBinding(ViewHolderLibraryName target, View source) {
    this.target = target;

    target.tvLibraryName = Utils.findRequiredViewAsType(source, R.id.tvLibraryName, "field 'tvLibraryName'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolderLibraryName target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLibraryName = null;
  }
}
