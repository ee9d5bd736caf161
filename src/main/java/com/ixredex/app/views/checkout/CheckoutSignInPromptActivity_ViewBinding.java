/*
 * Binds CheckoutSignInPromptActivity's views with ButterKnife. The constructor finds the back
 * layout, the sign-in text and the register button in the source view and assigns them to the
 * activity. unbind sets them back to null.
 */
package com.ixredex.app.views.checkout;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class CheckoutSignInPromptActivity_ViewBinding implements Unbinder {
  private CheckoutSignInPromptActivity target;

  public CheckoutSignInPromptActivity_ViewBinding(CheckoutSignInPromptActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.relLayBack = Utils.findRequiredViewAsType(source, R.id.relLayBack, "field 'relLayBack'", RelativeLayout.class);
    target.tvSignIn = Utils.findRequiredViewAsType(source, R.id.tvSignIn, "field 'tvSignIn'", TextView.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btnRegister, "field 'btnRegister'", Button.class);
  }

  @Override
  public void unbind() {
    CheckoutSignInPromptActivity target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relLayBack = null;
    target.tvSignIn = null;
    target.btnRegister = null;
  }
}
