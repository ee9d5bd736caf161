/*
 * Connects each layout view of the checkout screen to its field on CheckoutActivity, and later
 * clears those fields. The constructor looks up every view by resource id under the given root and
 * assigns it to the matching field, so the activity's layout must already be in place. unbind
 * nulls the same fields and the stored target. A binding object can be unbound only once; a second
 * call fails.
 */
package com.ixredex.app.views.checkout;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

/**
 * One instance serves one activity. The Unbinder interface lets the activity release its views
 * through unbind.
 */
public class CheckoutActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null, and that null is how a
   * repeated call is detected.
   */
  private CheckoutActivity target;

  /**
   * source is the root the ids are searched under, and target receives the views that are found.
   */
  public CheckoutActivity_ViewBinding(CheckoutActivity target, View source) {
    // target is stored before any lookup so that unbind can reach it. The fields written below
    // cannot be private, because this class assigns them directly from the same package.
    this.target = target;

    // Each findRequiredViewAsType finds the id under source and casts the view to the given class.
    // A missing id or a wrong view type throws IllegalStateException, with the quoted field
    // description in the message. Fields bound before the failure stay set.
    target.relLayClose = Utils.findRequiredViewAsType(source, R.id.relLayClose, "field 'relLayClose'", RelativeLayout.class);
    target.pbCheckout = Utils.findRequiredViewAsType(source, R.id.pbCheckout, "field 'pbCheckout'", ProgressBar.class);
    target.tVEta = Utils.findRequiredViewAsType(source, R.id.tVEta, "field 'tVEta'", TextView.class);
    target.linLayDInstructions = Utils.findRequiredViewAsType(source, R.id.linLayDInstructions, "field 'linLayDInstructions'", LinearLayout.class);
    target.linLayDAddress = Utils.findRequiredViewAsType(source, R.id.linLayDAddress, "field 'linLayDAddress'", LinearLayout.class);
    target.tvChangeAddress = Utils.findRequiredViewAsType(source, R.id.tvChangeAddress, "field 'tvChangeAddress'", TextView.class);
    target.iVDInstructions = Utils.findRequiredViewAsType(source, R.id.iVDInstructions, "field 'iVDInstructions'", ImageView.class);
    target.tvDAddress = Utils.findRequiredViewAsType(source, R.id.tvDAddress, "field 'tvDAddress'", TextView.class);
    target.tvDAddress2 = Utils.findRequiredViewAsType(source, R.id.tvDAddress2, "field 'tvDAddress2'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tVDInstructions = Utils.findRequiredViewAsType(source, R.id.tVDInstructions, "field 'tVDInstructions'", TextView.class);
    // This lookup uses findRequiredView without a type, so the field gets a plain View. It is
    // still required and throws if the id is absent.
    target.viewMeetatthecurbUnderline = Utils.findRequiredView(source, R.id.view_meetatthecurb_underline, "field 'viewMeetatthecurbUnderline'");
    target.tvNoteToPielot = Utils.findRequiredViewAsType(source, R.id.tvNoteToPielot, "field 'tvNoteToPielot'", TextView.class);
    target.linLayStarship = Utils.findRequiredViewAsType(source, R.id.linLayStarship, "field 'linLayStarship'", LinearLayout.class);
    target.cbStarship = Utils.findRequiredViewAsType(source, R.id.cbStarship, "field 'cbStarship'", CheckBox.class);
    target.ivStarshipInfo = Utils.findRequiredViewAsType(source, R.id.ivStarshipInfo, "field 'ivStarshipInfo'", ImageView.class);
    target.cbMeetAtTheCurb = Utils.findRequiredViewAsType(source, R.id.cbMeetAtTheCurb, "field 'cbMeetAtTheCurb'", CheckBox.class);
    // The payment rows for credits, card and coupon are bound as LinearLayout containers next to
    // their icon and text views, and the layout must contain every one of them.
    target.linLayPCredits = Utils.findRequiredViewAsType(source, R.id.linLayPCredits, "field 'linLayPCredits'", LinearLayout.class);
    target.linLayPCreditsApplied = Utils.findRequiredViewAsType(source, R.id.linLayPCreditsApplied, "field 'linLayPCreditsApplied'", LinearLayout.class);
    target.linLayPCreditCard = Utils.findRequiredViewAsType(source, R.id.linLayPCreditCard, "field 'linLayPCreditCard'", LinearLayout.class);
    target.linLayPAddCreditCard = Utils.findRequiredViewAsType(source, R.id.linLayPAddCreditCard, "field 'linLayPAddCreditCard'", LinearLayout.class);
    target.btnAddCreditCard = Utils.findRequiredViewAsType(source, R.id.btnAddCreditCard, "field 'btnAddCreditCard'", Button.class);
    target.iVPCreditCard = Utils.findRequiredViewAsType(source, R.id.iVPCreditCard, "field 'iVPCreditCard'", ImageView.class);
    target.iVPCoupon = Utils.findRequiredViewAsType(source, R.id.iVPCoupon, "field 'iVPCoupon'", ImageView.class);
    target.iVPCredits = Utils.findRequiredViewAsType(source, R.id.iVPCredits, "field 'iVPCredits'", ImageView.class);
    target.tVPCreditCard = Utils.findRequiredViewAsType(source, R.id.tVPCreditCard, "field 'tVPCreditCard'", TextView.class);
    target.tVPCoupon = Utils.findRequiredViewAsType(source, R.id.tVPCoupon, "field 'tVPCoupon'", TextView.class);
    target.tvDealInfo = Utils.findRequiredViewAsType(source, R.id.tvDealInfo, "field 'tvDealInfo'", TextView.class);
    target.tVPCredits = Utils.findRequiredViewAsType(source, R.id.tVPCredits, "field 'tVPCredits'", TextView.class);
    target.tvEditCard = Utils.findRequiredViewAsType(source, R.id.tvEditCard, "field 'tvEditCard'", TextView.class);
    target.tvEditCoupon = Utils.findRequiredViewAsType(source, R.id.tvEditCoupon, "field 'tvEditCoupon'", TextView.class);
    target.linLayPCoupon = Utils.findRequiredViewAsType(source, R.id.linLayPCoupon, "field 'linLayPCoupon'", LinearLayout.class);
    target.tVPCreditsCount = Utils.findRequiredViewAsType(source, R.id.tVPCreditsCount, "field 'tVPCreditsCount'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    // No click listener is attached anywhere in this binding. The counter's plus and minus icons
    // are only assigned as references.
    target.ivMinus = Utils.findRequiredViewAsType(source, R.id.ivMinus, "field 'ivMinus'", ImageView.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.ivPlus, "field 'ivPlus'", ImageView.class);
    target.tVCartCount = Utils.findRequiredViewAsType(source, R.id.tVCartCount, "field 'tVCartCount'", TextView.class);
    target.linLayOdrSumCredits = Utils.findRequiredViewAsType(source, R.id.linLayOdrSumCredits, "field 'linLayOdrSumCredits'", LinearLayout.class);
    target.linLayOdrSumCoupon = Utils.findRequiredViewAsType(source, R.id.linLayOdrSumCoupon, "field 'linLayOdrSumCoupon'", LinearLayout.class);
    target.linLayOdrSumDeliveryCharges = Utils.findRequiredViewAsType(source, R.id.linLayOdrSumDeliveryCharges, "field 'linLayOdrSumDeliveryCharges'", LinearLayout.class);
    target.tvOdrSumItemCount = Utils.findRequiredViewAsType(source, R.id.tvOdrSumItemCount, "field 'tvOdrSumItemCount'", TextView.class);
    target.tvOdrSumSubTotalValue = Utils.findRequiredViewAsType(source, R.id.tvOdrSumSubTotalValue, "field 'tvOdrSumSubTotalValue'", TextView.class);
    target.tvOdrSumCredits = Utils.findRequiredViewAsType(source, R.id.tvOdrSumCredits, "field 'tvOdrSumCredits'", TextView.class);
    target.tvOdrSumCreditsValue = Utils.findRequiredViewAsType(source, R.id.tvOdrSumCreditsValue, "field 'tvOdrSumCreditsValue'", TextView.class);
    target.tvOdrSumCoupon = Utils.findRequiredViewAsType(source, R.id.tvOdrSumCoupon, "field 'tvOdrSumCoupon'", TextView.class);
    target.tvOdrSumCouponValue = Utils.findRequiredViewAsType(source, R.id.tvOdrSumCouponValue, "field 'tvOdrSumCouponValue'", TextView.class);
    target.tvOdrSumDeliveryCharges = Utils.findRequiredViewAsType(source, R.id.tvOdrSumDeliveryCharges, "field 'tvOdrSumDeliveryCharges'", TextView.class);
    target.tvOdrSumDeliveryChargesValue = Utils.findRequiredViewAsType(source, R.id.tvOdrSumDeliveryChargesValue, "field 'tvOdrSumDeliveryChargesValue'", TextView.class);
    target.tvOdrSumTax = Utils.findRequiredViewAsType(source, R.id.tvOdrSumTax, "field 'tvOdrSumTax'", TextView.class);
    target.tvOdrSumTaxValue = Utils.findRequiredViewAsType(source, R.id.tvOdrSumTaxValue, "field 'tvOdrSumTaxValue'", TextView.class);
    target.tvOdrSumTotalValue = Utils.findRequiredViewAsType(source, R.id.tvOdrSumTotalValue, "field 'tvOdrSumTotalValue'", TextView.class);
    // The ordered-items list is bound as a support-library RecyclerView, so the view at this id
    // must be that class or a subclass of it.
    target.rvOrderedItemList = Utils.findRequiredViewAsType(source, R.id.rvOrderedItemList, "field 'rvOrderedItemList'", RecyclerView.class);
    // Last lookup. A layout without btnSubmit fails here, after every field above has already been
    // assigned.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first, so the stored reference can be cleared while the resets below still
    // reach the activity.
    CheckoutActivity target = this.target;
    // A second unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference drops this binding's hold on the activity.
    this.target = null;

    // Each field bound in the constructor is set back to null here. A field added there needs a
    // matching line here, or the activity keeps that view after unbinding.
    target.relLayClose = null;
    target.pbCheckout = null;
    target.tVEta = null;
    target.linLayDInstructions = null;
    target.linLayDAddress = null;
    target.tvChangeAddress = null;
    target.iVDInstructions = null;
    target.tvDAddress = null;
    target.tvDAddress2 = null;
    target.tvCity = null;
    target.tVDInstructions = null;
    target.viewMeetatthecurbUnderline = null;
    target.tvNoteToPielot = null;
    target.linLayStarship = null;
    target.cbStarship = null;
    target.ivStarshipInfo = null;
    target.cbMeetAtTheCurb = null;
    target.linLayPCredits = null;
    target.linLayPCreditsApplied = null;
    target.linLayPCreditCard = null;
    target.linLayPAddCreditCard = null;
    target.btnAddCreditCard = null;
    target.iVPCreditCard = null;
    target.iVPCoupon = null;
    target.iVPCredits = null;
    target.tVPCreditCard = null;
    target.tVPCoupon = null;
    target.tvDealInfo = null;
    target.tVPCredits = null;
    target.tvEditCard = null;
    target.tvEditCoupon = null;
    target.linLayPCoupon = null;
    target.tVPCreditsCount = null;
    target.tvCount = null;
    target.ivMinus = null;
    target.ivPlus = null;
    target.tVCartCount = null;
    target.linLayOdrSumCredits = null;
    target.linLayOdrSumCoupon = null;
    target.linLayOdrSumDeliveryCharges = null;
    target.tvOdrSumItemCount = null;
    target.tvOdrSumSubTotalValue = null;
    target.tvOdrSumCredits = null;
    target.tvOdrSumCreditsValue = null;
    target.tvOdrSumCoupon = null;
    target.tvOdrSumCouponValue = null;
    target.tvOdrSumDeliveryCharges = null;
    target.tvOdrSumDeliveryChargesValue = null;
    target.tvOdrSumTax = null;
    target.tvOdrSumTaxValue = null;
    target.tvOdrSumTotalValue = null;
    target.rvOrderedItemList = null;
    // The last reset mirrors the last lookup. After it, the activity holds no view reference set
    // by this binding.
    target.btnSubmit = null;
  }

  
}
