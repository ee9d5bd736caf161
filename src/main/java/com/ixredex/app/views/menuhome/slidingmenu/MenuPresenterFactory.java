/*
 * Supplies a menu presenter on demand. get pulls a view and preferences from its providers, passes
 * them to the module's providePresenter, and rejects a null result with a NullPointerException.
 */
package com.ixredex.app.views.menuhome.slidingmenu;

import com.ixredex.app.utils.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MenuPresenterFactory implements Factory<MenuContracts.MenuPresenter>
{
	private SlidingMenuModule module;

	private Provider<MenuContracts.MenuView> viewProvider;
	private Provider<AppPreferences> sessionProvider;

	public MenuPresenterFactory(SlidingMenuModule module,
			Provider<MenuContracts.MenuView> viewProvider,
			Provider<AppPreferences> sessionProvider)
	{
		this.module = module;
		this.viewProvider = viewProvider;
		this.sessionProvider = sessionProvider;
	}

	/**
	 * Static path for callers that already hold the view and preferences; it skips the providers
	 * but applies the same null check.
	 */
	public static MenuContracts.MenuPresenter proxyProvidePresenter(SlidingMenuModule instance,
			MenuContracts.MenuView view, AppPreferences session)
	{
		return Preconditions.checkNotNull(instance.providePresenter(view, session), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public MenuContracts.MenuPresenter get()
	{
		// Each call queries both providers again and gets a new presenter, because
		// providePresenter constructs one every time.
		return Preconditions.checkNotNull(
				module.providePresenter(viewProvider.get(), sessionProvider.get()),
						"Cannot return null from a non-@Nullable @Provides method");
	}
}
