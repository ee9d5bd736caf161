/*
 * Connects the step-one fragment's email field and next button to views found by id in source, and
 * clears both references in unbind.
 */
package com.ixredex.app.views.forgotpassword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class ForgotPasswordStepOneFragment_ViewBinding implements Unbinder {
    private ForgotPasswordStepOneFragment target;

    public ForgotPasswordStepOneFragment_ViewBinding(ForgotPasswordStepOneFragment target, View source) {
        this.target = target;

        target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
    }

    @Override
    public void unbind() {
        ForgotPasswordStepOneFragment target = this.target;
        // unbind nulls target on its first call, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etEmail = null;
        target.btnNext = null;
    }
}
