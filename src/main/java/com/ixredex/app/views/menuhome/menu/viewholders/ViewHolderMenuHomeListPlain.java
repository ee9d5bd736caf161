package com.ixredex.app.views.menuhome.menu.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

//This is a common ViewHolder for the menu item list

public final class ViewHolderMenuHomeListPlain extends RecyclerView.ViewHolder
{
	/**
	 * Has no bound views, so nothing needs unbinding.
	 */
	public ViewHolderMenuHomeListPlain(View itemView)
	{
		super(itemView);
	}
}
