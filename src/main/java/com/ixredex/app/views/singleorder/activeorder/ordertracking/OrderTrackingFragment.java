/*
 * Shows the live tracking screen for one active order: a column of order steps with pulse
 * animations, icons and colours, plus a small map that cannot be touched and shows customer and
 * vehicle markers. The host activity must implement OrderTrackingListener; onCreateView binds the
 * views, loads icons and colours, starts loading the map and then calls onTrackingStarted. Status
 * updates arrive through showOrderStatus, which refreshes shared details (received time, tip note,
 * delivery note, referral link) and then hands off to one of five state methods. Map updates
 * arrive separately through showCustomerLocation and showTruckLocation, which do nothing until
 * onMapReady has stored the map. Clicks on the support, copy, arrived and restriction views are
 * all routed through onClick.
 */
package com.ixredex.app.views.singleorder.activeorder.ordertracking;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gigamole.library.PulseView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixredex.app.R;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.AppUtils;
import com.ixredex.app.utils.ContactActions;
import com.ixredex.app.utils.LocationUtils;
import com.ixredex.app.views.referafriend.ReferalRestrictionActivity;
import com.ixredex.app.views.singleorder.activeorder.ActiveOrderActivity;
import com.ixredex.app.views.singleorder.activeorder.ActiveOrderStatusView;
import com.ixredex.app.views.singleorder.activeorder.OrderStatusTrackingUtils;
import com.ixredex.app.widgets.CustomAlertBox;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

/**
 * Acts as its own click listener for the bound views, as the map-ready callback for mapView, and
 * as an ActiveOrderStatusView, whose OrderStep constants showOrderStatus switches on.
 */
public class OrderTrackingFragment extends Fragment implements View.OnClickListener, OnMapReadyCallback,ActiveOrderStatusView {
    public static String TAG = "OrderTrackingFragment";

    /**
     * Injected in onAttach; read in updateReferralCode for the stored personal info.
     */
    @Inject
    AppPreferences sessionManager;
    /**
     * Injected Context used for Play Services checks, resource lookups and marker bitmaps, in
     * place of the fragment's own getContext.
     */
    @Inject
    Context context;

    @BindView(R.id.linLayMapInstruction)
    LinearLayout linLayMapInstruction;

    @BindView(R.id.linLayOrderTrackingTop)
    LinearLayout linLayOrderTrackingTop;

    @BindView(R.id.layMap)
    RelativeLayout layMap;

    @BindView(R.id.mapView)
    MapView mapView;

    @BindView(R.id.tvZumeSupportPhoneNumber)
    TextView tvZumeSupportPhoneNumber;

    @BindView(R.id.tvReferralCode)
    TextView tvReferralCode;

    /**
     * Pulse views for the received, en route and arriving steps; each state method starts the
     * pulse for its step and finishes the ones before it.
     */
    @BindView(R.id.pvStepOne)
    PulseView pvStepOne;

    @BindView(R.id.pvStepTwo)
    PulseView pvStepTwo;

    @BindView(R.id.pvStepThree)
    PulseView pvStepThree;

    /**
     * Connector views whose background turns to the active colour once the steps they link have
     * been reached.
     */
    @BindView(R.id.vStepOne)
    View vStepOne;

    @BindView(R.id.vStepTwo)
    View vStepTwo;

    @BindView(R.id.vStepThree)
    View vStepThree;

    /**
     * Step icons that switch to the checkmark drawable as their steps complete; step four gets the
     * location drawable on completion.
     */
    @BindView(R.id.ivIconStepTwo)
    ImageView ivIconStepTwo;

    @BindView(R.id.ivIconStepThree)
    ImageView ivIconStepThree;

    @BindView(R.id.ivIconStepFour)
    ImageView ivIconStepFour;

    @BindView(R.id.relLayOdTrcStepOne)
    RelativeLayout relLayOdTrcStepOne;

    @BindView(R.id.relLayOdTrcStepTwo)
    RelativeLayout relLayOdTrcStepTwo;

    @BindView(R.id.relLayOdTrcStepThree)
    RelativeLayout relLayOdTrcStepThree;

    @BindView(R.id.relLayOdTrcStepFive)
    RelativeLayout relLayOdTrcStepFive;

    @BindView(R.id.linLayOdTrcStepFour)
    LinearLayout linLayOdTrcStepFour;

    @BindView(R.id.relLayPvReceived)
    RelativeLayout relLayPvReceived;

    @BindView(R.id.relLayPvEnRoute)
    RelativeLayout relLayPvEnRoute;

    @BindView(R.id.relLayPvArriving)
    RelativeLayout relLayPvArriving;


    @BindView(R.id.tvOdTrcStepFourTmStarship)
    TextView tvOrderTrackingStepFourTimestampStarship;

    @BindView(R.id.tvOdTrcStepOneTm)
    TextView tvOrderTrackingStepOneTimestamp;

    @BindView(R.id.tvOdTrcStepFourTm)
    TextView tvOrderTrackingStepFourTimestamp;

    @BindView(R.id.tvOdTrcStepFiveTm)
    TextView tvOrderTrackingStepFiveTimestamp;

    @BindView(R.id.tvOdTrcStepTwoLbl)
    TextView tvOrderTrackingStepTwo;

    @BindView(R.id.tvOdTrcStepThreeLbl)
    TextView tvOrderTrackingStepThree;

    @BindView(R.id.tvOdTrcStepFourLbl)
    TextView tvOrderTrackingStepFour;

    @BindView(R.id.tvStepFourStarshipDescription)
    TextView tvStepFourStarshipDescription;

    @BindView(R.id.tvNoteToPielot)
    TextView tvNoteToPielot;

    @BindView(R.id.tvNoTipDesc)
    TextView tvNoTipDesc;

    @BindView(R.id.relLayStepOneDescription)
    RelativeLayout relLayStepOneDescription;

    @BindView(R.id.relLayStepTwoDescription)
    RelativeLayout relLayStepTwoDescription;

    @BindView(R.id.relLayStepThreeDescription)
    RelativeLayout relLayStepThreeDescription;

    @BindView(R.id.tvStepOneDescription)
    TextView tvStepOneDescription;

    @BindView(R.id.tvStepTwoDescription)
    TextView tvStepTwoDescription;

    @BindView(R.id.tvStepThreeDescription)
    TextView tvStepThreeDescription;

    @BindView(R.id.tvStepFourDescription)
    TextView tvStepFourDescription;

    /**
     * Block shown in place of linLayOrderTrackingTop when a vehicle with type id 5 reports a
     * non-zero starship status on arrival.
     */
    @BindView(R.id.linLayStarshipArrived)
    LinearLayout linLayStarshipArrived;

    @BindView(R.id.btnCopy)
    TextView btnCopy;

    @BindView(R.id.btnCopied)
    TextView btnCopied;

    @BindView(R.id.btnArrived)
    Button btnArrived;

    @BindView(R.id.tvRestrictionLink)
    TextView tvRestrictionLink;

    @BindView(R.id.tvContactSupport)
    TextView tvContactSupport;



    /**
     * Set in onAttach and cleared in onDetach, so it is only valid while the fragment is attached;
     * onCreateView and the arrived button both call it.
     */
    private OrderTrackingListener listener;
    /**
     * These four values are loaded in onCreateView, so the show methods must not run before the
     * view has been created.
     */
    private Drawable mCheckmarkIcon;
    private Drawable mLocationIcon;
    /**
     * Stays null until onMapReady runs, and that happens asynchronously after getMapAsync; the two
     * location methods return without doing anything while it is null.
     */
    private GoogleMap googleMap;
    /**
     * Vehicle marker: the first showTruckLocation call creates it, and later calls animate it;
     * showCompleteState removes it from the map.
     */
    private Marker marker;
    private int mActiveStatusColor;
    private int mPrimaryTextColor;

    /**
     * Builds the fragment and stores msg in its arguments under the key "msg".
     */
    public static OrderTrackingFragment newInstance(String msg) {
        OrderTrackingFragment fragment = new OrderTrackingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void onAttach(Context context) {
        // Injection runs before super.onAttach so that the injected fields are set before any
        // later lifecycle callback uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // The host must implement OrderTrackingListener; any other host makes the attach fail at
        // once with a RuntimeException.
        if (context instanceof OrderTrackingListener) {
            listener = (OrderTrackingListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OrderTrackingFragmentListener");
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // MapView lifecycle calls are only forwarded when Play Services is available, which
        // matches onCreateView calling mapView.onCreate only in that same case.
        if (LocationUtils.isPlayServicesAvailable(context)) {
            mapView.onPause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (LocationUtils.isPlayServicesAvailable(context)) {
            mapView.onResume();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_tracking, container, false);
        ButterKnife.bind(this, view);

        // Without Play Services the map is never created or initialised, and an alert is shown in
        // its place.
        if (LocationUtils.isPlayServicesAvailable(context)) {
            mapView.onCreate(savedInstanceState);
            mapView.setClickable(false);
            try {
                // An initialisation failure is only printed; getMapAsync is still called
                // afterwards.
                MapsInitializer.initialize(context);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            // onMapReady is delivered later, and until then both location methods are no-ops.
            mapView.getMapAsync(this);
        } else {
            CustomAlertBox.show(context, "Update your Google Play Services to see map!", "OK", "").show();
        }
        mCheckmarkIcon = ContextCompat.getDrawable(context, R.drawable.ic_checkmark_blue);
        mLocationIcon = ContextCompat.getDrawable(context, R.drawable.ic_os_location_on_blue);
        mActiveStatusColor = ContextCompat.getColor(context, R.color.color_active_status_text);
        mPrimaryTextColor = ContextCompat.getColor(context, R.color.color_primary_text);
        // Called after all bindings and resource loads, so anything the host does in response
        // finds the views and colours ready.
        listener.onTrackingStarted();
        // Every interactive view shares this fragment as its listener, and onClick tells them
        // apart by view id.
        tvZumeSupportPhoneNumber.setOnClickListener(this);
        tvRestrictionLink.setOnClickListener(this);
        tvContactSupport.setOnClickListener(this);
        btnCopy.setOnClickListener(this);
        btnArrived.setOnClickListener(this);
        return view;
    }

    /**
     * The shared details are refreshed on every call before the step switch runs. A step value
     * that matches no case leaves the step widgets as they were. Each state method sets only some
     * of the widgets, so what stays on screen also depends on earlier calls.
     */
    public final void showOrderStatus(int orderStep, OrderStatusTrackingUtils orderStatusTracking) {
        String odTrcReceivedTime = orderStatusTracking.getOdTrcReceivedTime();
        // A null or empty received time clears the label instead of leaving an older value in
        // place.
        if (!TextUtils.isEmpty(odTrcReceivedTime)){
            tvOrderTrackingStepOneTimestamp.setText(AppUtils.formatTime(odTrcReceivedTime, "h:mm a"));
        }else tvOrderTrackingStepOneTimestamp.setText("");
        updateNoTipVisibility(orderStatusTracking.getExternalUserType());
        showDeliveryNote(orderStatusTracking.getDeliveryInstructions());
        updateReferralCode();
        switch(orderStep){
            case ActiveOrderStatusView.OrderStep.STEP_ONE:
                showStepOne();
                break;
            case ActiveOrderStatusView.OrderStep.STEP_TWO:
                showEnRouteState(orderStatusTracking);
                break;
            case ActiveOrderStatusView.OrderStep.STEP_THREE:
                showArrivedState(orderStatusTracking);
                break;
            case ActiveOrderStatusView.OrderStep.STEP_FOUR:
                showCompleteState(orderStatusTracking);
                break;
            case ActiveOrderStatusView.OrderStep.STEP_FIVE:
                showCanceledState(orderStatusTracking);
                break;
        }
    }

    private void updateNoTipVisibility(String vehicleType){
        // The note is hidden for any non-null value, including an empty string, and shown only
        // when the value is null.
        tvNoTipDesc.setVisibility(vehicleType!= null?View.GONE:View.VISIBLE);
    }

    /**
     * An empty or null note leaves tvNoteToPielot as it was. For example, the note "Leave at door"
     * is shown as "Note to Pielot: Leave at door" with its first 15 characters, "Note to Pielot:",
     * in bold.
     */
    private void showDeliveryNote(String note){
        if (!TextUtils.isEmpty(note)){
            String text = "Note to Pielot: "+note;
            Spannable wordtoSpan = new SpannableString(text);
            wordtoSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, "Note to Pielot:".length(), 0);
            tvNoteToPielot.setText(wordtoSpan);
            tvNoteToPielot.setVisibility(View.VISIBLE);
        }
    }

    private void updateReferralCode(){
        // Appends the stored referral code to a fixed link prefix. The Copy button copies this
        // exact text from tvReferralCode.
        String code = String.format("%s%s", "https://shop.example/r/", sessionManager.getPersonalInfo().referralCode);
        tvReferralCode.setText(code);
    }




    /**
     * Received state: the map is hidden and the map instructions are shown in its place, the first
     * pulse starts, and only the step-two label and the first connector get the active colour.
     */
    public void showStepOne(){
        vStepOne.setVisibility(View.VISIBLE);
        layMap.setVisibility(View.GONE);
        linLayMapInstruction.setVisibility(View.VISIBLE);
        relLayPvReceived.setVisibility(View.VISIBLE);
        pvStepOne.startPulse();
        ivIconStepTwo.setVisibility(View.GONE);
        ivIconStepThree.setVisibility(View.VISIBLE);
        ivIconStepFour.setVisibility(View.VISIBLE);
        relLayStepOneDescription.setVisibility(View.GONE);
        relLayStepTwoDescription.setVisibility(View.VISIBLE);
        relLayStepThreeDescription.setVisibility(View.GONE);
        tvStepFourDescription.setVisibility(View.GONE);
        relLayOdTrcStepOne.setVisibility(View.VISIBLE);
        relLayOdTrcStepTwo.setVisibility(View.VISIBLE);
        relLayOdTrcStepThree.setVisibility(View.VISIBLE);
        linLayOdTrcStepFour.setVisibility(View.VISIBLE);
        tvOrderTrackingStepTwo.setTextColor(mActiveStatusColor);
        vStepOne.setBackgroundColor(mActiveStatusColor);
    }

    /**
     * En route state: the first step is marked done, its pulse is finished and hidden, the second
     * pulse starts, and the map is shown.
     */
    public void showEnRouteState(OrderStatusTrackingUtils orderStatusTracking) {
        // If the driver name is empty, the step-three description text is left unchanged.
        if (!TextUtils.isEmpty(orderStatusTracking.getOdTrcDriverName())){
            // For vehicle type id 5, only the first 23 characters, "Special robot delivery!", are
            // coloured red; for example, driver name R1 gives "Special robot delivery! R1 is en
            // route.".
            if (orderStatusTracking.getVehicle() != null && orderStatusTracking.getVehicle().getVehicleTypeId() == 5){
                String text = "Special robot delivery! "+orderStatusTracking.getOdTrcDriverName()+" is en route.";
                Spannable wordtoSpan = new SpannableString(text);
                wordtoSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_interaction_red)), 0, "Special robot delivery!".length(), 0);
                tvStepThreeDescription.setText(wordtoSpan);
            }else{
                tvStepThreeDescription.setVisibility(View.VISIBLE);
                tvStepThreeDescription.setText("Your pielot "+orderStatusTracking.getOdTrcDriverName()+" is on the way");
            }
        }
        layMap.setVisibility(View.VISIBLE);
        vStepOne.setVisibility(View.VISIBLE);
        linLayMapInstruction.setVisibility(View.GONE);
        relLayOdTrcStepOne.setVisibility(View.VISIBLE);
        ivIconStepTwo.setImageDrawable(mCheckmarkIcon);
        ivIconStepTwo.setVisibility(View.VISIBLE);
        ivIconStepThree.setVisibility(View.VISIBLE);
        pvStepOne.finishPulse();
        pvStepOne.setVisibility(View.GONE);
        relLayPvEnRoute.setVisibility(View.VISIBLE);
        pvStepTwo.startPulse();
        relLayStepOneDescription.setVisibility(View.GONE);
        relLayStepTwoDescription.setVisibility(View.GONE);
        relLayStepThreeDescription.setVisibility(View.VISIBLE);
        tvStepFourDescription.setVisibility(View.GONE);
        relLayOdTrcStepTwo.setVisibility(View.VISIBLE);
        relLayOdTrcStepThree.setVisibility(View.VISIBLE);
        linLayOdTrcStepFour.setVisibility(View.VISIBLE);
        // The previous step's label returns to the primary colour and the current one takes the
        // active colour, so only one label is highlighted.
        tvOrderTrackingStepTwo.setTextColor(mPrimaryTextColor);
        tvOrderTrackingStepThree.setTextColor(mActiveStatusColor);
        vStepOne.setBackgroundColor(mActiveStatusColor);
        vStepTwo.setBackgroundColor(mActiveStatusColor);
    }

    /**
     * Arrived state: steps two and three get checkmarks, the first two pulses stop and the
     * arriving pulse starts.
     */
    public void showArrivedState(OrderStatusTrackingUtils orderStatusTracking){
        // The starship block needs all three conditions at once: a non-null vehicle, type id 5 and
        // a non-null starship status. A status of 0 leaves the normal top layout in place.
        if (orderStatusTracking.getVehicle() != null && orderStatusTracking.getVehicle().getVehicleTypeId() == 5 && orderStatusTracking.getStarshipStatus() != null){
            if (orderStatusTracking.getStarshipStatus() != 0){
                linLayStarshipArrived.setVisibility(View.VISIBLE);
                linLayOrderTrackingTop.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(orderStatusTracking.getOdTrcDriverName())){
                    tvStepFourStarshipDescription.setText(orderStatusTracking.getOdTrcDriverName()+ " is at your location.");
                }
                // An empty arrival time leaves the starship timestamp untouched.
                if (!TextUtils.isEmpty(orderStatusTracking.getOdTrcArrivedTm())){
                    tvOrderTrackingStepFourTimestampStarship.setText(AppUtils.formatTime(orderStatusTracking.getOdTrcArrivedTm(), "h:mm a"));
                }
            }
        }
        layMap.setVisibility(View.VISIBLE);
        linLayMapInstruction.setVisibility(View.GONE);
        vStepOne.setVisibility(View.VISIBLE);
        ivIconStepTwo.setImageDrawable(mCheckmarkIcon);
        ivIconStepTwo.setVisibility(View.VISIBLE);
        ivIconStepThree.setImageDrawable(mCheckmarkIcon);
        ivIconStepThree.setVisibility(View.VISIBLE);
        pvStepOne.finishPulse();
        pvStepOne.setVisibility(View.GONE);
        pvStepTwo.finishPulse();
        pvStepTwo.setVisibility(View.GONE);
        // The container is made visible before startPulse so that the pulse view is on screen
        // while it runs.
        relLayPvArriving.setVisibility(View.VISIBLE);
        pvStepThree.startPulse();
        relLayStepOneDescription.setVisibility(View.GONE);
        relLayStepTwoDescription.setVisibility(View.GONE);
        relLayStepThreeDescription.setVisibility(View.GONE);
        tvStepFourDescription.setVisibility(View.VISIBLE);

        relLayOdTrcStepOne.setVisibility(View.VISIBLE);
        relLayOdTrcStepTwo.setVisibility(View.VISIBLE);
        relLayOdTrcStepThree.setVisibility(View.VISIBLE);
        linLayOdTrcStepFour.setVisibility(View.VISIBLE);
        tvOrderTrackingStepTwo.setTextColor(mPrimaryTextColor);
        tvOrderTrackingStepThree.setTextColor(mPrimaryTextColor);
        tvOrderTrackingStepFour.setTextColor(mActiveStatusColor);
        vStepOne.setBackgroundColor(mActiveStatusColor);
        vStepTwo.setBackgroundColor(mActiveStatusColor);
        vStepThree.setBackgroundColor(mActiveStatusColor);
    }

    /**
     * Complete state: the arriving pulse stops, the vehicle marker is removed, and the step-four
     * label and description are replaced with completion texts.
     */
    public void showCompleteState(OrderStatusTrackingUtils orderStatusTracking){
        layMap.setVisibility(View.VISIBLE);
        vStepOne.setVisibility(View.VISIBLE);
        ivIconStepTwo.setImageDrawable(mCheckmarkIcon);
        ivIconStepTwo.setVisibility(View.VISIBLE);
        ivIconStepThree.setImageDrawable(mCheckmarkIcon);
        ivIconStepThree.setVisibility(View.VISIBLE);
        ivIconStepFour.setImageDrawable(mLocationIcon);
        pvStepThree.finishPulse();
        relLayPvArriving.setVisibility(View.GONE);
        tvOrderTrackingStepTwo.setTextColor(mPrimaryTextColor);
        tvOrderTrackingStepThree.setTextColor(mPrimaryTextColor);
        // Step four's label is set to the primary colour here and to the active colour further
        // down; the later call sets the final colour.
        tvOrderTrackingStepFour.setTextColor(mPrimaryTextColor);
        linLayStarshipArrived.setVisibility(View.GONE);
        linLayOrderTrackingTop.setVisibility(View.VISIBLE);
        linLayMapInstruction.setVisibility(View.GONE);
        // The check guards the case where no truck position has arrived yet, so no vehicle marker
        // was ever created.
        if (marker!=null){
            marker.remove();
        }
        String odtrcdelicioustm = orderStatusTracking.getOdTrcDeliciousDeliveredTm();
        // An empty delivered time gives a blank timestamp, but the timestamp view is made visible
        // in both cases.
        if (!TextUtils.isEmpty(odtrcdelicioustm))
            tvOrderTrackingStepFourTimestamp.setText(AppUtils.formatTime(odtrcdelicioustm, "h:mm a"));
        else tvOrderTrackingStepFourTimestamp.setText("");
        tvOrderTrackingStepFourTimestamp.setVisibility(View.VISIBLE);
        tvOrderTrackingStepFour.setText("ORDER COMPLETE");


        // INVISIBLE rather than GONE, so the step rows keep their height after their descriptions
        // are hidden.
        tvStepOneDescription.setVisibility(View.INVISIBLE);
        tvStepTwoDescription.setVisibility(View.INVISIBLE);
        tvStepThreeDescription.setVisibility(View.INVISIBLE);
        tvStepFourDescription.setText("We hope you enjoyed your pizza.");
        tvStepFourDescription.setVisibility(View.VISIBLE);

        relLayOdTrcStepOne.setVisibility(View.VISIBLE);
        relLayOdTrcStepTwo.setVisibility(View.VISIBLE);
        relLayOdTrcStepThree.setVisibility(View.VISIBLE);
        linLayOdTrcStepFour.setVisibility(View.VISIBLE);
        tvOrderTrackingStepTwo.setTextColor(mPrimaryTextColor);
        tvOrderTrackingStepThree.setTextColor(mPrimaryTextColor);
        tvOrderTrackingStepFour.setTextColor(mActiveStatusColor);
        vStepOne.setBackgroundColor(mActiveStatusColor);
        vStepTwo.setBackgroundColor(mActiveStatusColor);
        vStepThree.setBackgroundColor(mActiveStatusColor);

    }

    /**
     * Canceled state: steps two to four are hidden, step five with its cancel time is shown, and
     * the first connector is made invisible.
     */
    public void showCanceledState(OrderStatusTrackingUtils orderStatusTracking){
        String odtrccanceledtm = orderStatusTracking.getOdTrcCanceledTm();
        if (!TextUtils.isEmpty(odtrccanceledtm)){
            tvOrderTrackingStepFiveTimestamp.setText(AppUtils.formatTime(odtrccanceledtm, "h:mm a"));
        }else tvOrderTrackingStepFiveTimestamp.setText("");
        vStepOne.setVisibility(View.INVISIBLE);
        relLayOdTrcStepOne.setVisibility(View.VISIBLE);
        layMap.setVisibility(View.VISIBLE);
        relLayOdTrcStepTwo.setVisibility(View.GONE);
        relLayOdTrcStepThree.setVisibility(View.GONE);
        linLayOdTrcStepFour.setVisibility(View.GONE);
        relLayOdTrcStepFive.setVisibility(View.VISIBLE);
        linLayMapInstruction.setVisibility(View.GONE);
        // Sets the received timestamp again, using the same null-or-empty rule that
        // showOrderStatus already applied.
        String odtrcreceivedtm = orderStatusTracking.getOdTrcReceivedTime();
        if (!TextUtils.isEmpty(odtrcreceivedtm)){
            tvOrderTrackingStepOneTimestamp.setText(AppUtils.formatTime(odtrcreceivedtm, "h:mm a"));
        }else tvOrderTrackingStepOneTimestamp.setText("");
    }

    @Override
    public void onClick(View view) {
        // The support phone number and the contact-support link open the same call dialog.
        switch(view.getId()){
            case R.id.tvZumeSupportPhoneNumber:
                ContactActions.showCallDialog(getActivity(), ActiveOrderActivity.TAG);
                break;
            case R.id.btnCopy:
                // Copies the full referral link as plain text labelled "Code", then shows
                // btnCopied for 1000 ms.
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Code", tvReferralCode.getText().toString());
                clipboard.setPrimaryClip(clip);
                btnCopied.setVisibility(View.VISIBLE);
                // A Handler created here uses the current thread's looper, which is the main
                // thread for click callbacks, so hiding btnCopied later happens on the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        btnCopied.setVisibility(View.GONE);
                    }
                }, 1000);
                break;
            case R.id.btnArrived:
                // Confirming arrival is handed to the host; this fragment changes no state itself.
                listener.onArrivedConfirmed();
                break;
            case R.id.tvRestrictionLink:
                startActivity(new Intent(getActivity(), ReferalRestrictionActivity.class));
                break;
            case R.id.tvContactSupport:
                ContactActions.showCallDialog(getActivity(), ActiveOrderActivity.TAG);
                break;
        }
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        UiSettings uiSettings = this.googleMap.getUiSettings();
        uiSettings.setCompassEnabled(false);
        UiSettings uiSettings1 = this.googleMap.getUiSettings();
        uiSettings1.setAllGesturesEnabled(false);
        this.googleMap.getUiSettings().setMapToolbarEnabled(false);
    }

    /**
     * Needs the map to be ready and both customer coordinates to be non-null; otherwise nothing
     * changes. The camera jumps to the customer at zoom 16.
     */
    public void showCustomerLocation(OrderStatusTrackingUtils orderStatusTracking){
        if (googleMap != null) {
            if (orderStatusTracking != null && orderStatusTracking.getOdTrcCustomerLat()!=null && orderStatusTracking.getOdTrcCustomerLng()!=null) {
                LatLng position = new LatLng(orderStatusTracking.getOdTrcCustomerLat(), orderStatusTracking.getOdTrcCustomerLng());
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 16f));
                // position, icon and title of the marker
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(position);
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(createLocationMarkerBitmap()));
                markerOptions.title(orderStatusTracking.getOdTrcCustomerAddress());
                // Its z-index of 1.5 is above the vehicle marker's 0.5, so the customer pin draws
                // on top where the two overlap. The info window shows the address passed in as the
                // title.
                Marker marker = googleMap.addMarker(markerOptions);
                marker.showInfoWindow();
                marker.setZIndex(1.5f);
            }
        }
    }

    /**
     * The first call, when marker is null, places the vehicle marker and jumps the camera to zoom
     * 16. Later calls animate the existing marker and camera instead. The options built here are
     * used only in that first case.
     */
    public void showTruckLocation(OrderStatusTrackingUtils orderStatusTrackingUtils){
        if (googleMap != null && orderStatusTrackingUtils != null &&orderStatusTrackingUtils.getOdTrcTruckLat() != null && orderStatusTrackingUtils.getOdTrcTruckLng() != null) {
            LatLng latLng = new LatLng(orderStatusTrackingUtils.getOdTrcTruckLat(), orderStatusTrackingUtils.getOdTrcTruckLng());
            MarkerOptions options = new MarkerOptions();
            options.position(latLng);
            options.icon(BitmapDescriptorFactory.fromBitmap(createVehicleMarkerBitmap()));
            LatLng currLocation = roundLatLng(latLng);
            if (marker != null) {
                LatLng prevLocation = roundLatLng(marker.getPosition());
                // Returns early when the new position equals the marker's current one, so repeated
                // identical updates start no animation and no camera move.
                if (prevLocation.latitude == currLocation.latitude && prevLocation.longitude == currLocation.longitude) {
                    return;
                }
                // The animation starts from wherever the marker is drawn now, which may be a point
                // partway through an earlier animation.
                animateMarker(marker.getPosition(), marker, latLng);
                // Rotation is set at once from the course value; only the position is animated.
                marker.setRotation((float) orderStatusTrackingUtils.getCourse());
                // keep the current zoom and move the camera to the truck
                CameraPosition.Builder builder = new CameraPosition.Builder();
                builder.target(latLng);
                // Reusing the camera's current zoom keeps any zoom level already in place instead
                // of resetting it to 16.
                builder.zoom(googleMap.getCameraPosition().zoom);
                CameraPosition cameraPosition = builder.build();
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            } else {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f));
                marker = googleMap.addMarker(options);
                marker.setZIndex(0.5f);
            }
        }
    }

    /**
     * Finds the drawable by its name at run time, then scales it to 40x70 pixels without
     * filtering.
     */
    private Bitmap createVehicleMarkerBitmap(){
        Bitmap vehicleIcon = BitmapFactory.decodeResource(context.getResources(), context.getResources().getIdentifier("img_vehicle_marker", "drawable", context.getPackageName()));
        return Bitmap.createScaledBitmap(vehicleIcon,40,70,false);
    }
    /**
     * Same name lookup as the vehicle icon, but scaled to 50x70 pixels.
     */
    private Bitmap createLocationMarkerBitmap(){
        Bitmap vehicleIcon = BitmapFactory.decodeResource(context.getResources(), context.getResources().getIdentifier("location_blue", "drawable", context.getPackageName()));
        return Bitmap.createScaledBitmap(vehicleIcon,50,70,false);
    }

    // Moves the marker linearly from one position to the other over three seconds.
    private void animateMarker(final LatLng from, final Marker marker, final LatLng to) {
        // The Handler is created on the calling thread's looper, so every frame runs on that
        // thread; here that is the thread that calls showTruckLocation.
        final Handler handler = new Handler();
        final long startTime = SystemClock.uptimeMillis();
        final Interpolator interpolator = new LinearInterpolator();
        final float durationInMs = 3000f;
        handler.post(new Runnable() {
            // Fields of the runnable, recomputed on each frame from the fixed start time, so a
            // late frame does not build up drift.
            long elapsed;
            float t;

            @Override
            public final void run() {
                elapsed = SystemClock.uptimeMillis() - startTime;
                // LinearInterpolator returns its input unchanged, so t equals the elapsed
                // fraction; for example, 1500 ms elapsed gives 1500 / 3000 = 0.5.
                t = interpolator.getInterpolation(elapsed / durationInMs);
                // A weighted average of the two endpoints: t = 0 gives from, t = 1 gives to, and t
                // = 0.5 gives the midpoint of each coordinate.
                double lng = t * to.longitude + (1 - t) * from.longitude;
                double lat = t * to.latitude + (1 - t) * from.latitude;
                marker.setPosition(new LatLng(lat, lng));
                // Each frame schedules the next one 16 * 15 = 240 ms later for as long as t is
                // below 1, so the marker moves in steps of roughly a quarter second.
                if (t < 1.0) {
                    handler.postDelayed(this, 16 * 15L);
                }
            }
        });
    }

    private static LatLng roundLatLng(LatLng coordinate) {
        double roundingDigitsPrecision = Math.pow(10.0, 6.0);
        double roundedLatitude = coordinate.latitude * roundingDigitsPrecision / roundingDigitsPrecision;
        double roundedLongitude = coordinate.longitude * roundingDigitsPrecision / roundingDigitsPrecision;
        return new LatLng(roundedLatitude, roundedLongitude);
    }


    /**
     * Contract for the host activity: onTrackingStarted is called at the end of onCreateView, and
     * onArrivedConfirmed is called when btnArrived is clicked.
     */
    public interface OrderTrackingListener {

        void onTrackingStarted();

        void onArrivedConfirmed();
    }

}
