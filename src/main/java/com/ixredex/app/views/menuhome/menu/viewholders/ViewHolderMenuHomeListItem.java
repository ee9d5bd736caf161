/*
 * Holds the views of one menu item row so the adapter can fill them on each bind without searching
 * the view tree; all are looked up in the constructor and each must exist in the inflated layout.
 */
package com.ixredex.app.views.menuhome.menu.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;

public class ViewHolderMenuHomeListItem extends RecyclerView.ViewHolder
{
	@BindView(R.id.iVPizzaImage)
	public ImageView iVPizzaImage;

	@BindView(R.id.tVPizzaName)
	public TextView tVPizzaName;

	@BindView(R.id.tVPizzaIngredients)
	public TextView tVPizzaIngredients;

	@BindView(R.id.tVPizzaPrice)
	public TextView tVPizzaPrice;

	@BindView(R.id.tVSoldOutLbl)
	public TextView tVSoldOutLbl;

	@BindView(R.id.btnAdd)
	public Button btnAdd;

	@BindView(R.id.linLayItemHomeMenu)
	public LinearLayout linLayItemHomeMenu;

	/**
	 * Typed as plain View, so any view class with this id in the layout satisfies the binding.
	 */
	@BindView(R.id.soldOutView)
	public View soldOutView;

	@BindView(R.id.tvSpicy)
	public TextView tvSpicy;

	@BindView(R.id.tvVegetarian)
	public TextView tvVegetarian;

	@BindView(R.id.tvGf)
	public TextView tvGf;

	public ViewHolderMenuHomeListItem(View itemView)
	{
		super(itemView);
		ButterKnife.bind(this, itemView);
	}
}
