/*
 * Looks up the cart screen's views in a source view hierarchy, stores them on a CartActivity and
 * clears them again on unbind. The constructor resolves each id with ButterKnife's
 * Utils.findRequiredViewAsType. That call throws when the id is absent or the view has a different
 * class, so the layout must contain every id listed with the type shown. unbind drops the stored
 * target first and then nulls every field the constructor set, so the activity keeps no view
 * references once unbound.
 */
package com.ixredex.app.views.cart;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class CartActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind resets it to null, and unbind treats
   * that null as its already-unbound marker.
   */
  private CartActivity target;

  public CartActivity_ViewBinding(CartActivity target, View source) {
    this.target = target;

    // Lookups run one after another, so a failing id stops binding there and leaves the later
    // fields unset. The quoted text names the field in the error raised on failure.
    target.pbCart = Utils.findRequiredViewAsType(source, R.id.pbCart, "field 'pbCart'", ProgressBar.class);
    target.cartContent = Utils.findRequiredViewAsType(source, R.id.cartContent, "field 'cartContent'", ScrollView.class);
    target.rvActiveOrder = Utils.findRequiredViewAsType(source, R.id.rvActiveOrder, "field 'rvActiveOrder'", RecyclerView.class);
    target.relLayBack = Utils.findRequiredViewAsType(source, R.id.relLayBack, "field 'relLayBack'", RelativeLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    // The four summary value fields (subtotal, tax, total and delivery charge) are bound to ids of
    // the form tvOdrSum...Value. When tracing a layout view, search by id, not by field name.
    target.tvActiveOrderSubTotal = Utils.findRequiredViewAsType(source, R.id.tvOdrSumSubTotalValue, "field 'tvActiveOrderSubTotal'", TextView.class);
    target.tvOdrSumTax = Utils.findRequiredViewAsType(source, R.id.tvOdrSumTax, "field 'tvOdrSumTax'", TextView.class);
    target.tvActiveOrderTax = Utils.findRequiredViewAsType(source, R.id.tvOdrSumTaxValue, "field 'tvActiveOrderTax'", TextView.class);
    target.tvActiveOrderTotal = Utils.findRequiredViewAsType(source, R.id.tvOdrSumTotalValue, "field 'tvActiveOrderTotal'", TextView.class);
    target.tvOdrSumDeliveryCharges = Utils.findRequiredViewAsType(source, R.id.tvOdrSumDeliveryCharges, "field 'tvOdrSumDeliveryCharges'", TextView.class);
    target.tvActiveOrderDeliveryCharge = Utils.findRequiredViewAsType(source, R.id.tvOdrSumDeliveryChargesValue, "field 'tvActiveOrderDeliveryCharge'", TextView.class);
    target.tVOdrSumCouponValue = Utils.findRequiredViewAsType(source, R.id.tvOdrSumCouponValue, "field 'tVOdrSumCouponValue'", TextView.class);
    // linlLayDeliveryCharges is bound to the id linLayOdrSumDeliveryCharges, whose spelling
    // differs from the field name.
    target.linlLayDeliveryCharges = Utils.findRequiredViewAsType(source, R.id.linLayOdrSumDeliveryCharges, "field 'linlLayDeliveryCharges'", LinearLayout.class);
    target.linLayOdrSumCoupon = Utils.findRequiredViewAsType(source, R.id.linLayOdrSumCoupon, "field 'linLayOdrSumCoupon'", LinearLayout.class);
    target.tvOdrSumItemCount = Utils.findRequiredViewAsType(source, R.id.tvOdrSumItemCount, "field 'tvOdrSumItemCount'", TextView.class);
    target.linLayFeatureProduct = Utils.findRequiredViewAsType(source, R.id.linLayFeatureProduct, "field 'linLayFeatureProduct'", LinearLayout.class);
    target.cardViewEta = Utils.findRequiredViewAsType(source, R.id.cardViewEta, "field 'cardViewEta'", CardView.class);
    target.tvEta = Utils.findRequiredViewAsType(source, R.id.tvEta, "field 'tvEta'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    target.tvMinSubtotal = Utils.findRequiredViewAsType(source, R.id.tvMinSubtotal, "field 'tvMinSubtotal'", TextView.class);
    target.tvDealTitle = Utils.findRequiredViewAsType(source, R.id.tvDealTitle, "field 'tvDealTitle'", TextView.class);
    target.tvDealName = Utils.findRequiredViewAsType(source, R.id.tvDealName, "field 'tvDealName'", TextView.class);
    // tvDealInstruction reads the view whose id is tvDealDescription.
    target.tvDealInstruction = Utils.findRequiredViewAsType(source, R.id.tvDealDescription, "field 'tvDealInstruction'", TextView.class);
    target.ivCollapse = Utils.findRequiredViewAsType(source, R.id.ivCollapse, "field 'ivCollapse'", ImageView.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.ivExpand, "field 'ivExpand'", ImageView.class);
    target.relLayDealsInfo = Utils.findRequiredViewAsType(source, R.id.relLayDealsInfo, "field 'relLayDealsInfo'", RelativeLayout.class);
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.ivChecked, "field 'ivChecked'", ImageView.class);
    target.ivThumbnailImg = Utils.findRequiredViewAsType(source, R.id.ivThumbnailImg, "field 'ivThumbnailImg'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", TextView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", Button.class);
  }

  @Override
  public void unbind() {
    // The local copy is needed because this.target is nulled next, yet the fields below must still
    // be cleared on that same activity.
    CartActivity target = this.target;
    // A second call finds the target already null and throws IllegalStateException instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields the constructor set. A field added to the constructor must also be
    // added here, or the activity keeps a reference to that view.
    target.pbCart = null;
    target.cartContent = null;
    target.rvActiveOrder = null;
    target.relLayBack = null;
    target.btnSubmit = null;
    target.cardView = null;
    target.tvActiveOrderSubTotal = null;
    target.tvOdrSumTax = null;
    target.tvActiveOrderTax = null;
    target.tvActiveOrderTotal = null;
    target.tvOdrSumDeliveryCharges = null;
    target.tvActiveOrderDeliveryCharge = null;
    target.tVOdrSumCouponValue = null;
    target.linlLayDeliveryCharges = null;
    target.linLayOdrSumCoupon = null;
    target.tvOdrSumItemCount = null;
    target.linLayFeatureProduct = null;
    target.cardViewEta = null;
    target.tvEta = null;
    target.tvEdit = null;
    target.tvMinSubtotal = null;
    target.tvDealTitle = null;
    target.tvDealName = null;
    target.tvDealInstruction = null;
    target.ivCollapse = null;
    target.ivExpand = null;
    target.relLayDealsInfo = null;
    target.ivChecked = null;
    target.ivThumbnailImg = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.btnAdd = null;
  }
}
