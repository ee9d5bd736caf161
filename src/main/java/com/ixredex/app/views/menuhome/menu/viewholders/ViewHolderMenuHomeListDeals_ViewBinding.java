/*
 * Sets and clears the deals holder's view field. The constructor looks up cardViewDeals in the
 * source view, and unbind nulls it and drops the holder, so unbind works only once.
 */
package com.ixredex.app.views.menuhome.menu.viewholders;

import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class ViewHolderMenuHomeListDeals_ViewBinding implements Unbinder
{
	private ViewHolderMenuHomeListDeals target;

	public ViewHolderMenuHomeListDeals_ViewBinding(ViewHolderMenuHomeListDeals target,
			View source)
	{
		this.target = target;

		// Throws if the layout has no view with this id or that view is not a CardView.
		target.cardViewDeals = Utils.findRequiredViewAsType(source, R.id.cardViewDeals, "field 'cardViewDeals'", CardView.class);
	}

	@Override
	public void unbind()
	{
		ViewHolderMenuHomeListDeals target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.cardViewDeals = null;
	}
}
