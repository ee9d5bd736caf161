/*
 * Binds eight layout views to the matching fields of a RegistrationStepTwoFragment and later
 * releases them. The constructor looks up each view by id in the given root and assigns it with
 * the expected type. unbind clears the target reference and every field, so the fragment no longer
 * holds the views. A binding can be unbound only once.
 */
package com.ixredex.app.views.registration;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class RegistrationStepTwoFragment_ViewBinding implements Unbinder {
    private RegistrationStepTwoFragment target;

    public RegistrationStepTwoFragment_ViewBinding(RegistrationStepTwoFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is not in the layout or the view has another
        // type, and names the quoted field in its message.
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        target.etFirstName = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'etFirstName'", EditText.class);
        target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", EditText.class);
        target.etMobileNumber = Utils.findRequiredViewAsType(source, R.id.etMobileNumber, "field 'etMobileNumber'", EditText.class);
        target.etReferralCode = Utils.findRequiredViewAsType(source, R.id.etReferralCode, "field 'etReferralCode'", EditText.class);
        target.tvReferralCode = Utils.findRequiredViewAsType(source, R.id.tvReferralCode, "field 'tvReferralCode'", TextView.class);
        target.layReferral = Utils.findRequiredViewAsType(source, R.id.layReferral, "field 'layReferral'", TextInputLayout.class);
        target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tvPromotion, "field 'tvPromotion'", TextView.class);
    }

    @Override
    public void unbind() {
        RegistrationStepTwoFragment target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so the binding itself no longer
        // keeps the fragment reachable.
        this.target = null;
        target.btnSubmit = null;
        target.etFirstName = null;
        target.etLastName = null;
        target.etMobileNumber = null;
        target.etReferralCode = null;
        target.tvReferralCode = null;
        target.layReferral = null;
        target.tvPromotion = null;
    }
}
