/*
 * Finds each of the twelve row views of a ViewHolderOrderHistoryList by id and casts it to its
 * field's type when constructed; unbind clears all twelve and marks the binding as used.
 */
package com.ixredex.app.views.orderhistory;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class ViewHolderOrderHistoryList_ViewBinding implements Unbinder {
  private ViewHolderOrderHistoryList target;

  public ViewHolderOrderHistoryList_ViewBinding(ViewHolderOrderHistoryList target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout, with the quoted field name in
    // the message, so a layout change that drops a view fails when the holder is created rather
    // than when the adapter fills it.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    target.tvOrderItems = Utils.findRequiredViewAsType(source, R.id.tvOrderItems, "field 'tvOrderItems'", TextView.class);
    target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tvOrderTotal, "field 'tvOrderTotal'", TextView.class);
    target.linLayItem = Utils.findRequiredViewAsType(source, R.id.linLayItem, "field 'linLayItem'", LinearLayout.class);
    target.tvCancelledLabel = Utils.findRequiredViewAsType(source, R.id.tvCancelledLabel, "field 'tvCancelledLabel'", TextView.class);
    // vLine is declared as a plain View, so it uses findRequiredView, which skips the type cast
    // the other lookups perform.
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    target.tvOrderRefund = Utils.findRequiredViewAsType(source, R.id.tvOrderRefund, "field 'tvOrderRefund'", TextView.class);
    target.btnTrack = Utils.findRequiredViewAsType(source, R.id.btnTrack, "field 'btnTrack'", Button.class);
    target.cvTrackButton = Utils.findRequiredViewAsType(source, R.id.cvTrackButton, "field 'cvTrackButton'", CardView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolderOrderHistoryList target = this.target;
    // A second unbind throws because target is nulled here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row views even while the holder
    // object itself stays referenced.
    target.tvAddress = null;
    target.tvDate = null;
    target.tvOrderId = null;
    target.tvOrderItems = null;
    target.tvOrderTotal = null;
    target.linLayItem = null;
    target.tvCancelledLabel = null;
    target.vLine = null;
    target.tvOrderRefund = null;
    target.btnTrack = null;
    target.cvTrackButton = null;
    target.tvOrderStatus = null;
  }
}
