/*
 * Holds the seven views of one address row. They are bound by id once in the constructor, so
 * AddressListAdapter can set text, colours and visibility on each bind without looking views up
 * again.
 */
package com.ixredex.app.views.address.selectaddress.delivery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;

public class ViewHolderListAddress extends RecyclerView.ViewHolder {
    @BindView(R.id.relLayItemListAddress)
    RelativeLayout relLayItemListAddress;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvAddress2)
    TextView tvAddress2;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.ivChecked)
    ImageView ivChecked;
    @BindView(R.id.ivLocationIcon)
    ImageView ivLocationIcon;
    @BindView(R.id.relLayRemove)
    RelativeLayout relLayRemove;

    public ViewHolderListAddress(View itemView) {
        super(itemView);
        // Binding happens once per holder, and recycled holders reuse these references for every
        // later row.
        ButterKnife.bind(this, itemView);
    }
}
