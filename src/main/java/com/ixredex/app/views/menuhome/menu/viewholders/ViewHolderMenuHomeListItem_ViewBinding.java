/*
 * Wires all eleven view fields of a menu item holder to views found in the row layout and clears
 * them on unbind. The constructor stores the holder so unbind can reach it. Unbind nulls that
 * reference before clearing the fields, so a second call throws instead of passing silently.
 */
package com.ixredex.app.views.menuhome.menu.viewholders;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class ViewHolderMenuHomeListItem_ViewBinding implements Unbinder
{
	private ViewHolderMenuHomeListItem target;

	public ViewHolderMenuHomeListItem_ViewBinding(ViewHolderMenuHomeListItem target, View source)
	{
		this.target = target;

		// Each typed lookup throws if the id is missing or the view cannot be cast to the given
		// class; the quoted field name goes into that error message.
		target.iVPizzaImage = Utils.findRequiredViewAsType(source, R.id.iVPizzaImage, "field 'iVPizzaImage'", ImageView.class);
		target.tVPizzaName = Utils.findRequiredViewAsType(source, R.id.tVPizzaName, "field 'tVPizzaName'", TextView.class);
		target.tVPizzaIngredients = Utils.findRequiredViewAsType(source, R.id.tVPizzaIngredients, "field 'tVPizzaIngredients'", TextView.class);
		target.tVPizzaPrice = Utils.findRequiredViewAsType(source, R.id.tVPizzaPrice, "field 'tVPizzaPrice'", TextView.class);
		target.tVSoldOutLbl = Utils.findRequiredViewAsType(source, R.id.tVSoldOutLbl, "field 'tVSoldOutLbl'", TextView.class);
		target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", Button.class);
		target.linLayItemHomeMenu = Utils.findRequiredViewAsType(source, R.id.linLayItemHomeMenu, "field 'linLayItemHomeMenu'", LinearLayout.class);
		// Untyped lookup to match the plain View field, so only the presence of the id is checked.
		target.soldOutView = Utils.findRequiredView(source, R.id.soldOutView, "field 'soldOutView'");
		target.tvSpicy = Utils.findRequiredViewAsType(source, R.id.tvSpicy, "field 'tvSpicy'", TextView.class);
		target.tvVegetarian = Utils.findRequiredViewAsType(source, R.id.tvVegetarian, "field 'tvVegetarian'", TextView.class);
		target.tvGf = Utils.findRequiredViewAsType(source, R.id.tvGf, "field 'tvGf'", TextView.class);
	}

	@Override
	public void unbind()
	{
		ViewHolderMenuHomeListItem target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing the fields drops the holder's references to the row views while the holder
		// object itself lives on.
		target.iVPizzaImage = null;
		target.tVPizzaName = null;
		target.tVPizzaIngredients = null;
		target.tVPizzaPrice = null;
		target.tVSoldOutLbl = null;
		target.btnAdd = null;
		target.linLayItemHomeMenu = null;
		target.soldOutView = null;
		target.tvSpicy = null;
		target.tvVegetarian = null;
		target.tvGf = null;
	}
}
