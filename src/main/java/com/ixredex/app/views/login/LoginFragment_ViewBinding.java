/*
 * Binds LoginFragment's six view fields from an inflated layout and clears them again. The
 * constructor looks up each id under source and throws if a view is missing or has the wrong type.
 * unbind nulls the fields and its own target reference, so calling it a second time throws
 * IllegalStateException.
 */
package com.ixredex.app.views.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not an EditText. The quoted
    // field description appears in that error message.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.tvForgotEmail = Utils.findRequiredViewAsType(source, R.id.tvForgotEmail, "field 'tvForgotEmail'", TextView.class);
    target.tvForgotPwd = Utils.findRequiredViewAsType(source, R.id.tvForgotPwd, "field 'tvForgotPwd'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tvShow, "field 'tvShow'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the fields makes unbind usable only once.
    this.target = null;

    target.etEmail = null;
    target.etPassword = null;
    target.tvForgotEmail = null;
    target.tvForgotPwd = null;
    target.btnLogin = null;
    target.tvShow = null;
  }
}
