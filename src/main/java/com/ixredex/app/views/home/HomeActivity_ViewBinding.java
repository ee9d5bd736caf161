/*
 * ButterKnife binding that looks up HomeActivity's three views by id when constructed and clears
 * them again in unbind.
 */
package com.ixredex.app.views.home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity target;

    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or has another
        // type; the quoted field name goes into that error message.
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
        target.btnSignUp = Utils.findRequiredViewAsType(source, R.id.btnSignUp, "field 'btnSignUp'", Button.class);
        target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tvSkip, "field 'tvSkip'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLogin = null;
        target.btnSignUp = null;
        target.tvSkip = null;
    }
}
