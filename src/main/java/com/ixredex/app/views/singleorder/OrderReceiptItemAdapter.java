/*
 * Shows the items of an order receipt in a RecyclerView, one row per Item, each with a
 * quantity-and-name line and a price line. The adapter reads the list given to its constructor
 * directly, so that list's size and contents at bind time decide what appears.
 */
package com.ixredex.app.views.singleorder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixredex.app.R;
import com.ixredex.app.models.datamodel.menuhome.Item;

import java.util.ArrayList;

public final class OrderReceiptItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Item> items;
    private Context context;

    public OrderReceiptItemAdapter(Context context, ArrayList<Item> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_receipt, parent, false);
        return new ViewHolderOrderReceiptItemList(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder rHolder, int position) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        ViewHolderOrderReceiptItemList holder = (ViewHolderOrderReceiptItemList) rHolder;
        Item item = items.get(position);
        String name = item.getName() != null ? item.getName() : "";
        // A missing count shows as 1 and a missing name as empty, so count 2 with name
        // "Margherita" gives "2 Margherita", and a null count with a null name gives "1 ".
        int count = item.getCount() != null ? item.getCount() : 1;
        holder.tvOrderItemPizzaName.setText(count + " " + name);
        String price = item.getPrice() != null ? item.getPrice() : "";
        // A missing or empty price shows nothing; otherwise the stored string gets a dollar
        // prefix, so "12.50" becomes "$12.50".
        if ((price == null) || TextUtils.isEmpty(price)) {
            holder.tvOrderItemPizzaPrice.setText("");
        } else {
            holder.tvOrderItemPizzaPrice.setText("$" + String.valueOf(price));
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }


}
