/*
 * Binds the five view fields of RegistrationStepOneFragment to views found by id under the
 * inflated root, and clears them when unbind is called.
 */
package com.ixredex.app.views.registration;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class RegistrationStepOneFragment_ViewBinding implements Unbinder {
    private RegistrationStepOneFragment target;

    public RegistrationStepOneFragment_ViewBinding(RegistrationStepOneFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view has another class, and
        // the message names the field.
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tvPrivacy, "field 'tvPrivacy'", TextView.class);
        target.tvShow = Utils.findRequiredViewAsType(source, R.id.tvShow, "field 'tvShow'", TextView.class);
    }

    @Override
    public void unbind() {
        RegistrationStepOneFragment target = this.target;
        // Unbinding works once; clearing target first makes a second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etEmail = null;
        target.etPassword = null;
        target.btnSubmit = null;
        target.tvPrivacy = null;
        target.tvShow = null;
    }
}
