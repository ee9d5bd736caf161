/*
 * Shows a map centred on an address passed in through the intent, lets the user move the camera to
 * choose a drop-off point, and saves the result. onCreate unwraps the address, may request market
 * settings from the server, and starts loading the map. Each time the camera stops, the new target
 * goes into currentLocation and then either into the address's drop-off fields or into a
 * reverse-geocoded replacement address. Save checks the distance from the original coordinates,
 * then either posts the address to the server or returns it directly; both paths end in
 * returnAddressResult.
 */
package com.ixredex.app.views.address.addaddress.steptwo;

import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixredex.app.R;
import com.ixredex.app.api.FeatureFlags;
import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.api.request.actions.ActionDispatcher;
import com.ixredex.app.api.request.actions.ActionTypes;
import com.ixredex.app.models.analytics.EventData;
import com.ixredex.app.models.datamodel.Address;
import com.ixredex.app.models.network.requestmodels.address.AddressRequest;
import com.ixredex.app.models.network.requestmodels.coordinates.CoordinatesBody;
import com.ixredex.app.models.network.responsemodels.addresses.AddressResponse;
import com.ixredex.app.models.network.responsemodels.settings.SettingsResponse;
import com.ixredex.app.utils.AlertDialogs;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.AppUtils;
import com.ixredex.app.utils.LocationUtils;
import com.ixredex.app.utils.NetworkChecker;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.MixpanelTracker;
import com.ixredex.app.views.address.addaddress.stepone.AddingAddressStepOneActivity;
import com.ixredex.app.views.address.initialaddaddress.InitialAddingAddressActivity;
import com.ixredex.app.views.address.selectaddress.SelectAddressActivity;
import com.ixredex.app.views.useraccount.UserAccountActivity;
import com.ixredex.app.widgets.CustomAlertBox;

import dagger.android.AndroidInjection;

import java.util.HashMap;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Second step of adding an address: lets the user refine the drop-off point on a map
 * and saves the address.
 */
public class AddingAddressStepTwoActivity extends AppCompatActivity implements View.OnClickListener,
        OnMapReadyCallback, ActionCallback
{
    private GoogleMap googleMap; // Might be null if Google Play services APK is not available.
    private final String tag = AddingAddressStepTwoActivity.class.getSimpleName();
    @Inject
    MixpanelTracker addressTracker;
    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    AppPreferences session;

    @BindView(R.id.pbAddingAddress)
    ProgressBar pbAddingAddress;

    @BindView(R.id.relLayActionBar)
    RelativeLayout relLayActionBar;

    @BindView(R.id.relLayBack)
    RelativeLayout relLayBack;

    @BindView(R.id.tvAddressMain)
    TextView tvAddressMain;

    @BindView(R.id.tvReset)
    TextView tvReset;

    @BindView(R.id.btnSave)
    Button btnSave;

    /**
     * The address being edited, unwrapped from the ipc_address extra. Its lat/lon stay fixed as
     * the reference point, while in plain mode its drop-off fields follow the camera.
     */
    Address address;
    /**
     * Rebuilt on each connected camera stop in address-based mode. Null means no geocoded result
     * exists, and Save then keeps address as it is.
     */
    private Address geocodedAddress;
    /**
     * Read from ipc_back_to_activity (default 0) and compared with 1 when the saved address is
     * reported.
     */
    private int backToActivity;
    private boolean inServiceArea;
    private NetworkChecker networkChecker;
    /**
     * Mirrors the camera target. resetLocation creates it at the end of onCreate, before any
     * camera event or click can reach this activity.
     */
    private Location currentLocation;
    /**
     * False until the first connected camera stop. The Reset label therefore appears only from the
     * second such stop onward, so the camera move made in onMapReady does not reveal it.
     */
    private boolean resetVisible = false;
    /**
     * Server-side switch taken from market settings. It stays false until that reply arrives and
     * only matters when the FeatureFlags switch is also on.
     */
    private boolean addressBasedDelivery = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection has to come before any use of session, addressTracker or analyticsTracker, and the
        // first such use is only a few lines down.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_adding_address_step_two);

        ButterKnife.bind(this);

        networkChecker = new NetworkChecker(this);

        EventData eventData = new EventData(AddingAddressStepTwoActivity.this, "refine_address",
                "refine_address", "view", null, null, null, null);

        // The view event is recorded before the intent is checked, so it is logged even when the
        // screen closes at once.
        session.addUserTracking(eventData);

        // Without an address there is nothing to place on the map, so the activity finishes before
        // any view is filled.
        if (!getIntent().hasExtra("ipc_address"))
        {
            finish();
            return;
        }

        address = Parcels.unwrap(getIntent().getParcelableExtra("ipc_address"));

        // The action bar shows by default; a caller hides it by passing false for
        // ipc_registration.
        relLayActionBar.setVisibility(getIntent().getBooleanExtra("ipc_registration", true) ? View.VISIBLE : View.GONE);
        backToActivity = getIntent().getIntExtra("ipc_back_to_activity", 0);
        inServiceArea = getIntent().getBooleanExtra("ipc_in_service_area", false);

        // The settings request carries the address's coordinates. Until its reply sets
        // addressBasedDelivery, camera stops and Save behave as in plain mode.
        if (FeatureFlags.isAddressBasedDeliveryEnabled())
        {
            showProgress();
            final CoordinatesBody coordinatesRequest = new CoordinatesBody();
            coordinatesRequest.latitude = address.getLat();
            coordinatesRequest.longitude = address.getLon();
            final ActionDispatcher actionDispatcher =
                    new ActionDispatcher(AddingAddressStepTwoActivity.this, AddingAddressStepTwoActivity.this);
            actionDispatcher.dispatch(ActionTypes.Action.MARKET_SETTINGS, coordinatesRequest);
        }

        AppUtils.setupActivity(this);
        // If address1 is empty, tvAddressMain keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(address.getAddress1()))
        {
            setAddressText(address.getAddress1());
        }

        // Without Play services no map is requested, so onMapReady never runs and googleMap stays
        // null.
        if (LocationUtils.isPlayServicesAvailable(this))
        {
            // Try to obtain the map from the SupportMapFragment.
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(this);
        }
        else
        {
            CustomAlertBox.show(
                    AddingAddressStepTwoActivity.this,
                    "Update your Google Play Services to see map!",
                    "OK",
                    ""
            ).show();
        }

        relLayBack.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        btnSave.setOnClickListener(this);

        // Overwrites any drop-off point the address arrived with, setting it to the address's own
        // lat/lon.
        resetLocation();
    }

    @Override
    public void onActionResult(Object identifier, Object object)
    {
        // This class dispatches only ADDRESS_CREATE and MARKET_SETTINGS, and the switch handles
        // just those two.
        ActionTypes.Action action = (ActionTypes.Action) identifier;

        switch (action)
        {
            case ADDRESS_CREATE:
            {
                final AddressResponse addressResponse = (AddressResponse) object;

                hideProgress();

                // A null success flag counts as a failure, but a fixed message is shown instead of
                // the server's message.
                final Boolean success = addressResponse.getSuccess();

                if (success != null)
                {
                    new StringBuilder(" SUCCESS : ").append(addressResponse.getSuccess());
                    new StringBuilder(" MESSAGE : ").append(addressResponse.getMessage());
                    new StringBuilder(" CODE : ").append(addressResponse.getCode());

                    if (success)
                    {
                        addressTracker.trackConfirmAddress(address, true);
                        // The id assigned by the server is copied onto the local address before
                        // the address is returned.
                        Integer id = addressResponse.address.getId();
                        address.setId(id);
                        // doInBackground does nothing, so the task's only effect is to run
                        // returnAddressResult later on the main thread, from onPostExecute.
                        new AsyncTask<String, Object, Object>()
                        {
                            @Override
                            protected Object doInBackground(final String[] objects)
                            {
                                return null;
                            }

                            @Override
                            public void onPostExecute(final Object o)
                            {
                                returnAddressResult(address);
                            }
                        }.execute();
                    }
                    else
                    {
                        addressTracker.trackConfirmAddress(address, false);
                        showError(action, addressResponse.getMessage(), "OK");
                    }
                }
                else
                {
                    addressTracker.trackConfirmAddress(address, false);
                    showError(action, "Sorry. Error occurred, please try again.", "OK");
                }
            }
            break;

            case MARKET_SETTINGS:
            {
                final SettingsResponse response = (SettingsResponse) object;

                hideProgress();

                // A missing response, settings map or key leaves addressBasedDelivery at its
                // current value.
                if (response != null && response.settings != null)
                {
                    final HashMap<String, Object> settings = response.settings;

                    if (settings.containsKey("address_based_delivery"))
                    {
                        addressBasedDelivery = (Boolean) settings.get("address_based_delivery");
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onActionError(Object identifier, String message, String buttonTitle)
    {
        // Goes through showError, which hides the spinner and drops MARKET_SETTINGS errors without
        // showing a dialog.
        showError(((ActionTypes.Action) identifier), message, buttonTitle);
    }

    @Override
    public void onAction(Object identifier)
    {
        // The identifier is ignored; this callback always leads to the no-internet alert.
        showNoInternet();
    }

    private void setAddressText(final String address1)
    {
        tvAddressMain.setText(address1);
    }

    /**
     * Moves the drop-off point back to the address's own lat/lon and discards any geocoded
     * replacement, so the next Save uses the original address.
     */
    private void resetLocation()
    {
        currentLocation = new Location("");
        currentLocation.setLatitude(address.getLat());
        currentLocation.setLongitude(address.getLon());
        this.address.setDropOffLat(currentLocation.getLatitude());
        this.address.setDropOffLon(currentLocation.getLongitude());
        geocodedAddress = null;
    }

    @Override
    public void onMapReady(final GoogleMap map)
    {
        this.googleMap = map;

        // Takes the camera target as the new drop-off point
        final GoogleMap.OnCameraIdleListener cameraListener = new GoogleMap.OnCameraIdleListener()
        {
            @Override
            public final void onCameraIdle()
            {
                // The listener reads the map parameter rather than the googleMap field; after the
                // assignment above, both refer to the same object.
                final CameraPosition cameraPosition = map.getCameraPosition();
                final double lat = cameraPosition.target.latitude;
                final double lng = cameraPosition.target.longitude;

                new StringBuilder("onCameraChange - LAT LNG").append(lat).append(" ").append(lng);

                // currentLocation is updated before the connectivity check, so even offline,
                // Save's distance check uses the latest camera target.
                currentLocation.setLatitude(lat);
                currentLocation.setLongitude(lng);

                // An offline stop leaves the drop-off fields and the geocoded address unchanged
                // and shows the no-internet alert instead.
                if (networkChecker.isConnected())
                {
                    if (resetVisible)
                    {
                        tvReset.setVisibility(View.VISIBLE);
                    }

                    if (FeatureFlags.isAddressBasedDeliveryEnabled() && addressBasedDelivery)
                    {
                        final android.location.Address addressModel = LocationUtils.reverseGeocode(
                                AddingAddressStepTwoActivity.this, lat, lng);

                        if (addressModel != null)
                        {
                            final String addressLine = addressModel.getAddressLine(0);
                            // Only the text before the first comma becomes address1. For example,
                            // "12 Main St, Springfield, CA" gives "12 Main St", and a line without
                            // a comma is kept whole.
                            final int commaIndex = addressLine.indexOf(",");

                            geocodedAddress = new Address();
                            geocodedAddress.setLat(lat);
                            geocodedAddress.setLon(lng);
                            geocodedAddress.setAddress1(commaIndex >= 0 ? addressLine.substring(0, commaIndex) : addressLine);
                            // A null second line on the original address becomes an empty string.
                            geocodedAddress.setAddress2(address.getAddress2() != null ? address.getAddress2() : "");
                            geocodedAddress.setCity(addressModel.getLocality());
                            geocodedAddress.setState(addressModel.getAdminArea());
                            geocodedAddress.setZip(addressModel.getPostalCode());
                            geocodedAddress.setDropOffLat(lat);
                            geocodedAddress.setDropOffLon(lng);
                            // The apartment line, nickname and instructions come from the user's
                            // original entry; everything else comes from the geocoder.
                            geocodedAddress.setNickname(address.getNickname());
                            geocodedAddress.setInstructions(address.getInstructions());
                            geocodedAddress.setVip(false);

                            setAddressText(geocodedAddress.getAddress1());
                        }
                        else
                        {
                            // geocodedAddress is left unchanged here, so a result from an earlier
                            // stop still stands.
                            LocationUtils.showSnackbar(findViewById(android.R.id.content),
                                    AddingAddressStepTwoActivity.this, LocationUtils.ADDRESS_NOT_FOUND_MESSAGE);
                        }
                    }
                    else
                    {
                        // In plain mode only the drop-off fields move; lat/lon keep the original
                        // position, which the distance check on Save depends on.
                        address.setDropOffLat(lat);
                        address.setDropOffLon(lng);
                    }

                    resetVisible = true;
                }
                else
                {
                    showNoInternet();
                }
            }
        };
        googleMap.setOnCameraIdleListener(cameraListener);

        // resetLocation set the drop-off point to lat/lon, so this first move centres the camera
        // on the address itself and is followed by an idle event.
        moveCamera(address.getDropOffLat(), address.getDropOffLon());

        UiSettings uiSettings = googleMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(true);
        uiSettings = googleMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false);

        // Add a marker at the delivery address
        MarkerOptions markerOptions = new MarkerOptions()
                .position(new LatLng(address.getLat(), address.getLon()))
                .icon(BitmapDescriptorFactory.fromBitmap(LocationUtils.getMarkerIcon(this)))
                .anchor(0.5f, 0.0f);
        googleMap.addMarker(markerOptions);
    }

    @Override
    public void onClick(final View v)
    {
        switch (v.getId())
        {
            case R.id.relLayBack:
                returnToCaller();
                break;

            case R.id.tvReset:
                // The fields are reset before the camera moves, and resetVisible is cleared here,
                // so the idle event that follows leaves Reset hidden.
                resetLocation();
                moveCamera(address.getDropOffLat(), address.getDropOffLon());
                tvReset.setVisibility(View.GONE);
                resetVisible = false;
                break;

            case R.id.btnSave:
                final Location location = new Location("");
                location.setLatitude(address.getLat());
                location.setLongitude(address.getLon());

                // Distance in metres from the original coordinates to the last camera target. For
                // example, a pin 150 m away is rejected whenever MAX_DROP_OFF_DISTANCE is below
                // 150.
                final float distanceFromCurrentLocation = location.distanceTo(currentLocation);

                // The distance limit applies only outside address-based mode; in that mode the pin
                // chooses a new address rather than a spot near the old one.
                if ((!FeatureFlags.isAddressBasedDeliveryEnabled() || !addressBasedDelivery) &&
                        (distanceFromCurrentLocation > LocationUtils.MAX_DROP_OFF_DISTANCE))
                {
                    LocationUtils.showSnackbar(findViewById(android.R.id.content), this,
                            "These coordinates are too far from your delivery address. Please try somewhere closer.");

                    // After a rejection, the drop-off point is reset and the camera returns to the
                    // address.
                    resetLocation();
                    moveCamera(address.getLat(), address.getLon());
                }
                else
                {
                    if (FeatureFlags.isAddressBasedDeliveryEnabled() && addressBasedDelivery && geocodedAddress != null)
                    {
                        // Replaces the entire address, so the id on the original is lost.
                        address = geocodedAddress;
                    }

                    EventData eventData = new EventData(AddingAddressStepTwoActivity.this, "submit",
                            "confirm_address", "click", Boolean.toString(address.getInstructions() != null),
                            null, null, null);

                    session.addUserTracking(eventData);

                    analyticsTracker.trackAddress(address);

                    // A logged status of 2 sends the address to the server first, and the reply
                    // continues in onActionResult. Any other status returns the address locally at
                    // once.
                    if (2 == session.getLoggedStatus())
                    {
                        showProgress();

                        AddressRequest addressRequest = new AddressRequest();
                        addressRequest.setAddress1(address.getAddress1());
                        addressRequest.setAddress2(address.getAddress2());
                        addressRequest.setCity(address.getCity());
                        // The state name is converted to a code before sending.
                        addressRequest.setState(LocationUtils.getStateCode(address.getState()));
                        addressRequest.setZip(address.getZip());
                        addressRequest.setInstructions(address.getInstructions());
                        addressRequest.setVip(address.getVip());
                        addressRequest.setNickname(address.getNickname());
                        addressRequest.setLat(address.getLat());
                        addressRequest.setLon(address.getLon());
                        addressRequest.setDropOffLat(address.getDropOffLat());
                        addressRequest.setDropOffLon(address.getDropOffLon());

                        final ActionDispatcher actionDispatcher =
                                new ActionDispatcher(AddingAddressStepTwoActivity.this, AddingAddressStepTwoActivity.this);
                        actionDispatcher.dispatch(ActionTypes.Action.ADDRESS_CREATE, addressRequest);
                    }
                    else
                    {
                        returnAddressResult(address);
                    }
                }
                break;
        }
    }

    private void returnToCaller()
    {
        // Back and the back control both return RESULT_OK with the address as it stands, so in
        // plain mode a moved drop-off point travels back even without Save.
        Intent intent = new Intent(this, AddingAddressStepTwoActivity.class);
        intent.putExtra("ipc_address", Parcels.wrap(address));
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        this.setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed()
    {
        returnToCaller();
    }

    private void moveCamera(Double lat, Double lng)
    {
        // Null coordinates make this a no-op; otherwise the camera jumps without animation to
        // MAP_ZOOM. googleMap must already be set by onMapReady.
        if (lat != null && lng != null)
        {
            CameraPosition.Builder builder = new CameraPosition.Builder();
            builder.zoom(LocationUtils.MAP_ZOOM);
            builder.target(new LatLng(lat, lng));
            CameraPosition cameraPosition = builder.build();
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    private void returnAddressResult(Address address)
    {
        // The address is stored as active first, and the report below reads it back from session.
        session.setActiveAddress(address);
        addressTracker.setAddressProperty(address.getAddress1());
        analyticsTracker.trackAddressSaved(session.getActiveAddress(), backToActivity == 1, inServiceArea);

        final Intent resultIntent = new Intent();
        resultIntent.putExtra("ipc_request_msg", true);

        // Each of these address screens whose static instance is set is finished and its reference
        // cleared, so the user does not return to them.
        if (SelectAddressActivity.instance != null)
        {
            SelectAddressActivity.instance.finish();
            SelectAddressActivity.instance = null;
        }

        if (AddingAddressStepOneActivity.instance != null)
        {
            AddingAddressStepOneActivity.instance.finish();
            AddingAddressStepOneActivity.instance = null;
        }

        if (UserAccountActivity.instance != null)
        {
            UserAccountActivity.instance.finish();
            UserAccountActivity.instance = null;
        }

        // While the initial add-address screen is open, the launch intent is echoed back as the
        // result instead of the ipc_request_msg flag.
        setResult(RESULT_OK, (InitialAddingAddressActivity.instance != null) ? getIntent() : resultIntent);
        finish();
    }

    public void showNoInternet()
    {
        hideProgress();

        analyticsTracker.trackShareLink("There is no Internet connection. Please check.");
        AlertDialogs.showNoInternetAlert(this);
    }

    private void showError(ActionTypes.Action action, String message, String buttonTitle)
    {
        hideProgress();

        // Market-settings failures only hide the spinner and leave addressBasedDelivery unchanged.
        if (action == ActionTypes.Action.MARKET_SETTINGS)
        {
            return;
        }

        // Each error message is also reported through trackShareLink before the dialog is shown,
        // as showNoInternet does.
        analyticsTracker.trackShareLink(message);

        AlertDialogs.showAlert(
                AddingAddressStepTwoActivity.this,
                message,
                buttonTitle);
    }

    private void showProgress()
    {
        pbAddingAddress.setVisibility(View.VISIBLE);
    }

    private void hideProgress()
    {
        pbAddingAddress.setVisibility(View.GONE);
    }
}
