/*
 * Binds the five view fields of RegistrationActivity to the views with matching ids under a root
 * view, and clears those fields again when unbind is called.
 */
package com.ixredex.app.views.registration;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;
import com.ixredex.app.widgets.SwipeableViewPager;

public class RegistrationActivity_ViewBinding implements Unbinder {
    private RegistrationActivity target;

    public RegistrationActivity_ViewBinding(RegistrationActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view is not of the given
        // class, and the message names the field.
        target.pbRegistration = Utils.findRequiredViewAsType(source, R.id.pbRegistration, "field 'pbRegistration'", ProgressBar.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'pager'", SwipeableViewPager.class);
        target.relLayBack = Utils.findRequiredViewAsType(source, R.id.relLayBack, "field 'relLayBack'", RelativeLayout.class);
        target.linLayRegAppBar = Utils.findRequiredViewAsType(source, R.id.linLayRegAppBar, "field 'linLayRegAppBar'", LinearLayout.class);
        target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        RegistrationActivity target = this.target;
        // Unbinding works once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what lets a repeated call detect that bindings are
        // gone.
        this.target = null;

        target.pbRegistration = null;
        target.pager = null;
        target.relLayBack = null;
        target.linLayRegAppBar = null;
        target.tvPageTitle = null;
    }
}
