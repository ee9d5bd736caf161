/*
 * Provides the menu view and presenter for injection. The fragment itself serves as the view, and
 * each presenter request builds a new MenuPresenterImpl over that view and the preferences.
 */
package com.ixredex.app.views.menuhome.slidingmenu;

import com.ixredex.app.utils.AppPreferences;

import dagger.Module;
import dagger.Provides;

@Module
public final class SlidingMenuModule
{
	//==============================================================================================
	//		Presenter Module
	//==============================================================================================

	@Provides
	public final MenuContracts.MenuView provideView(SlidingMenuFragment menuFragment)
	{
		return menuFragment;
	}

	@Provides
	public final MenuContracts.MenuPresenter providePresenter(MenuContracts.MenuView view, AppPreferences session)
	{
		return new MenuPresenterImpl(view, session);
	}
}
