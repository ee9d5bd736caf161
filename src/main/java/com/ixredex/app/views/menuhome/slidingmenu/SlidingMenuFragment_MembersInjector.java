/*
 * Fills the fragment's injected fields. injectMembers takes a context and a presenter from its
 * providers and assigns both, while each static method sets one field from a value the caller
 * already holds.
 */
package com.ixredex.app.views.menuhome.slidingmenu;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SlidingMenuFragment_MembersInjector
		implements MembersInjector<SlidingMenuFragment>
{
	private Provider<Context> contextProvider;

	private Provider<MenuContracts.MenuPresenter> presenterProvider;

	public SlidingMenuFragment_MembersInjector(Provider<Context> contextProvider,
			Provider<MenuContracts.MenuPresenter> presenterProvider)
	{
		this.contextProvider = contextProvider;
		this.presenterProvider = presenterProvider;
	}

	@Override
	public void injectMembers(SlidingMenuFragment instance)
	{
		// The fields are written directly, so in the fragment they must stay non-private and
		// non-final for these assignments to compile.
		instance.context = contextProvider.get();
		instance.presenter = presenterProvider.get();
	}

	public static void injectContext(SlidingMenuFragment instance, Context context)
	{
		instance.context = context;
	}

	public static void injectPresenter(SlidingMenuFragment instance, MenuContracts.MenuPresenter presenter)
	{
		instance.presenter = presenter;
	}
}
