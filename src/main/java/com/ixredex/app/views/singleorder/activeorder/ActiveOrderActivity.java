/*
 * Shows one order's live status and its receipt in two pager tabs, opened with an order id and an
 * optional source view passed as intent extras. The order-details request goes out only after both
 * tab fragments report that they are ready. onActionResult then dispatches on the request type: it
 * fills the shared OrderStatusTrackingUtils holder, the ETA header and the driver row, and passes
 * that holder to the tracking fragment. For received, en-route and arrived orders it starts
 * SocketService and registers a local broadcast receiver that feeds truck positions and status
 * changes back into the same holder and fragment. Products missing from the stored menu are
 * fetched one request at a time, and each result grows the receipt list.
 */
package com.ixredex.app.views.singleorder.activeorder;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixredex.app.R;
import com.ixredex.app.api.FeatureFlags;
import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.api.order.OrderContract;
import com.ixredex.app.api.order.OrderRepository;
import com.ixredex.app.models.analytics.EventData;
import com.ixredex.app.models.datamodel.MenuItem;
import com.ixredex.app.models.datamodel.UserProfile;
import com.ixredex.app.models.datamodel.menuhome.Item;
import com.ixredex.app.models.network.responsemodels.order.NwOrderDetailsResponse;
import com.ixredex.app.models.network.responsemodels.menu.ProductResponse;
import com.ixredex.app.services.SocketService;
import com.ixredex.app.utils.AlertDialogs;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.AppUtils;
import com.ixredex.app.utils.LocationUtils;
import com.ixredex.app.utils.TimeFormatUtils;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.MixpanelTracker;
import com.ixredex.app.views.singleorder.activeorder.orderreceipt.OrderReceiptFragment;
import com.ixredex.app.views.singleorder.activeorder.ordertracking.OrderTrackingFragment;
import com.ixredex.app.views.singleorder.starship.StarshipControlActivity;
import com.ixredex.app.widgets.CircleImageView;
import com.ixredex.app.widgets.CustomAlertBox;
import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

import static com.ixredex.app.api.order.OrderContract.OrderRequest.ORDER_DETAILS_FIRST_TIME_HIT;
import static com.ixredex.app.api.order.OrderContract.OrderRequest.ORDER_DETAILS_SECOND_TIME_ONWARDS;
import static com.ixredex.app.api.order.OrderContract.OrderRequest.ORDER_PRODUCT_DETAILS;

/**
 * Serves as the repository callback (ActionCallback), the host listener of both tab fragments and
 * their Dagger fragment injector, so requests, fragment readiness and socket updates all converge
 * on this activity's fields.
 */
public class ActiveOrderActivity extends AppCompatActivity implements View.OnClickListener, ActionCallback, OrderContract,
        ActiveOrderContract.ActiveOrderView, ActiveOrderStatusView, OrderReceiptFragment.OrderReceiptFragmentListener,
        OrderTrackingFragment.OrderTrackingListener, HasSupportFragmentInjector {

    /**
     * Shows the no-internet alert and clears the spinner whatever request type is passed; the same
     * text is also sent through trackShareLink.
     */
    @Override
    public void onAction(Object requestType) {
        hideProgress();
        analyticsTracker.trackShareLink("There is no Internet connection. Please check.");
        AlertDialogs.showNoInternetAlert(ActiveOrderActivity.this);
    }

    /**
     * Handles every repository response. Failures on any branch only set m_failure, messageToShow
     * and buttonTextToShow, and a single alert is raised after the outer switch, so each response
     * shows at most one alert.
     */
    @Override
    public void onActionResult(Object requestType, Object responseObject) {

        // The cast assumes the request type is always an OrderRequest; another type would throw
        // ClassCastException before any branch runs.
        OrderRequest m_requesttype = (OrderRequest) requestType;

        NwOrderDetailsResponse m_orderResponse = null;
        ProductResponse productResponse = null;
        boolean m_failure = false;
        String messageToShow = null;
        String buttonTextToShow = null;

        switch (m_requesttype) {

            case ORDER_DETAILS_FIRST_TIME_HIT:
            case ORDER_DETAILS_SECOND_TIME_ONWARDS:

                m_orderResponse = (NwOrderDetailsResponse) responseObject;

                // A null response and a response whose success flag is null both fall to the
                // generic error at the bottom of this case; only an explicit true takes the
                // success path.
                if (m_orderResponse != null && m_orderResponse.getSuccess() != null) {

                    if (m_orderResponse.getSuccess() == true) {

                        // Kept in a field because the ORDER_PRODUCT_DETAILS branch later reads its
                        // products-by-quantity map to find each fetched product's count.
                        this.orderDetails = m_orderResponse;

                        //Set the Delivery Address for order
                        tvDeliveryAddress.setText(orderDetails.getAddress1() != null ? orderDetails.getAddress1() : "");

                        // Statuses 5 and 6 (Completed and Canceled in the mapping below) count as
                        // inactive; any other value, including unknown ones, is reported as active
                        // in the tracking event.
                        Boolean isActive =
                                (m_orderResponse.getStatus() != 5 && m_orderResponse.getStatus() != 6);

                        //Track the ViewOrder event
                        String orderStatusName;
                        // Maps the numeric status to the ViewOrder status name; 0 and any value
                        // outside 1 to 8 give an empty string.
                        switch (m_orderResponse.getStatus()) {
                            case 0:
                                orderStatusName = "";
                                break;
                            case 1:
                                orderStatusName = "Received";
                                break;
                            case 2:
                                orderStatusName = "EnRoute";
                                break;
                            case 3:
                                orderStatusName = "Arrived";
                                break;
                            case 4:
                                orderStatusName = "Ready";
                                break;
                            case 5:
                                orderStatusName = "Completed";
                                break;
                            case 6:
                                orderStatusName = "Canceled";
                                break;
                            case 7:
                                orderStatusName = "Preorder";
                                break;
                            case 8:
                                orderStatusName = "PickUp";
                                break;
                            default:
                                orderStatusName = "";
                                break;
                        }

                        // With the flag on, ViewOrder goes through the injected tracker's mixpanel
                        // object; with it off, onCreate sends a Segment viewOrder event instead,
                        // so exactly one of the two libraries records the view.
                        if (FeatureFlags.isEnabled()) {
                            JSONObject properties = new JSONObject();
                            try {
                                properties.put("Location", "order");
                                properties.put("Source", source);
                                properties.put("ID", orderId);
                                properties.put("Status", orderStatusName);
                                analytics.mixpanel.track("ViewOrder", properties);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // The stored user-tracking event is added on every successful details
                        // response, first fetch or refresh, with isActive as a "true"/"false"
                        // string and the order id as text.
                        EventData viewEvent = new EventData(this, "order", "order", "view", source,
                                Boolean.toString(isActive), "" + orderId, null);
                        prefs.addUserTracking(viewEvent);

                        // The first-time branch builds the whole screen, while the second-time
                        // branch only refreshes the en-route data after a socket status change.
                        switch (m_requesttype) {
                            case ORDER_DETAILS_FIRST_TIME_HIT:

                                //Set the Order Items;
                                loadOrderItems(m_orderResponse);
                                //Update the order details; receipts
                                receiptFragment.updateOrderDetails(m_orderResponse, orderItems);

                                //Update the customer location format
                                if (m_orderResponse.getLat() != null && m_orderResponse.getLon() != null) {

                                    // Coordinates come as strings and are parsed here; a
                                    // non-numeric value makes parseDouble throw
                                    // NumberFormatException, and if either one is null the
                                    // customer position is left unchanged.
                                    trackingUtils.setOdTrcCustomerLat(Double.parseDouble(m_orderResponse.getLat()));
                                    trackingUtils.setOdTrcCustomerLng(Double.parseDouble(m_orderResponse.getLon()));

                                }

                                // This raw address1 is used only when location services are on;
                                // status cases 1, 2, 3 and 5 below overwrite it with the full
                                // buildAddress form.
                                if (LocationUtils.isLocationEnabled(this)) {

                                    trackingUtils.setOdTrcCustomerAddress(m_orderResponse.getAddress1());
                                }

                                // Guards against a tracking fragment that is not attached, since
                                // showing the location needs its view.
                                if (trackingFragment.isAdded()) {

                                    trackingFragment.showCustomerLocation(trackingUtils);
                                }

                                //Update OrderTrackingLoad event
                                long loadDuration = resumeTime - startTime;
                                // loadDuration is the time from onCreate to the first onResume,
                                // not to this response; for example startTime 1000 and resumeTime
                                // 1450 give 450 ms. It is read only here, in the first-time
                                // branch.
                                String loadStatusName;
                                // Uses a shorter mapping than the ViewOrder one: "En route" has a
                                // space, and statuses 4, 7 and 8 map to an empty string.
                                switch (m_orderResponse.getStatus()) {
                                    case 1:
                                        loadStatusName = "Received";
                                        break;
                                    case 2:
                                        loadStatusName = "En route";
                                        break;
                                    case 3:
                                        loadStatusName = "Arrived";
                                        break;
                                    case 5:
                                        loadStatusName = "Completed";
                                        break;
                                    case 6:
                                        loadStatusName = "Canceled";
                                        break;
                                    default:
                                        loadStatusName = "";
                                        break;
                                }

                                if (FeatureFlags.isEnabled()) {
                                    JSONObject properties = new JSONObject();
                                    try {
                                        properties.put("Duration", loadDuration);
                                        properties.put("Status", loadStatusName);
                                        analytics.mixpanel.track("OrderTrackingLoad", properties);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Statuses without a case (0, 4, 7, 8 and others) hit default, so
                                // only the items, receipt and customer location set above are
                                // shown, no tracking step starts and the socket service is not
                                // started.
                                switch (m_orderResponse.getStatus()) {

                                    // Received: the drop point and raw coordinates are stored
                                    // before showOrderStatus, and the received time is set before
                                    // updateEtaHeader, because the header computes its ETA range
                                    // from trackingUtils' received time.
                                    case 1:

                                        trackingUtils.setDropCoordinateLat(m_orderResponse.getDropCoordinateLat());
                                        trackingUtils.setDropCoordinateLon(m_orderResponse.getDropCoordinateLon());
                                        trackingUtils.setLat(m_orderResponse.getLat());
                                        trackingUtils.setLon(m_orderResponse.getLon());
                                        trackingUtils.setOdTrcCustomerAddress(buildAddress(m_orderResponse));
                                        trackingUtils.setDeliveryInstructions(m_orderResponse.getDeliveryInstructions());
                                        trackingUtils.setOdTrcReceivedTime(m_orderResponse.getCreatedAt());

                                        //Set the external User Type
                                        trackingUtils.setExternalUserType((m_orderResponse.getDriver() == null ? null : m_orderResponse.getDriver().getExternalUserType()));

                                        //Display the RECEIVED state
                                        trackingFragment.showOrderStatus(OrderStep.RECEIVED, trackingUtils);

                                        //Update Header Details;
                                        updateEtaHeader(m_orderResponse);

                                        //Start the Socket Service
                                        updateSocketService(true, m_orderResponse);

                                        break;

                                    // En route requires a truck id; without one nothing is shown,
                                    // the service is not started and the generic error alert is
                                    // raised.
                                    case 2:

                                        new StringBuilder("OD_EN_ROUTE").append(m_orderResponse.getTruckId());

                                        // The service is started before the holder is filled; the
                                        // receiver then writes truck positions into the same
                                        // trackingUtils instance that the fields below populate.
                                        if (m_orderResponse.getTruckId() != null) {

                                            //Start the Socket Service
                                            updateSocketService(true, m_orderResponse);


                                            trackingUtils.setOdTrcCustomerAddress(buildAddress(m_orderResponse));
                                            trackingUtils.setOdTrcReceivedTime(m_orderResponse.getCreatedAt());
                                            trackingUtils.setOdTrcPizzaMadeTm(m_orderResponse.getFinishedCookingAt());
                                            trackingUtils.setOdTrcDeliveryPreparedTm(m_orderResponse.getEnrouteAt());
                                            trackingUtils.setOdTrcDriverETA(m_orderResponse.getArriveToCustomerAt());
                                            trackingUtils.setStarshipStatus(m_orderResponse.getStarshipStatus());
                                            trackingUtils.setOdTrcDriverName(m_orderResponse.getDriverFirstName());

                                            //Set the Delivery Instructions
                                            trackingUtils.setDeliveryInstructions(m_orderResponse.getDeliveryInstructions());

                                            //Set the Vehicle Info
                                            trackingUtils.setVehicle(m_orderResponse.getVehicle());

                                            //Set the external User Type
                                            trackingUtils.setExternalUserType((m_orderResponse.getDriver() == null ? null : m_orderResponse.getDriver().getExternalUserType()));

                                            //Update the Header info
                                            updateEtaHeader(m_orderResponse);

                                            //Update Driver Info
                                            updateDriverInfo(m_orderResponse);

                                            //Show En Route state
                                            trackingFragment.showOrderStatus(OrderStep.EN_ROUTE, trackingUtils);

                                        } else {

                                            // Marks this response as failed; the alert fields set
                                            // here are consumed by the single showAlert call at
                                            // the end of the method.
                                            m_requesttype = ORDER_DETAILS_FIRST_TIME_HIT;
                                            messageToShow = "Sorry. Error occurred, please try again.";
                                            buttonTextToShow = "OK";
                                            m_failure = true;
                                        }
                                        break;

                                    // Arrived: also records the arrival time and places both the
                                    // customer and the truck markers before switching the fragment
                                    // to the arrived step.
                                    case 3:

                                        //Start the Socket Service
                                        updateSocketService(true, m_orderResponse);

                                        trackingUtils.setOdTrcCustomerAddress(buildAddress(m_orderResponse));
                                        trackingUtils.setOdTrcReceivedTime(m_orderResponse.getCreatedAt());
                                        trackingUtils.setOdTrcPizzaMadeTm(m_orderResponse.getFinishedCookingAt());
                                        trackingUtils.setOdTrcDeliveryPreparedTm(m_orderResponse.getEnrouteAt());
                                        trackingUtils.setOdTrcDriverName(m_orderResponse.getDriverFirstName());
                                        trackingUtils.setOdTrcDriverETA(m_orderResponse.getArriveToCustomerAt());
                                        trackingUtils.setOdTrcArrivedTm(m_orderResponse.getArrivedAt());
                                        trackingUtils.setStarshipStatus(m_orderResponse.getStarshipStatus());

                                        //Set the Vehicle Info
                                        trackingUtils.setVehicle(m_orderResponse.getVehicle());

                                        //Set the Delivery Instructions
                                        trackingUtils.setDeliveryInstructions(m_orderResponse.getDeliveryInstructions());

                                        //Set the external User Type
                                        trackingUtils.setExternalUserType((m_orderResponse.getDriver() == null ? null : m_orderResponse.getDriver().getExternalUserType()));

                                        //Add the customer location with customer marker
                                        trackingFragment.showCustomerLocation(trackingUtils);

                                        //Add the truck location with truck marker
                                        if (m_orderResponse.getVehicle() != null) {

                                            // The truck marker is placed only when the response
                                            // carries a vehicle; otherwise only the customer
                                            // marker is drawn.
                                            trackingUtils.setOdTrcTruckLat(m_orderResponse.getVehicle().getLat());
                                            trackingUtils.setOdTrcTruckLng(m_orderResponse.getVehicle().getLon());

                                            //Add the truck location with truck marker
                                            trackingFragment.showTruckLocation(trackingUtils);
                                        }

                                        //Update the Header info;
                                        updateEtaHeader(m_orderResponse);

                                        //Update Driver Info
                                        updateDriverInfo(m_orderResponse);

                                        //Show Arrived state
                                        trackingFragment.showOrderStatus(OrderStep.ARRIVED, trackingUtils);

                                        break;

                                    // Completed: the service is stopped and the receiver
                                    // unregistered at the end, so no further socket updates reach
                                    // this screen after the completed state is shown.
                                    case 5:

                                        //Update the header info
                                        relLayHeader.setVisibility(View.GONE);

                                        trackingUtils.setOdTrcCustomerAddress(buildAddress(m_orderResponse));
                                        trackingUtils.setOdTrcReceivedTime(m_orderResponse.getCreatedAt());
                                        trackingUtils.setOdTrcPizzaMadeTm(m_orderResponse.getFinishedCookingAt());
                                        trackingUtils.setOdTrcDeliveryPreparedTm(m_orderResponse.getEnrouteAt());
                                        trackingUtils.setOdTrcArrivedTm(m_orderResponse.getArrivedAt());
                                        trackingUtils.setOdTrcDeliciousDeliveredTm(m_orderResponse.getCompletedAt());
                                        trackingUtils.setStarshipStatus(m_orderResponse.getStarshipStatus());

                                        //Set the Delivery Instructions
                                        trackingUtils.setDeliveryInstructions(m_orderResponse.getDeliveryInstructions());

                                        //Set the Vehicle Info
                                        trackingUtils.setVehicle(m_orderResponse.getVehicle());

                                        //Set the external User Type
                                        trackingUtils.setExternalUserType((m_orderResponse.getDriver() == null ? null : m_orderResponse.getDriver().getExternalUserType()));

                                        // The completed step is drawn from the completion time set
                                        // just above, along with the earlier milestone times.
                                        trackingFragment.showOrderStatus(OrderStep.COMPLETED, trackingUtils);

                                        //Update Header Details;
                                        updateEtaHeader(m_orderResponse);

                                        //Update Driver Info
                                        updateDriverInfo(m_orderResponse);


                                        //Stop the Socket Service
                                        updateSocketService(false, m_orderResponse);

                                        break;

                                    // Canceled: only the received and cancel times, the delivery
                                    // instructions and the external user type are stored, because
                                    // the canceled step shows no route or vehicle.
                                    case 6:

                                        //Update the header info
                                        relLayHeader.setVisibility(View.GONE);

                                        trackingUtils.setOdTrcReceivedTime(m_orderResponse.getCreatedAt());
                                        trackingUtils.setOdTrcCanceledTm(m_orderResponse.getCancelledAt());

                                        //Set the Delivery Instructions
                                        trackingUtils.setDeliveryInstructions(m_orderResponse.getDeliveryInstructions());

                                        //Set the external User Type
                                        trackingUtils.setExternalUserType((m_orderResponse.getDriver() == null ? null : m_orderResponse.getDriver().getExternalUserType()));

                                        //Show Order Canceled State;
                                        trackingFragment.showOrderStatus(OrderStep.CANCELED, trackingUtils);

                                        //Update Header Details;
                                        updateEtaHeader(m_orderResponse);

                                        //Update Driver Info
                                        updateDriverInfo(m_orderResponse);

                                        //Stop the Socket Service
                                        updateSocketService(false, m_orderResponse);

                                        break;

                                    default:
                                        break;
                                }

                                // Every status path, default included, ends the first-time spinner
                                // here; a failure in case 2 also reaches showAlert, which hides
                                // the spinner again.
                                hideProgress();

                                break;

                            // Reached from the socket status-2 refetch. This branch does not
                            // reload items or restart the service; it only refreshes the en-route
                            // fields and redraws that step.
                            case ORDER_DETAILS_SECOND_TIME_ONWARDS:

                                if (m_orderResponse.getTruckId() != null) {

                                    trackingUtils.setStarshipStatus(m_orderResponse.getStarshipStatus());
                                    trackingUtils.setOdTrcCustomerAddress(buildAddress(m_orderResponse));
                                    trackingUtils.setOdTrcReceivedTime(m_orderResponse.getCreatedAt());
                                    trackingUtils.setOdTrcPizzaMadeTm(m_orderResponse.getFinishedCookingAt());
                                    trackingUtils.setOdTrcDeliveryPreparedTm(m_orderResponse.getEnrouteAt());
                                    trackingUtils.setOdTrcDriverName(m_orderResponse.getDriverFirstName());
                                    // The driver's profile picture URL is stored in the holder
                                    // only on this refresh path; the first-time path loads the
                                    // picture straight into the header through updateDriverInfo.
                                    trackingUtils.setOdTrcDriverProfilePicUrl(m_orderResponse.getDriverProfileUrl());
                                    trackingUtils.setOdTrcDriverETA(m_orderResponse.getArriveToCustomerAt());
                                    trackingUtils.setVehicle(m_orderResponse.getVehicle());

                                    //Set the external User Type
                                    trackingUtils.setExternalUserType((m_orderResponse.getDriver() == null ? null : m_orderResponse.getDriver().getExternalUserType()));

                                    // The fragment can be detached by the time this refresh
                                    // arrives, so the redraw is skipped then; the holder still
                                    // keeps the new values.
                                    if (trackingFragment.isAdded()) {

                                        trackingFragment.showEnRouteState(trackingUtils);
                                    }

                                } else {

                                    // Unlike case 2 of the first-time branch, a missing truck id
                                    // here does not reassign the request type; it only shows the
                                    // generic error.
                                    messageToShow = "Sorry. Error occurred, please try again.";
                                    buttonTextToShow = "OK";
                                    m_failure = true;
                                }
                                hideProgress();
                                break;

                            default:
                                break;
                        }
                    } else {
                        // The server answered with success false; the message is the same fixed
                        // text as for a null response.
                        m_failure = true;
                        messageToShow = "Sorry. Error occurred, please try again.";
                        buttonTextToShow = "OK";
                    }
                } else {
                    m_failure = true;
                    messageToShow = "Sorry. Error occurred, please try again.";
                    buttonTextToShow = "OK";
                }

                break;

            // Each product fetched by loadOrderItems answers here with one product, so this branch
            // runs once per product that was not found in the stored menu.
            case ORDER_PRODUCT_DETAILS:

                productResponse = (ProductResponse) responseObject;
                if (productResponse != null && productResponse.getSuccess() != null) {

                    Boolean result = productResponse.getSuccess();
                    new StringBuilder(" SUCCESS : ").append(productResponse.getSuccess());
                    new StringBuilder(" MESSAGE : ").append(productResponse.getMessage());
                    new StringBuilder(" CODE : ").append(productResponse.getCode());

                    if (result) {

                        new StringBuilder("ITEM DETAILS : ").append(productResponse.toString());
                        final Item item;
                        // productResponse.product is dereferenced with no null check, so a success
                        // response without a product throws NullPointerException.
                        Integer productId = productResponse.product.getId();
                        item = productResponse.product;
                        // The products-by-quantity map is keyed by the product id as a string, so
                        // the id is converted back to text for the lookup. If the id is not in the
                        // map, count is null. orderDetails is always set by then, because product
                        // fetches start only from the first-time details branch, after it has been
                        // assigned.
                        final Integer count = orderDetails.getProductsByQuantity().get(productId.toString());
                        item.setCount(count);
                        // Items are appended in response order, not in the order of the map, so
                        // the receipt lists products as their requests complete.
                        orderItems.add(item);

                        // The receipt refresh is posted to the UI thread and skipped while the
                        // receipt fragment is detached; the item is already in orderItems either
                        // way, so a later refresh includes it.
                        ActiveOrderActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //Update the order details; receipts
                                if (receiptFragment.isAdded()) {

                                    receiptFragment.updateOrderDetails(orderDetails, orderItems);
                                }
                            }
                        });

                    } else {
                        // A server-side failure shows the server's own message with a TRY AGAIN
                        // button; a null response or null success flag gets the generic text
                        // instead.
                        m_failure = true;
                        messageToShow = productResponse.getMessage();
                        buttonTextToShow = "TRY AGAIN";
                    }
                } else {
                    m_failure = true;
                    messageToShow = "Sorry. Error occurred, please try again.";
                    buttonTextToShow = "TRY AGAIN";
                }
                break;

            default:
                break;
        }

        // A single alert per response, built from whichever branch set the failure fields last.
        if (m_failure) {
            showAlert(messageToShow, buttonTextToShow);
        }
    }

    /**
     * Repository errors come with their own text and button label and go through showAlert, which
     * also hides the spinner and tracks the message.
     */
    @Override
    public void onActionError(Object requestType, String message, String buttonText) {

        showAlert(message, buttonText);
    }

    /**
     * Returned from supportFragmentInjector so the tab fragments can be injected through Dagger.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> androidInjector;
    @BindView(R.id.relLayHamburger)
    RelativeLayout relLayBack;

    @BindView(R.id.tvOrder)
    TextView tvOrder;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;

    @BindView(R.id.relLayConfirmation)
    RelativeLayout relLayConfirmation;

    /**
     * The ETA header row; updateEtaHeader and the status cases show or hide it.
     */
    @BindView(R.id.relLayHeader)
    RelativeLayout relLayHeader;

    /**
     * Shown only while a first-time or explicit fetch is running; refreshes started with
     * showProgress false leave it hidden.
     */
    @BindView(R.id.pbActiveOrder)
    ProgressBar pbActiveOrder;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.linLayDriverTopLayout)
    LinearLayout linLayDriverTopLayout;

    @BindView(R.id.ivDriverTopImg)
    CircleImageView ivDriverTopImg;

    @BindView(R.id.tvDriverTopName)
    TextView tvDriverTopName;

    @BindView(R.id.tvConfirmationText)
    TextView tvConfirmationText;

    @BindView(R.id.btnTrack)
    Button btnTrack;

    @BindView(R.id.tvEtaTime)
    TextView tvEtaTime;

    @BindView(R.id.tvAmPm)
    TextView tvAmPm;

    @BindView(R.id.tvEtaTitle)
    TextView tvEtaTitle;

    @BindView(R.id.tvDeliveryAddress)
    TextView tvDeliveryAddress;

    /**
     * Initially a new instance; onCreate replaces it with the fragment the pager restored after a
     * recreation, if there is one.
     */
    OrderReceiptFragment receiptFragment;

    OrderTrackingFragment trackingFragment;

    /**
     * Mutable holder shared by the response handler, the socket receiver and the tracking
     * fragment; each writer overwrites fields in place, and the fragment reads them when asked to
     * redraw.
     */
    OrderStatusTrackingUtils trackingUtils;

    @Inject
    AppPreferences prefs;

    @Inject
    AnalyticsTracker analyticsTracker;

    @Inject
    MixpanelTracker analytics;

    /**
     * Both use SystemClock.uptimeMillis, so their difference is unaffected by changes to the wall
     * clock but excludes time spent in deep sleep.
     */
    private long startTime;
    private long resumeTime;

    /**
     * The first-time order fetch waits until both flags are true; each one is set by its own
     * fragment callback.
     */
    private boolean receiptReady = false;
    private boolean trackingReady = false;

    private String source;
    /**
     * Defaults to 0 when the "ipc_od_id" extra is missing, and a request for order 0 is then sent
     * as is.
     */
    private int orderId;

    boolean canRefresh = true;

    /**
     * Held so updateSocketService can unregister the previous receiver before registering a new
     * one, and in onDestroy.
     */
    private BroadcastReceiver orderReceiver;

    /**
     * Receipt line items, built from the stored menu and from product responses; loadOrderItems
     * fills it only while it is empty.
     */
    ArrayList<Item> orderItems;

    /**
     * Last successful details response; the product branch reads its quantity map.
     */
    NwOrderDetailsResponse orderDetails;

    public static String TAG = "ActiveOrderActivity";

    /**
     * Extra key under which the starship status is passed to StarshipControlActivity.
     */
    public static String STARSHIP_STATUS_EXTRA = "Order Details Starship Status";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Injection runs before super.onCreate, so prefs and the trackers are set before any
        // fragment restored by the superclass can call back into this activity.
        AndroidInjection.inject(ActiveOrderActivity.this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_active_order);

        ButterKnife.bind(ActiveOrderActivity.this);

        // Start of the load-duration measurement reported as OrderTrackingLoad.
        startTime = SystemClock.uptimeMillis();

        trackingUtils = new OrderStatusTrackingUtils();

        orderItems = new ArrayList<>();

        // The same extra key is used when launching StarshipControlActivity, so both screens share
        // the order id convention.
        orderId = getIntent().getIntExtra("ipc_od_id", 0);

        // Without a "view" extra the source is an empty string, so the checkout comparison below
        // runs on a non-null value in that case.
        if (getIntent().hasExtra("view")) {

            source = getIntent().getExtras().getString("view");

        } else {

            source = "";
        }

        // Only a visit coming from checkout shows the confirmation banner and may show the rating
        // prompt.
        if (source.equals("checkout")) {

            UserProfile userInfo = prefs.getPersonalInfo();

            // Uses the email from the stored personal info; a null profile here would throw
            // NullPointerException.
            tvConfirmationText.setText("We\u2019ve sent an order confirmation email to \n " + userInfo.email);

            relLayConfirmation.setVisibility(View.VISIBLE);

            // The track button only hides this banner (see onClick).
            btnTrack.setOnClickListener(this);

            // Read with default 0, so it is 0 only while no count has been stored; any later
            // stored value is 1 or more.
            int orderCount = prefs.prefs.getInt("prefOrderCount", 0);

            if (!prefs.prefs.getBoolean("prefAppRated", false)
                    && source.equals("checkout")) {

                // Count the orders from 1 to 3, then start over
                int storedCount = prefs.prefs.getInt("prefOrderCount", 1);
                // For example, the first checkout with no key stored reads storedCount 1 and
                // writes 2; later visits write 3, then 1, then 2 again. Because orderCount was
                // read before this write, the first visit still sees 0.
                int nextCount = storedCount == 3 ? 1 : storedCount + 1;
                // Remove then put, with a commit after each, leaves the new count persisted before
                // the prompt is built.
                prefs.editor.remove("prefOrderCount").commit();
                prefs.editor.putInt("prefOrderCount", nextCount);
                prefs.editor.commit();

                // Only ask for a rating while no order count had been stored yet
                if (orderCount == 0) {
                    // Since the stored count never returns to 0 in this cycle, the prompt can
                    // appear only on the first checkout visit with no stored count, and only while
                    // the app is not yet marked as rated.
                    CustomAlertBox alertBox = CustomAlertBox.showWithCallbackAndButtons(
                            ActiveOrderActivity.this,
                            "Enjoying Acme Eats?",
                            "We'd love to hear from you. Will you take a moment to rate us in the Play Store?",
                            null, "Rate This App",
                            "No Thanks",
                            new CustomAlertBox.ResultListener() {
                                @Override
                                public void onResult(String name, String value) {

                                    // The clicked action is compared with the rate-action string
                                    // passed as the positive button below; any other result counts
                                    // as a decline.
                                    if (name.equals(getString(R.string.custom_alert_action_rate))) {
                                        Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                        // The flags open the store page as a separate task and
                                        // document that is kept out of the history stack.
                                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                                        // If no app handles the market scheme, the same listing
                                        // opens as a web URL.
                                        try {
                                            startActivity(goToMarket);
                                        } catch (ActivityNotFoundException e) {
                                            startActivity(new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse("http://play.google.com/store/apps/details?id=" +
                                                            getApplicationContext().getPackageName())));
                                        }

                                        // Marked as rated only when the rate button is chosen; a
                                        // decline leaves the flag false and only sends the
                                        // negative tracking event.
                                        prefs.editor.remove("prefAppRated").commit();
                                        prefs.editor.putBoolean("prefAppRated", true);
                                        prefs.editor.commit();
                                        analytics.trackRatingPrompt(true);
                                    } else {
                                        analytics.trackRatingPrompt(false);

                                    }

                                }
                            }, getString(R.string.custom_alert_action_rate),
                            getString(R.string.custom_alert_action_exit), "app_rating");

                    // The dialog is skipped if the activity is already finishing or the builder
                    // returned null.
                    if (!isFinishing() && alertBox != null) {

                        alertBox.show();

                    }
                }

            }

        }

        // The header's menu icon is replaced by a back arrow, and its container acts as the back
        // button in onClick.
        ivIcon.setImageResource(R.drawable.ic_arrow_back_white);

        relLayBack.setOnClickListener(this);

        // For order id 42 the title reads "ORDER #42".
        tvOrder.setText(String.format("%s%s", "ORDER #", orderId));

        // With two pages, a limit of 1 keeps both fragments alive, so the response handler and
        // receiver can update the tab that is not shown.
        viewPager.setOffscreenPageLimit(1);

        trackingFragment = OrderTrackingFragment.newInstance("Tab 1");
        receiptFragment = OrderReceiptFragment.newInstance("Tab 2");
        // Fragments that the pager restored after a recreation are reused, so updates reach the
        // shown tabs.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OrderTrackingFragment) {
                trackingFragment = (OrderTrackingFragment) fragment;
            } else if (fragment instanceof OrderReceiptFragment) {
                receiptFragment = (OrderReceiptFragment) fragment;
            }
        }

        // The order in which fragments are added fixes the positions: tracking is 0 and receipt is
        // 1, which the tab custom views and the color listener rely on.
        TabPagerAdapter adapter = new TabPagerAdapter(this.getSupportFragmentManager());
        adapter.addFragment(trackingFragment, getString(R.string.single_order_tab_status_lbl));
        adapter.addFragment(receiptFragment, getString(R.string.legal_stuff_tab_receipt_lbl));
        viewPager.setAdapter(adapter);

        tabLayout.setupWithViewPager(viewPager);

        // The selected tab text uses the interaction red and the unselected one the secondary text
        // color.
        final int colorInteractionRed = ContextCompat.getColor(this, R.color.color_interaction_red);
        final int colorGreyBackground = ContextCompat.getColor(this, R.color.color_secondary_text);


        // Set the custom view of both tabs
        final TextView selectedTab = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_custom_tab, null);

        if (selectedTab != null) {
            selectedTab.setText(getString(R.string.single_order_tab_status_lbl));

            // Tab 0 exists because setupWithViewPager created one tab per adapter page.
            tabLayout.getTabAt(0).setCustomView(selectedTab);

            selectedTab.setTextColor(colorInteractionRed);
        }

        final TextView unselectedTab = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_custom_tab, null);

        if (unselectedTab != null) {
            unselectedTab.setText(getString(R.string.legal_stuff_tab_receipt_lbl));

            tabLayout.getTabAt(1).setCustomView(unselectedTab);
            unselectedTab.setTextColor(colorGreyBackground);

        }

        // The color swap runs only when both custom views were inflated.
        if (selectedTab != null && unselectedTab != null) {
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                    // Position 0 is the status tab; any other position makes the receipt tab the
                    // colored one.
                    if (tab.getPosition() == 0) {

                        selectedTab.setTextColor(colorInteractionRed);
                        unselectedTab.setTextColor(colorGreyBackground);

                    } else {

                        selectedTab.setTextColor(colorGreyBackground);
                        unselectedTab.setTextColor(colorInteractionRed);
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

        //Track the order view
        if (!FeatureFlags.isEnabled()) {
            // The Segment event is sent only when the feature flag is off; the mixpanel ViewOrder
            // event is sent from the response handler when it is on.
            Properties properties = new Properties();
            properties.putValue(analyticsTracker.properties.orderId, orderId);
            Analytics.with(analyticsTracker.context).track(analyticsTracker.events.viewOrder, properties);
        }
    }

    /**
     * Only the first resume is recorded, so returning from the starship screen or the background
     * does not change the load duration.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (resumeTime == 0) {
            resumeTime = SystemClock.uptimeMillis();
        }
    }

    /**
     * Whichever of the two fragment callbacks arrives second actually sends the request; the first
     * one only sets its flag.
     */
    @Override
    public void onReceiptViewReady() {

        receiptReady = true;

        fetchOrder(ORDER_DETAILS_FIRST_TIME_HIT, true);
    }

    /**
     * Same gate as onReceiptViewReady; if this callback fires again after both flags are true, the
     * first-time request is sent again.
     */
    @Override
    public void onTrackingStarted() {
        trackingReady = true;

        fetchOrder(ORDER_DETAILS_FIRST_TIME_HIT, true);
    }

    /**
     * Passes the current starship status and order id; request code 1 is matched in
     * onActivityResult to refetch the order.
     */
    @Override
    public void onArrivedConfirmed() {

        //Go to Starship Control activity;
        Intent starshipControlIntent = new Intent(ActiveOrderActivity.this,
                StarshipControlActivity.class);
        starshipControlIntent.putExtra(STARSHIP_STATUS_EXTRA, trackingUtils.getStarshipStatus());
        starshipControlIntent.putExtra("ipc_od_id", orderId);
        startActivityForResult(starshipControlIntent, 1);

    }

    /**
     * Every error path hides the spinner, sends the message through trackShareLink and shows a
     * dialog with the given button label.
     */
    private void showAlert(String messageBody, String ActionMessage) {

        //Hiding the progress loader.
        hideProgress();

        //Tracking the alerts error message.
        analyticsTracker.trackShareLink(messageBody);

        AlertDialogs.showAlert(ActiveOrderActivity.this, messageBody, ActionMessage);
    }

    /**
     * First-time requests are dropped until both fragments are ready, so the response can always
     * reach a created tracking and receipt view; other request types go out at once.
     */
    private void fetchOrder(OrderRequest type, boolean showProgress) {

        if (type == ORDER_DETAILS_FIRST_TIME_HIT) {

            if (receiptReady && trackingReady) {
                if (showProgress) {
                    showProgress();
                }
                // A new repository is created per request with this activity as both context and
                // callback, so each response arrives in onActionResult.
                new OrderRepository(ActiveOrderActivity.this, ActiveOrderActivity.this).
                        sendRequest(type, orderId);
            }
        } else {

            if (showProgress) {
                showProgress();
            }
            new OrderRepository(ActiveOrderActivity.this, ActiveOrderActivity.this).
                    sendRequest(type, orderId);
        }

    }

    /**
     * The product id is sent in the same argument position that fetchOrder uses for the order id;
     * the response arrives as ORDER_PRODUCT_DETAILS.
     */
    private void fetchProduct(OrderRequest type, int productId) {
        new OrderRepository(ActiveOrderActivity.this, ActiveOrderActivity.this).
                sendRequest(type, productId);
    }

    /**
     * Runs only while orderItems is empty, so a later first-time refetch such as the one from
     * onActivityResult does not add the same items twice.
     */
    private void loadOrderItems(NwOrderDetailsResponse getActiveOrderResponse) {

        if (orderItems != null && orderItems.size() == 0) {

            final HashMap<Integer, MenuItem> menuItems = prefs.getMenuItems();

            // If the stored menu is missing, every product is fetched from the server; if the
            // quantity map is null, nothing is loaded.
            if (menuItems != null && getActiveOrderResponse.getProductsByQuantity() != null) {


                // Keys are product ids as strings and values are quantities; a non-numeric key
                // makes Integer.parseInt throw NumberFormatException.
                for (Map.Entry<String, Integer> entry : getActiveOrderResponse.getProductsByQuantity().entrySet()) {

                    //Check if the item is in the stored menu;
                    if (menuItems.containsKey(Integer.parseInt(entry.getKey()))) {

                        // Stored menu items are added at once with their quantity, while missing
                        // ones come later through product requests, so the first receipt update
                        // can show only part of the order.
                        Item orderItem = menuItems.get(Integer.parseInt(entry.getKey())).getItem();
                        orderItem.setCount(entry.getValue());
                        orderItems.add(orderItem);
                    } else {

                        fetchProduct(ORDER_PRODUCT_DETAILS,
                                Integer.parseInt(entry.getKey()));
                    }
                }

            } else { //Call the product details api for each product

                if (getActiveOrderResponse.getProductsByQuantity() != null) {

                    for (Map.Entry<String, Integer> entry : getActiveOrderResponse.getProductsByQuantity().entrySet()) {

                        fetchProduct(ORDER_PRODUCT_DETAILS, Integer.parseInt(entry.getKey()));
                    }

                }

            }

        }
    }

    /**
     * Passing true starts the socket service and registers a local receiver, replacing any earlier
     * one; false stops the service and unregisters the receiver.
     */
    private void updateSocketService(Boolean status, NwOrderDetailsResponse response) {

        // Construct our Intent specifying the Service
        Intent i = new Intent(ActiveOrderActivity.this, SocketService.class);

        // Called with true from statuses 1, 2 and 3, and possibly again after a refetch; each call
        // re-sends the start intent with the latest response.
        if (status) {

            // Get the bearer token
            String bearerToken = prefs.getBearerToken();
            // Get the user id
            UserProfile userInfo = prefs.getPersonalInfo();

            // The service receives the full order response, the bearer token and the user id; a
            // null stored profile would throw NullPointerException at userInfo.id.
            i.putExtra(SocketService.extraOrderDetails, Parcels.wrap(response));
            i.putExtra(SocketService.extraAuthToken, bearerToken);
            i.putExtra(SocketService.extraUserId, userInfo.id);

            // register broadcast listener for order and truck updates
            if (orderReceiver != null) {
                // Removing the earlier receiver first keeps a single receiver, so each broadcast
                // updates the screen once.
                LocalBroadcastManager.getInstance(ActiveOrderActivity.this).unregisterReceiver(orderReceiver);
            }
            LocalBroadcastManager.getInstance(ActiveOrderActivity.this).registerReceiver(
                    orderReceiver = new BroadcastReceiver() {

                        @Override
                        public void onReceive(Context context,
                                              Intent intent) {
                            // Every broadcast on the action carries an event name; only the
                            // truck-updated and order-updated names are handled, and other names
                            // are ignored.
                            String event = intent
                                    .getStringExtra(SocketService.extraEventName);

                            // Handling of truckUpdated event

                            if (event.equals(SocketService.truckUpdatedEvent)) {

                                // Missing extras read as 0.0, so a broadcast without coordinates
                                // would move the truck marker to latitude 0, longitude 0.
                                double lat = intent.getDoubleExtra(
                                        SocketService.extraLatitude,
                                        0.0);
                                double lng = intent.getDoubleExtra(
                                        SocketService.extraLongitude,
                                        0.0);
                                double course = intent.getDoubleExtra(
                                        SocketService.extraCourse,
                                        0.0);

                                // The holder is updated even while the fragment is detached, so
                                // the latest position is there when it is redrawn.
                                trackingUtils.setOdTrcTruckLat(lat);
                                trackingUtils.setOdTrcTruckLng(lng);
                                trackingUtils.setCourse(course);

                                if (trackingFragment.isAdded()) {
                                    trackingFragment.showTruckLocation(trackingUtils);
                                }

                            }


                            // Handling of OrderUpdate Event
                            if (event.equals(SocketService.orderUpdatedEvent)) {

                                // The order arrives as a JSON string; the outer try handles a
                                // string that fails to parse, and the inner try handles a missing
                                // or non-integer status.
                                final String orderStr = intent
                                        .getStringExtra(SocketService.extraOrder);
                                // Handling order update for different statuses

                                try {
                                    final JSONObject orderJSON = new JSONObject(
                                            orderStr);


                                    try {

                                        final int status = orderJSON.getInt("status");

                                        // Each live status redraws only its own step from fields
                                        // in the payload, except status 2, which needs driver and
                                        // vehicle data and so refetches the full details.
                                        switch (status) {

                                            case 1:

                                                ActiveOrderActivity.this.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Status 1 carries no new timestamps, so only the
                                                        // first step is redrawn.
                                                        trackingFragment.showStepOne();
                                                    }
                                                });

                                                break;

                                            case 2:

                                                // canRefresh is set here, but the refetch below runs
                                                // whatever its value.
                                                canRefresh = false;

                                                // Posting to a Handler created on the current looper
                                                // defers the refetch until this onReceive has
                                                // returned.
                                                new Handler().post(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        // Goes straight to the repository without the
                                                        // readiness gate and without the spinner; the
                                                        // ORDER_DETAILS_SECOND_TIME_ONWARDS branch of
                                                        // onActionResult handles the answer.
                                                        fetchOrder(ORDER_DETAILS_SECOND_TIME_ONWARDS, false);
                                                    }
                                                });

                                                break;

                                            case 3:

                                                ActiveOrderActivity.this.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            // The arrival time comes from the "arrived_at" key;
                                                            // if it is missing, the JSONException is caught
                                                            // inside the runnable and the arrived state is not
                                                            // drawn.
                                                            trackingUtils.setOdTrcArrivedTm(orderJSON.getString("arrived_at"));
                                                            trackingFragment.showArrivedState(trackingUtils);
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });


                                                break;

                                            case 5:


                                                ActiveOrderActivity.this.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            // Reads "completed_at"; the service keeps running
                                                            // after this event until a details response with
                                                            // status 5 or onDestroy stops it.
                                                            trackingUtils.setOdTrcDeliciousDeliveredTm(orderJSON.getString("completed_at"));
                                                            trackingFragment.showCompleteState(trackingUtils);
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });


                                                break;

                                            case 6:

                                                ActiveOrderActivity.this.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            // Reads the "canceled_at" key, while the details
                                                            // response calls its field getCancelledAt; the two
                                                            // spellings come from different payloads.
                                                            trackingUtils.setOdTrcCanceledTm(orderJSON.getString("canceled_at"));
                                                            trackingFragment.showCanceledState(trackingUtils);
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });

                                                break;

                                            default:
                                                break;
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                }


                            }

                        }

                    },
                    new IntentFilter(SocketService.orderBroadcastAction)
            );

            // Registering before starting the service means the receiver is already in place for
            // the service's first broadcast.
            this.startService(i);

        } else {

            // Stop our Service
            this.stopService(i);

            // The receiver is nulled after unregistering, so a later stop call, such as the one in
            // onDestroy, does not unregister it twice.
            if (orderReceiver != null) {
                LocalBroadcastManager.getInstance(ActiveOrderActivity.this).unregisterReceiver(orderReceiver);
                orderReceiver = null;
            }
        }

    }

    /**
     * The driver row depends only on the first name: if it is empty or null, the row is hidden
     * even when a picture URL or vehicle is present.
     */
    private void updateDriverInfo(NwOrderDetailsResponse orderDetails) {
        String driverName = orderDetails.getDriverFirstName();


        // Glide shows the placeholder until the picture loads, and also when the URL cannot be
        // loaded.
        if (!TextUtils.isEmpty(driverName)) {
            // update driver info view
            Glide.with(getApplicationContext())
                    .load(orderDetails.getDriverProfileUrl())
                    .placeholder(R.drawable.ic_driver)
                    .dontAnimate()
                    .into(ivDriverTopImg);

            // Add a border to the driver's picture for vehicle type 5
            if (orderDetails.getVehicle() != null) {

                // getVehicleTypeId is compared with ==, so it must be non-null if it returns a
                // boxed Integer; other types get no border set here.
                if (orderDetails.getVehicle().getVehicleTypeId() == 5) {

                    ivDriverTopImg.setBorderColor(getResources()
                            .getColor(R.color.color_secondary_background_grey));
                    ivDriverTopImg.setBorderWidth(2);
                }
            }

            tvDriverTopName.setText(driverName);

            linLayDriverTopLayout.setVisibility(View.VISIBLE);

        } else {
            linLayDriverTopLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Status 1 shows a time range; statuses 5 and 6 hide the header; every other status shows a
     * single arrival time.
     */
    private void updateEtaHeader(NwOrderDetailsResponse orderDetails) {

        String etaTime;

        if (orderDetails.getStatus() == 1) {

            int etaMin;
            int etaMax;

            // Without an ETA range, the range is the menu ETA to 15 minutes later, for example 30
            // and 45.
            if (orderDetails.getEtaRange() != null) {

                etaMin = orderDetails.getEtaRange().getLow();
                etaMax = orderDetails.getEtaRange().getHigh();


            } else {

                etaMin = orderDetails.getMenuEta();
                etaMax = orderDetails.getMenuEta() + 15;
            }

            // Both times are measured from the received time stored in trackingUtils, so callers
            // must set it before calling; case 1 of the first-time branch does so just before.
            String etaMinTime = TimeFormatUtils.getEtaTime(etaMin, trackingUtils.getOdTrcReceivedTime(), "h:mm a");
            String etaMaxTime = TimeFormatUtils.getEtaTime(etaMax, trackingUtils.getOdTrcReceivedTime(), "h:mm a");

            int noOfCharactersOfMin = etaMinTime.length();
            int noOfcharactersOfMax = etaMaxTime.length();

            // Dropping the last three characters removes the space and the AM/PM marker. If
            // getEtaTime gives "6:30 PM" and "6:45 PM", the header reads "6:30-6:45", with PM
            // taken from the upper bound. Strings shorter than three characters would throw
            // StringIndexOutOfBoundsException.
            etaTime = etaMinTime.substring(0, noOfCharactersOfMin - 3) +
                    "-" + etaMaxTime.substring(0, noOfcharactersOfMax - 3);


            tvEtaTime.setText(etaTime);
            tvAmPm.setText(etaMaxTime.substring(noOfcharactersOfMax - 2, noOfcharactersOfMax));

            relLayHeader.setVisibility(View.VISIBLE);
        } else if (orderDetails.getStatus() == 5 ||
                orderDetails.getStatus() == 6) {

            relLayHeader.setVisibility(View.GONE);

        } else {

            // An actual arrival estimate from the server takes precedence; otherwise the low end
            // of the range or the menu ETA is measured from the creation time.
            if (orderDetails.getArriveToCustomerAt() == null) {

                if (orderDetails.getEtaRange() != null) {

                    trackingUtils.setOdEtaTime(TimeFormatUtils.getEtaTime(orderDetails
                                    .getEtaRange().getLow(), orderDetails.getCreatedAt(), "h:mm a")
                    );

                } else {
                    trackingUtils.setOdEtaTime(TimeFormatUtils.getEtaTime(orderDetails
                                    .getMenuEta(), orderDetails.getCreatedAt(), "h:mm a")
                    );
                }

            } else {
                trackingUtils.setOdEtaTime(AppUtils.formatTime(orderDetails
                        .getArriveToCustomerAt(), "h:mm a"));
            }

            // An empty ETA string hides the header; otherwise it is split the same way as the
            // status-1 range, into "h:mm" and the two-letter marker.
            if (!TextUtils.isEmpty(trackingUtils.getOdEtaTime())) {

                relLayHeader.setVisibility(View.VISIBLE);

                etaTime = trackingUtils.getOdEtaTime();
                int noOfCharacters = etaTime.length();
                tvEtaTime.setText(etaTime.substring(0, noOfCharacters - 3));
                tvAmPm.setText(etaTime.substring(noOfCharacters - 2, noOfCharacters));

            } else {

                relLayHeader.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With a non-empty address2 the result is "A, B"; otherwise it is "A, C, S Z" built from city,
     * state and zip. String.format prints a null part as the text "null".
     */
    private static String buildAddress(NwOrderDetailsResponse orderResponse) {

        String address;

        String address1 = orderResponse.getAddress1();

        if (orderResponse.getAddress2() != null && !TextUtils.isEmpty(orderResponse.getAddress2())) {

            address = String.format("%s%s%s", address1, ", ", orderResponse.getAddress2());

        } else {

            address = String.format("%s%s%s%s%s%s%s", address1, ", ", orderResponse.getCity(), ", ", orderResponse.getState(),
                    " ", orderResponse.getZip());
        }

        return address;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the service and drops the receiver on every destroy, including recreation; the
        // null response is fine because the stop branch never reads it.
        updateSocketService(false, null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Records a back-click tracking event with the order id before finishing.
            case R.id.relLayHamburger:
                EventData backEvent = new EventData(this, "back", "order", "click",
                        null, null, Integer.toString(orderId), null);
                prefs.addUserTracking(backEvent);
                finish();
                break;
            // Only hides the checkout confirmation banner; the user stays on this screen.
            case R.id.btnTrack:

                relLayConfirmation.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    /**
     * Holds fragments that were already built, so getItem returns those instances instead of
     * creating new ones, and the activity's fields point at the same fragments the pager shows.
     */
    final class TabPagerAdapter extends FragmentStatePagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Adds a user-tracking event named after the tab title each time the pager asks for a
         * page's fragment.
         */
        @Override
        public Fragment getItem(int position) {

            String trackTabName = titles.get(position);

            EventData tabEvent = new EventData(ActiveOrderActivity.this, trackTabName, "order", "click",
                    null, null, Integer.toString(orderId), null);
            prefs.addUserTracking(tabEvent);

            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Fragments and titles are added in pairs, so the same index selects a fragment and its
         * title.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * POSITION_NONE makes the pager rebuild every page whenever the adapter's data is reported
         * as changed.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }


    /**
     * Request code 1 comes from onArrivedConfirmed. On RESULT_OK the order is refetched through
     * the first-time path without the spinner, which restarts the service for live statuses but
     * does not reload items that are already loaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 1) {

            if (resultCode == RESULT_OK) {
                fetchOrder(ORDER_DETAILS_FIRST_TIME_HIT, false);
            }
        }
    }

    /**
     * Shown only from fetchOrder when a spinner is requested.
     */
    private void showProgress() {
        pbActiveOrder.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        pbActiveOrder.setVisibility(View.GONE);
    }

    /**
     * Lets the tab fragments receive their dependencies through this activity's Dagger injector.
     */
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return androidInjector;
    }
}
