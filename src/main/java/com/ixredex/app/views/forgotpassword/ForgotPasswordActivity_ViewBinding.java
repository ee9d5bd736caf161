/*
 * Connects ForgotPasswordActivity's four bound fields to views found by id in source, and clears
 * them again in unbind.
 */
package com.ixredex.app.views.forgotpassword;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;
import com.ixredex.app.widgets.SwipeableViewPager;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
    private ForgotPasswordActivity target;

    public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is absent from source or the
        // view has a different type, so construction either binds all four views or fails.
        target.tvLogPageTitle = Utils.findRequiredViewAsType(source, R.id.tvLogPageTitle, "field 'tvLogPageTitle'", TextView.class);
        target.relLayBack = Utils.findRequiredViewAsType(source, R.id.relLayBack, "field 'relLayBack'", RelativeLayout.class);
        target.pbForgotPassword = Utils.findRequiredViewAsType(source, R.id.pbForgotPassword, "field 'pbForgotPassword'", ProgressBar.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'pager'", SwipeableViewPager.class);
    }

    @Override
    public void unbind() {
        ForgotPasswordActivity target = this.target;
        // target is nulled on the first call, so unbind works only once and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLogPageTitle = null;
        target.relLayBack = null;
        target.pbForgotPassword = null;
        target.pager = null;
    }
}
