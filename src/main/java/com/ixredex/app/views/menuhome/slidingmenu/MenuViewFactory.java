/*
 * Supplies the menu view by taking the fragment from its provider and passing it through the
 * module's provideView, which returns that same fragment; a null result throws a
 * NullPointerException.
 */
package com.ixredex.app.views.menuhome.slidingmenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MenuViewFactory implements Factory<MenuContracts.MenuView>
{
	private SlidingMenuModule module;

	private Provider<SlidingMenuFragment> fragmentProvider;

	public MenuViewFactory(SlidingMenuModule module,
			Provider<SlidingMenuFragment> fragmentProvider)
	{
		this.module = module;
		this.fragmentProvider = fragmentProvider;
	}

	/**
	 * Same null check as get, for callers that already hold the fragment.
	 */
	public static MenuContracts.MenuView proxyProvideView(SlidingMenuModule instance,
			SlidingMenuFragment menuFragment)
	{
		return Preconditions.checkNotNull(instance.provideView(menuFragment), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public MenuContracts.MenuView get()
	{
		return Preconditions.checkNotNull(
				module.provideView(fragmentProvider.get()),
						"Cannot return null from a non-@Nullable @Provides method");
	}
}
