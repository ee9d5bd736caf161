/*
 * Looks up the fragment's refer button and hamburger list in its root view and clears them on
 * unbind, which may run only once.
 */
package com.ixredex.app.views.menuhome.slidingmenu;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class SlidingMenuFragment_ViewBinding implements Unbinder
{
	private SlidingMenuFragment target;

	public SlidingMenuFragment_ViewBinding(SlidingMenuFragment target, View source)
	{
		this.target = target;

		target.btnRefer = Utils.findRequiredViewAsType(source, R.id.btnRefer, "field 'btnRefer'", Button.class);
		// The field listHamburger maps to the view id list, not to an id that matches its name.
		target.listHamburger = Utils.findRequiredViewAsType(source, R.id.list, "field 'listHamburger'", ListView.class);
	}

	@Override
	public void unbind()
	{
		SlidingMenuFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.btnRefer = null;
		target.listHamburger = null;
	}
}
