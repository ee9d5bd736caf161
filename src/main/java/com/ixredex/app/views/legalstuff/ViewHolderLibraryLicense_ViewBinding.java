/*
 * Binds tvLicense from a row view into a ViewHolderLibraryLicense and nulls it on unbind. A
 * missing or wrongly typed view throws at bind time, and a second unbind throws because target is
 * already cleared.
 */
package com.ixredex.app.views.legalstuff;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class ViewHolderLibraryLicense_ViewBinding implements Unbinder {
  private ViewHolderLibraryLicense target;

  public ViewHolderLibraryLicense_ViewBinding(ViewHolderLibraryLicense target, View source) {
    this.target = target;

    target.tvLicense = Utils.findRequiredViewAsType(source, R.id.tvLicense, "field 'tvLicense'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolderLibraryLicense target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLicense = null;
  }
}
