/*
 * Holds the five views of one card row so PaymentCardAdapter can set text, icons, colours,
 * visibility and click handlers without looking them up on each bind. ButterKnife.bind fills the
 * fields from the row view in the constructor.
 */
package com.ixredex.app.views.payments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;

public class ViewHolderCreditCardList extends RecyclerView.ViewHolder {

    @BindView(R.id.ivCardIcon)
    ImageView ivCardIcon;

    @BindView(R.id.tvCard)
    TextView tvCard;

    @BindView(R.id.ivChecked)
    ImageView ivChecked;

    @BindView(R.id.relLayItemListCard)
    RelativeLayout relLayItemListCard;

    @BindView(R.id.relLayRemove)
    RelativeLayout relLayRemove;

    public ViewHolderCreditCardList(View view) {
        super(view);

        ButterKnife.bind(this, view);
    }
}
