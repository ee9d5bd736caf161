/*
 * Binds five views from a TermsOfServicesFragment's layout into its fields by resource id, and
 * clears them again on unbind. Each lookup is required, so a missing or wrongly typed view fails
 * at bind time, and the quoted field name appears in the error.
 */
package com.ixredex.app.views.legalstuff;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class TermsOfServicesFragment_ViewBinding implements Unbinder {
  private TermsOfServicesFragment target;

  public TermsOfServicesFragment_ViewBinding(TermsOfServicesFragment target, View source) {
    this.target = target;

    target.webViewTrmsOfSrv = Utils.findRequiredViewAsType(source, R.id.webViewTrmsOfSrv, "field 'webViewTrmsOfSrv'", WebView.class);
    target.pBar = Utils.findRequiredViewAsType(source, R.id.pBar, "field 'pBar'", ProgressBar.class);
    target.relLayContent = Utils.findRequiredViewAsType(source, R.id.relLayContent, "field 'relLayContent'", RelativeLayout.class);
    target.linLayNoInternet = Utils.findRequiredViewAsType(source, R.id.linLayNoInternet, "field 'linLayNoInternet'", LinearLayout.class);
    target.tVNoInternet = Utils.findRequiredViewAsType(source, R.id.tVNoInternet, "field 'tVNoInternet'", TextView.class);
  }

  @Override
  public void unbind() {
    TermsOfServicesFragment target = this.target;
    // A binding can be cleared only once: the first call nulls target, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views from the old layout.
    target.webViewTrmsOfSrv = null;
    target.pBar = null;
    target.relLayContent = null;
    target.linLayNoInternet = null;
    target.tVNoInternet = null;
  }
}
