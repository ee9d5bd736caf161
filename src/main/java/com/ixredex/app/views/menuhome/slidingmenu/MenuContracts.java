package com.ixredex.app.views.menuhome.slidingmenu;

/**
 * Pairs the sliding menu's view, which can show one of two menus, with the presenter that picks
 * which one.
 */
public interface MenuContracts
{
	interface MenuView
	{
		void showLoggedInMenu();
		void showLoggedOutMenu();
	}

	interface MenuPresenter
	{
		void present();
	}
}
