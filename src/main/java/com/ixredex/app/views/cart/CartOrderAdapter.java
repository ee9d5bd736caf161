/*
 * Shows cart items as RecyclerView rows. Items and quantities are read at the same position, so
 * the two lists must keep the same order and quantities must be at least as long as items. Each
 * bound row shows its name, price and count. Its remove button is shown or hidden, with or without
 * a slide, depending on CartActivity's static isEditing and editStateChanged flags. Minus, plus
 * and remove clicks are forwarded to the OrderItemListener; minus and remove may first clear the
 * recommended-item flag in AppPreferences.
 */
package com.ixredex.app.views.cart;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixredex.app.R;
import com.ixredex.app.models.datamodel.ProductVariable;
import com.ixredex.app.models.datamodel.menuhome.Item;
import com.ixredex.app.utils.AppPreferences;

import java.util.ArrayList;

public final class CartOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Every row reports view type 0, matching the single item_cart layout inflated below.
     */
    private final int type = 0;
    ArrayList<Item> items;
    private Context context;
    ProductVariable productVariable;
    private ArrayList<Integer> quantities;
    OrderItemListener listener;


        public CartOrderAdapter(ArrayList<Item> add, ArrayList<Integer> intQuantity, Context mContext, OrderItemListener orderItemListener, ProductVariable productVariable) {
        items = add;
        quantities = intQuantity;
       context = mContext;
       this.productVariable = productVariable;
       listener = orderItemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v;
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart, parent, false);
            return new ViewHolderCartOrderList(v);

}

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final AppPreferences prefs = AppPreferences.getInstance(context);
        final ViewHolderCartOrderList vhActive = (ViewHolderCartOrderList) holder;
        Item item = items.get(position);
         Integer quantity = quantities.get(position);

        // If isEditing and editStateChanged are both true, the remove button is shown and the row
        // slides. If editStateChanged is true and isEditing is false, the button is hidden and the
        // row slides back. If editStateChanged is false, the button is made invisible without
        // animation, whatever isEditing is.
        if (CartActivity.isEditing && CartActivity.editStateChanged) {
             animateRemoveButton(true, vhActive.itemView, vhActive.btnItemRemove);
        } else if (!CartActivity.isEditing && CartActivity.editStateChanged){
            animateRemoveButton(false, vhActive.itemView, vhActive.btnItemRemove);
        }else
            vhActive.btnItemRemove.setVisibility(View.INVISIBLE);

        if (item.getName() != null && !TextUtils.isEmpty(item.getName()))
            vhActive.tVActiveOrderItemPizzaName.setText(item.getName());
        else
            vhActive.tVActiveOrderItemPizzaName.setText("");

        if (item.getPrice() != null && !TextUtils.isEmpty(item.getPrice())) {
            // A dollar sign is prefixed to the raw price text with no numeric formatting. For
            // example, a price of "12.50" displays as "$12.50".
            String amount = String.format("%s%s", "$", item.getPrice());
            vhActive.tVActiveOrderItemPizzaPrice.setText(amount);
        } else {
            vhActive.tVActiveOrderItemPizzaPrice.setText("");
        }
        if (quantity > 0){
            vhActive.tvCount.setText(String.valueOf(quantity));
        }

        vhActive.ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the recommended-item flag only when all three conditions hold:
                // productVariable has a nonzero product id, the row's item is in that product's
                // category, and the row's item is a different product. Example: with product 7 in
                // category 3, a row item with id 9 in category 3 clears the flag, while a row item
                // with id 7 does not.
                if (productVariable.getProductId() != 0
                        && items.get(position).getCategoryId() == productVariable.getItem().getCategoryId()
                        && items.get(position).getId() != productVariable.getProductId()){
                    prefs.setRecommendedItemStatus(false);
                }

                listener.onMinusClicked(position);
            }
        });

        vhActive.ivPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus passes the Item itself, unlike minus and remove, which pass the position.
                listener.onPlusClicked(items.get(position));
            }
        });

        vhActive.btnItemRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productVariable.getProductId() != 0
                        && items.get(position).getCategoryId() == productVariable.getItem().getCategoryId()
                        && items.get(position).getId() != productVariable.getProductId()){
                    prefs.setRecommendedItemStatus(false);
                }

                listener.onRemoveClicked(position);
            }
        });
    }

    private static void animateRemoveButton(boolean isShown, View itemView, View btnItemRemove) {
        btnItemRemove.setVisibility(isShown ? View.VISIBLE : View.INVISIBLE);
        // The property "x" is an absolute position, so the row moves to x = -30 when the button is
        // shown and to x = 30 when it is hidden, over 500 ms. These are not offsets from the row's
        // current place.
        ObjectAnimator animator = ObjectAnimator.ofFloat(itemView, "x", isShown ? -30 : 30);
        animator.setDuration(500);
        animator.start();
    }

    @Override
    public int getItemViewType(int position) {
        return type;
    }

    @Override
    public int getItemCount( ) {
        return items.size();
    }

    public interface OrderItemListener {
        void onMinusClicked(int position);
        void onPlusClicked(Item item);
        void onRemoveClicked(int position);
    }

}
