/*
 * Assigns the five views of OrderHistoryFragment, looked up in the fragment's root view, when
 * ButterKnife.bind runs in onViewCreated, and nulls them again in unbind.
 */
package com.ixredex.app.views.orderhistory;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class OrderHistoryFragment_ViewBinding implements Unbinder {
  private OrderHistoryFragment target;

  /**
   * source is the view onViewCreated receives, so the lookups only succeed once onCreateView has
   * inflated fragment_order_history.
   */
  public OrderHistoryFragment_ViewBinding(OrderHistoryFragment target, View source) {
    this.target = target;

    target.relLayContent = Utils.findRequiredViewAsType(source, R.id.relLayContent, "field 'relLayContent'", RelativeLayout.class);
    target.rvOrderHistoryList = Utils.findRequiredViewAsType(source, R.id.rvOrderHistoryList, "field 'rvOrderHistoryList'", RecyclerView.class);
    target.linLayNoOrder = Utils.findRequiredViewAsType(source, R.id.linLayNoOrder, "field 'linLayNoOrder'", LinearLayout.class);
    target.tvNoOrder = Utils.findRequiredViewAsType(source, R.id.tvNoOrder, "field 'tvNoOrder'", TextView.class);
    target.btnMenu = Utils.findRequiredViewAsType(source, R.id.btnMenu, "field 'btnMenu'", Button.class);
  }

  @Override
  public void unbind() {
    OrderHistoryFragment target = this.target;
    // Nulling target before the fields turns any second unbind into an IllegalStateException;
    // after unbind the fragment's view fields stay null until the next bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relLayContent = null;
    target.rvOrderHistoryList = null;
    target.linLayNoOrder = null;
    target.tvNoOrder = null;
    target.btnMenu = null;
  }
}
