/*
 * Chooses which sliding menu the view shows from the stored login status.
 */
package com.ixredex.app.views.menuhome.slidingmenu;

import com.ixredex.app.utils.AppPreferences;

import javax.inject.Inject;

public final class MenuPresenterImpl implements MenuContracts.MenuPresenter
{
	// Attributes
	private MenuContracts.MenuView view;
	private AppPreferences session;

	@Inject
	public MenuPresenterImpl(MenuContracts.MenuView view, AppPreferences session)
	{
		this.view = view;
		this.session = session;
	}



	@Override
	public final void present()
	{
		// Only a status of exactly 2 gets the logged-in menu; every other value falls through to
		// the logged-out menu.
		if (session.getLoggedStatus() == 2)
		{
			view.showLoggedInMenu();
		}
		else
		{
			view.showLoggedOutMenu();
		}
	}
}
