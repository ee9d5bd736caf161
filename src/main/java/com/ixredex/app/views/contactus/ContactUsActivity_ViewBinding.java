/*
 * ButterKnife binding for ContactUsActivity. The constructor looks up five views by id in the
 * given root view and assigns them to the activity's fields, and unbind clears them again. Each
 * lookup is required: a missing id or a view of another type throws an exception whose message
 * names the field.
 */
package com.ixredex.app.views.contactus;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class ContactUsActivity_ViewBinding implements Unbinder {
    private ContactUsActivity target;

    public ContactUsActivity_ViewBinding(ContactUsActivity target, View source) {
        this.target = target;

        target.relLayBack = Utils.findRequiredViewAsType(source, R.id.relLayBack, "field 'relLayBack'", RelativeLayout.class);
        target.tvPageName = Utils.findRequiredViewAsType(source, R.id.tvPageName, "field 'tvPageName'", TextView.class);
        target.btnEmail = Utils.findRequiredViewAsType(source, R.id.btnEmail, "field 'btnEmail'", Button.class);
        target.btnWeb = Utils.findRequiredViewAsType(source, R.id.btnWeb, "field 'btnWeb'", Button.class);
        target.btnPhone = Utils.findRequiredViewAsType(source, R.id.btnPhone, "field 'btnPhone'", Button.class);
    }

    @Override
    public void unbind() {
        ContactUsActivity target = this.target;
        // A second unbind throws because the first call set target to null before it cleared the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relLayBack = null;
        target.tvPageName = null;
        target.btnEmail = null;
        target.btnWeb = null;
        target.btnPhone = null;
    }
}
