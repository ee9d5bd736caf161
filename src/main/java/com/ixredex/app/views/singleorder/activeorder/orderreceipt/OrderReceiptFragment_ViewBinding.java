/*
 * Wires the receipt fragment's annotated view fields to views found by id in the inflated layout,
 * and clears them again on unbind. The constructor runs when ButterKnife.bind(this, view) is
 * called in onViewCreated. Every lookup is required, so a missing id or a view of the wrong type
 * fails at bind time rather than on first use.
 */
package com.ixredex.app.views.singleorder.activeorder.orderreceipt;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class OrderReceiptFragment_ViewBinding implements Unbinder {
    private OrderReceiptFragment target;

    /**
     * Each findRequiredViewAsType throws if the id is absent from source or the view cannot be
     * cast to the given class. The quoted field name is used in that error message.
     */
    public OrderReceiptFragment_ViewBinding(OrderReceiptFragment target, View source) {
        this.target = target;

        target.tvOdrSumSubTotalValue = Utils.findRequiredViewAsType(source, R.id.tvOdrSumSubTotalValue, "field 'tvOdrSumSubTotalValue'", TextView.class);
        target.tvOdrSumTaxValue = Utils.findRequiredViewAsType(source, R.id.tvOdrSumTaxValue, "field 'tvOdrSumTaxValue'", TextView.class);
        target.tvOdrSumTotalValue = Utils.findRequiredViewAsType(source, R.id.tvOdrSumTotalValue, "field 'tvOdrSumTotalValue'", TextView.class);
        target.tvOdrSumCouponValue = Utils.findRequiredViewAsType(source, R.id.tvOdrSumCouponValue, "field 'tvOdrSumCouponValue'", TextView.class);
        target.tvOdrSumCreditsValue = Utils.findRequiredViewAsType(source, R.id.tvOdrSumCreditsValue, "field 'tvOdrSumCreditsValue'", TextView.class);
        target.tvOdrSumDeliveryChargesValue = Utils.findRequiredViewAsType(source, R.id.tvOdrSumDeliveryChargesValue, "field 'tvOdrSumDeliveryChargesValue'", TextView.class);
        // The three row containers are bound separately from their value TextViews, because
        // updateSummary toggles the visibility of a whole row.
        target.linLayOdrSumCredits = Utils.findRequiredViewAsType(source, R.id.linLayOdrSumCredits, "field 'linLayOdrSumCredits'", LinearLayout.class);
        target.linLayOdrSumCoupon = Utils.findRequiredViewAsType(source, R.id.linLayOdrSumCoupon, "field 'linLayOdrSumCoupon'", LinearLayout.class);
        target.linLayOdrSumDeliveryCharges = Utils.findRequiredViewAsType(source, R.id.linLayOdrSumDeliveryCharges, "field 'linLayOdrSumDeliveryCharges'", LinearLayout.class);
        target.rvActiveOrder = Utils.findRequiredViewAsType(source, R.id.rvActiveOrder, "field 'rvActiveOrder'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderReceiptFragment target = this.target;
        // unbind works only once: target is cleared first, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every bound field on the fragment is null, so updateOrderDetails must not
        // run until the views are bound again.
        target.tvOdrSumSubTotalValue = null;
        target.tvOdrSumTaxValue = null;
        target.tvOdrSumTotalValue = null;
        target.tvOdrSumCouponValue = null;
        target.tvOdrSumCreditsValue = null;
        target.tvOdrSumDeliveryChargesValue = null;
        target.linLayOdrSumCredits = null;
        target.linLayOdrSumCoupon = null;
        target.linLayOdrSumDeliveryCharges = null;
        target.rvActiveOrder = null;
    }
}
