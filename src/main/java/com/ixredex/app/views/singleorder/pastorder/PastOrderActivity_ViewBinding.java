/*
 * Connects PastOrderActivity's view fields to the views of an inflated layout, and later releases
 * them. The constructor keeps the activity and fills each field by looking up its id in the given
 * root view, so the layout must contain every one of these ids. unbind reverses this by nulling
 * the same fields, and it works once per binding. Nothing here reads the views; the fields are
 * only written.
 */
package com.ixredex.app.views.singleorder.pastorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class PastOrderActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields were filled; it is null after unbind, which is how a second unbind
     * is detected.
     */
    private PastOrderActivity target;

    /**
     * source is the root view to search. Each lookup throws an exception naming the field in its
     * quoted string when the id is absent or the view has another class. A layout change that
     * drops or retypes any of these views therefore stops the screen at binding time, not later.
     */
    public PastOrderActivity_ViewBinding(PastOrderActivity target, View source) {
        this.target = target;

        // Header views: the back area and the progress bar for loading the order.
        target.relLayBack = Utils.findRequiredViewAsType(source, R.id.relLayBack, "field 'relLayBack'", RelativeLayout.class);
        target.pbPastOrder = Utils.findRequiredViewAsType(source, R.id.pbPastOrder, "field 'pbPastOrder'", ProgressBar.class);
        // Order details block: the address lines, city, date, time, order id, cancelled label and
        // item count.
        target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tvAddress1, "field 'tvAddress1'", TextView.class);
        target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tvAddress2, "field 'tvAddress2'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
        target.tvCancelledLabel = Utils.findRequiredViewAsType(source, R.id.tvCancelledLabel, "field 'tvCancelledLabel'", TextView.class);
        target.tvItemCount = Utils.findRequiredViewAsType(source, R.id.tvItemCount, "field 'tvItemCount'", TextView.class);
        // Holds the order's items; it is bound as RecyclerView, so the layout view must be one.
        target.rvActiveOrder = Utils.findRequiredViewAsType(source, R.id.rvActiveOrder, "field 'rvActiveOrder'", RecyclerView.class);
        // Order summary: the credits, coupon, delivery charges and refund lines are each bound
        // both as a LinearLayout row and as a value TextView, while subtotal, tax and total bind
        // only their value text.
        target.tvOdrSumSubTotalValue = Utils.findRequiredViewAsType(source, R.id.tvOdrSumSubTotalValue, "field 'tvOdrSumSubTotalValue'", TextView.class);
        target.linLayOdrSumCredits = Utils.findRequiredViewAsType(source, R.id.linLayOdrSumCredits, "field 'linLayOdrSumCredits'", LinearLayout.class);
        target.tvOdrSumCreditsValue = Utils.findRequiredViewAsType(source, R.id.tvOdrSumCreditsValue, "field 'tvOdrSumCreditsValue'", TextView.class);
        target.linLayOdrSumCoupon = Utils.findRequiredViewAsType(source, R.id.linLayOdrSumCoupon, "field 'linLayOdrSumCoupon'", LinearLayout.class);
        target.tvOdrSumCouponValue = Utils.findRequiredViewAsType(source, R.id.tvOdrSumCouponValue, "field 'tvOdrSumCouponValue'", TextView.class);
        target.linLayOdrSumDeliveryCharges = Utils.findRequiredViewAsType(source, R.id.linLayOdrSumDeliveryCharges, "field 'linLayOdrSumDeliveryCharges'", LinearLayout.class);
        target.tvOdrSumDeliveryCharges = Utils.findRequiredViewAsType(source, R.id.tvOdrSumDeliveryCharges, "field 'tvOdrSumDeliveryCharges'", TextView.class);
        target.tvOdrSumDeliveryChargesValue = Utils.findRequiredViewAsType(source, R.id.tvOdrSumDeliveryChargesValue, "field 'tvOdrSumDeliveryChargesValue'", TextView.class);
        target.tvOdrSumTaxValue = Utils.findRequiredViewAsType(source, R.id.tvOdrSumTaxValue, "field 'tvOdrSumTaxValue'", TextView.class);
        target.tvOdrSumTotalValue = Utils.findRequiredViewAsType(source, R.id.tvOdrSumTotalValue, "field 'tvOdrSumTotalValue'", TextView.class);
        target.linLayOdrSumRefund = Utils.findRequiredViewAsType(source, R.id.linLayOdrSumRefund, "field 'linLayOdrSumRefund'", LinearLayout.class);
        target.tvOdrSumRefundValue = Utils.findRequiredViewAsType(source, R.id.tvOdrSumRefundValue, "field 'tvOdrSumRefundValue'", TextView.class);
        // Payment block: card image, last-four text, refund and promo code labels with their
        // values, and the payment section with its title.
        target.ivCard = Utils.findRequiredViewAsType(source, R.id.ivCard, "field 'ivCard'", ImageView.class);
        target.tvCardNoLastFour = Utils.findRequiredViewAsType(source, R.id.tvCardNoLastFour, "field 'tvCardNoLastFour'", TextView.class);
        target.tvRefunded = Utils.findRequiredViewAsType(source, R.id.tvRefunded, "field 'tvRefunded'", TextView.class);
        target.tvRefundedValue = Utils.findRequiredViewAsType(source, R.id.tvRefundedValue, "field 'tvRefundedValue'", TextView.class);
        target.tvPromoCode = Utils.findRequiredViewAsType(source, R.id.tvPromoCode, "field 'tvPromoCode'", TextView.class);
        target.tvPromoCodeValue = Utils.findRequiredViewAsType(source, R.id.tvPromoCodeValue, "field 'tvPromoCodeValue'", TextView.class);
        target.tvDots = Utils.findRequiredViewAsType(source, R.id.tvDots, "field 'tvDots'", TextView.class);
        target.relLayPayment = Utils.findRequiredViewAsType(source, R.id.relLayPayment, "field 'relLayPayment'", RelativeLayout.class);
        target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tvPayment, "field 'tvPayment'", TextView.class);
        // Delivery block: section header, driver photo and name, delivered time and delivery
        // notes; tvNoteToPielot must match an id with exactly that spelling.
        target.relLayDeliveryDetails = Utils.findRequiredViewAsType(source, R.id.relLayDeliveryDetails, "field 'relLayDeliveryDetails'", RelativeLayout.class);
        target.tvDeliveryDetails = Utils.findRequiredViewAsType(source, R.id.tvDeliveryDetails, "field 'tvDeliveryDetails'", TextView.class);
        target.ivDriverImg = Utils.findRequiredViewAsType(source, R.id.ivDriverImg, "field 'ivDriverImg'", ImageView.class);
        target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tvDriverName, "field 'tvDriverName'", TextView.class);
        target.tvDeliveredTime = Utils.findRequiredViewAsType(source, R.id.tvDeliveredTime, "field 'tvDeliveredTime'", TextView.class);
        target.tvMeetAtTheCurb = Utils.findRequiredViewAsType(source, R.id.tvMeetAtTheCurb, "field 'tvMeetAtTheCurb'", TextView.class);
        target.tvArrivedByRobot = Utils.findRequiredViewAsType(source, R.id.tvArrivedByRobot, "field 'tvArrivedByRobot'", TextView.class);
        target.tvNoteToPielot = Utils.findRequiredViewAsType(source, R.id.tvNoteToPielot, "field 'tvNoteToPielot'", TextView.class);
        // Contact rows for email and phone, both bound as RelativeLayout.
        target.relLayEmail = Utils.findRequiredViewAsType(source, R.id.relLayEmail, "field 'relLayEmail'", RelativeLayout.class);
        target.relLayPhone = Utils.findRequiredViewAsType(source, R.id.relLayPhone, "field 'relLayPhone'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PastOrderActivity target = this.target;
        // target doubles as the bound flag, so a second call throws; callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared first, and the lines below write through the local copy.
        this.target = null;

        // Every field set in the constructor is reset here. A view added to one list must also be
        // added to the other, or the activity either keeps a stale view or is missing a binding.
        target.relLayBack = null;
        target.pbPastOrder = null;
        target.tvAddress1 = null;
        target.tvAddress2 = null;
        target.tvCity = null;
        target.tvDate = null;
        target.tvTime = null;
        target.tvOrderId = null;
        target.tvCancelledLabel = null;
        target.tvItemCount = null;
        target.rvActiveOrder = null;
        target.tvOdrSumSubTotalValue = null;
        target.linLayOdrSumCredits = null;
        target.tvOdrSumCreditsValue = null;
        target.linLayOdrSumCoupon = null;
        target.tvOdrSumCouponValue = null;
        target.linLayOdrSumDeliveryCharges = null;
        target.tvOdrSumDeliveryCharges = null;
        target.tvOdrSumDeliveryChargesValue = null;
        target.tvOdrSumTaxValue = null;
        target.tvOdrSumTotalValue = null;
        target.linLayOdrSumRefund = null;
        target.tvOdrSumRefundValue = null;
        target.ivCard = null;
        target.tvCardNoLastFour = null;
        target.tvRefunded = null;
        target.tvRefundedValue = null;
        target.tvPromoCode = null;
        target.tvPromoCodeValue = null;
        target.tvDots = null;
        target.relLayPayment = null;
        target.tvPayment = null;
        target.relLayDeliveryDetails = null;
        target.tvDeliveryDetails = null;
        target.ivDriverImg = null;
        target.tvDriverName = null;
        target.tvDeliveredTime = null;
        target.tvMeetAtTheCurb = null;
        target.tvArrivedByRobot = null;
        target.tvNoteToPielot = null;
        target.relLayEmail = null;
        target.relLayPhone = null;
    }
}
