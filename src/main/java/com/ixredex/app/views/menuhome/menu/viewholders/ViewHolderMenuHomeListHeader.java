/*
 * Holds the header row views of the menu list: the title and date text views and the enclosing
 * layout, all bound from itemView at construction.
 */
package com.ixredex.app.views.menuhome.menu.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;

//This is a common ViewHolder for the menu item list

public class ViewHolderMenuHomeListHeader extends RecyclerView.ViewHolder
{
	@BindView(R.id.tvMenuHomeHeaderTitle)
	public TextView tvMenuHomeHeaderTitle;

	@BindView(R.id.tvDate)
	public TextView tvDate;

	/**
	 * Package-private, unlike the two text views, so only code in this package can reach the
	 * layout.
	 */
	@BindView(R.id.relLayMenuHomeHeader)
	RelativeLayout relLayMenuHomeHeader;

	public ViewHolderMenuHomeListHeader(View itemView)
	{
		super(itemView);
		ButterKnife.bind(this, itemView);
	}
}
