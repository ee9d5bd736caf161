/*
 * Shows the signed-in user's orders in two swipeable tabs, past and active. onCreate wires the
 * pager and tab views, records view tracking, then asks OrderRepository for all the user's orders;
 * the result returns through onActionResult, and processOrders splits it and hands each half to
 * its tab's OrderHistoryFragment. A failed request, a missing login or no connection hides the
 * progress bar and shows an alert. The fragments call back through OrderHistoryView to open an
 * order's detail screen or to close this one.
 */
package com.ixredex.app.views.orderhistory;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;
import com.ixredex.app.api.FeatureFlags;
import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.api.order.OrderContract;
import com.ixredex.app.api.order.OrderRepository;
import com.ixredex.app.models.analytics.EventData;
import com.ixredex.app.models.datamodel.UserProfile;
import com.ixredex.app.models.network.responsemodels.order.Order;
import com.ixredex.app.models.network.responsemodels.order.OrdersResponse;
import com.ixredex.app.utils.AlertDialogs;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.AppUtils;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.views.singleorder.activeorder.ActiveOrderActivity;
import com.ixredex.app.views.singleorder.pastorder.PastOrderActivity;
import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrderHistoryActivity extends AppCompatActivity implements View.OnClickListener,
        ActionCallback, OrderContract, OrderHistoryView {

    private final String TAG = OrderHistoryActivity.class.getSimpleName();

    @BindView(R.id.relLayBack)
    RelativeLayout relLayBack;

    @BindView(R.id.pbOrderHistory)
    ProgressBar pbOrderHistory;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Kept so processOrders can push data into the tabs after the request returns; they are the
     * same instances handed to the pager adapter.
     */
    private OrderHistoryFragment pastOrdersFragment;

    private OrderHistoryFragment activeOrdersFragment;

    /**
     * Hold the latest split of the response; both start as empty lists before any response
     * arrives.
     */
    private ArrayList<Order> pastOrders;

    private ArrayList<Order> activeOrders;

    /**
     * Set by AndroidInjection.inject in onCreate; errorDisplayer also supplies the analytics
     * context and event names.
     */
    @Inject
    AppPreferences sessionManager;
    @Inject
    AnalyticsTracker errorDisplayer;

    @Override
    public final void onActionResult(Object request, Object result) {
        // Only ORDERS_USER_ALL results are handled; any other request value falls through the
        // switch and is ignored.
        OrderRequest requestType = (OrderRequest) request;
        switch (requestType) {
            case ORDERS_USER_ALL:
                processOrders(result);
                break;
        }
    }

    @Override
    public final void onActionError(Object request, String message, String desc) {
        // The request is ignored, so every failed request shows the same kind of alert.
        showError(message, desc);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dagger's Android injection runs before super.onCreate so the injected fields are ready
        // while the framework restores state and fragments.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        // Binding looks the views up in the content view, so it must follow setContentView.
        ButterKnife.bind(this);
        EventData eventData = new EventData(this,
                "history", "history", "view", "settings", null, null, null);
        sessionManager.addUserTracking(eventData);
        AnalyticsTracker analyticsTracker = this.errorDisplayer;
        // Segment tracking is skipped in debug mode, while the user tracking above runs either
        // way.
        if (!FeatureFlags.isDebugMode()) {
            Analytics.with(analyticsTracker.context).track(analyticsTracker.events.orderHistoryView, (Properties) null);
        }
        pastOrders = new ArrayList<>();
        activeOrders = new ArrayList<>();
        relLayBack.setOnClickListener(this);
        // With only two pages, a limit of one keeps both fragments and their views alive whichever
        // tab is shown, so processOrders can update the hidden tab too.
        viewPager.setOffscreenPageLimit(1);
        // The order of addFragment calls fixes the tab indexes that showOrderDetails and the tab
        // listener rely on: past is 0, active is 1.
        // Fragments that the pager restored after a recreation are reused, so the orders reach
        // the shown tabs.
        Fragment restoredPast = AppUtils.restoredPage(getSupportFragmentManager(), R.id.viewPager, 0);
        Fragment restoredActive = AppUtils.restoredPage(getSupportFragmentManager(), R.id.viewPager, 1);
        // instanceof is false for null, so a missing restored page, or one of another type, is
        // replaced with a new fragment.
        pastOrdersFragment = restoredPast instanceof OrderHistoryFragment ? (OrderHistoryFragment) restoredPast : OrderHistoryFragment.newInstance("Tab 1");
        activeOrdersFragment = restoredActive instanceof OrderHistoryFragment ? (OrderHistoryFragment) restoredActive : OrderHistoryFragment.newInstance("Tab 2");
        TabsPagerAdapter tabsPagerAdapter = new TabsPagerAdapter(getSupportFragmentManager());
        tabsPagerAdapter.addFragment(pastOrdersFragment, getString(R.string.order_history_tab_past_orders));
        tabsPagerAdapter.addFragment(activeOrdersFragment, getString(R.string.order_history_tab_active_orders));
        viewPager.setAdapter(tabsPagerAdapter);
        // setupWithViewPager creates one tab per page and titles it from getPageTitle, which is
        // why tabs 0 and 1 exist for the custom views below.
        tabLayout.setupWithViewPager(viewPager);

        final int selectedColor = ContextCompat.getColor(this, R.color.color_interaction_red);
        final int unselectedColor = ContextCompat.getColor(this, R.color.color_primary_text);

        // A custom TextView per tab lets the label colour be set by hand; it is inflated with a
        // null root and gets its parent from setCustomView.
        final TextView pastTabView = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_custom_tab, null);
        if (pastTabView != null) {
            pastTabView.setText(getString(R.string.order_history_tab_past_orders));
            tabLayout.getTabAt(0).setCustomView(pastTabView);
            pastTabView.setTextColor(selectedColor);
        }
        final TextView activeTabView = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_custom_tab, null);
        if (activeTabView != null) {
            activeTabView.setText(getString(R.string.order_history_tab_active_orders));
            tabLayout.getTabAt(1).setCustomView(activeTabView);
            activeTabView.setTextColor(unselectedColor);
        }

        // The listener recolours both labels on every selection: position 0 highlights past, and
        // any other position highlights active.
        if (pastTabView != null && activeTabView != null) {
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public final void onTabSelected(TabLayout.Tab tab) {
                    if (tab.getPosition() == 0) {
                        pastTabView.setTextColor(selectedColor);
                        activeTabView.setTextColor(unselectedColor);
                    } else {
                        pastTabView.setTextColor(unselectedColor);
                        activeTabView.setTextColor(selectedColor);
                    }
                }

                // Nothing to do on unselect or reselect, since onTabSelected sets both labels each
                // time.
                @Override
                public final void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public final void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }

        UserProfile userProfile = sessionManager.getPersonalInfo();
        if (userProfile != null) {
            String userId = userProfile.id;
            // The request needs a non-empty numeric id; for "42" parseInt yields 42, which is sent
            // with ORDERS_USER_ALL.
            if (!TextUtils.isEmpty(userId)) {
                // The progress bar shows while the request is in flight; showError, onAction and a
                // non-null order list in processOrders hide it.
                pbOrderHistory.setVisibility(View.VISIBLE);
                OrderRepository orderRepository = new OrderRepository(this, this);
                int userIdInt = Integer.parseInt(userId);
                orderRepository.sendRequest(OrderRequest.ORDERS_USER_ALL, userIdInt);
            } else {
                // A profile with an empty id is handled like no profile at all: the user is told
                // to log in and no request is sent.
                OrderRequest orderRequest = OrderRequest.ORDERS_USER_ALL;
                showError("You are not logged in. Please login", "OK");
            }
        } else {
            OrderRequest orderRequest = OrderRequest.ORDERS_USER_ALL;
            showError("You are not logged in. Please login", "OK");
        }
    }

    /**
     * A null response, a null success flag or a false success flag shows a generic error.
     */
    private void processOrders(Object object) {
        OrdersResponse response = (OrdersResponse) object;
        if (response != null) {
            if (response.getSuccess() != null) {
                new StringBuilder(" SUCCESS : ").append(response.getSuccess());
                new StringBuilder(" MESSAGE : ").append(response.getMessage());
                new StringBuilder(" CODE : ").append(response.getCode());
                if (response.getSuccess()) {
                    List<Order> orders = response.orders;
                    // The order count goes into the tracking event as text, "0" when the list is
                    // null, so three orders record "3".
                    EventData eventData = new EventData(this, "history", "history", "view", "menu", null, Integer.toString(orders == null ? 0 : orders.size()), null);
                    sessionManager.addUserTracking(eventData);
                    if (orders != null) {
                        // The pastOrders and activeOrders parts of the split go to the tab with
                        // the matching index, past at 0 and active at 1.
                        pastOrders = AppUtils.splitOrders(orders).pastOrders;
                        activeOrders = AppUtils.splitOrders(orders).activeOrders;
                        // The tab title doubles as the empty-state text, so an empty half shows
                        // "NO <title> ORDERS" in that tab.
                        pastOrdersFragment.showOrders(pastOrders, getString(R.string.order_history_tab_past_orders));
                        activeOrdersFragment.showOrders(activeOrders, getString(R.string.order_history_tab_active_orders));
                        hideProgress();
                    }
                } else showError("Sorry. Error occurred, please try again.", "OK");
            } else showError("Sorry. Error occurred, please try again.", "OK");
        } else showError("Sorry. Error occurred, please try again.", "OK");
    }

    /**
     * Hides the progress bar before the alert, reports the message through
     * errorDisplayer.trackShareLink, then passes message and desc to AlertDialogs.
     */
    private void showError(String message, String desc) {
        hideProgress();
        errorDisplayer.trackShareLink(message);
        AlertDialogs.showAlert(this, message, desc);
    }

    /**
     * fragments and titles are parallel lists that addFragment fills in step, so position n gives
     * the nth added fragment and its title; FragmentPagerAdapter calls getItem only when the
     * fragment manager holds no fragment for that position yet.
     */
    final class TabsPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public final Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public final int getCount() {
            return fragments.size();
        }

        public final void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    public final void showOrderDetails(int orderId, int userId) {
        // The tab shown right now decides the screen: index 1 opens the active-order screen and
        // any other index the past-order screen, so order 57 picked in the active tab starts
        // ActiveOrderActivity with ipc_od_id 57.
        if (viewPager.getCurrentItem() == 1) {
            Intent orderDetails = new Intent(this, ActiveOrderActivity.class);
            orderDetails.putExtra("view", "history");
            orderDetails.putExtra("ipc_od_id", orderId);
            orderDetails.putExtra("ipc_us_id", userId);
            startActivity(orderDetails);
        } else {
            Intent orderDetails = new Intent(this, PastOrderActivity.class);
            orderDetails.putExtra("view", "history");
            orderDetails.putExtra("ipc_od_id", orderId);
            orderDetails.putExtra("ipc_us_id", userId);
            startActivity(orderDetails);
        }
    }

    /**
     * The fragment's menu button ends here, so it closes the history screen just like the back
     * control.
     */
    @Override
    public final void onRefresh() {
        closeScreen();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.relLayBack) {
            closeScreen();
        }
    }

    /**
     * Records a close click before finish, for both the back control and onRefresh.
     */
    private void closeScreen() {
        EventData eventData = new EventData(this, "ic_grey_close", "history", "click", null, null, null, null);
        sessionManager.addUserTracking(eventData);
        finish();

    }

    private void hideProgress() {
        pbOrderHistory.setVisibility(View.GONE);
    }

    /**
     * Hides progress and shows the no-connection alert; requestType is not used.
     */
    @Override
    public final void onAction(Object requestType) {
        hideProgress();
        errorDisplayer.trackShareLink("There is no Internet connection. Please check.");
        AlertDialogs.showNoInternetAlert(this);
    }
}
