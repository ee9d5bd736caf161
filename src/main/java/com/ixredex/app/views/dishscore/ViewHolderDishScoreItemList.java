/*
 * Holds one dish row's four views, which ButterKnife binds in the constructor so they are filled
 * before the adapter binds data. The fields are package-private because the generated binding
 * class and DishScoreItemAdapter set and read them directly.
 */
package com.ixredex.app.views.dishscore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;

public class ViewHolderDishScoreItemList extends RecyclerView.ViewHolder {

    @BindView(R.id.tvItemName)
    TextView tvItemName;
    @BindView(R.id.ivItemImage)
    ImageView ivItemImage;
    @BindView(R.id.ivThumbsDown)
    ImageView ivThumbsDown;
    @BindView(R.id.ivThumbsUp)
    ImageView ivThumbsUp;

    public ViewHolderDishScoreItemList(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
