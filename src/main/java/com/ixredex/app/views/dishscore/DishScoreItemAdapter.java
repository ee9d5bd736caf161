/*
 * Shows one row per dish with its name, image and thumbs-up and thumbs-down buttons. A click is
 * recorded in two places: the dish's own score and the activity's static
 * ratingData.productsReview, keyed by the dish id. The list is held by reference, so rebound rows
 * read the scores that earlier clicks stored. The click handlers change the icons directly rather
 * than through a rebind.
 */
package com.ixredex.app.views.dishscore;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixredex.app.R;
import com.ixredex.app.models.datamodel.DishScoreItem;
import com.ixredex.app.utils.OrderConstants;

import java.util.ArrayList;

public final class DishScoreItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    ArrayList<DishScoreItem> dishes;

    public DishScoreItemAdapter(Context context, ArrayList<DishScoreItem> dishes) {
        this.context = context;
        this.dishes = dishes;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dish_score_thumbs_up_down, parent, false);
        return new ViewHolderDishScoreItemList(v);
    }

    @Override
    public int getItemCount() {
        return dishes.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        DishScoreItem dishScoreItem = dishes.get(position);

        final ViewHolderDishScoreItemList viewHolder = (ViewHolderDishScoreItemList) holder;
        viewHolder.tvItemName.setText(dishScoreItem.productName);

        ImageView iv = viewHolder.ivItemImage;
        // Glide shows the placeholder until the image loads; dontAnimate skips the load animation,
        // so a recycled row swaps images at once.
        Glide.with(context).load(dishScoreItem.imageUrl)
                .placeholder(R.drawable.img_zume_menu_placeholder)
                .dontAnimate()
                .into(iv);

        // The icons show this dish's stored score, so a recycled row does not keep another dish's.
        viewHolder.ivThumbsUp.setImageResource(Integer.valueOf(OrderConstants.Flags.ONE).equals(dishScoreItem.score) ? R.drawable.img_thumbs_up_selected : R.drawable.img_thumbs_up_unselected);
        // A score matching neither flag leaves both icons unselected.
        viewHolder.ivThumbsDown.setImageResource(Integer.valueOf(OrderConstants.Flags.NOT_SET).equals(dishScoreItem.score) ? R.drawable.img_thumbs_down_selected : R.drawable.img_thumbs_down_unselected);

        // position is captured at bind time and the handler indexes dishes with it, so the list
        // must not shift while the row is shown.
        viewHolder.ivThumbsDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dishes.get(position).score = OrderConstants.Flags.NOT_SET;

                // Needs DishScoreActivity.ratingData and its map to exist, as set in that
                // activity's onCreate; put replaces the earlier vote for the same id.
                DishScoreActivity.ratingData.productsReview.put(dishes.get(position).id, OrderConstants.Flags.NOT_SET);
                viewHolder.ivThumbsUp.setImageResource(R.drawable.img_thumbs_up_unselected);
                viewHolder.ivThumbsDown.setImageResource(R.drawable.img_thumbs_down_selected);
            }
        });

        viewHolder.ivThumbsUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dishes.get(position).score = OrderConstants.Flags.ONE;
                DishScoreActivity.ratingData.productsReview.put(dishes.get(position).id, OrderConstants.Flags.ONE);
                viewHolder.ivThumbsUp.setImageResource(R.drawable.img_thumbs_up_selected);
                viewHolder.ivThumbsDown.setImageResource(R.drawable.img_thumbs_down_unselected);
            }
        });

    }
}
