/*
 * ButterKnife binding for CouponActivity. It looks up six views by id in the root view, assigns
 * them to the activity's fields, and clears them again in unbind. Every lookup is required, so a
 * missing id or a view of another type throws with a message naming the field. Each lookup is
 * independent, so the order of the assignments does not matter.
 */
package com.ixredex.app.views.coupon;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class CouponActivity_ViewBinding implements Unbinder {
    private CouponActivity target;

    public CouponActivity_ViewBinding(CouponActivity target, View source) {
        this.target = target;

        target.relLayClose = Utils.findRequiredViewAsType(source, R.id.relLayClose, "field 'relLayClose'", RelativeLayout.class);
        target.pbCoupon = Utils.findRequiredViewAsType(source, R.id.pbCoupon, "field 'pbCoupon'", ProgressBar.class);
        target.btnRemove = Utils.findRequiredViewAsType(source, R.id.btnRemove, "field 'btnRemove'", Button.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        target.etCouponCode = Utils.findRequiredViewAsType(source, R.id.etCouponCode, "field 'etCouponCode'", EditText.class);
        target.cardCouponRemove = Utils.findRequiredViewAsType(source, R.id.cardCouponRemove, "field 'cardCouponRemove'", CardView.class);
    }

    @Override
    public void unbind() {
        CouponActivity target = this.target;
        // Throws on a second unbind, because the first call set target to null before it cleared
        // the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relLayClose = null;
        target.pbCoupon = null;
        target.btnRemove = null;
        target.btnSubmit = null;
        target.etCouponCode = null;
        target.cardCouponRemove = null;
    }
}
