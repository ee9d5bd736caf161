/*
 * Shows a swipeable pager of menu item detail pages and lets the user add the shown item to the
 * cart. onCreate reads the chosen item, the menu list and a delivery status from intent extras and
 * logs view events. It then builds one MenuHomeDetailsFragment per menu entry into the inner
 * PagerAdapter and opens on the chosen item's index. Fragments call back through addItemToOrder
 * and navigateToItem. Adding goes through the injected presenter and then sends a price
 * calculation request, whose result arrives in onActionResult; that closes the screen on success
 * or shows an alert otherwise.
 */
package com.ixredex.app.views.menuhomedetails;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;
import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.api.request2.RetrofitApiRequest;
import com.ixredex.app.api.request2.ServiceActions;
import com.ixredex.app.models.analytics.EventData;
import com.ixredex.app.models.datamodel.Address;
import com.ixredex.app.models.datamodel.CartItem;
import com.ixredex.app.models.datamodel.Deal;
import com.ixredex.app.models.datamodel.OrderPricing;
import com.ixredex.app.models.datamodel.PostalLocation;
import com.ixredex.app.models.datamodel.menuhome.Item;
import com.ixredex.app.models.network.requestmodels.checkout.CheckoutRequest;
import com.ixredex.app.models.network.responsemodels.order.OrderDetailsResponse;
import com.ixredex.app.utils.AlertDialogs;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.CartValidator;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.FacebookAnalytics;
import com.ixredex.app.utils.di.MixpanelTracker;
import com.ixredex.app.views.menuhomedetails.itemdetails.MenuHomeDetailsFragment;
import com.ixredex.app.widgets.CustomAlertBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.parceler.Parcels;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class MenuHomeDetailsActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, ActionCallback,
        ServiceActions, MenuHomeDetailsContract.View, MenuHomeDetailsFragment.ItemNavigationListener,
        HasSupportFragmentInjector {

    private final String TAG = MenuHomeDetailsActivity.class.getCanonicalName();

    @Inject
    public MenuHomeDetailsContract.Presenter presenter;
    @Inject
    FacebookAnalytics tracker;
    @Inject
    MixpanelTracker productTracker;
    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    AppPreferences session;
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @BindView(R.id.vpPager)
    ViewPager vpPager;

    private PagerAdapter pagerAdapter;
    private Item item;
    private ArrayList<Item> menuItems = new ArrayList<>();
    /**
     * Stays 0 when the intent has no delivery status extra; the same value is handed to every
     * fragment.
     */
    private int deliveryStatus;
    /**
     * currentPage and previousPage are written only in onPageSelected, and only while an end page
     * is shown; initialPosition stays 0 if the chosen item is not in the menu list.
     */
    private int currentPage, previousPage, initialPosition;
    private Vibrator vibrator;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Fills the @Inject fields; it must run before the trackers and session are used below, or
        // they are still null.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_menu_details);

        // Runs after setContentView so the inflated layout contains vpPager; the generated binding
        // throws if the view is missing.
        ButterKnife.bind(this);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        if(getIntent().hasExtra("ipc_pizza")) {

            item = Parcels.unwrap(getIntent().getParcelableExtra("ipc_pizza"));
            productTracker.trackMenuItemView("View", "ingredients", item);
            analyticsTracker.trackProductItemDetailsView(item.getId());
            tracker.logViewContent(item.getCategoryName(), item.getId());
            session.addUserTracking(new EventData(this, "ingredients", "ingredients",
                    "view", "menu", Integer.toString(item.getId()), null,null));

            if(getIntent().hasExtra("ipc_menu"))
                menuItems = Parcels.unwrap(getIntent().getParcelableExtra("ipc_menu"));

            if(getIntent().hasExtra("ipc_area_delivery_status"))
                deliveryStatus = getIntent().getIntExtra("ipc_area_delivery_status", 0);

        } else
            finish();
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());

        // Fragment i is built from menuItems[i], so a pager index is also an index into menuItems,
        // which onPageSelected relies on.
        for(int i = 0; i < menuItems.size(); i++) {
            Item obj = menuItems.get(i);
            // Compares int values because == on two Integer objects compares references; if
            // several entries share the id, the last one wins.
            if(item.getId().intValue() == obj.getId().intValue()) //Set the initial menu item
                initialPosition = i;
            MenuHomeDetailsFragment itemDetailsFragment =
                    MenuHomeDetailsFragment.newInstance(obj.getName());
            itemDetailsFragment.setParameters(obj, deliveryStatus, menuItems, i);
            pagerAdapter.fragments.add(itemDetailsFragment);
        }
        vpPager.setAdapter(pagerAdapter);
        // Positioned before the listener is added, so this initial jump does not reach
        // onPageSelected.
        vpPager.setCurrentItem(initialPosition);
        vpPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        int adapterLength = pagerAdapter.getCount();
        int currentItem = vpPager.getCurrentItem();
        // Example with two pages: selecting page 1 records current 1, then selecting page 0
        // records previous 1 and current 0, so the pager jumps to page 1 without animation and
        // logs the item at index 0.
        if(currentItem == (adapterLength - 1) || currentItem == 0) { //Only the first and the last page wrap around
            previousPage = currentPage;
            currentPage = position;
            if(previousPage == 1 && currentPage == 0) { //Going from 1 to 0 at an end page
                // That inner setCurrentItem fires onPageSelected again, but the new pair of
                // recorded positions no longer matches the 1-then-0 condition, so it does not jump
                // again.
                vpPager.setCurrentItem(currentItem == 0 ? (adapterLength - 1) : 0, false); //Jump to the opposite end of the adapter
                tracker.logViewContent(menuItems.get(currentItem).getCategoryName(), menuItems.get(currentItem).getId());
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void addItemToOrder(Item item, int quantity) {

        session.addUserTracking(new EventData(this, "add_to_cart", "ingredients",
                "click", Integer.toString(item.getId()), null, item.getPrice(),null));

        Map<Integer, CartItem> cartItems = presenter.getCartItems();

        if (CartValidator.canAddToCart(cartItems, item)) {

            // Vibrates for 250 ms as feedback that the add went ahead.
            vibrator.vibrate(250);
            // A whitelisted user passes true as the override, which makes the presenter skip its
            // order limit check.
            presenter.addItem(item, quantity, CartValidator.isUnlimitedCartWhitelisted(this));
            productTracker.trackMenuItemView("AddToCart", "ingredients", item);
            tracker.logAddToCart(cartItems);
            analyticsTracker.trackItemDetails(item.getId(), quantity);

            //make api call to calculate price
            HashMap<Integer, Integer> map = presenter.getQuantities();
            Address address = session.getActiveAddress();
            Deal deal = session.getAppDeals();

            PostalLocation location = new PostalLocation();
            location.state = address.getState();
            location.zip = address.getZip();
            // Each axis falls back on its own: a missing drop-off latitude uses the address
            // latitude even if a drop-off longitude exists.
            location.lat = (address.getDropOffLat() != null) ?  address.getDropOffLat() : address.getLat();
            location.lon = (address.getDropOffLon() != null) ? address.getDropOffLon() : address.getLon();

            CheckoutRequest checkoutReq = new CheckoutRequest();

            // Leaves coupon unset when there is no deal or its code is null or empty.
            if (deal != null && (deal.getCouponCode() != null && !deal.getCouponCode().isEmpty())) {
                checkoutReq.coupon = deal.getCouponCode();
            }

            checkoutReq.address = location;
            checkoutReq.order = map;

            Integer addrId = address.getId();
            // For example, id 42 becomes "42", while a null, 0 or negative id is sent as an empty
            // string.
            checkoutReq.deliveryAddressId = (addrId != null && addrId > 0) ? Integer.toString(addrId) : "";
            checkoutReq.secret = "YOUR_CHECKOUT_SECRET";
            checkoutReq.apiVersion = 2;

            // The result comes back to this activity through onActionResult, onActionError or
            // onAction.
            new RetrofitApiRequest(this, this).request(ServiceAction.CALCULATE_ORDER_COUPON, checkoutReq);

        } else {

            // Shown when CartValidator rejects the item; nothing is added, priced or tracked in
            // that case.
            CustomAlertBox.showWithButtons(this, item.getName().toUpperCase() + " UNAVAILABLE",
                    "Sorry, we\u2019re out! Try adding a different item.", "", "", "OK",
                    "ProductNotAvailable").show();
        }
    }

    @Override
    public void showItemNutrition(int itemId) {
        analyticsTracker.trackProductNutritionView(itemId);
    }

    /**
     * Called by the presenter when the cart is already full and no override was given.
     */
    @Override
    public void showOrderLimitAlert() {

        CustomAlertBox.show(this, "Sorry, you can't order more than 16 pizzas at a time.", "OK", "").show();
    }

    /**
     * Lets a fragment move the pager, for example to a neighbouring item.
     */
    @Override
    public void navigateToItem(int position, boolean smoothScroll) {
        vpPager.setCurrentItem(position, smoothScroll);
    }

    @Override
    public void onActionResult(Object actionId, Object response) {

        // Only CALCULATE_ORDER_COUPON is handled; other action ids do nothing.
        switch ((ServiceAction) actionId) {

            case CALCULATE_ORDER_COUPON:
                OrderDetailsResponse responseModel = (OrderDetailsResponse) response;

                if (responseModel != null) {

                    // Success is a Boolean that can be null, and a null value gets the same
                    // generic error as a null response.
                    Boolean status = responseModel.getSuccess();

                    if(status != null) {

                        if (status) {

                            OrderPricing details = responseModel.details;
                            if (details != null) {
                                productTracker.setCartProperties(
                                        presenter.getCartCount(), details.getTotal());
                                // The screen closes only when success is true and pricing details
                                // are present, after the cart count and total are stored on the
                                // product tracker.
                                finish();
                            } else
                                showAlert("Sorry. Error occurred, please try again.", "OK");
                        } else {

                            // A false success shows the message sent back by the server rather
                            // than the generic text.
                            showAlert(responseModel.getMessage(), "OK");
                        }
                    } else {

                        showAlert("Sorry. Error occurred, please try again.", "OK");
                    }
                } else {

                    showAlert("Sorry. Error occurred, please try again.", "OK");
                }


                break;
        }
    }

    @Override
    public void onActionError(Object actionId, String errorMessage, String tag) {

        // The tag is passed through unchanged as the alert's tag.
        showAlert(errorMessage, tag);
    }

    @Override
    public void onAction(Object actionId) {

        // Called for the no-connection case; the fixed message is recorded the same way showAlert
        // records its messages.
        analyticsTracker.trackShareLink("There is no Internet connection. Please check.");
        AlertDialogs.showNoInternetAlert(this);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    /**
     * Every alert in this class goes through here, so each message shown is first recorded with
     * the analytics tracker.
     */
    private void showAlert(String message, String tag) {

        analyticsTracker.trackShareLink(message);
        AlertDialogs.showAlert(this, message, tag);
    }

    /**
     * Serves fragments built ahead of time in onCreate; the list must be complete before
     * setAdapter, since getCount reads its size.
     */
    final class PagerAdapter extends FragmentPagerAdapter {

        final List<Fragment> fragments = new ArrayList<>();

        public PagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
