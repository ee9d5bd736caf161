/*
 * Holds the three text views of an ordered-item row. ButterKnife binds them from the row view in
 * the constructor, so the adapter can set their text directly.
 */
package com.ixredex.app.views.checkout;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;

public class ViewHolderOrderedItemList extends RecyclerView.ViewHolder {

    @BindView(R.id.tvItemName)
    TextView tvItemName;

    @BindView(R.id.tvItemCount)
    TextView tvItemCount;

    @BindView(R.id.tvItemPrice)
    TextView tvItemPrice;

    public ViewHolderOrderedItemList(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
