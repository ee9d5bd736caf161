/*
 * Connects the step-two fragment's four fields to views found by id in source, and clears them in
 * unbind.
 */
package com.ixredex.app.views.forgotpassword;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class ForgotPasswordStepTwoFragment_ViewBinding implements Unbinder {
    private ForgotPasswordStepTwoFragment target;

    public ForgotPasswordStepTwoFragment_ViewBinding(ForgotPasswordStepTwoFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the inflated layout or has a different view
        // type, so a successful constructor leaves all four fields set.
        target.tvEmailSent = Utils.findRequiredViewAsType(source, R.id.tvEmailSent, "field 'tvEmailSent'", TextView.class);
        target.linLayLinkResent = Utils.findRequiredViewAsType(source, R.id.linLayLinkResent, "field 'linLayLinkResent'", LinearLayout.class);
        target.tvResendLink = Utils.findRequiredViewAsType(source, R.id.tvResendLink, "field 'tvResendLink'", TextView.class);
        target.btnSignIn = Utils.findRequiredViewAsType(source, R.id.btnSignIn, "field 'btnSignIn'", Button.class);
    }

    @Override
    public void unbind() {
        ForgotPasswordStepTwoFragment target = this.target;
        // target is nulled on the first call, so unbind cannot clear the fields twice; a second
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEmailSent = null;
        target.linLayLinkResent = null;
        target.tvResendLink = null;
        target.btnSignIn = null;
    }
}
