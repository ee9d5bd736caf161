/*
 * Holds the twelve views of one order history row so an adapter can fill them without repeated
 * lookups; ButterKnife.bind in the constructor assigns every field from the row view.
 */
package com.ixredex.app.views.orderhistory;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;

public class ViewHolderOrderHistoryList extends RecyclerView.ViewHolder {

    /**
     * The fields are package-private because the binding class in this package assigns them
     * directly; making them private would stop it from compiling.
     */
    @BindView(R.id.tvAddress)
    TextView tvAddress;

    @BindView(R.id.tvDate)
    TextView tvDate;

    @BindView(R.id.tvOrderId)
    TextView tvOrderId;

    @BindView(R.id.tvOrderItems)
    TextView tvOrderItems;

    @BindView(R.id.tvOrderTotal)
    TextView tvOrderTotal;

    @BindView(R.id.linLayItem)
    LinearLayout linLayItem;

    @BindView(R.id.tvCancelledLabel)
    TextView tvCancelledLabel;

    @BindView(R.id.vLine)
    View vLine;

    @BindView(R.id.tvOrderRefund)
    TextView tvOrderRefund;

    @BindView(R.id.btnTrack)
    Button btnTrack;

    @BindView(R.id.cvTrackButton)
    CardView cvTrackButton;

    @BindView(R.id.tvOrderStatus)
    TextView tvOrderStatus;

    public ViewHolderOrderHistoryList(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
