/*
 * Binds the order tracking fragment's view fields to views in its layout by id, and nulls them
 * again on unbind. The fields fall into groups: the map area and arrival panel, the step markers
 * and icons, the step descriptions and labels, the row containers, the timestamps, the support and
 * referral texts, and the pulse views with their holders. Every lookup is required, so the layout
 * must contain each id with a compatible view type or the constructor throws. unbind clears the
 * same fields and can run only once per binding.
 */
package com.ixredex.app.views.singleorder.activeorder.ordertracking;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gigamole.library.PulseView;
import com.google.android.gms.maps.MapView;
import com.ixredex.app.R;

public class OrderTrackingFragment_ViewBinding implements Unbinder {
    private OrderTrackingFragment target;

    /**
     * The constructor must run after the layout is inflated, because every lookup searches source
     * for its id.
     */
    public OrderTrackingFragment_ViewBinding(OrderTrackingFragment target, View source) {
        this.target = target;

        // The map container and the MapView are only located here; no MapView lifecycle calls are
        // made in this class.
        target.layMap = Utils.findRequiredViewAsType(source, R.id.layMap, "field 'layMap'", RelativeLayout.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        // The arrival panel and its button are bound as LinearLayout and Button, so the layout
        // must use those types or subclasses of them.
        target.linLayStarshipArrived = Utils.findRequiredViewAsType(source, R.id.linLayStarshipArrived, "field 'linLayStarshipArrived'", LinearLayout.class);
        target.btnArrived = Utils.findRequiredViewAsType(source, R.id.btnArrived, "field 'btnArrived'", Button.class);
        // These three use findRequiredView with no type argument, so they stay plain Views and any
        // view class in the layout is accepted.
        target.vStepOne = Utils.findRequiredView(source, R.id.vStepOne, "field 'vStepOne'");
        target.vStepTwo = Utils.findRequiredView(source, R.id.vStepTwo, "field 'vStepTwo'");
        target.vStepThree = Utils.findRequiredView(source, R.id.vStepThree, "field 'vStepThree'");
        // Icon fields are bound for steps two to four only; there is no icon field for step one
        // here.
        target.ivIconStepTwo = Utils.findRequiredViewAsType(source, R.id.ivIconStepTwo, "field 'ivIconStepTwo'", ImageView.class);
        target.ivIconStepThree = Utils.findRequiredViewAsType(source, R.id.ivIconStepThree, "field 'ivIconStepThree'", ImageView.class);
        target.ivIconStepFour = Utils.findRequiredViewAsType(source, R.id.ivIconStepFour, "field 'ivIconStepFour'", ImageView.class);
        // There are four description TextViews. Only steps one to three have RelativeLayout
        // description containers, and step four has an extra alternative description,
        // tvStepFourStarshipDescription.
        target.tvStepOneDescription = Utils.findRequiredViewAsType(source, R.id.tvStepOneDescription, "field 'tvStepOneDescription'", TextView.class);
        target.tvStepTwoDescription = Utils.findRequiredViewAsType(source, R.id.tvStepTwoDescription, "field 'tvStepTwoDescription'", TextView.class);
        target.tvStepThreeDescription = Utils.findRequiredViewAsType(source, R.id.tvStepThreeDescription, "field 'tvStepThreeDescription'", TextView.class);
        target.tvStepFourDescription = Utils.findRequiredViewAsType(source, R.id.tvStepFourDescription, "field 'tvStepFourDescription'", TextView.class);
        target.relLayStepOneDescription = Utils.findRequiredViewAsType(source, R.id.relLayStepOneDescription, "field 'relLayStepOneDescription'", RelativeLayout.class);
        target.relLayStepTwoDescription = Utils.findRequiredViewAsType(source, R.id.relLayStepTwoDescription, "field 'relLayStepTwoDescription'", RelativeLayout.class);
        target.relLayStepThreeDescription = Utils.findRequiredViewAsType(source, R.id.relLayStepThreeDescription, "field 'relLayStepThreeDescription'", RelativeLayout.class);
        target.tvStepFourStarshipDescription = Utils.findRequiredViewAsType(source, R.id.tvStepFourStarshipDescription, "field 'tvStepFourStarshipDescription'", TextView.class);
        // Field names differ from ids here: for example, tvOrderTrackingStepTwo is bound from
        // tvOdTrcStepTwoLbl. Renaming the layout id means changing the R.id reference and the
        // message string, while the field keeps its name.
        target.tvOrderTrackingStepTwo = Utils.findRequiredViewAsType(source, R.id.tvOdTrcStepTwoLbl, "field 'tvOrderTrackingStepTwo'", TextView.class);
        target.tvOrderTrackingStepThree = Utils.findRequiredViewAsType(source, R.id.tvOdTrcStepThreeLbl, "field 'tvOrderTrackingStepThree'", TextView.class);
        target.tvOrderTrackingStepFour = Utils.findRequiredViewAsType(source, R.id.tvOdTrcStepFourLbl, "field 'tvOrderTrackingStepFour'", TextView.class);
        // The row containers mix types: steps one, two, three and five are RelativeLayout and step
        // four is LinearLayout. Changing a row's type in the layout needs the matching class here,
        // or the cast fails at bind time.
        target.linLayOrderTrackingTop = Utils.findRequiredViewAsType(source, R.id.linLayOrderTrackingTop, "field 'linLayOrderTrackingTop'", LinearLayout.class);
        target.relLayOdTrcStepOne = Utils.findRequiredViewAsType(source, R.id.relLayOdTrcStepOne, "field 'relLayOdTrcStepOne'", RelativeLayout.class);
        target.relLayOdTrcStepTwo = Utils.findRequiredViewAsType(source, R.id.relLayOdTrcStepTwo, "field 'relLayOdTrcStepTwo'", RelativeLayout.class);
        target.relLayOdTrcStepThree = Utils.findRequiredViewAsType(source, R.id.relLayOdTrcStepThree, "field 'relLayOdTrcStepThree'", RelativeLayout.class);
        target.linLayOdTrcStepFour = Utils.findRequiredViewAsType(source, R.id.linLayOdTrcStepFour, "field 'linLayOdTrcStepFour'", LinearLayout.class);
        target.relLayOdTrcStepFive = Utils.findRequiredViewAsType(source, R.id.relLayOdTrcStepFive, "field 'relLayOdTrcStepFive'", RelativeLayout.class);
        target.linLayMapInstruction = Utils.findRequiredViewAsType(source, R.id.linLayMapInstruction, "field 'linLayMapInstruction'", LinearLayout.class);
        // Timestamp fields exist for steps one, four and five, plus a second step-four timestamp.
        // As above, each is bound from a shorter id than its field name.
        target.tvOrderTrackingStepOneTimestamp = Utils.findRequiredViewAsType(source, R.id.tvOdTrcStepOneTm, "field 'tvOrderTrackingStepOneTimestamp'", TextView.class);
        target.tvOrderTrackingStepFourTimestamp = Utils.findRequiredViewAsType(source, R.id.tvOdTrcStepFourTm, "field 'tvOrderTrackingStepFourTimestamp'", TextView.class);
        target.tvOrderTrackingStepFiveTimestamp = Utils.findRequiredViewAsType(source, R.id.tvOdTrcStepFiveTm, "field 'tvOrderTrackingStepFiveTimestamp'", TextView.class);
        target.tvOrderTrackingStepFourTimestampStarship = Utils.findRequiredViewAsType(source, R.id.tvOdTrcStepFourTmStarship, "field 'tvOrderTrackingStepFourTimestampStarship'", TextView.class);
        // Fields for the tip note, the note text, the support phone number and the contact-support
        // text. All are TextViews that must exist in the layout even when the fragment does not
        // show them.
        target.tvNoTipDesc = Utils.findRequiredViewAsType(source, R.id.tvNoTipDesc, "field 'tvNoTipDesc'", TextView.class);
        target.tvNoteToPielot = Utils.findRequiredViewAsType(source, R.id.tvNoteToPielot, "field 'tvNoteToPielot'", TextView.class);
        target.tvZumeSupportPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvZumeSupportPhoneNumber, "field 'tvZumeSupportPhoneNumber'", TextView.class);
        target.tvContactSupport = Utils.findRequiredViewAsType(source, R.id.tvContactSupport, "field 'tvContactSupport'", TextView.class);
        // btnCopy and btnCopied are typed as TextView, so the layout may use a TextView or any
        // subclass of it, such as Button.
        target.btnCopy = Utils.findRequiredViewAsType(source, R.id.btnCopy, "field 'btnCopy'", TextView.class);
        target.btnCopied = Utils.findRequiredViewAsType(source, R.id.btnCopied, "field 'btnCopied'", TextView.class);
        // The referral code text and the restriction link are both plain TextViews.
        target.tvReferralCode = Utils.findRequiredViewAsType(source, R.id.tvReferralCode, "field 'tvReferralCode'", TextView.class);
        target.tvRestrictionLink = Utils.findRequiredViewAsType(source, R.id.tvRestrictionLink, "field 'tvRestrictionLink'", TextView.class);
        // One PulseView from the com.gigamole library per step, one to three. Each is followed by
        // a RelativeLayout holder named for the received, en route and arriving stages.
        target.pvStepOne = Utils.findRequiredViewAsType(source, R.id.pvStepOne, "field 'pvStepOne'", PulseView.class);
        target.pvStepTwo = Utils.findRequiredViewAsType(source, R.id.pvStepTwo, "field 'pvStepTwo'", PulseView.class);
        target.pvStepThree = Utils.findRequiredViewAsType(source, R.id.pvStepThree, "field 'pvStepThree'", PulseView.class);
        target.relLayPvReceived = Utils.findRequiredViewAsType(source, R.id.relLayPvReceived, "field 'relLayPvReceived'", RelativeLayout.class);
        target.relLayPvEnRoute = Utils.findRequiredViewAsType(source, R.id.relLayPvEnRoute, "field 'relLayPvEnRoute'", RelativeLayout.class);
        target.relLayPvArriving = Utils.findRequiredViewAsType(source, R.id.relLayPvArriving, "field 'relLayPvArriving'", RelativeLayout.class);
    }

    /**
     * Nulls every field set by the constructor, in the same order. A field added to the
     * constructor needs a matching line here.
     */
    @Override
    public void unbind() {
        OrderTrackingFragment target = this.target;
        // target is read and cleared before the fields, so a second unbind call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, fragment code that runs after unbind finds these view fields null.
        target.layMap = null;
        target.mapView = null;
        target.linLayStarshipArrived = null;
        target.btnArrived = null;
        target.vStepOne = null;
        target.vStepTwo = null;
        target.vStepThree = null;
        target.ivIconStepTwo = null;
        target.ivIconStepThree = null;
        target.ivIconStepFour = null;
        target.tvStepOneDescription = null;
        target.tvStepTwoDescription = null;
        target.tvStepThreeDescription = null;
        target.tvStepFourDescription = null;
        target.relLayStepOneDescription = null;
        target.relLayStepTwoDescription = null;
        target.relLayStepThreeDescription = null;
        target.tvStepFourStarshipDescription = null;
        target.tvOrderTrackingStepTwo = null;
        target.tvOrderTrackingStepThree = null;
        target.tvOrderTrackingStepFour = null;
        target.linLayOrderTrackingTop = null;
        target.relLayOdTrcStepOne = null;
        target.relLayOdTrcStepTwo = null;
        target.relLayOdTrcStepThree = null;
        target.linLayOdTrcStepFour = null;
        target.relLayOdTrcStepFive = null;
        target.linLayMapInstruction = null;
        target.tvOrderTrackingStepOneTimestamp = null;
        target.tvOrderTrackingStepFourTimestamp = null;
        target.tvOrderTrackingStepFiveTimestamp = null;
        target.tvOrderTrackingStepFourTimestampStarship = null;
        target.tvNoTipDesc = null;
        target.tvNoteToPielot = null;
        target.tvZumeSupportPhoneNumber = null;
        target.tvContactSupport = null;
        target.btnCopy = null;
        target.btnCopied = null;
        target.tvReferralCode = null;
        target.tvRestrictionLink = null;
        target.pvStepOne = null;
        target.pvStepTwo = null;
        target.pvStepThree = null;
        target.relLayPvReceived = null;
        target.relLayPvEnRoute = null;
        target.relLayPvArriving = null;
    }
}
