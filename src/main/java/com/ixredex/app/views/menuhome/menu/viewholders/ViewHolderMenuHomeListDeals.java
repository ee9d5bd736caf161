/*
 * Holds the deals card of one RecyclerView row, found once at construction so later binds reuse it
 * without searching the view tree.
 */
package com.ixredex.app.views.menuhome.menu.viewholders;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;

//This is a common ViewHolder for the menu item list

public class ViewHolderMenuHomeListDeals extends RecyclerView.ViewHolder
{
	@BindView(R.id.cardViewDeals)
	public CardView cardViewDeals;

	public ViewHolderMenuHomeListDeals(View itemView)
	{
		super(itemView);
		// Fills cardViewDeals from itemView through the matching binding class; a layout without
		// that view makes this throw.
		ButterKnife.bind(this, itemView);
	}
}
