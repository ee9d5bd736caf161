/*
 * Connects StarshipControlActivity's thirteen view fields to the views of an inflated layout, and
 * later releases them. The constructor fills each field by id lookup in the given root view. A
 * lookup throws an exception naming the field if the id is missing or the view has another class.
 * unbind nulls the same fields and can run only once.
 */
package com.ixredex.app.views.singleorder.starship;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class StarshipControlActivity_ViewBinding implements Unbinder {
    private StarshipControlActivity target;

    public StarshipControlActivity_ViewBinding(StarshipControlActivity target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        // relLayBack is read from the relLayHamburger id, the same id the activity's click handler
        // tests.
        target.relLayBack = Utils.findRequiredViewAsType(source, R.id.relLayHamburger, "field 'relLayBack'", RelativeLayout.class);
        target.pbStarship = Utils.findRequiredViewAsType(source, R.id.pbStarship, "field 'pbStarship'", ProgressBar.class);
        target.tvFoundRobot = Utils.findRequiredViewAsType(source, R.id.tvFoundRobot, "field 'tvFoundRobot'", TextView.class);
        target.tvUnlockRobot = Utils.findRequiredViewAsType(source, R.id.tvUnlockRobot, "field 'tvUnlockRobot'", TextView.class);
        target.tvOpenLid = Utils.findRequiredViewAsType(source, R.id.tvOpenLid, "field 'tvOpenLid'", TextView.class);
        target.tvCloseLid = Utils.findRequiredViewAsType(source, R.id.tvCloseLid, "field 'tvCloseLid'", TextView.class);
        target.ivFoundRobot = Utils.findRequiredViewAsType(source, R.id.ivFoundRobot, "field 'ivFoundRobot'", ImageView.class);
        target.ivUnlockRobot = Utils.findRequiredViewAsType(source, R.id.ivUnlockRobot, "field 'ivUnlockRobot'", ImageView.class);
        target.ivOpenLid = Utils.findRequiredViewAsType(source, R.id.ivOpenLid, "field 'ivOpenLid'", ImageView.class);
        target.btnRobotCommand = Utils.findRequiredViewAsType(source, R.id.btnRobotCommand, "field 'btnRobotCommand'", Button.class);
        target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tvOrder, "field 'tvOrder'", TextView.class);
        target.tvContactSupport = Utils.findRequiredViewAsType(source, R.id.tvContactSupport, "field 'tvContactSupport'", TextView.class);
    }

    @Override
    public void unbind() {
        StarshipControlActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This list mirrors the constructor; keep both in step when a view is added or removed.
        target.ivIcon = null;
        target.relLayBack = null;
        target.pbStarship = null;
        target.tvFoundRobot = null;
        target.tvUnlockRobot = null;
        target.tvOpenLid = null;
        target.tvCloseLid = null;
        target.ivFoundRobot = null;
        target.ivUnlockRobot = null;
        target.ivOpenLid = null;
        target.btnRobotCommand = null;
        target.tvOrder = null;
        target.tvContactSupport = null;
    }
}
