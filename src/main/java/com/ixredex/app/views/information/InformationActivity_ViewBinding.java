/*
 * ButterKnife binding that fills InformationActivity's back button, tab layout and view pager from
 * the layout, and nulls them again in unbind.
 */
package com.ixredex.app.views.information;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class InformationActivity_ViewBinding implements Unbinder {
    private InformationActivity target;

    public InformationActivity_ViewBinding(InformationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is absent from activity_information or its view
        // has another type, so all three fields are non-null after construction.
        target.relLayBack = Utils.findRequiredViewAsType(source, R.id.relLayBack, "field 'relLayBack'", RelativeLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        InformationActivity target = this.target;
        // A second unbind throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relLayBack = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
