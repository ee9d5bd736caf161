package com.ixredex.app.views.menuhome.slidingmenu;

/**
 * The actions of the sliding menu entries. ContactChannel names the same values as MenuAction,
 * since an entry's action is handed to onMenuItemSelected, which switches on MenuAction.
 */
public interface SlidingMenuItem
{
	/**
	 * The values are 0 to 7 and each is distinct, because a switch on them needs unique cases.
	 */
	interface MenuAction
	{
		int ACCOUNT = 0;
		int DEALS = 1;
		int ABOUT = 2;
		int HISTORY = 3;
		int CONTACT_US = 4;
		int LOGOUT = 5;
		int LOGIN = 6;
		int PAYMENT = 7;
	}

	/**
	 * Each entry is an alias and takes its value from MenuAction, so the two sets cannot drift
	 * apart.
	 */
	interface ContactChannel
	{
		int ACCOUNT = MenuAction.ACCOUNT;
		int DEALS = MenuAction.DEALS;
		int ABOUT = MenuAction.ABOUT;
		int HISTORY = MenuAction.HISTORY;
		int CONTACT_US = MenuAction.CONTACT_US;
		int LOG_OUT = MenuAction.LOGOUT;
		int LOG_IN = MenuAction.LOGIN;
	}
}
