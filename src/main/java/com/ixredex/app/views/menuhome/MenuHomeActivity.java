/*
 * Shows the main menu screen. It hosts a list fragment and a sliding side-menu fragment, builds
 * category tabs and a flat list of header and item rows from the hub menu the presenter delivers,
 * and shows an HTML banner whose link encodes a tap action. The presenter drives most screen
 * changes through the MenuHomeView callbacks (showKitchen, showCart, showDeal, showMenuResponse
 * and the reorder alerts). This activity turns taps, tab changes and screen results into presenter
 * calls, screen launches and analytics events. With no saved active address, it either
 * reverse-geocodes the device location on a background task or asks for an address before the menu
 * loads. The section start and end arrays and the item list it builds are published to static
 * fields of the list fragment, which the tab listener and the scroll listener then read.
 */
package com.ixredex.app.views.menuhome;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.launchdarkly.android.LDClient;
import com.launchdarkly.android.LaunchDarklyException;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;
import com.ixredex.app.R;
import com.ixredex.app.api.FeatureFlags;
import com.ixredex.app.api.request2.ServiceActions;
import com.ixredex.app.base.ZumeApp;
import com.ixredex.app.models.analytics.EventData;
import com.ixredex.app.models.datamodel.Address;
import com.ixredex.app.models.datamodel.CartItem;
import com.ixredex.app.models.datamodel.Deal;
import com.ixredex.app.models.datamodel.Inventory;
import com.ixredex.app.models.datamodel.Kitchen;
import com.ixredex.app.models.datamodel.MenuItem;
import com.ixredex.app.models.datamodel.MenuItemCategory;
import com.ixredex.app.models.datamodel.menuhome.HtmlContent;
import com.ixredex.app.models.datamodel.menuhome.Item;
import com.ixredex.app.models.datamodel.menuhome.MenuCategory;
import com.ixredex.app.models.datamodel.menuhome.MenuGroup;
import com.ixredex.app.models.network.responsemodels.menu.HubMenuResponse;
import com.ixredex.app.models.network.responsemodels.menu.SnippetResponse;
import com.ixredex.app.models.network.responsemodels.account.OrderResponse;
import com.ixredex.app.utils.AlertDialogs;
import com.ixredex.app.utils.AppDependencies;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.AppUtils;
import com.ixredex.app.utils.LocationUtils;
import com.ixredex.app.utils.CartValidator;
import com.ixredex.app.utils.InventorySummary;
import com.ixredex.app.utils.ItemMessages;
import com.ixredex.app.utils.LocationHelper;
import com.ixredex.app.utils.NetworkChecker;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.FacebookAnalytics;
import com.ixredex.app.utils.di.MixpanelTracker;
import com.ixredex.app.views.address.addaddress.stepone.AddingAddressStepOneActivity;
import com.ixredex.app.views.address.initialaddaddress.InitialAddingAddressActivity;
import com.ixredex.app.views.address.selectaddress.SelectAddressActivity;
import com.ixredex.app.views.cart.CartActivity;
import com.ixredex.app.views.checkout.CheckoutActivity;
import com.ixredex.app.views.contactus.ContactUsActivity;
import com.ixredex.app.views.deals.DealsActivity;
import com.ixredex.app.views.dishscore.DishScoreActivity;
import com.ixredex.app.views.home.HomeActivity;
import com.ixredex.app.views.information.InformationActivity;
import com.ixredex.app.views.login.LoginActivity;
import com.ixredex.app.views.menuhome.menu.MenuHomeFragment;
import com.ixredex.app.views.menuhome.menu.MenuHomeListAdapter;
import com.ixredex.app.views.menuhome.menu.MenuHomeScrollListener;
import com.ixredex.app.views.menuhome.slidingmenu.SlidingMenuFragment;
import com.ixredex.app.views.menuhome.slidingmenu.SlidingMenuItem;
import com.ixredex.app.views.menuhomedetails.MenuHomeDetailsActivity;
import com.ixredex.app.views.orderhistory.OrderHistoryActivity;
import com.ixredex.app.views.payments.PaymentCardListActivity;
import com.ixredex.app.views.referafriend.ReferAFriendActivity;
import com.ixredex.app.views.singleorder.activeorder.ActiveOrderActivity;
import com.ixredex.app.views.useraccount.UserAccountActivity;
import com.ixredex.app.widgets.CustomAlertBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

/*
    This is the Menu Home Activity which will display home screen for MenuHomeActivity.
 */
public class MenuHomeActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener, FeatureFlags.FlagChangeListener
        , MenuHomeContract.MenuHomeView, MenuHomeFragment.MenuHomeFragmentListener, SlidingMenuFragment.MenuActionListener, SlidingMenuItem, HasSupportFragmentInjector {
    // <editor-fold desc="GLOBALS">
    final String tag = MenuHomeActivity.class.getCanonicalName();

    /**
     * Static flag that onCategorySelected sets just before it selects a tab in code. The tab
     * listener reads it to recolor the tabs without scrolling the list, then clears it once the
     * selected tab is handled. Because it is static, every instance of this activity shares it.
     */
    private static boolean suppressTabCallback;
    /**
     * Custom tab labels, one per menu group, in tab order. setupTabs rebuilds the list, and the
     * tab listener recolors entries by tab position, so its size must match the number of tabs in
     * tabLayout.
     */
    private ArrayList<TextView> tabViews;
    /**
     * The list fragment created in onCreate. buildMenuItems later sets its adapter, scroll
     * listener, delivery status and presenter section directly, so this reference must point at
     * the fragment that was committed.
     */
    private MenuHomeFragment menuFragment;
    private SlidingMenu slidingMenu;
    /**
     * Action parsed from the banner HTML by showMenuResponse, holding the action name in
     * firstExtra and an optional target in secondExtra. onTouch reads it on every press on the
     * banner.
     */
    private HtmlContent snippetAction;

    private SlidingMenuFragment slidingFragment;
    private Vibrator vibrator;
    /**
     * Uptime in milliseconds taken in onCreate after the layout is set. onResume subtracts it to
     * get the one-time MenuLoad duration.
     */
    private long loadStartTime;
    /**
     * Stays 0 until the first onResume stores the uptime there. That single check is what limits
     * the MenuLoad event to one per activity instance.
     */
    private long menuLoadEndTime;
    /**
     * Filled from the default display in onCreate. showMenuResponse reads widthPixels from it to
     * size the banner container.
     */
    private DisplayMetrics displayMetrics;
    /**
     * Index of the last tab whose selection was tracked. The tab listener only logs a category
     * change when the new position differs from this value. setupTabs does not reset it when the
     * tabs are rebuilt.
     */
    private int currentTabIndex = 0;
    /**
     * The "view" extra of the launching intent, or "" when there is none. It is sent as the menu
     * view event value, and as the ViewMenu "Source" property only when it is not empty.
     */
    private String viewSource;
    /**
     * Cached result of FeatureFlags.isDealsEnabled(), set by refreshDeals. buildMenuItems passes
     * it into each new list adapter, so a later flag change only reaches the adapter on the next
     * menu build.
     */
    private boolean dealsFlagEnabled;
    /**
     * Last non-null deal passed to showDeal. The expand and collapse handlers read its instruction
     * text.
     */
    private Deal currentDeal;
    /**
     * Set by showKitchen. It is passed to the list adapter and fragment, used as a tab index by
     * the reorder tap, compared with 3 before a banner "add" action, and sent with the cart
     * snapshot.
     */
    private int deliveryAreaStatus;
    /**
     * Order data from the last showMenuResponse call. The banner's "activeOrder" action needs both
     * this and its order to be non-null.
     */
    private OrderResponse orderInfo;
    private Kitchen kitchen;
    /**
     * Hub id from the last showCart call, or 0 when the hub or its id is missing. It is sent with
     * every cart snapshot.
     */
    private int mastheadId;

    // </editor-fold>

    // <editor-fold desc="Butterknife Tags">

    @BindView(R.id.activity_menu_home_new)
    RelativeLayout relLayMainView;

    /**
     * Tapping this header opens an address screen with request code 10000, but only while a
     * network connection is present.
     */
    @BindView(R.id.relLayDeliveryAddressContainer)
    RelativeLayout relLayDeliveryAddressContainer;

    @BindView(R.id.relLayContent)
    RelativeLayout relLayContent;

    @BindView(R.id.relLayHamburger)
    RelativeLayout relLayHamburger;

    /**
     * Deal bar. showDeal shows it. It is hidden when no deal applies, when the deals screen
     * returns without a coupon code, and when the app moves to the background.
     */
    @BindView(R.id.relLayDealsInfo)
    RelativeLayout relLayDealsInfo;


    /**
     * Banner web view. Its touch listener is this activity, and that listener consumes every touch
     * event.
     */
    @BindView(R.id.wvSnippet)
    WebView wvSnippet;

    /**
     * "Item added" banner, shown by onItemSelected and hidden again 2000 ms later.
     */
    @BindView(R.id.btnItemAdded)
    CardView btnItemAdded;

    /**
     * Cart button, visible only while showItemAddedCount receives a count above 0.
     */
    @BindView(R.id.btnGoToCart)
    CardView btnGoToCart;

    @BindView(R.id.tvCartCount)
    TextView tvCartCount;

    @BindView(R.id.tvDeliveryAddress)
    TextView tvDeliveryAddress;

    @BindView(R.id.tvDealName)
    TextView tvDealName;

    /**
     * Holds either the first 35 characters of the current deal instruction followed by "..." or
     * the full instruction, depending on the expand state.
     */
    @BindView(R.id.tvDealDescription)
    TextView tvDealInstruction;


    @BindView(R.id.tvItemName)
    TextView tvItemName;

    @BindView(R.id.tvItemAddedCartCount)
    TextView tvItemAddedCartCount;


    /**
     * One tab per menu group. setupTabs rebuilds the tabs on every showCart call that has groups.
     */
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * Reorder entry point. Its tap passes deliveryAreaStatus to presenter.onCategorySelected.
     */
    @BindView(R.id.linLayReorder)
    LinearLayout linLayReorder;

    /**
     * Main content area. It is hidden when no address is saved and location is off, until the
     * address flow restarts the activity.
     */
    @BindView(R.id.coorLayContent)
    CoordinatorLayout coorLayContent;

    @BindView(R.id.ivArrowDropDown)
    ImageView ivArrowDropDown;

    @BindView(R.id.ivChecked)
    ImageView ivChecked;

    /**
     * The expand and collapse icons are toggled as a pair, and only one of them is visible while a
     * long, unapplied deal instruction is shown.
     */
    @BindView(R.id.ivExpand)
    ImageView ivExpand;

    @BindView(R.id.ivCollapse)
    ImageView ivCollapse;

    /**
     * The progress bar is shown by onFailure and hidden by onSuccess. hideProgress does not touch
     * it.
     */
    @BindView(R.id.pbMenu)
    ProgressBar pbMenu;

    // </editor-fold>

    String orderHash;
    /**
     * For each group index i, this holds the list size before the group plus one, while the
     * matching end entry holds the list size after the group. Example: groups of 3 and 4 rows give
     * starts [1, 4] and ends [3, 7].
     */
    private int categoryStartPositions[];
    private int categoryEndPositions[];

    /**
     * Maps item id to its list row. It is rebuilt on each menu build and saved as JSON under
     * "prefAppMenuItems". If an id appears twice, the map keeps the later row.
     */
    private HashMap<Integer, MenuItem> menuItemsById;
    /**
     * Every menu item in list order, without header rows. It is shared with the fragment's static
     * menuItems and passed to the details screen by the banner's "ingredients" action.
     */
    private ArrayList<Item> allItems;
    NetworkChecker networkChecker;

    // references acting directly on data are here
    @Inject
    MenuHomeContract.MenuHomePresenter presenter;

    // injected data managers
    @Inject
    FacebookAnalytics facebookAnalytics;

    @Inject
    MixpanelTracker mixpanelTracker;

    private MixpanelAPI mixpanelPeople;

    @Inject
    AnalyticsTracker menuTracker;

    // injected objects
    @Inject
    AppPreferences userSession;

    @Inject
    AppDependencies cartManager;

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    // supplies the injector for this activity's fragments
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    /**
     * Created only when no active address is saved at startup. Both of its callbacks disconnect
     * the client as soon as they get a non-null location, so each location triggers at most one
     * geocode.
     */
    LocationHelper locationHelper;

    @Override
    protected void onRestart() {
        // Re-reads the active address on return so that a change made on another screen shows in
        // the header. The label is left alone when no address is saved.
        super.onRestart();
        if (userSession.getActiveAddress() != null) {
            tvDeliveryAddress.setText(userSession.getActiveAddress().getAddress1());
        }
    }

    /*
    Overriding the onCreate method where multiple other methods are getting called.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that the presenter, trackers and preferences are
        // set before any restored fragment asks for its injector.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_home);

        // The load timer starts after the layout is inflated. The first onResume turns it into the
        // MenuLoad duration.
        loadStartTime = SystemClock.uptimeMillis();
        // Binding must follow setContentView because the bound views exist only once the layout is
        // inflated. Every view field below depends on this call.
        ButterKnife.bind(this);

        networkChecker = new NetworkChecker(this);

        tabViews = new ArrayList<>();
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // One forwarder serves every flag key. FeatureFlags.listener is a static field set to this
        // activity, so onFlagChanged receives each change. Only "deals-android" has an effect
        // here.
        FeatureFlags.FlagChangeForwarder forwarder = new FeatureFlags.FlagChangeForwarder();
        FeatureFlags.listener = this;

        // Each LDClient.get() call can throw LaunchDarklyException. The first failure skips the
        // remaining registrations and prints the trace, and the screen continues to load without
        // those listeners.
        try {
            LDClient.get().registerFeatureFlagListener("deals-android", forwarder);
            LDClient.get().registerFeatureFlagListener("starship-delivery-android", forwarder);
            LDClient.get().registerFeatureFlagListener("deals-code-entry-android", forwarder);
            LDClient.get().registerFeatureFlagListener("starship-auto-opt-in-android", forwarder);
            LDClient.get().registerFeatureFlagListener("feature-product-in-cart-android", forwarder);
            LDClient.get().registerFeatureFlagListener("feature-product-modal-android", forwarder);
            LDClient.get().registerFeatureFlagListener("dish-score-android", forwarder);
            LDClient.get().registerFeatureFlagListener("legacy-analytics-android", forwarder);
            LDClient.get().registerFeatureFlagListener("carry-out-android", forwarder);
            LDClient.get().registerFeatureFlagListener("forgot-email-android", forwarder);
            LDClient.get().registerFeatureFlagListener("allow-address-based-delivery-android", forwarder);

        } catch (LaunchDarklyException e) {
            e.printStackTrace();
        }

        // Display size is read once here. Rotation or size changes after creation are not picked
        // up.
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        ivArrowDropDown.setVisibility(View.VISIBLE);

        linLayReorder.setVisibility(View.VISIBLE);
        relLayHamburger.setOnClickListener(this);
        relLayDeliveryAddressContainer.setOnClickListener(this);
        btnGoToCart.setOnClickListener(this);
        wvSnippet.setOnTouchListener(this);
        linLayReorder.setOnClickListener(this);
        ivExpand.setOnClickListener(this);
        ivCollapse.setOnClickListener(this);
        // Each fragment replaces whatever is in its container. commit() only schedules the
        // transaction, so the fragment's views may not exist yet when the presenter first calls
        // back, and buildMenuItems covers that by calling bindViews.
        menuFragment = new MenuHomeFragment();
        FragmentTransaction menuFragTransaction = getSupportFragmentManager().beginTransaction();
        menuFragTransaction.replace(R.id.menuFragment, menuFragment);
        menuFragTransaction.commit();

        slidingFragment = new SlidingMenuFragment();
        FragmentTransaction slideFragTransaction = getSupportFragmentManager().beginTransaction();
        slideFragTransaction.replace(R.id.slidingMenuFragment, slidingFragment);
        slideFragTransaction.commit();

        // The side menu slides in from the left, can be opened by a swipe anywhere on the screen,
        // and sits on a red background behind the content.
        slidingMenu = new SlidingMenu(this);
        slidingMenu.setMode(SlidingMenu.LEFT);
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
        slidingMenu.setShadowDrawable(R.drawable.drawable_shadow);
        slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        slidingMenu.setFadeDegree(0.35f);
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        slidingMenu.setMenu(R.layout.layout_menu_home_slide_menu);
        slidingMenu.setSlidingEnabled(true);
        slidingMenu.setBehindScrollScale(0.0f);
        slidingMenu.setBackgroundColor(getResources().getColor(R.color.color_interaction_red));
        slidingMenu.setBehindCanvasTransformer(new SlidingMenu.CanvasTransformer() {
                                                   @Override
                                                   public void transformCanvas(Canvas canvas, float percentOpen) {
                                                       // The menu behind the content grows from 75% to full
                                                       // size around the canvas centre as it opens.
                                                       // Example: percentOpen 0 gives scale 0.75, 0.5 gives
                                                       // 0.875 and 1 gives 1.0.
                                                       float scale = (float) (0.75 + 0.25 * percentOpen);
                                                       canvas.scale(scale, scale, canvas.getWidth() / 2, canvas.getHeight() / 2);
                                                   }
                                               }

        );

        // Records the menu view event with its source before any loading starts.
        viewSource = getIntent().hasExtra("view") ? getIntent().getExtras().getString("view") : "";
        EventData eventData = new EventData(MenuHomeActivity.this, "menu", "menu", "view", viewSource, null, null, null);
        userSession.addUserTracking(eventData);

        // The Facebook content event is sent only when the new-analytics flag is on.
        if (FeatureFlags.isNewAnalyticsEnabled()) {
            Bundle contentParams = new Bundle();
            contentParams.putInt("user_id", facebookAnalytics.getUserId());
            contentParams.putString("fb_content_type", "android_menu_view");
            FacebookAnalytics.logger.logEvent("fb_content", contentParams);
        }
        // Kept so that trackDeliveryAddress can read the super properties and onDestroy can flush
        // the queued events.
        mixpanelPeople = mixpanelTracker.mixpanel;

        // Only at logged status 2 are the flags initialised with the user id and the notification
        // and order-hash extras passed on. Missing extras become "", and the hash is also kept in
        // orderHash.
        if (userSession.getLoggedStatus() == 2) {
            FeatureFlags.init(this.getApplication(), userSession.getPersonalInfo().id);
            String notification = getIntent().hasExtra("ua_notification") ? getIntent().getExtras().getString("ua_notification") : "";
            orderHash = getIntent().hasExtra("ua_order_hash") ? getIntent().getExtras().getString("ua_order_hash") : "";

            presenter.onDeliveryAddressSaved(notification, orderHash);
        }
        // The deals bar starts hidden and is shown again only when the presenter calls showDeal
        // with a deal.
        presenter.hideDealsInfo();

        // With a saved address, the menu loads at once through setLoading(true). Otherwise nothing
        // loads until a geocoded or newly entered address exists.
        if (userSession.getActiveAddress() != null) {
            String activeAddress = userSession.getActiveAddress().getAddress1().trim();
            trackDeliveryAddress(activeAddress);
            coorLayContent.setVisibility(View.VISIBLE);
            tvDeliveryAddress.setText(activeAddress);
            presenter.setLoading(true);
        } else {
            // A null first location falls back to requesting updates, while later null updates are
            // ignored. When offline, the no-internet alert is shown instead of geocoding.
            locationHelper = ZumeApp.createLocationHelper(this, new LocationHelper.LocationCallback() {
                @Override
                public void onInitialLocation(Location location) {
                    if (location != null) {
                        locationHelper.disconnectClient();
                        if (networkChecker.isConnected()) {
                            new GeocodeTask().execute(location.getLatitude(), location.getLongitude());
                        } else {
                            showLoginPrompt();
                        }
                    } else {
                        locationHelper.requestLocationUpdates();
                    }
                }

                @Override
                public void onLocationUpdated(Location location) {
                    if (location != null) {
                        locationHelper.disconnectClient();
                        if (networkChecker.isConnected()) {
                            new GeocodeTask().execute(location.getLatitude(), location.getLongitude());
                        } else {
                            showLoginPrompt();
                        }
                    }
                }
            });

            // If location is on, the client is built and connected and the callbacks above do the
            // rest. If it is off, the address screen opens with request code 10002, whose OK
            // result restarts this activity.
            if (locationHelper.isLocationEnabled()) {
                locationHelper.buildApiClient();
                if (!locationHelper.isClientConnected()) {
                    locationHelper.connectClient();
                }
            } else {
                // location is off: ask for an address and hide the menu contents until one is set
                trackDeliveryAddress("");
                Intent addressIntent = new Intent(this, InitialAddingAddressActivity.class);
                addressIntent.putExtra("view", "menu");
                startActivityForResult(addressIntent, 10002);
                coorLayContent.setVisibility(View.GONE);
                tvDeliveryAddress.setText("TAP TO ENTER ADDRESS");
            }
        }
    }
    // <editor-fold desc="MenuHomeFragmentListener">

    /*
    When the item is selected from the list, this method gets called.
     */
    @Override
    public void onItemSelected(Item item) {
        // The add-to-cart tap is logged before the availability check, so refused adds are tracked
        // too.
        EventData eventData = new EventData(MenuHomeActivity.this, "add_to_cart", "menu", "click", Integer.toString(item.getId()), null, null, null);
        userSession.addUserTracking(eventData);

        Map<Integer, CartItem> cartList = presenter.getSections();
        // The cart is checked against the current cart sections before anything changes. A refusal
        // only shows the "UNAVAILABLE" alert, and the cart, banner and counts stay as they were.
        if (CartValidator.canAddToCart(cartList, item)) {

            mixpanelTracker.trackMenuItemView("AddToCart", "menu", item);
            facebookAnalytics.logAddToCart(cartList);
            menuTracker.trackItemDetails(item.getId(), 1);
            // The whitelist result is passed to the presenter, which decides how the item is
            // added. The banner below then shows the cart count after the add.
            boolean unlimitedWhitelisted = CartValidator.isUnlimitedCartWhitelisted(this);
            presenter.onItemChecked(item, unlimitedWhitelisted);
            btnItemAdded.setVisibility(View.VISIBLE);
            tvItemName.setText(item.getName().toUpperCase() + " ADDED!");
            tvItemAddedCartCount.setText(presenter.getCartCount() + "");
            // Hides the added-item banner after 2000 ms. A second add within that time posts
            // another hide, and the first hide can close the newer banner early.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    btnItemAdded.setVisibility(View.GONE);
                }
            }, 2000);
            // refresh() runs after the add so the presenter can update the cart count and the deal
            // bar.
            presenter.refresh();


        } else {
            CustomAlertBox.showWithButtons(this, item.getName().toUpperCase() + " UNAVAILABLE",
                    "Sorry, we\u2019re out! Try adding a different item.", "", "", "OK", "ProductNotAvailable").show();

        }
    }

    // </editor-fold>

    // <editor-fold desc="Click Handlers">

    private void trackDeliveryAddress(String address) {
        // Without a "UserID" super property, a new session is started with this address. With
        // "UserID" and an "address" property, the profile address is updated. With "UserID" but no
        // "address", nothing is tracked.
        JSONObject props = mixpanelPeople.getSuperProperties();
        if (!props.has("UserID")) {
            mixpanelTracker.trackSessionStart(address);
        } else {
            if (props.has("address")) {
                mixpanelTracker.updateAddressProfile(address, props, mixpanelPeople);
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Each case handles one bound view. Views not listed here, such as the banner, use onTouch
        // instead.
        switch (v.getId()) {

            // Collapsing truncates to the same 35 characters plus "..." that showDeal uses, so the
            // two states match.
            case R.id.ivCollapse:
                ivCollapse.setVisibility(View.GONE);
                ivExpand.setVisibility(View.VISIBLE);
                tvDealInstruction.setText(currentDeal.getInstruction().substring(0, 35) + "...");
                break;

            case R.id.ivExpand:
                ivCollapse.setVisibility(View.VISIBLE);
                ivExpand.setVisibility(View.GONE);
                tvDealInstruction.setText(currentDeal.getInstruction());
                break;
            // Logged status 2 opens the saved-address list, and any other status opens the first
            // step of adding an address. Both use request code 10000, whose OK result resets the
            // presenter and reloads the menu.
            case R.id.relLayDeliveryAddressContainer:
                if (networkChecker.isConnected()) {
                    if (userSession.getLoggedStatus() == 2) {
                        Intent addressIntent = new Intent(this, SelectAddressActivity.class);
                        addressIntent.putExtra("view", "menu");
                        addressIntent.putExtra("ipc_back_to_activity", 2);
                        startActivityForResult(addressIntent, 10000);
                    } else {
                        Intent addressIntent = new Intent(this, AddingAddressStepOneActivity.class);
                        addressIntent.putExtra("view", "menu");
                        addressIntent.putExtra("ipc_back_to_activity", 2);
                        startActivityForResult(addressIntent, 10000);
                    }
                    EventData eventData = new EventData(MenuHomeActivity.this, "address", "menu", "click", null, null, null, null);
                    userSession.addUserTracking(eventData);
                } else {
                    showLoginPrompt();
                }
                break;

            // The cart screen is opened without a result code, and onResume refreshes the
            // presenter when the user returns.
            case R.id.btnGoToCart:
                EventData eventData = new EventData(MenuHomeActivity.this, "cart", "menu", "click", null, null, null, null);
                userSession.addUserTracking(eventData);
                Intent intent = new Intent(MenuHomeActivity.this, CartActivity.class);
                intent.putExtra("view", "menu");
                startActivity(intent);
                break;
            // The legacy Segment event is sent only while the new-analytics flag is off. The
            // presenter then decides which reorder alert or screen follows.
            case R.id.linLayReorder:
                EventData data = new EventData(MenuHomeActivity.this, "reorder", "menu", "click", null, null, null, null);
                userSession.addUserTracking(data);
                if (!FeatureFlags.isNewAnalyticsEnabled()) {
                    Analytics.with(menuTracker.context).track(menuTracker.events.reorder, (Properties) null);
                }
                presenter.onCategorySelected(deliveryAreaStatus);
                break;
            // The hamburger tap logs a settings view and then opens or closes the side menu.
            case R.id.relLayHamburger:
                data = new EventData(MenuHomeActivity.this, "settings", "settings", "view", "menu" , null, null, null);
                userSession.addUserTracking(data);
                slidingMenu.toggle();
                break;
        }
    }

    // </editor-fold>

    // <editor-fold desc="MenuActionListener">

    @Override
    public void onMenuItemSelected(final int menuItem) {
        final Context context = this;
        // The action waits 250 ms, which lets the sliding menu start closing, through
        // slidingMenu.toggle() below, before the new screen opens.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventData eventData;
                switch (menuItem) {
                    // The deals entry opens its screen without a tracking event, unlike the other
                    // entries.
                    case MenuAction.DEALS:
                        Intent intent = new Intent(MenuHomeActivity.this, DealsActivity.class);
                        startActivity(intent);
                        break;

                    case MenuAction.ABOUT:
                        eventData = new EventData(MenuHomeActivity.this, "about", "settings", "click", null, null, null, null);
                        userSession.addUserTracking(eventData);
                        Intent aboutIntent = new Intent(context, InformationActivity.class);
                        startActivity(aboutIntent);
                        break;

                    // Login opens the home screen and finishes this activity, so the menu is
                    // rebuilt from onCreate afterwards.
                    case MenuAction.LOGIN:
                        eventData = new EventData(MenuHomeActivity.this, "login", "settings", "click", null, null, null, null);
                        userSession.addUserTracking(eventData);
                        Intent loginIntent = new Intent(MenuHomeActivity.this, HomeActivity.class);
                        loginIntent.putExtra("view", "settings");
                        startActivity(loginIntent);
                        finish();
                        break;

                    case MenuAction.HISTORY:
                        eventData = new EventData(MenuHomeActivity.this, "history", "settings", "click", null, null, null, null);
                        userSession.addUserTracking(eventData);
                        Intent historyIntent = new Intent(context, OrderHistoryActivity.class);
                        startActivity(historyIntent);
                        break;

                    case MenuAction.ACCOUNT:
                        eventData = new EventData(MenuHomeActivity.this, "account", "settings", "click", null, null, null, null);
                        userSession.addUserTracking(eventData);
                        Intent userIntent = new Intent(context, UserAccountActivity.class);
                        startActivity(userIntent);
                        break;

                    case MenuAction.PAYMENT:
                        eventData = new EventData(MenuHomeActivity.this, "payment", "settings", "click", null, null, null, null);
                        userSession.addUserTracking(eventData);
                        Intent paymentIntent = new Intent(context, PaymentCardListActivity.class);
                        paymentIntent.putExtra("view", "settings");
                        paymentIntent.putExtra("ipc_back_to_activity", 2);
                        startActivity(paymentIntent);
                        break;

                    case MenuAction.CONTACT_US:
                        eventData = new EventData(MenuHomeActivity.this, "contact_us", "settings", "click", null, null, null, null);
                        userSession.addUserTracking(eventData);
                        Intent contactUsIntent = new Intent(context, ContactUsActivity.class);
                        startActivity(contactUsIntent);
                        break;

                    // The session is cleared first so that loadMenu rebuilds the side menu for a
                    // logged-out user. The presenter is torn down before finish so it does not
                    // call back into a closing screen.
                    case MenuAction.LOGOUT:
                        userSession.clearUserSession();
                        slidingFragment.loadMenu();
                        eventData = new EventData(MenuHomeActivity.this, "logout", "settings", "click", null, null, null, null);
                        userSession.addUserTracking(eventData);
                        mixpanelTracker.trackLogin("Logout", "menu", true, "-1");
                        menuTracker.trackLogout();
                        Intent logoutIntent = new Intent(MenuHomeActivity.this, HomeActivity.class);
                        logoutIntent.putExtra("view", "settings");
                        startActivity(logoutIntent);
                        presenter.onDestroy();
                        finish();
                        break;
                }
            }
        }, 250);
        slidingMenu.toggle();
    }

    @Override
    public void onReferClicked() {
        // The refer screen opens after the same 250 ms delay, while the toggle below closes the
        // side menu.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(MenuHomeActivity.this, ReferAFriendActivity.class);
                intent.putExtra("view", "settings");
                startActivity(intent);
            }
        }, 250);
        slidingMenu.toggle();
    }

    @Override
    public void onFailure() {
        // The progress bar is shown on failure and stays visible until onSuccess hides it.
        pbMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess() {
        pbMenu.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        // Gives 250 ms of vibration. The progress bar visibility is not changed here.
        vibrator.vibrate(250L);
    }

    // </editor-fold>

    @Override
    public void onResume() {
        // Only the first resume measures load time. Example: a start at 1000 ms and a first resume
        // at 1450 ms send Duration 450 with Cached false. Each resume then refreshes the presenter
        // and re-reads the deals flag.
        super.onResume();
        if (menuLoadEndTime == 0L) {
            menuLoadEndTime = SystemClock.uptimeMillis();
            long duration = menuLoadEndTime - loadStartTime;
            if (FeatureFlags.isNewAnalyticsEnabled()) {
                JSONObject props = new JSONObject();
                try {
                    props.put("Duration", duration);
                    props.put("Cached", false);
                    mixpanelTracker.mixpanel.track("MenuLoad", props);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        presenter.refresh();
        presenter.onStart();
        refreshDeals();
    }

    /**
     * Called when a feature flag changes state.
     */
    @Override
    public void onFlagChanged(String key) {
        // Only the deals flag is acted on here. Changes to the other registered flags are read
        // directly from FeatureFlags when needed.
        if (key.equals("deals-android")) {
            refreshDeals();
        }

    }

    private void refreshDeals() {
        // Reloads the side menu and toggles the deals card in the list. The current adapter keeps
        // the flag value it was built with until the next buildMenuItems.
        dealsFlagEnabled = FeatureFlags.isDealsEnabled();
        slidingFragment.loadMenu();
        menuFragment.setDealsCardVisible(dealsFlagEnabled);
    }

    // <editor-fold desc="MenuHomeView">

    @Override
    public void showDeal(boolean isDeal, Deal deal, boolean isApplied, int dealMaxItem) {
        // isDeal false hides the bar. isDeal true with a null deal updates the cart properties but
        // leaves the bar as it was.
        if (isDeal) {

            int itemsCount = presenter.getCartCount();
            mixpanelTracker.setCartProperties(itemsCount, dealMaxItem);

            if (deal != null) {
                currentDeal = deal;
                tvDealName.setText(deal.getName());
                relLayDealsInfo.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) coorLayContent.getLayoutParams();
                // An applied deal shows a check mark, a highlighted name and no instruction or
                // expand icons.
                if (isApplied) {
                    ivChecked.setVisibility(View.VISIBLE);
                    tvDealName.setText(deal.getName());
                    tvDealName.setTextColor(getResources().getColor(R.color.color_button));
                    tvDealInstruction.setVisibility(View.GONE);
                    ivExpand.setVisibility(View.GONE);
                    ivCollapse.setVisibility(View.GONE);
                    coorLayContent.setLayoutParams(params);
                } else {
                    ivChecked.setVisibility(View.GONE);
                    tvDealName.setTextColor(Color.parseColor("#FF636363"));
                    tvDealInstruction.setVisibility(View.VISIBLE);
                    coorLayContent.setLayoutParams(params);
                    // A long instruction is cut to 35 characters with an expand icon. Example: a
                    // 50-character instruction shows its first 35 characters followed by "...".
                    // Shorter instructions are shown in full with no icons.
                    if (deal.getInstruction().length() > 35) {
                        tvDealInstruction.setText((deal.getInstruction().substring(0, 35) + "..."));
                        ivExpand.setVisibility(View.VISIBLE);
                        ivCollapse.setVisibility(View.GONE);
                    } else {
                        tvDealInstruction.setText(deal.getInstruction());
                        ivExpand.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            relLayDealsInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefreshRequested() {
        // A pull-to-refresh reloads through setLoading(false), while address changes use
        // setLoading(true).
        presenter.setLoading(false);
    }

    @Override
    public void onKitchenClosedAction() {
        // Request code 9999 is handled in onActivityResult, which confirms the deal or hides the
        // deal bar.
        startActivityForResult(new Intent(this, DealsActivity.class), 9999);
    }

    @Override
    public void showInventory(String orderHash, String deliveryDate, final List<Inventory> inventories) {
        // Show Inventory Payload
        this.orderHash = orderHash;
        CustomAlertBox.ResultListener resultListener = new CustomAlertBox.ResultListener() {
            @Override
            public void onResult(String action, String extra) {
                if (action.equals(getString(R.string.custom_alert_action_continue))) {
                    int dishScoreStars = Integer.parseInt(extra.trim());
                    Intent intent = new Intent(MenuHomeActivity.this, DishScoreActivity.class);
                    intent.putExtra("ipc_dish_score_inventory", Parcels.wrap(inventories));
                    intent.putExtra("ipc_dish_score_order_hash", MenuHomeActivity.this.orderHash);
                    intent.putExtra("ipc_dish_score", dishScoreStars);
                    startActivityForResult(intent, 10001);
                } else {
                    presenter.onAddressChanged(MenuHomeActivity.this.orderHash);
                }
            }
        };

        String title = "HOW WAS YOUR ORDER?";
        // The delivery date is shown as weekday and month/day through AppUtils.formatDate with the
        // pattern "EEEE MM/dd".
        String subtitle = "On " + AppUtils.formatDate(deliveryDate, "EEEE MM/dd") + ", you ordered:";
        String summary = InventorySummary.buildSummary(inventories);

        CustomAlertBox.showWithCallbackAndButtons(this, title, subtitle, summary, "NEXT", "DISMISS", resultListener,
                getString(R.string.custom_alert_action_continue), getString(R.string.custom_alert_action_exit),
                "DishScore").show();

        // The legacy prompt event is sent only while the new-analytics flag is off.
        if (!FeatureFlags.isNewAnalyticsEnabled()) {
            Analytics.with(menuTracker.context).track(menuTracker.events.dishScorePrompt, (Properties) null);
        }
    }


    // </editor-fold>

    // <editor-fold desc="MenuHomeView reorder alerts">


    @Override
    public void showError() {
        // Reorder prompt for a user who cannot reorder without logging in. The dialog listener
        // runs on any result, logs the click, opens login and finishes this activity.
        String message = "Login to re-order your favorite menu items.";
        EventData eventData = new EventData(MenuHomeActivity.this, "reorder_alert", "menu", "view", "0", null, null, "1");
        userSession.addUserTracking(eventData);

        CustomAlertBox.showWithCallback(this, message, "LOGIN", new CustomAlertBox.ResultListener() {
            @Override
            public void onResult(String action, String cause) {

                EventData eventData = new EventData(MenuHomeActivity.this, "reorder_alert", "menu", "click", null, null, null, null);
                HashMap<String, String> customData = new HashMap<>();
                customData.put("0", ":Not Authenticated");
                eventData.customData = customData;
                userSession.addUserTracking(eventData);
                // launch the login activity
                Intent loginIntent = new Intent(MenuHomeActivity.this, LoginActivity.class);
                startActivity(loginIntent);
                finish();
            }
        }, "finish", "").show();
    }

    @Override
    public void showEmptyState() {
        // Both the view event and the click event are logged when the alert is shown, not when its
        // button is pressed.
        String title = "After you place your first order, this button lets you quickly re-order what you had last time.";
        EventData eventData = new EventData(MenuHomeActivity.this, "reorder_alert", "menu", "view", "1", null, null, "0");
        userSession.addUserTracking(eventData);
        CustomAlertBox.show(this, title, "OK", "").show();

        EventData eventData1 = new EventData(MenuHomeActivity.this, "reorder_alert", "menu", "click", null, null, null, null);
        HashMap<String, String> customData = new HashMap<>();
        customData.put("1", ":No Previous Orders");
        eventData1.customData = customData;
        userSession.addUserTracking(eventData1);
    }

    @Override
    public void hideEmptyState() {
        // Same pattern as showEmptyState, with the failed reorder also reported to Mixpanel at
        // once.
        String title = "Our menu rotates based on seasonal and Chef\u2019s Choice specials.";
        CustomAlertBox.show(this, title, "BACK TO MENU", "").show();

        EventData eventData = new EventData(MenuHomeActivity.this, "reorder_alert", "menu", "view", "2", null, null, "0");
        userSession.addUserTracking(eventData);
        mixpanelTracker.trackReorder(false);


        EventData eventData1 = new EventData(MenuHomeActivity.this, "reorder_alert", "menu", "click", null, null, null, null);
        HashMap<String, String> customData = new HashMap<>();
        customData.put("2", ":All Unavailable");
        eventData1.customData = customData;
        userSession.addUserTracking(eventData1);
    }

    @Override
    public void showItems(final Map<Integer, List<Item>> items) {

        // Expects lists under both key 1 (unavailable) and key 2 (out of stock), joined into one
        // list for the alert text. The title and message wording depend on the combined count,
        // singular for one item and plural for more.
        List<Item> all = items.get(1); // Unavailable
        all.addAll(items.get(2));   // Out of Stock

        CustomAlertBox.ResultListener listener = new CustomAlertBox.ResultListener() {
            @Override
            public void onResult(String action, String cause) {
                // Only the "continue" action goes on with the reorder through
                // presenter.showMenuItems. Every other action logs a declined reorder.
                if (action.equals(MenuHomeActivity.this.getString(R.string.custom_alert_action_continue))) {
                    mixpanelTracker.trackReorder(true);
                    presenter.showMenuItems(items);
                } else {
                    mixpanelTracker.trackReorder(false);
                }
            }
        };

        String title = ItemMessages.unavailableMessage(all);
        String subtitle = ItemMessages.joinItemNames(all);
        String details;
        if (all.size() > 1) {
            details = "These items are currently unavailable. Choose other options or continue to checkout with available items.";
        } else {
            details = "This item is currently unavailable. Choose other options or continue to checkout with available items.";
        }
        CustomAlertBox.showWithCallbackAndButtons(this, title, subtitle, details, "CONTINUE", "BACK TO MENU", listener,
                getString(R.string.custom_alert_action_continue), getString(R.string.custom_alert_action_exit),
                "reorder").show();
    }

    @Override
    public void showTabs(final Map<Integer, List<Item>> items) {

        CustomAlertBox.ResultListener listener = new CustomAlertBox.ResultListener() {
            @Override
            public void onResult(String action, String cause) {
                if (action.equals(MenuHomeActivity.this.getString(R.string.custom_alert_action_continue))) {
                    mixpanelTracker.trackReorder(true);
                    presenter.showMenuItems(items);
                } else {
                    mixpanelTracker.trackReorder(false);
                }
            }
        };

        // Only key 1 (unavailable items) feeds this alert. The continue and decline handling
        // matches showItems.
        List<Item> all = items.get(1); // Unavailable

        String title = ItemMessages.unavailableMessage(all);
        String subtitle = ItemMessages.joinItemNames(all);
        String details = "Our menu rotates based on seasonal and Chef\u2019s Choice specials. Try something new or continue to checkout with available items.";
        CustomAlertBox.showWithCallbackAndButtons(this, title, subtitle, details, "CONTINUE", "BACK TO MENU", listener,
                getString(R.string.custom_alert_action_continue), getString(R.string.custom_alert_action_exit),
                "reorder").show();
    }

    @Override
    public void showPopularItems(final Map<Integer, List<Item>> items) {

        CustomAlertBox.ResultListener listener = new CustomAlertBox.ResultListener() {
            @Override
            public void onResult(String action, String cause) {
                if (action.equals(MenuHomeActivity.this.getString(R.string.custom_alert_action_continue))) {
                    mixpanelTracker.trackReorder(true);
                    presenter.showMenuItems(items);
                } else {
                    mixpanelTracker.trackReorder(false);
                }
            }
        };

        // Uses the key 2 list only, and the title counts it. Example: 3 items give "3 ITEMS SOLD
        // OUT", and 1 item gives "1 ITEM SOLD OUT".
        List<Item> outOfStockList = items.get(2);

        String prefix = "";
        if (outOfStockList.size() > 1) {
            prefix = " ITEMS SOLD OUT";
        } else {
            prefix = " ITEM SOLD OUT";
        }

        String title = outOfStockList.size() + prefix;
        String subtitle = ItemMessages.joinItemNames(outOfStockList);
        String details;
        details = "Choose another option or continue to checkout with available items.";
        CustomAlertBox.showWithCallbackAndButtons(this, title, subtitle, details, "CONTINUE", "CANCEL", listener,
                getString(R.string.custom_alert_action_continue), getString(R.string.custom_alert_action_exit),
                "reorder").show();
    }

    @Override
    public void showSnippet(final Map<Integer, List<Item>> sections) {

        // The reorder is logged as going ahead before the alert appears, and again after either
        // choice.
        mixpanelTracker.trackReorder(true);

        CustomAlertBox.ResultListener listener = new CustomAlertBox.ResultListener() {
            @Override
            public void onResult(String action, String cause) {
                int selector = -1;
                // Only the "include" action keeps the current cart. Every other action, including
                // the clear button, tears the presenter down with onDestroy before showing the
                // reorder sections.
                switch (action) {
                    case "include":
                        selector = 0;
                        break;
                }

                switch (selector) {
                    case 0: {
                        presenter.showSections(sections);
                        EventData eventData = new EventData(MenuHomeActivity.this, "reorder_edge_case", "menu", "click", null, null, null, null);
                        HashMap<String, String> customData = new HashMap<>();
                        customData.put("1", "Include");
                        eventData.customData = customData;
                        userSession.addUserTracking(eventData);
                        mixpanelTracker.trackReorder(true);
                        break;
                    }
                    default: {
                        EventData eventData = new EventData(MenuHomeActivity.this, "reorder_edge_case", "menu", "click", null, null, null, null);
                        HashMap<String, String> customData = new HashMap<>();
                        customData.put("2", "Clear Cart");
                        eventData.customData = customData;
                        userSession.addUserTracking(eventData);
                        mixpanelTracker.trackReorder(true);
                        presenter.onDestroy();
                        presenter.showSections(sections);
                    }
                }
            }
        };

        int count = presenter.getCartCount();
        String title = null;
        // Counts of 0 or 1 use the singular wording. Example: 2 gives "INCLUDE 2 ITEMS" and 1
        // gives "INCLUDE 1 ITEM", each followed by a new line and "CURRENTLY IN CART?".
        if (count > 1) {
            title = "INCLUDE " + count + " ITEMS\nCURRENTLY IN CART?";
        } else {
            title = "INCLUDE " + count + " ITEM\nCURRENTLY IN CART?";
        }
        String subtitle = ItemMessages.summarizeCart(presenter.getSections());
        String details = "";
        String includeText = getString(R.string.custom_alert_action_include);
        String clearText = getString(R.string.custom_alert_action_exit);
        CustomAlertBox.showWithCallbackAndButtons(this, title, subtitle, details, "INCLUDE", "NO, THANKS", listener, includeText, clearText, "menu").show();

    }

    @Override
    public void showCategories(final Map<Integer, List<Item>> groups) {
        // Opens checkout as a reorder, passing the key 2 items first and then the key 1 items. A
        // missing key is skipped, so an empty list is sent when neither is present.
        Intent intent = new Intent(this, CheckoutActivity.class);
        intent.putExtra("view", "menu");
        intent.putExtra("is_reorder", true);

        List<Item> itemsForIntent = new ArrayList<>();

        if (groups.containsKey(2)) {
            itemsForIntent.addAll(groups.get(2));
        }

        if (groups.containsKey(1)) {
            itemsForIntent.addAll(groups.get(1));
        }
        intent.putExtra("unavailable_items", Parcels.wrap(itemsForIntent));
        startActivity(intent);
    }

    // </editor-fold>

    // <editor-fold desc="MenuHomeView cart count">


    @Override
    public void showCartCount(int cartCount) {
        // Delegates so that presenter updates and added-item updates share the same button and
        // label logic.
        showItemAddedCount(cartCount);
    }

    @Override
    public void navigateToCart() {
        // Shows the single-button 16-pizza limit alert. No screen is opened here.
        CustomAlertBox.show(this, "Sorry, you can't order more than 16 pizzas at a time.", "OK", "").show();
    }

    @Override
    public void showItemAddedCount(int itemCount) {
        String title;
        title = String.format("%s", itemCount);
        // A count of 0 or less hides the cart button, but the label is still set to the number.
        if (itemCount > 0) {
            btnGoToCart.setVisibility(View.VISIBLE);
        } else {
            btnGoToCart.setVisibility(View.GONE);
        }
        tvCartCount.setText(title);
    }

    // </editor-fold>

    // <editor-fold desc="MenuHomeView Generic to both Logged in and Non Logged in Users">

    @Override
    public void showKitchen(Kitchen kitchen, int areaDeliveryStatus) {
        // Stores the status that buildMenuItems hands to the adapter. If showCart runs before
        // this, the new adapter gets the previous status.
        this.kitchen = kitchen;
        this.deliveryAreaStatus = areaDeliveryStatus;
    }

    @Override
    public void showCart(HubMenuResponse menuResponse) {

        // A missing hub or hub id resets mastheadId to 0 rather than keeping an older value.
        if (menuResponse.hub != null && menuResponse.hub.hubId != null) {
            mastheadId = menuResponse.hub.hubId;
        } else {
            mastheadId = 0;
        }
        List<MenuGroup> groups = menuResponse.menu;

        if (groups != null) {
            // Four or fewer groups share the tab bar width, and five or more scroll. Null or empty
            // group names become blank tab titles.
            if (groups.size() <= 4) tabLayout.setTabMode(TabLayout.MODE_FIXED);
            else tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            ArrayList<String> tabTitles = new ArrayList<>();
            for (MenuGroup group : groups) {
                tabTitles.add(group.name != null && !TextUtils.isEmpty(group.name) ? group.name : "");
            }
            // Tabs are built before the rows so that both use the same titles in the same order. A
            // null group list leaves the old tabs and list in place.
            setupTabs(tabTitles);
            buildMenuItems(groups, tabTitles);
        }

        MenuHomeFragment docFragment = (MenuHomeFragment) menuFragment;

        // The swipe spinner is stopped even when the response had no groups.
        if (docFragment.swipeContainer != null) {
            docFragment.swipeContainer.setRefreshing(false);
        }
    }

    @Override
    public void onCategorySelected(final int deliveryAreaStatus) {

        // The status value is used as a tab index, and getTabAt returns null for an index out of
        // range, which leaves the tabs unchanged. If that tab is already selected, onTabSelected
        // does not run, so the flag stays set until the next selection.
        TabLayout.Tab categoryTab = tabLayout.getTabAt(deliveryAreaStatus);
        if (categoryTab != null) {
            suppressTabCallback = true;
            categoryTab.select();
        }
    }

    // </editor-fold>

    private void setupTabs(final ArrayList<String> categories) {
        // The first tab starts in the active color because TabLayout selects it when the first tab
        // is added.
        final int activeTabColor = ContextCompat.getColor(this, R.color.color_primary_text);
        final int inactiveTabColor = ContextCompat.getColor(this, R.color.color_secondary_text);
        tabViews.clear();
        for (int i = 0; i < categories.size(); i++) {
            TextView tabView = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_custom_tab, null);
            tabView.setText(categories.get(i));
            if (i == 0) {
                tabView.setTextColor(activeTabColor);
            } else {
                tabView.setTextColor(inactiveTabColor);
            }
            tabViews.add(tabView);
        }

        // Old listeners are removed before the tabs are replaced, and the new listener is added
        // after them. Selecting tab 0 while the tabs are rebuilt therefore fires neither the old
        // nor the new listener.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();

        for (TextView textView : tabViews) {
            tabLayout.addTab(tabLayout.newTab().setCustomView(textView));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                int selectedTabIndex = tab.getPosition();

                // Tracking happens only for a position inside the title list that differs from the
                // last tracked position. The recoloring below runs on every selection.
                if (selectedTabIndex < categories.size() && selectedTabIndex != currentTabIndex) {

                    EventData eventData = new EventData(MenuHomeActivity.this, "menu_category", "menu", "click", categories.get(selectedTabIndex), null, null, null);
                    userSession.addUserTracking(eventData);

                    if (FeatureFlags.isNewAnalyticsEnabled()) {
                        JSONObject props = new JSONObject();
                        try {
                            props.put("Location", "menu");
                            props.put("Category", categories.get(selectedTabIndex));
                            props.put("Successful", true);
                            mixpanelTracker.mixpanel.track("ChangeMenuCategory", props);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    currentTabIndex = selectedTabIndex;
                }

                for (int i = 0; i < categories.size(); i++) {
                    if (selectedTabIndex != i) {
                        tabViews.get(i).setTextColor(inactiveTabColor);
                    } else {
                        tabViews.get(i).setTextColor(activeTabColor);
                        if (!suppressTabCallback) {
                            // The static MenuHomeFragment.ignoreScroll is set before the list
                            // jump, and is not set when the selection came from
                            // onCategorySelected.
                            MenuHomeFragment.ignoreScroll = true;
                            // jump the list to the first row of the selected section
                            LinearLayoutManager manager = menuFragment.layoutManager;
                            // Offset 0 puts the section's first row at the top.
                            manager.scrollToPositionWithOffset(MenuHomeFragment.sectionStarts[selectedTabIndex], 0);
                            // The legacy Segment category event goes with the jump and is sent
                            // only while the new-analytics flag is off.
                            if (!FeatureFlags.isNewAnalyticsEnabled()) {
                                Properties props = new Properties();
                                props.putValue(menuTracker.properties.categoryIndex, selectedTabIndex);
                                props.putValue(menuTracker.properties.categoryName, categories.get(selectedTabIndex));
                                Analytics.with(menuTracker.context).track(menuTracker.events.menuCategorySelected, props);
                            }
                        }
                        // The flag is cleared once the selected tab has been handled, so only one
                        // code-driven selection skips the scroll.
                        suppressTabCallback = false;
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Resets the item map and the ordered item list, then walks the groups in tab order. A group
     * with no categories gets a header row built from its tab title and primary color.
     * collectMenuItems appends the rest of each group's rows.
     */
    private void buildMenuItems(List<MenuGroup> groups, final ArrayList<String> tabTitles) {

        allItems = new ArrayList<>();
        menuItemsById = new HashMap<>();
        ArrayList<MenuItem> menuItemList = new ArrayList<>();

        categoryStartPositions = new int[groups.size()];
        categoryEndPositions = new int[groups.size()];
        for (int i = 0; i < groups.size(); i++) {
            // Example: with an empty list, a group with no categories and 2 direct items gets
            // start 1, a header at row 0 and items at rows 1 and 2, so its end is 3.
            categoryStartPositions[i] = menuItemList.size() + 1;
            if (groups.get(i).categories.size() == 0) {
                String categoryTitle = tabTitles.get(i);
                MenuGroup group = groups.get(i);

                MenuItemCategory category = new MenuItemCategory();
                category.setName(categoryTitle);
                category.setPrimaryColor(group.primaryColor);

                MenuItem headerItem = new MenuItem();
                headerItem.setItem(null);
                headerItem.setMenuHomeCategory(category);
                menuItemList.add(headerItem);
            }
            menuItemList = collectMenuItems(groups.get(i), menuItemList);
            categoryEndPositions[i] = menuItemList.size();
        }

        // persist the item map as JSON
        userSession.editor.remove("prefAppMenuItems").commit();
        // The old key is removed and committed first, so a stale map is not left behind. Gson
        // writes the integer keys as JSON strings.
        if (menuItemsById != null) {
            String itemsJson = new Gson().toJson(menuItemsById);
            userSession.editor.putString("prefAppMenuItems", itemsJson);
            userSession.editor.commit();
        }

        // These static fields must be set before the adapter and scroll listener are attached and
        // before any tab jump, since all of them read from the fragment.
        MenuHomeFragment.sectionStarts = categoryStartPositions;
        MenuHomeFragment.sectionEnds = categoryEndPositions;
        MenuHomeFragment.menuItems = allItems;
        menuFragment.areaDeliveryStatus = deliveryAreaStatus;
        menuFragment.presenter.onSectionSelected(deliveryAreaStatus);
        MenuHomeListAdapter adapter = new MenuHomeListAdapter(menuFragment.getActivity(), menuItemList, deliveryAreaStatus, menuFragment, dealsFlagEnabled);
        // The fragment's views may not be bound yet because its transaction was only scheduled in
        // onCreate, so they are bound here before the adapter is set.
        if (menuFragment.rvMenuHomeFragmentOneList == null) {
            menuFragment.bindViews();
        }
        menuFragment.rvMenuHomeFragmentOneList.setAdapter(adapter);
        menuFragment.rvMenuHomeFragmentOneList.setOnScrollListener(
                new MenuHomeScrollListener(menuFragment, categoryStartPositions, categoryEndPositions));

    }

    /**
     * Appends rows to the list passed in and returns that same list. Each category adds a header
     * row and then its items, ranked from 1 within the category. Items placed directly on the
     * group follow with no category and ranks from 1 again. Every item row is also added to
     * menuItemsById and allItems.
     */
    private ArrayList<MenuItem> collectMenuItems(MenuGroup group, ArrayList<MenuItem> menuItemList) {

        if (group != null) {
            int itemRank = 1;

            List<MenuCategory> categories = group.categories;
            if (categories != null) {
                for (int i = 0; i < categories.size(); i++) {
                    MenuCategory menuCategory = categories.get(i);
                    MenuItemCategory category = new MenuItemCategory();
                    if (menuCategory != null) {
                        category.setId(menuCategory.categoryId);
                        category.setName(menuCategory.name);

                        MenuItem headerItem = new MenuItem();
                        headerItem.setItem(null);
                        headerItem.setMenuHomeCategory(category);
                        menuItemList.add(headerItem);
                    }

                    List<Item> items = menuCategory.items;
                    if (items != null && items.size() > 0) {
                        // Example: category rows x and y get ranks 1 and 2, and a direct group
                        // item after them starts again at rank 1.
                        itemRank = 1;
                        for (int j = 0; j < items.size(); j++) {
                            Item item = items.get(j);
                            item.setId(item.getId());
                            if (item != null) {
                                MenuItem menuCategoryItem = new MenuItem();
                                menuCategoryItem.setItem(item);
                                menuCategoryItem.setMenuHomeCategory(category);
                                menuCategoryItem.setMenuRank(itemRank);
                                menuCategoryItem.setCategoryName(category.getName());
                                menuItemList.add(menuCategoryItem);
                                menuCategoryItem.setMenuName(group.name);
                                menuItemsById.put(item.getId(), menuCategoryItem);
                                // The item's category name is set to the group name, while the row
                                // keeps the subcategory name. The ViewMenu "ProductSubcategories"
                                // array reads the row's name.
                                item.setCategoryName(group.name);
                                allItems.add(item);
                                itemRank += 1;
                            }
                        }
                    }
                }

            }

            List<Item> items = group.items;
            itemRank=1;
            if (items != null && items.size() > 0) {
                for (int j = 0; j < items.size(); j++) {
                    Item item = items.get(j);
                    item.setId(item.getId());
                    if (item != null) {
                        MenuItem menuCategoryItem = new MenuItem();
                        menuCategoryItem.setItem(item);
                        menuCategoryItem.setMenuHomeCategory(null);
                        menuCategoryItem.setMenuRank(itemRank);
                        menuItemList.add(menuCategoryItem);
                        menuCategoryItem.setCategoryName("");
                        menuItemsById.put(item.getId(), menuCategoryItem);
                        item.setCategoryName(group.name);
                        allItems.add(item);
                        itemRank += 1;
                    }
                }
            }

        }
        return menuItemList;
    }

    @Override
    public void showMenuResponse(SnippetResponse menu, OrderResponse orderResponse) {

        // The order is stored before the banner check, so it is kept even when no banner is shown.
        orderInfo = orderResponse;
        // First, if there's a snippet, build the html payload.
        wvSnippet.getSettings().setJavaScriptEnabled(true);
        if (menu.snippet != null && !TextUtils.isEmpty(menu.snippet.html)) {
            wvSnippet.loadData(menu.snippet.html, "text/html", "UTF-8");

            // read the "action/<action>;<key>:<value>' target" part of the snippet link
            String html = menu.snippet.html;
            HtmlContent content = new HtmlContent();
            // The action is the text after "action/" up to "' target". If "' target" does not
            // follow, actionEnd falls below actionStart, nothing is parsed and both fields stay
            // null.
            int actionStart = html.indexOf("action/") + 7;
            int actionEnd = html.substring(actionStart).indexOf("' target") + actionStart;
            if (actionEnd > actionStart && (html.substring(actionStart, actionEnd) != null || !html.substring(actionStart, actionEnd).isEmpty())) {
                String[] parts = html.substring(actionStart, actionEnd).split(";");
                content.firstExtra = parts[0];
                if (parts.length == 2) {
                    String[] pair = parts[1].split(":");
                    // Only "add", "ingredients" and "show" get a target, and only when the part
                    // after ";" splits on ":" into exactly two pieces. Example: "add;item:42"
                    // gives firstExtra "add" and secondExtra "42", while "add;42" gives no target.
                    if (!content.firstExtra.equals("add") && !content.firstExtra.equals("ingredients") || pair.length != 2) {
                        if (content.firstExtra.equals("show") && pair.length == 2) {
                            content.secondExtra = pair[1];
                        }
                    } else {
                        content.secondExtra = pair[1];
                    }
                }
            }
            snippetAction = content;

            // The container height is set to half the screen width plus 30 pixels. Example: a
            // width of 1080 gives a height of 570.
            int width = displayMetrics.widthPixels;

            ((LinearLayout) findViewById(R.id.linLaySnippet)).getLayoutParams().height = width / 2 + 30;
            wvSnippet.setVisibility(View.VISIBLE);

            // The ViewMenu arrays are filled in parallel, one entry per item with a non-null item,
            // so their indexes line up. An item without classifications gets "".
            if (FeatureFlags.isNewAnalyticsEnabled()) {
                HashMap<Integer, MenuItem> itemMap = mixpanelTracker.session.getMenuItems();
                JSONArray ids = new JSONArray();
                JSONArray names = new JSONArray();
                JSONArray subcategories = new JSONArray();
                JSONArray prices = new JSONArray();
                JSONArray classifications = new JSONArray();
                JSONArray descriptions = new JSONArray();
                JSONArray limited = new JSONArray();
                JSONArray quantities = new JSONArray();
                if (itemMap != null) {
                    for (Map.Entry<Integer, MenuItem> entry : itemMap.entrySet()) {
                        Item item = entry.getValue().getItem();
                        if (item != null) {
                            ids.put(item.getId());
                            names.put(item.getName());
                            prices.put(AppUtils.formatPrice(item.getPrice()));
                            descriptions.put(item.getMenuDescription());
                            subcategories.put(entry.getValue().getCategoryName());
                            if (item.getClassifications() != null) {
                                classifications.put(item.getClassifications().getItemClassifications());
                            } else {
                                classifications.put("");
                            }
                            limited.put(item.getAvailability().limited);
                            quantities.put(item.getAvailability().quantity);
                        }
                    }
                }
                MixpanelAPI mixpanelApi = mixpanelTracker.mixpanel;
                try {
                    JSONObject props = new JSONObject();
                    props.put("Location", "menu");
                    props.put("Category", "Full");
                    if (viewSource != null && !viewSource.isEmpty()) {
                        props.put("Source", viewSource);
                    }
                    // MastheadId and MastheadName are added only when both are present on the
                    // banner.
                    if (menu != null && menu.snippet.contentId != null && menu.snippet.name != null) {
                        props.put("MastheadId", menu.snippet.contentId);
                        props.put("MastheadName", menu.snippet.name);
                    }
                    props.put("ProductIDs", ids);
                    props.put("ProductNames", names);
                    props.put("ProductSubcategories", subcategories);
                    props.put("ProductPrices", prices);
                    props.put("ProductClassifications", classifications);
                    props.put("ProductDescriptions", descriptions);
                    props.put("ProductLimited", limited);
                    props.put("ProductQuantities", quantities);
                    mixpanelApi.track("ViewMenu", props);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Banner id and name go with the cart snapshot. Without a banner, the snapshot is sent
            // with 0 and "".
            menuTracker.trackCartSnapshot(menu.snippet.contentId, menu.snippet.name, deliveryAreaStatus, mastheadId);
        } else {
            wvSnippet.setVisibility(View.GONE);
            menuTracker.trackCartSnapshot(0, "", deliveryAreaStatus, mastheadId);
        }
    }

    // <editor-fold desc="OnTouchListener">
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // Only the press (ACTION_DOWN) runs an action. The listener returns true for every event,
        // so the web view never handles touches itself.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (view.getId() == R.id.wvSnippet) {
                if (snippetAction.firstExtra != null) {
                    HashMap<Integer, MenuItem> itemMap = cartManager.prefs.getMenuItems();
                    String target = snippetAction.secondExtra;
                    switch (snippetAction.firstExtra) {
                        case "add":
                            // Adding needs a non-empty numeric target, a delivery status of 3, the
                            // item in the saved item map, and an available item. When all hold,
                            // the item is added to the cart and the cart screen opens.
                            if (target != null && !target.isEmpty() && deliveryAreaStatus == 3 && itemMap != null
                                    && itemMap.containsKey(Integer.parseInt(target))) {
                                Item item = itemMap.get(Integer.parseInt(target)).getItem();
                                if (CartValidator.isAvailable(item.getAvailability())) {
                                    cartManager.config.addItem(item);
                                    Intent cartIntent = new Intent(cartManager.context, CartActivity.class);
                                    cartIntent.putExtra("view", "menu");
                                    cartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    cartManager.context.startActivity(cartIntent);
                                }
                            }
                            break;
                        case "show":
                            if (target != null) {
                                // The referral target opens the referral screen at logged status 2
                                // and the login screen otherwise. The deals target opens the deals
                                // screen, and any other target does nothing.
                                if (target.equals("ZPReferralViewController")) {
                                    if (cartManager.prefs.getLoggedStatus() == 2) {
                                        Intent referIntent = new Intent(cartManager.context, ReferAFriendActivity.class);
                                        cartManager.context.startActivity(referIntent);
                                        break;
                                    }
                                    Intent loginIntent = new Intent(cartManager.context, LoginActivity.class);
                                    loginIntent.putExtra("view", "menu");
                                    cartManager.context.startActivity(loginIntent);
                                    break;
                                }
                                if (target.equals("ZPDealsViewController")) {
                                    Intent dealsIntent = new Intent(cartManager.context, DealsActivity.class);
                                    cartManager.context.startActivity(dealsIntent);
                                }
                            }
                            break;
                        case "activeOrder":
                            // Needs logged status 2 and a stored order. The user id is parsed from
                            // the saved personal info, so it must be numeric text.
                            if (cartManager.prefs.getLoggedStatus() == 2 && orderInfo != null && orderInfo.order != null) {
                                Intent orderIntent = new Intent(cartManager.context, ActiveOrderActivity.class);
                                orderIntent.putExtra("view", "menu");
                                orderIntent.putExtra("ipc_od_id", orderInfo.order.getOrderId());
                                orderIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                orderIntent.putExtra("ipc_us_id", Integer.parseInt(cartManager.prefs.getPersonalInfo().id));
                                cartManager.context.startActivity(orderIntent);
                            }
                            break;
                        case "ingredients":
                            // The target is parsed as an integer id. The details screen receives
                            // the whole item list and the chosen item together with the delivery
                            // status.
                            if (itemMap != null && itemMap.containsKey(Integer.parseInt(target))) {
                                Intent detailsIntent = new Intent(cartManager.context, MenuHomeDetailsActivity.class);
                                detailsIntent.putExtra("ipc_menu", Parcels.wrap(allItems));
                                detailsIntent.putExtra("ipc_pizza",
                                        Parcels.wrap(itemMap.get(Integer.parseInt(target)).getItem()));
                                detailsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                detailsIntent.putExtra("ipc_area_delivery_status", deliveryAreaStatus);
                                cartManager.context.startActivity(detailsIntent);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        return true;
    }

    // </editor-fold>


    @Override
    public void onNotifyRequested() {
        CustomAlertBox.ResultListener resultListener = new CustomAlertBox.ResultListener() {
            @Override
            public void onResult(String action, String extra) {
                // The user id is -1 when no personal info is saved. The dialog's extra value goes
                // to the presenter unchanged.
                int userId = -1;
                if (userSession.getPersonalInfo() != null) {
                    userId = Integer.parseInt(userSession.getPersonalInfo().id);
                }

                Address shippingAddress = userSession.getActiveAddress();
                // The legacy notify event, with the formatted active address, is sent only while
                // the new-analytics flag is off.
                if (!FeatureFlags.isNewAnalyticsEnabled()) {
                    Properties props = new Properties();
                    props.putValue(menuTracker.properties.address, AnalyticsTracker.formatAddress(shippingAddress));
                    props.putValue(menuTracker.properties.notifyInput, extra);
                    Analytics.with(menuTracker.context).track(menuTracker.events.notifyMe, props);
                }
                presenter.updateCartItem(userId, extra);
            }
        };
        CustomAlertBox.showWithCallback(this, "We'll let you know!", "PING ME!",
                resultListener, "notify", "Notify").show();
    }

    /**
     * Shows an alert box with the corresponding alert.
     */
    @Override
    public void showOrderResult(ServiceActions.ServiceAction action, final String title, final String message) {
        // The title is tracked even when no dialog is shown because the activity is finishing.
        menuTracker.trackShareLink(title);

        if (!isFinishing()) {
            // With no action there is only a plain alert. With an action, "Try Again" reloads the
            // menu through setLoading(true), whatever result the dialog returns.
            if (action == null) {
                AlertDialogs.showAlert(this, title, message);
            } else {

                CustomAlertBox.showWithCallback(this, title, message, new CustomAlertBox.ResultListener() {
                    @Override
                    public void onResult(String action, String message) {
                        presenter.setLoading(true);
                    }
                }, "Try Again", "").show();
            }
        }
    }

    /**
     * Reports the missing connection and shows the no-internet alert.
     */
    @Override
    public void showLoginPrompt() {
        // The fixed no-internet message is sent through trackShareLink before the alert is shown.
        menuTracker.trackShareLink("There is no Internet connection. Please check.");
        AlertDialogs.showNoInternetAlert(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled. A cancelled deals, address, dish score or initial-address
        // screen leaves this screen as it was.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {

                case 9999:
                    Deal deal = userSession.getAppDeals();

                    // if the deal exists and has a coupon code
                    if (deal != null && deal.getCouponCode() != null && !deal.getCouponCode().isEmpty()) {

                        String subtitle = deal.getName();
                        String instruction = deal.getInstruction();
                        CustomAlertBox.showWithButtons(this, "DEAL APPLIED!", subtitle, instruction, "Only one deal can be applied to your order.", "OK", "deals").show();
                    } else {
                        relLayDealsInfo.setVisibility(View.GONE);
                    }
                    break;

                case 10000:
                    // The presenter is torn down before the reload, so the new address starts from
                    // a fresh load.
                    presenter.onDestroy();
                    presenter.setLoading(true);
                    break;

                case 10001:
                    // The snackbar is indefinite and transparent, and holds a custom thank-you
                    // view. It closes from its close button or from the runnable posted 7000 ms
                    // later.
                    Snackbar thanksSnackbar = Snackbar.make(relLayMainView, "", Snackbar.LENGTH_INDEFINITE);

                    Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) thanksSnackbar.getView();
                    snackbarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_transparent));

                    View snackView = View.inflate(this, R.layout.layout_dish_score_thank_you_snackbar, null);
                    ImageView ibClose = ((ImageView) snackView.findViewById(R.id.ibClose));
                    ibClose.setVisibility(View.VISIBLE);
                    ibClose.setOnClickListener(new InventorySummary.SnackbarCloseListener(thanksSnackbar));

                    snackbarLayout.setPadding(12, 0, 12, 0);
                    snackbarLayout.addView(snackView, 0);
                    thanksSnackbar.show();

                    new Handler().postDelayed(new InventorySummary.SnackbarDismissRunnable(thanksSnackbar), 7000L);
                    break;

                case 10002:
                    // A fresh instance is started and this one finishes, so onCreate runs again
                    // and now finds the entered active address.
                    startActivity(new Intent(MenuHomeActivity.this, MenuHomeActivity.class));
                    finish();
                    break;
            }
        }
    }

    /**
     * Raw AsyncTask whose parameters are the latitude then the longitude as Double values. The
     * reverse geocode runs in the background, and onPostExecute fills the header on the main
     * thread.
     */
    class GeocodeTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            Double lat = (Double) params[0];
            Double lng = (Double) params[1];
            return LocationUtils.reverseGeocode(MenuHomeActivity.this, lat, lng);
        }

        @Override
        protected void onPostExecute(Object o) {
            Address address;
            android.location.Address geoAddress = (android.location.Address) o;
            if (geoAddress != null) {
                Double latitude = geoAddress.getLatitude();
                Double longitude = geoAddress.getLongitude();
                String address1 = geoAddress.getAddressLine(0);
                // Only the part before the first comma is kept. Example: "12 Main St, Springfield"
                // becomes "12 Main St".
                if (!TextUtils.isEmpty(address1) && address1.contains(",")) {
                    address1 = address1.substring(0, address1.indexOf(','));
                }
                String address2 = geoAddress.getAddressLine(1);
                String address3 = geoAddress.getAddressLine(2);
                String city = geoAddress.getLocality();
                String state = geoAddress.getAdminArea();
                String zip = geoAddress.getPostalCode();

                // The address is saved only when the first line, city, state and zip are all
                // non-empty. Otherwise nothing is saved and the header text is left unchanged.
                boolean canSave = (latitude != null && longitude != null && !TextUtils.isEmpty(address1) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(state) && !TextUtils.isEmpty(zip));

                if (canSave) {
                    address = new Address();
                    address.setAddress1(address1);
                    if (address2 != null) {
                        if (address3 != null) {
                            // The second and third lines are joined with ", ". Example: "Unit 4"
                            // and "Floor 2" become "Unit 4, Floor 2". A missing second line
                            // becomes "" and the third is dropped.
                            address2 = String.format("%s%s%s", address2, ", ", address3);
                        }
                        address.setAddress2(address2);
                    } else {
                        address.setAddress2("");
                    }
                    address.setCity(city);
                    address.setState(state);
                    address.setZip(zip);
                    address.setVip(false);
                    address.setInstructions("");
                    address.setNickname("");
                    address.setLat(latitude);
                    address.setLon(longitude);
                    // The drop-off point is set to the geocoded location itself.
                    address.setDropOffLat(latitude);
                    address.setDropOffLon(longitude);

                    tvDeliveryAddress.setText(address1);

                    userSession.setActiveAddress(address);
                    trackDeliveryAddress(address.getAddress1());
                    presenter.setLoading(true);
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // when the user leaves the app
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // The app counts as backgrounded only when the top activity of the most recent task
        // belongs to another package. An empty task list counts as still in the foreground.
        List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);
        boolean appIsInBackground = (!taskInfo.isEmpty() && !taskInfo.get(0).topActivity.getPackageName().equals(getPackageName()));
        if (appIsInBackground) {

            // Leaving the app clears the saved deals and stops the presenter. Moving to another
            // screen of this app keeps both.
            userSession.clearAppDeals();
            // remove the deals bar
            relLayDealsInfo.setVisibility(View.GONE);
            presenter.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Queued Mixpanel events are flushed when this activity is destroyed.
        mixpanelPeople.flush();
    }

}
