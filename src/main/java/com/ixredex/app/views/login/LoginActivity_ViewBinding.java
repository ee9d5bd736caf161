/*
 * Binds relLayBack and pbLogin from the activity's view into LoginActivity and nulls them on
 * unbind. Both lookups are required, so a missing or wrongly typed view throws at bind time. A
 * second unbind throws IllegalStateException because the first one cleared target.
 */
package com.ixredex.app.views.login;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.relLayBack = Utils.findRequiredViewAsType(source, R.id.relLayBack, "field 'relLayBack'", RelativeLayout.class);
    target.pbLogin = Utils.findRequiredViewAsType(source, R.id.pbLogin, "field 'pbLogin'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relLayBack = null;
    target.pbLogin = null;
  }
}
