/*
 * Shows the menu as a RecyclerView list with pull-to-refresh, plus a header that switches between
 * kitchen-closed, area-not-served, no-pizza and hidden states. The hosting activity must implement
 * MenuHomeFragmentListener; refresh, add, deal, notify and item actions are forwarded to it.
 * Dependencies are injected in onAttach, and views are bound and the list set up in onCreateView.
 * Static fields hold the menu list, section bounds and a scroll flag that are shared with
 * MenuHomeScrollListener and with every instance of this fragment.
 */
package com.ixredex.app.views.menuhome.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;
import com.ixredex.app.models.analytics.EventData;
import com.ixredex.app.models.datamodel.menuhome.Item;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.views.information.InformationActivity;
import com.ixredex.app.views.menuhomedetails.MenuHomeDetailsActivity;
import com.ixredex.app.widgets.ClickableTextView;
import com.ixredex.app.widgets.TextViewNational2Medium;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;

import javax.inject.Inject;

import org.parceler.Parcels;

public class MenuHomeFragment extends android.support.v4.app.Fragment implements MenuHomeListAdapter.ItemActionListener, MenuHomeContract.View2 {

    /**
     * Copied into a local logTag inside the header link handlers.
     */
    private final String tag = MenuHomeFragment.class.getCanonicalName();
    @Inject
    AppPreferences preferences;
    @BindView(R.id.rvMenuHomeFragmentOneList)
    public RecyclerView rvMenuHomeFragmentOneList;

    @BindView(R.id.swipeContainer)
    public SwipeRefreshLayout swipeContainer;

    @BindView(R.id.tvMenuHeaderTitle)
    TextView tvMenuHeaderTitle;
    @BindView(R.id.tvMenuHeaderDetails)
    TextView tvMenuHeaderDetails;
    @BindView(R.id.tvMenuHeaderAction)
    TextViewNational2Medium tvMenuHeaderAction;
    @BindView(R.id.menuInformationHeader)
    RelativeLayout menuInformationHeader;

    /**
     * Static, so every instance shares one menu list; onItemClicked sends the whole list to the
     * details screen.
     */
    public static ArrayList<Item> menuItems;
    /**
     * Section bound arrays that sit beside the one-section-per-index arrays handed to
     * MenuHomeScrollListener.
     */
    public static int[] sectionStarts;
    public static int[] sectionEnds;
    public LinearLayoutManager layoutManager;

    @Inject
    public MenuHomeContract.Presenter presenter;

    MenuHomeFragmentListener listener;

    /**
     * When true, the next MenuHomeScrollListener.onScrolled skips its section check and then
     * resets this to false.
     */
    public static boolean ignoreScroll = false;
    /**
     * Forwarded unchanged to the details activity as "ipc_area_delivery_status".
     */
    public int areaDeliveryStatus;

    /**
     * Each list holds a single label and is passed as the link list to setTextWithLinks in the
     * matching header state.
     */
    private ArrayList<String> hoursLabels;
    private ArrayList<String> notifyLabels;
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hoursLabels = new ArrayList<>();
        hoursLabels.add("View our hours");
        notifyLabels = new ArrayList<>();
        notifyLabels.add("Get notified!");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_menu_home, container, false);
        // Binding must come before setupRecyclerView, which uses the bound list and swipe
        // container.
        ButterKnife.bind(this, rootView);
        setupRecyclerView();
        return rootView;
    }

    /**
     * Repeats binding and list setup on the stored rootView, so onCreateView must already have run
     * or rootView is null.
     */
    public void bindViews() {
        ButterKnife.bind(this, rootView);
        setupRecyclerView();
    }

    public void setupRecyclerView() {
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        rvMenuHomeFragmentOneList.setHasFixedSize(true);

        // use a linear layout manager
        layoutManager = new LinearLayoutManager(getContext());
        rvMenuHomeFragmentOneList.setLayoutManager(layoutManager);

        // setup swipe container
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh is not handled here; it is handed to the host activity.
                listener.onRefreshRequested();
            }
        });

        swipeContainer.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super, so preferences and presenter are set before anything that may
        // use them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);

        // Attaching to a host that does not implement MenuHomeFragmentListener fails at once with
        // a RuntimeException.
        if (context instanceof MenuHomeFragmentListener) {
            listener = (MenuHomeFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }

    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference when the fragment leaves its activity.
        listener = null;
    }

    public interface MenuHomeFragmentListener {
        public void onItemSelected(Item item);
        public void onCategorySelected(int item);
        public void onKitchenClosedAction();
        void onRefreshRequested();
        void onNotifyRequested();
    }

    public void setDealsCardVisible(final boolean visible) {
        // The listener removes itself once it has found the deals card. Only the first child is
        // checked, so the deals card is changed only while it sits at position 0.
        rvMenuHomeFragmentOneList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                View view = rvMenuHomeFragmentOneList.getChildAt(0);

                if (view != null) {
                    CardView cardView = (CardView) view.findViewById(R.id.cardViewDeals);

                    if (cardView != null) {
                        // If child 0 is missing or has no deals card, the listener stays
                        // registered and checks again on every later layout pass; GONE also
                        // removes the card's space.
                        int visibility = visible ? View.VISIBLE : View.GONE;
                        cardView.setVisibility(visibility);
                        rvMenuHomeFragmentOneList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }

                }

            }
        });
    }

    /**
     * Shows the kitchen-closed header: title and action link visible, details hidden, and the link
     * opens InformationActivity.
     */
    @Override
    public void showPizzaList() {
        menuInformationHeader.setVisibility(View.VISIBLE);
        tvMenuHeaderAction.setVisibility(View.VISIBLE);
        tvMenuHeaderDetails.setVisibility(View.GONE);
        tvMenuHeaderTitle.setText(getString(R.string.kitchen_is_closed_title));
        tvMenuHeaderAction.setTextWithLinks(getString(R.string.kitchen_is_closed_action), hoursLabels, new ClickableTextView.OnLinkClickListener() {
            @Override
            public void onLinkClick() {
                String logTag = tag;
                Intent intent = new Intent(getActivity(), InformationActivity.class);
                startActivity(intent);
            }
        }, ContextCompat.getColor(getActivity(), R.color.color_button));
    }

    /**
     * Shows the area-not-served header with title, details and a link that asks the host to handle
     * a notify request.
     */
    @Override
    public void showHeaderView() {
        menuInformationHeader.setVisibility(View.VISIBLE);
        tvMenuHeaderAction.setVisibility(View.VISIBLE);
        tvMenuHeaderDetails.setVisibility(View.VISIBLE);
        tvMenuHeaderTitle.setText(getString(R.string.dont_serve_area_title));
        tvMenuHeaderDetails.setText(getString(R.string.dont_serve_area_msg));
        tvMenuHeaderAction.setTextWithLinks(getString(R.string.dont_serve_area_action), notifyLabels, new ClickableTextView.OnLinkClickListener() {
            @Override
            public void onLinkClick() {
                String logTag = tag;
                listener.onNotifyRequested();
            }
        }, ContextCompat.getColor(getActivity(), R.color.color_button));
    }

    /**
     * No-pizza state shows title and details only, hiding the action link.
     */
    @Override
    public void showEmptyView() {
        menuInformationHeader.setVisibility(View.VISIBLE);
        tvMenuHeaderAction.setVisibility(View.GONE);
        tvMenuHeaderDetails.setVisibility(View.VISIBLE);
        tvMenuHeaderTitle.setText(getString(R.string.no_pizza_available_title));
        tvMenuHeaderDetails.setText(getString(R.string.no_pizza_available_msg));
    }

    @Override
    public void showDefaultView() {
        menuInformationHeader.setVisibility(View.GONE);
    }

    @Override
    public void onItemClicked(Item item) {
        // The item id is recorded as a string in a tracking event stored through AppPreferences
        // before the details screen opens.
        EventData trackActivity = new EventData(getActivity(), "ingredients","menu", "click",Integer.toString(item.getId()),null,null,null);
        preferences.addUserTracking(trackActivity);
        Intent i = new Intent(getActivity(), MenuHomeDetailsActivity.class);
        // The static list and the clicked item are wrapped with Parceler so they can travel as
        // intent extras.
        i.putExtra("ipc_menu", Parcels.wrap(menuItems));
        i.putExtra("ipc_pizza", Parcels.wrap(item));
        i.putExtra("ipc_area_delivery_status", areaDeliveryStatus);
        getActivity().startActivity(i);
    }

    @Override
    public void onAddClicked(Item item) {
        listener.onItemSelected(item);
    }

    @Override
    public void onDealsClicked() {
        listener.onKitchenClosedAction();
    }

}
