/*
 * Binds the header holder's three view fields from the row view and clears them again. Unbind may
 * run once: after it the stored target is null and a second call throws.
 */
package com.ixredex.app.views.menuhome.menu.viewholders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class ViewHolderMenuHomeListHeader_ViewBinding implements Unbinder
{
	private ViewHolderMenuHomeListHeader target;

	public ViewHolderMenuHomeListHeader_ViewBinding(ViewHolderMenuHomeListHeader target,
			View source)
	{
		this.target = target;

		// Each lookup throws if the id is absent or the view has another type, so a layout missing
		// any of the three fails when the holder is created rather than when it is bound.
		target.relLayMenuHomeHeader = Utils.findRequiredViewAsType(source, R.id.relLayMenuHomeHeader, "field 'relLayMenuHomeHeader'", RelativeLayout.class);
		target.tvMenuHomeHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tvMenuHomeHeaderTitle, "field 'tvMenuHomeHeaderTitle'", TextView.class);
		target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
	}

	@Override
	public void unbind()
	{
		ViewHolderMenuHomeListHeader target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.relLayMenuHomeHeader = null;
		target.tvMenuHomeHeaderTitle = null;
		target.tvDate = null;
	}
}
