/*
 * Binds step two's code field and submit button by id, and fails with the field name if either is
 * missing or of the wrong type. unbind clears both fields and throws if called again.
 */
package com.ixredex.app.views.forgotemail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class ForgotEmailStepTwoFragment_ViewBinding implements Unbinder {
    private ForgotEmailStepTwoFragment target;

    public ForgotEmailStepTwoFragment_ViewBinding(ForgotEmailStepTwoFragment target, View source) {
        this.target = target;

        target.etVerification = Utils.findRequiredViewAsType(source, R.id.etVerification,
                "field 'etVerification'", EditText.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit,
                "field 'btnSubmit'", Button.class);
    }

    @Override
    public void unbind() {
        ForgotEmailStepTwoFragment target = this.target;
        // Because target was set to null on the first call, any later unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etVerification = null;
        target.btnSubmit = null;
    }
}
