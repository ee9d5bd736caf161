/*
 * ButterKnife binding that finds the activity's ViewPager in a view tree and assigns it to
 * vpPager, and clears that field again on unbind.
 */
package com.ixredex.app.views.menuhomedetails;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class MenuHomeDetailsActivity_ViewBinding implements Unbinder {

    private MenuHomeDetailsActivity target;

    public MenuHomeDetailsActivity_ViewBinding(MenuHomeDetailsActivity target, View source) {

        this.target = target;
        target.vpPager = Utils.findRequiredViewAsType(source, R.id.vpPager, "field 'vpPager'",
                ViewPager.class);
    }

    @Override
    public void unbind() {

        MenuHomeDetailsActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpPager = null;
    }
}
