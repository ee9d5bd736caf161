/*
 * RecyclerView adapter showing each cart item's name, quantity and line price. onCreateViewHolder
 * inflates one row into a ViewHolderOrderedItemList. onBindViewHolder fills that row from the list
 * entry at its position. The list is kept by reference, so caller changes appear only after a
 * refresh is signalled.
 */
package com.ixredex.app.views.checkout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixredex.app.R;
import com.ixredex.app.models.datamodel.CartItem;
import com.ixredex.app.utils.AppUtils;

import java.util.ArrayList;

public final class OrderedItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<CartItem> items;
    private Context context;

    public OrderedItemAdapter(ArrayList<CartItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolderOrderedItemList(LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.item_checkout_ordered_item, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderOrderedItemList itemHolder = (ViewHolderOrderedItemList) holder;
        CartItem item = items.get(position);
        itemHolder.tvItemName.setText(item.item.getName());
        itemHolder.tvItemCount.setText("" + item.quantity);
        // The price string is parsed as a double and multiplied by the quantity before formatting.
        // For example, price "4.50" with quantity 3 gives 13.5 to formatPrice. A non-numeric price
        // throws NumberFormatException, and a null one NullPointerException.
        itemHolder.tvItemPrice.setText("" + AppUtils.formatPrice(item.quantity * Double.parseDouble(item.item.getPrice())));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

}
