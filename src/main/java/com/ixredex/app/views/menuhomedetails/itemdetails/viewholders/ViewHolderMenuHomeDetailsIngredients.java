/*
 * Holds the ingredient name TextView of one RecyclerView row; ButterKnife.bind in the constructor
 * assigns tvIngredientName, which must stay non-private so the binding class can write it.
 */
package com.ixredex.app.views.menuhomedetails.itemdetails.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;

public class ViewHolderMenuHomeDetailsIngredients extends RecyclerView.ViewHolder {

    @BindView(R.id.tvIngredientName)
    public TextView tvIngredientName;

    public ViewHolderMenuHomeDetailsIngredients(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
