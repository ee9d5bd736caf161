/*
 * Shows a side menu as a list plus a refer button and reports taps to the host activity. On attach
 * the fragment is injected and checks that the activity implements MenuActionListener. After the
 * activity is created it asks the presenter to present, which calls back showLoggedInMenu or
 * showLoggedOutMenu to rebuild menuItems and set a fresh adapter. A tapped row forwards its
 * entry's action code to the listener.
 */
package com.ixredex.app.views.menuhome.slidingmenu;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;
import com.ixredex.app.api.FeatureFlags;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;

import javax.inject.Inject;

public class SlidingMenuFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, MenuContracts.MenuView, SlidingMenuItem
{
	@Inject
	Context context;
	@Inject
	MenuContracts.MenuPresenter presenter;

	// hamburger list items - name and corresponding action
	private SlidingMenuFragment.MenuAdapter menuAdapter;
	/**
	 * Held per fragment instance, and emptied and refilled on each load.
	 */
	private ArrayList<SlidingMenuFragment.MenuEntry> menuItems;
	/**
	 * Non-null only between onAttach and onDetach.
	 */
	private MenuActionListener listener;

	@BindView(R.id.btnRefer)
	Button btnRefer;

	@BindView(R.id.list)
	ListView listHamburger;

	@Override
	public void onAttach(Context context) 
	{
		// Injection runs before super.onAttach, so context and presenter are set before any later
		// lifecycle step uses them.
		AndroidSupportInjection.inject(this);
		super.onAttach(context);

		if (context instanceof SlidingMenuFragment.MenuActionListener)
		{
			listener = (SlidingMenuFragment.MenuActionListener) context;
		}
		else
		{
			// An activity without the listener fails here at attach time rather than at the first
			// tap.
			throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
		listener = null;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		// The list listener and the menu load happen here, after onCreateView has bound
		// listHamburger and btnRefer.
		listHamburger.setOnItemClickListener(this);
		loadMenu();

		btnRefer.setOnClickListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.fragment_homemenu_slide_menu, container, false);
		ButterKnife.bind(this, v);

		return v;
	}

	@Override
	public void onClick(View view)
	{
		// Only the refer button is handled; clicks from any other view are ignored.
		if(view.getId() == R.id.btnRefer)
		{
			listener.onReferClicked();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Position indexes menuItems directly, which matches because the current adapter is built
		// on that same list.
		listener.onMenuItemSelected(menuItems.get(position).action);
	}

	//This class represents the menu item
	public final class MenuEntry
	{
		String title;
		/**
		 * Passed unchanged to onMenuItemSelected; the values come from ContactChannel constants.
		 */
		int action;
		public MenuEntry(String title, int action)
		{
			this.title = title;
			this.action = action;
		}
	}

	//Custom Adapter
	public final class MenuAdapter extends BaseAdapter
	{
		/**
		 * Keeps the list it is given rather than a copy, so it shares entries with the fragment's
		 * menuItems.
		 */
		private ArrayList<MenuEntry> items;

		public MenuAdapter(ArrayList<MenuEntry> list)
		{
			super();
			this.items = list;
		}


		@Override
		public int getCount()
		{
			return items.size();
		}

		@Override
		public Object getItem(int position)
		{
			return items.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}


		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			MenuItemHolder holder = new MenuItemHolder();
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			// A new row is inflated and its label cached in the tag; a recycled row reuses the
			// cached holder, so the label lookup happens once per row view.
			if (convertView == null)
			{
				convertView = inflater.inflate(R.layout.item_menuhome_side_menu, parent, false);
				holder.label = (TextView) convertView.findViewById(R.id.tvSlideMenuLbl);
				convertView.setTag(holder);
			}
			else
			{
				holder = (MenuItemHolder) convertView.getTag();
			}
			// Runs for new and recycled rows alike, so a reused row never keeps an old title.
			holder.label.setText(items.get(position).title);
			return convertView;
		}


		/**
		 * Caches the label of one row view in that view's tag.
		 */
		public final class MenuItemHolder
		{
			TextView label;
		}
	}

	//This method will load the menu items based on user's login status - logged in, logged out
	public final void loadMenu()
	{
		// MenuPresenterImpl answers synchronously by calling showLoggedInMenu or showLoggedOutMenu
		// on this fragment.
		presenter.present();
	}

	@Override
	public final void showLoggedInMenu()
	{
		// The list is created on the first load and emptied on later ones, so repeated loads
		// replace the entries instead of appending to them.
		if (menuItems == null)
		{
			menuItems = new ArrayList<>();
		}
		else
		{
			menuItems.removeAll(menuItems);
		}
		Resources res = context.getResources();

		// With deals enabled the logged-in menu has six entries with Deals second; otherwise it
		// has the same five without Deals.
		if(FeatureFlags.isDealsEnabled())
		{
			menuItems.add(new MenuEntry(res.getString(R.string.sm_str_Account), ContactChannel.ACCOUNT));
			menuItems.add(new MenuEntry(res.getString(R.string.sm_str_Deals), ContactChannel.DEALS));
			menuItems.add(new MenuEntry(res.getString(R.string.sm_str_About_Zume), ContactChannel.ABOUT));
			menuItems.add(new MenuEntry(res.getString(R.string.sm_str_History), ContactChannel.HISTORY));
			menuItems.add(new MenuEntry(res.getString(R.string.sm_str_Contact_Us), ContactChannel.CONTACT_US));
			menuItems.add(new MenuEntry(res.getString(R.string.sm_str_Log_Out), ContactChannel.LOG_OUT));
		}
		else {
			menuItems.add(new MenuEntry(res.getString(R.string.sm_str_Account), ContactChannel.ACCOUNT));
			menuItems.add(new MenuEntry(res.getString(R.string.sm_str_About_Zume), ContactChannel.ABOUT));
			menuItems.add(new MenuEntry(res.getString(R.string.sm_str_History), ContactChannel.HISTORY));
			menuItems.add(new MenuEntry(res.getString(R.string.sm_str_Contact_Us), ContactChannel.CONTACT_US));
			menuItems.add(new MenuEntry(res.getString(R.string.sm_str_Log_Out), ContactChannel.LOG_OUT));

		}

		// A new adapter is set on each load so the list view redraws from the rebuilt entries.
		menuAdapter = new MenuAdapter(menuItems);
		listHamburger.setAdapter(menuAdapter);
	}

	@Override
	public final void showLoggedOutMenu()
	{
		if (menuItems == null)
		{
			menuItems = new ArrayList<>();
		}
		else
		{
			menuItems.removeAll(menuItems);
		}
		Resources res = context.getResources();

		// Logged-out users get three entries: log in, about and contact us.
		menuItems.add(new MenuEntry(res.getString(R.string.sm_str_Log_In), ContactChannel.LOG_IN));
		menuItems.add(new MenuEntry(res.getString(R.string.sm_str_About_Zume), ContactChannel.ABOUT));
		menuItems.add(new MenuEntry(res.getString(R.string.sm_str_Contact_Us), ContactChannel.CONTACT_US));

		menuAdapter = new MenuAdapter(menuItems);
		listHamburger.setAdapter(menuAdapter);
	}

	/**
	 * Host activity contract: it receives the action code of a tapped row and taps on the refer
	 * button.
	 */
	public interface MenuActionListener
	{
		void onMenuItemSelected(int action);
		void onReferClicked();
	}
}
