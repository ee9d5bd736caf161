/*
 * Binds step one's number field and submit button from the inflated view by id, and fails with the
 * field name if either is missing or of the wrong type. unbind clears both fields and may run only
 * once.
 */
package com.ixredex.app.views.forgotemail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class ForgotEmailStepOneFragment_ViewBinding implements Unbinder {
    private ForgotEmailStepOneFragment target;

    public ForgotEmailStepOneFragment_ViewBinding(ForgotEmailStepOneFragment target, View source) {
        this.target = target;

        target.etMobileNumber = Utils.findRequiredViewAsType(source, R.id.etMobileNumber,
                "field 'etMobileNumber'", EditText.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit,
                "field 'btnSubmit'", Button.class);
    }

    @Override
    public void unbind() {
        ForgotEmailStepOneFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment no longer references views from the old layout.
        target.etMobileNumber = null;
        target.btnSubmit = null;
    }
}
