/*
 * Holds the two text views of one receipt row and binds them from the row view with ButterKnife
 * when the holder is created, so the adapter can set their text directly.
 */
package com.ixredex.app.views.singleorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;

public class ViewHolderOrderReceiptItemList extends RecyclerView.ViewHolder {
    @BindView(R.id.tvOrderItemPizzaName)
    TextView tvOrderItemPizzaName;
    @BindView(R.id.tvOrderItemPizzaPrice)
    TextView tvOrderItemPizzaPrice;

    public ViewHolderOrderReceiptItemList(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
