package com.ixredex.app.views.cart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;

/**
 * Row holder for one cart item; fields are filled by the view binding when the holder is built.
 */
public class ViewHolderCartOrderList extends RecyclerView.ViewHolder {

    /**
     * The pizza name.
     */
    @BindView(R.id.tvActOrderItemPizzaName) TextView tVActiveOrderItemPizzaName;
    /**
     * The T v active order item pizza price.
     */
    @BindView(R.id.tvActiveOrderItemPizzaPrice) TextView tVActiveOrderItemPizzaPrice;
    /**
     * The Tv count.
     */
    @BindView(R.id.tvCount) TextView tvCount;
    /**
     * The Iv minus.
     */
    @BindView(R.id.ivMinus) ImageView ivMinus;
    /**
     * The Iv plus.
     */
    @BindView(R.id.ivPlus) ImageView ivPlus;
    /**
     * Button to remove item from cart.
     */
    @BindView(R.id.btnItemRemove) LinearLayout btnItemRemove;
    /**
     * The row layout that slides aside while editing.
     */
    @BindView(R.id.itemView) LinearLayout itemView;
    /**
     * Instantiates a new cart order list view holder.
     *
     * @param view the view
     */
    public ViewHolderCartOrderList(View view) {
        super(view);
        // Binding must follow the super call, since the fields are read from the same row view
        // passed to the holder.
        ButterKnife.bind(this, view);
    }
}
