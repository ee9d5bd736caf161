/*
 * Wires the activity's two views from a root view by id and clears them again. The constructor
 * fails if either id is missing or has the wrong view type, so the layout must contain both.
 * unbind may run only once; a second call throws because target is already null.
 */
package com.ixredex.app.views.dishscore;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;
import com.ixredex.app.widgets.SwipeableViewPager;

public class DishScoreActivity_ViewBinding implements Unbinder {
    private DishScoreActivity target;

    public DishScoreActivity_ViewBinding(DishScoreActivity target, View source) {
        this.target = target;

        target.relLayClose = Utils.findRequiredViewAsType(source, R.id.relLayClose, "field 'relLayClose'", RelativeLayout.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'pager'", SwipeableViewPager.class);
    }

    @Override
    public void unbind() {
        DishScoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relLayClose = null;
        target.pager = null;
    }
}
