/*
 * Looks up each of step three's nine views by id in the inflated layout and assigns it to the
 * matching fragment field. If any view is missing or of the wrong type, it fails with that field's
 * name. unbind sets all nine fields to null so the fragment stops referencing the old view tree,
 * and it refuses a second call.
 */
package com.ixredex.app.views.forgotemail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class ForgotEmailStepThreeFragment_ViewBinding implements Unbinder {
    private ForgotEmailStepThreeFragment target;

    public ForgotEmailStepThreeFragment_ViewBinding(ForgotEmailStepThreeFragment target, View source) {
        this.target = target;

        // All three panels are bound no matter which one onCreateView later shows, so the layout
        // must contain every one of these ids.
        target.linLayEmailResetConfirmed = Utils.findRequiredViewAsType(source, R.id.linLayEmailResetConfirmed,
                "field 'linLayEmailResetConfirmed'", LinearLayout.class);
        target.linLayEmailResetNotConfirmed = Utils.findRequiredViewAsType(source, R.id.linLayEmailResetNotConfirmed,
                "field 'linLayEmailResetNotConfirmed'", LinearLayout.class);
        target.linLayChooseEmail = Utils.findRequiredViewAsType(source, R.id.linLayChooseEmail,
                "field 'linLayChooseEmail'", LinearLayout.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail,
                "field 'tvEmail'", TextView.class);
        target.btnSignIn = Utils.findRequiredViewAsType(source, R.id.btnSignIn,
                "field 'btnSignIn'", Button.class);
        target.tvSignIn = Utils.findRequiredViewAsType(source, R.id.tvSignIn,
                "field 'tvSignIn'", TextView.class);
        target.btnContactByEmail = Utils.findRequiredViewAsType(source, R.id.btnContactByEmail,
                "field 'btnContactByEmail'", Button.class);
        target.btnContactByPhone = Utils.findRequiredViewAsType(source, R.id.btnContactByPhone,
                "field 'btnContactByPhone'", Button.class);
        target.rvEmails = Utils.findRequiredViewAsType(source, R.id.rvEmails,
                "field 'rvEmails'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ForgotEmailStepThreeFragment target = this.target;
        // target is cleared before the fields, so a repeated unbind fails here instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field bound in the constructor is reset here, so adding a view means updating both
        // the constructor and this list.
        target.linLayEmailResetConfirmed = null;
        target.linLayEmailResetNotConfirmed = null;
        target.linLayChooseEmail = null;
        target.tvEmail = null;
        target.btnSignIn = null;
        target.tvSignIn = null;
        target.btnContactByEmail = null;
        target.btnContactByPhone = null;
        target.rvEmails = null;
    }
}
