/*
 * Holds the topping description TextView of one RecyclerView row; ButterKnife.bind in the
 * constructor fills tvToppingDesc from the row view through the matching binding class.
 */
package com.ixredex.app.views.menuhomedetails.itemdetails.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;

public class ViewHolderIngredientsDescription extends RecyclerView.ViewHolder {

    @BindView(R.id.tvToppingDesc)
    public TextView tvToppingDesc;

    public ViewHolderIngredientsDescription(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
