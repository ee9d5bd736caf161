/*
 * Runs the first step of adding a delivery address. The user types an address with Google Places
 * suggestions, or fills the field from the device location through reverse geocoding, then picks a
 * Home, Work or custom tag and presses Next. Next geocodes the typed text into coordinates, builds
 * selectedAddress and dispatches a kitchen-service check through ActionDispatcher. The reply
 * arrives in onActionResult, which either shows an error or calls navigateToNextStep; that method
 * opens step two according to backToActivity. selectedAddress must be built by Next before any
 * result arrives, because the tracking and navigation code reads it.
 */
package com.ixredex.app.views.address.addaddress.stepone;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.ixredex.app.R;
import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.api.request.actions.ActionDispatcher;
import com.ixredex.app.api.request.actions.ActionTypes;
import com.ixredex.app.base.ZumeApp;
import com.ixredex.app.models.analytics.EventData;
import com.ixredex.app.models.datamodel.Address;
import com.ixredex.app.models.network.requestmodels.location.LocationBody;
import com.ixredex.app.models.network.responsemodels.kitchens.KitchenResponse;
import com.ixredex.app.utils.AlertDialogs;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.AppUtils;
import com.ixredex.app.utils.LocationHelper;
import com.ixredex.app.utils.LocationUtils;
import com.ixredex.app.utils.NetworkChecker;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.MixpanelTracker;
import com.ixredex.app.views.address.AddressPredictionAdapter;
import com.ixredex.app.views.address.addaddress.steptwo.AddingAddressStepTwoActivity;
import com.ixredex.app.views.information.InformationActivity;
import com.ixredex.app.widgets.CustomAlertBox;

import dagger.android.AndroidInjection;

import org.parceler.Parcels;

import javax.inject.Inject;

public class AddingAddressStepOneActivity extends AppCompatActivity
        implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener, ActionCallback, ActionTypes
{

    /**
     * Set to the most recently created screen in onCreate.
     */
    public static AddingAddressStepOneActivity instance;
    final String logTag = AddingAddressStepOneActivity.class.getSimpleName();
    @BindView(R.id.aCTVAddress)
    AutoCompleteTextView mAutocompleteTvChangeLocation;
    @BindView(R.id.etNickName)
    EditText etNickName;
    @BindView(R.id.etInstructions)
    EditText etInstructions;
    @Inject
    AnalyticsTracker analyticsTracker;
    @BindView(R.id.ibRemove)
    ImageButton ibRemove;
    @BindView(R.id.btnNext)
    Button btnNext;
    protected GoogleApiClient googleApiClient;
    LocationHelper locationProvider;
    /**
     * Set only by the location helper callbacks in onResume. When it is present, the
     * current-location row reverse-geocodes it at once instead of asking the platform for new
     * fixes.
     */
    Location lastLocation;

    @BindView(R.id.ivHome)
    ImageView ivHome;
    @BindView(R.id.tvHome)
    TextView tvHome;
    @BindView(R.id.ivWork)
    ImageView ivWork;
    @BindView(R.id.tvWork)
    TextView tvWork;
    @BindView(R.id.ivCustom)
    ImageView ivCustom;
    @BindView(R.id.tvCustom)
    TextView tvCustom;
    @BindView(R.id.relLayHome)
    RelativeLayout relLayHome;
    @BindView(R.id.relLayWork)
    RelativeLayout relLayWork;
    @BindView(R.id.relLayCustom)
    RelativeLayout relLayCustom;

    @BindView(R.id.relLayBack)
    RelativeLayout relLayBack;
    @BindView(R.id.pbAddingAddress)
    ProgressBar pbAddingAddress;
    @BindView(R.id.etAptNo)
    TextView etAptNo;

    @Inject
    MixpanelTracker mixpanelTracker;
    @Inject
    AppPreferences preferences;
    private AddressPredictionAdapter placeSuggestionAdapter;
    private InputMethodManager inputMethodManager;
    private NetworkChecker networkChecker;
    /**
     * Built on Next only after geocoding succeeds. trackAddressSelection and navigateToNextStep
     * read it, so they may run only after Next has filled it.
     */
    private Address selectedAddress;

    /**
     * Read from the launching intent. navigateToNextStep acts only on 1 and 2; any other value,
     * including 0 when the key is absent, opens nothing.
     */
    private int backToActivity;
    private String view;
    /**
     * Stays 0 until a tag is tapped: 1 is Home, 2 is Work and 3 is the custom nickname. Next
     * derives the saved nickname from this value.
     */
    private int addressType;

    /**
     * Row 0, and any negative position, is treated as the current-location entry. Every other row
     * is a place prediction that is looked up by its place id.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener()
    {
        @Override
        public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            if (position <= 0) // Position is Zero (Current Location)
            {
                // If the location helper already delivered a fix, it is used right away. Otherwise
                // the field is cleared and fixes are requested from the platform LocationManager;
                // they arrive in locationListener.
                if (lastLocation != null)
                {
                    handleLocation(lastLocation);
                }
                else
                {
                    setAddressText("", 0);
                    inputMethodManager.hideSoftInputFromWindow(mAutocompleteTvChangeLocation.getWindowToken(), 0);
                    // Returns only when both fine and coarse permission are missing. In that case
                    // nothing is requested and the field stays empty.
                    if (ActivityCompat.checkSelfPermission(AddingAddressStepOneActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(AddingAddressStepOneActivity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                    {
                        return;
                    }

                    LocationManager locationManager = (LocationManager) AddingAddressStepOneActivity.this.getSystemService(LOCATION_SERVICE);
                    // With enabledOnly set to true this can return null when no matching provider
                    // is on. Then no updates are requested, but the GPS check below still runs.
                    String provider = locationManager.getBestProvider(LocationUtils.createCriteria(), true);
                    if (provider != null)
                    {
                        // Asks for fixes at most every 20000 ms or every 100 m moved. They keep
                        // arriving until onDestroy removes the listener, and each one overwrites
                        // the field through handleLocation.
                        locationManager.requestLocationUpdates(provider, 20000L, 100.0F, locationListener);
                    }

                    LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

                    // Checks only the GPS provider. When it is off, a dialog that cannot be
                    // dismissed by tapping outside offers the system location settings or Cancel.
                    if (!gps_enabled)
                    {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(AddingAddressStepOneActivity.this);
                        dialog.setMessage(LocationUtils.GPS_DISABLED_MESSAGE)
                                .setCancelable(false)
                                .setPositiveButton(LocationUtils.GPS_SETTINGS_BUTTON, new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
                                    {
                                        Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                        startActivity(myIntent);
                                    }
                                })
                                .setNegativeButton(LocationUtils.GPS_CANCEL_BUTTON, new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
                                    {
                                        paramDialogInterface.cancel();
                                    }
                                });
                        AlertDialog alert = dialog.create();
                        alert.show();
                    }
                }
            }
            else
            {
                // The adapter's prediction at the tapped row supplies the place id. The lookup's
                // answer goes to placeResultCallback.
                final String placeId = placeSuggestionAdapter.getPredictionAt(position).getPlaceId();

                Places.GeoDataApi.getPlaceById(
                        googleApiClient, placeId).setResultCallback(placeResultCallback);
            }
        }
    };

    /**
     * Only onLocationChanged does anything. Each fix passes through handleLocation and replaces
     * the text in the address field.
     */
    private final LocationListener locationListener = new LocationListener()
    {
        @Override
        public final void onLocationChanged(Location location)
        {
            handleLocation(location);
        }

        @Override
        public final void onProviderDisabled(String provider)
        {

        }

        @Override
        public final void onProviderEnabled(String provider)
        {

        }

        @Override
        public final void onStatusChanged(String provider, int status, Bundle extras)
        {

        }
    };

    /**
     * A failed lookup is logged. A successful one only hides the keyboard. Both paths release the
     * PlaceBuffer, which Places requires so the buffer's data is freed.
     */
    private ResultCallback<PlaceBuffer> placeResultCallback = new ResultCallback<PlaceBuffer>()
    {
        @Override
        public final void onResult(PlaceBuffer places)
        {
            if (!places.getStatus().isSuccess())
            {
                Log.e(logTag, "Place query did not complete. Error: " + places.getStatus().toString());
                places.release();
                return;
            }

            inputMethodManager.hideSoftInputFromWindow(mAutocompleteTvChangeLocation.getWindowToken(), 0);
            places.release();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection runs before anything else, so preferences is already set when it records the
        // view event below.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_adding_address_step_one);
        // Must follow setContentView, because the views are bound by id from the inflated layout.
        ButterKnife.bind(this);
        instance = this;

        // Requires the launching intent to carry extras. A missing key yields 0.
        backToActivity = getIntent().getExtras().getInt("ipc_back_to_activity");
        // Defaults to an empty string and is recorded in the screen-view tracking event.
        view = getIntent().hasExtra("view") ? getIntent().getExtras().getString("view") : "";

        EventData eventData = new EventData(this, "set_address", "set_address", "view", view, null, null, null);
        preferences.addUserTracking(eventData);

        inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);

        // enableAutoManage ties connecting and disconnecting the client to this activity's
        // lifecycle and sends connection failures to onConnectionFailed.
        googleApiClient = new GoogleApiClient.Builder(this).enableAutoManage(this, this).addApi(Places.GEO_DATA_API).build();

        networkChecker = new NetworkChecker(this);
        AppUtils.setupActivity(this);

        mAutocompleteTvChangeLocation.setOnItemClickListener(itemClickListener);
        inputMethodManager.hideSoftInputFromWindow(mAutocompleteTvChangeLocation.getWindowToken(), 0);

        // The adapter is built from the Places client, so it has to be created after that client.
        placeSuggestionAdapter = new AddressPredictionAdapter(this, googleApiClient, LocationUtils.AUTOCOMPLETE_BOUNDS);
        mAutocompleteTvChangeLocation.setAdapter(placeSuggestionAdapter);

        // Whenever the text changes, the watcher shows or hides the clear button.
        mAutocompleteTvChangeLocation.addTextChangedListener(new RemoveButtonTextWatcher());

        // Listeners

        ibRemove.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        relLayBack.setOnClickListener(this);
        relLayHome.setOnClickListener(this);
        relLayWork.setOnClickListener(this);
        relLayCustom.setOnClickListener(this);

        // Turning off horizontal scrolling and allowing unlimited lines lets long instructions
        // wrap.
        etInstructions.setHorizontallyScrolling(false);
        etInstructions.setMaxLines(Integer.MAX_VALUE);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // A new helper is created on every resume. After the first non-null fix the callbacks
        // disconnect it, so each resume takes one fix. A null initial fix asks for updates
        // instead. Each fix overwrites the address field.
        locationProvider = ZumeApp.createLocationHelper(this, new LocationHelper.LocationCallback()
        {

            @Override
            public final void onInitialLocation(Location location)
            {
                if (location != null)
                {
                    locationProvider.disconnectClient();

                    lastLocation = location;
                    handleLocation(lastLocation);
                }
                else
                {
                    locationProvider.requestLocationUpdates();
                }
            }

            @Override
            public final void onLocationUpdated(Location location)
            {
                if (location != null)
                {
                    locationProvider.disconnectClient();

                    lastLocation = location;
                    handleLocation(lastLocation);
                }
            }
        });

        // The helper client is built and connected only when location is enabled. Otherwise no
        // callback fires and lastLocation keeps its earlier value, which is null on the first run.
        if (locationProvider.isLocationEnabled())
        {
            locationProvider.buildApiClient();

            if (!locationProvider.isClientConnected())
            {
                locationProvider.connectClient();
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        // Stops the updates that the current-location row asked for, which would outlive the screen.
        ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(locationListener);
        super.onDestroy();
    }

    @Override
    public void onClick(View v)
    {
        EventData eventData;

        switch (v.getId())
        {
            case R.id.btnNext:
                // Text that is blank after trimming makes Next do nothing.
                String address = mAutocompleteTvChangeLocation.getText().toString().trim();
                if (!TextUtils.isEmpty(address))
                {
                    if (networkChecker.isConnected())
                    {
                        // Forward-geocodes the typed text. A null result shows a snackbar and
                        // dispatches nothing.
                        android.location.Address geoCodeAddress = LocationUtils.geocodeAddress(this, address);
                        if (geoCodeAddress != null)
                        {
                            selectedAddress = new Address();
                            selectedAddress.setLat(geoCodeAddress.getLatitude());
                            selectedAddress.setLon(geoCodeAddress.getLongitude());
                            // Keeps only the text of the first address line up to its first comma,
                            // so "12 Main St, Springfield, CA" becomes "12 Main St". A line with no
                            // comma is kept whole.
                            selectedAddress.setAddress1(geoCodeAddress.getAddressLine(0).split(",", 2)[0]);
                            // The apartment or unit text is stored as the second address line.
                            selectedAddress.setAddress2(etAptNo.getText().toString().trim());
                            selectedAddress.setCity(geoCodeAddress.getLocality());
                            // The geocoder's admin area is converted to a state code by
                            // LocationUtils.getStateCode.
                            selectedAddress.setState(LocationUtils.getStateCode(geoCodeAddress.getAdminArea()));
                            selectedAddress.setZip(geoCodeAddress.getPostalCode());
                            // For example, addressType 2 gives "Work". A value of 3 takes the
                            // trimmed custom nickname, which may be empty, and 0 gives "".
                            selectedAddress.setNickname(addressType == 1 ? "Home" : addressType == 2 ? "Work" : addressType == 3 ? etNickName.getText().toString().trim() : "");
                            selectedAddress.setVip(false);
                            if (etInstructions.getText() != null)
                            {
                                String instructions = etInstructions.getText().toString().trim();
                                selectedAddress.setInstructions(instructions);
                            }

                            double latitude = geoCodeAddress.getLatitude();
                            double longitude = geoCodeAddress.getLongitude();

                            // Stays visible until hideProgress runs on a result, an error or the
                            // no-internet path.
                            pbAddingAddress.setVisibility(View.VISIBLE);
                            LocationBody location = new LocationBody();
                            location.lat = latitude;
                            location.lon = longitude;
                            location.secret = "YOUR_API_SECRET";
                            // Sends the coordinates as a KITCHEN_SERVICE action. This activity is
                            // the callback, so the reply arrives in onActionResult, onActionError
                            // or onAction.
                            new ActionDispatcher(this, this).dispatch(Action.KITCHEN_SERVICE, location);

                        }
                        else
                        {
                            LocationUtils.showSnackbar(findViewById(android.R.id.content), this, LocationUtils.GEOCODER_FAILED_MESSAGE);
                        }
                    }
                    else
                    {
                        showNoInternet();
                    }
                }
                break;

            case R.id.ibRemove:
                // Clearing the text also makes the text watcher hide the button. The next line
                // hides it directly as well.
                mAutocompleteTvChangeLocation.setText("");
                ibRemove.setVisibility(View.GONE);
                break;

            case R.id.relLayBack:

                // Records the same back event as onBackPressed before closing.
                eventData = new EventData(this, "back", "set_address", "click", null, null, null, null);
                preferences.addUserTracking(eventData);

                finish();
                break;


            case R.id.relLayHome:

                // Home and Work hide the nickname field. Custom clears that field and shows it, so
                // a newly chosen custom tag starts empty.
                addressType = 1;
                updateAddressTypeSelection();
                etNickName.setVisibility(View.GONE);
                break;

            case R.id.relLayWork:

                addressType = 2;
                updateAddressTypeSelection();
                etNickName.setVisibility(View.GONE);
                break;

            case R.id.relLayCustom:

                addressType = 3;
                updateAddressTypeSelection();
                etNickName.setText("");
                etNickName.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onBackPressed()
    {
        EventData eventData = new EventData(this, "back", "set_address", "click", null, null, null, null);
        preferences.addUserTracking(eventData);

        finish();
    }

    /**
     * Checks each of the three tags separately. The tag matching addressType gets a white icon and
     * white text on blue, and the others get grey on white. Exactly one tag is highlighted for
     * values 1 to 3 and none for 0.
     */
    private void updateAddressTypeSelection()
    {

        if (addressType == 1)
        {
            ivHome.setImageResource(R.drawable.ic_home_white);
            tvHome.setTextColor(AddingAddressStepOneActivity.this.getResources().getColor(R.color.color_white));
            relLayHome.setBackgroundColor(AddingAddressStepOneActivity.this.getResources().getColor(R.color.color_interaction_blue));
        }
        else
        {
            ivHome.setImageResource(R.drawable.ic_home_grey);
            tvHome.setTextColor(AddingAddressStepOneActivity.this.getResources().getColor(R.color.color_secondary_text));
            relLayHome.setBackgroundColor(AddingAddressStepOneActivity.this.getResources().getColor(R.color.color_white));
        }

        if (addressType == 2)
        {
            ivWork.setImageResource(R.drawable.ic_work_white);
            tvWork.setTextColor(AddingAddressStepOneActivity.this.getResources().getColor(R.color.color_white));
            relLayWork.setBackgroundColor(AddingAddressStepOneActivity.this.getResources().getColor(R.color.color_interaction_blue));
        }
        else
        {
            ivWork.setImageResource(R.drawable.ic_work_grey);
            tvWork.setTextColor(AddingAddressStepOneActivity.this.getResources().getColor(R.color.color_secondary_text));
            relLayWork.setBackgroundColor(AddingAddressStepOneActivity.this.getResources().getColor(R.color.color_white));
        }

        if (addressType == 3)
        {
            ivCustom.setImageResource(R.drawable.ic_location_on_white);
            tvCustom.setTextColor(AddingAddressStepOneActivity.this.getResources().getColor(R.color.color_white));
            relLayCustom.setBackgroundColor(AddingAddressStepOneActivity.this.getResources().getColor(R.color.color_interaction_blue));
        }
        else
        {
            ivCustom.setImageResource(R.drawable.ic_location_on_dark_grey);
            tvCustom.setTextColor(AddingAddressStepOneActivity.this.getResources().getColor(R.color.color_secondary_text));
            relLayCustom.setBackgroundColor(AddingAddressStepOneActivity.this.getResources().getColor(R.color.color_white));
        }
    }

    /**
     * Reverse-geocodes the fix and shows the first address line with the cursor at its end. For
     * example, "12 Main St, Springfield" has length 23, so the cursor goes to index 23 and the
     * clear button appears. With no network, or a failed lookup, the field is cleared and an alert
     * or snackbar is shown.
     */
    public final void handleLocation(Location location)
    {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();

        String[] array = {String.valueOf(latitude), String.valueOf(longitude)};
        if (this.networkChecker.isConnected())
        {
            android.location.Address address = LocationUtils.reverseGeocode(this, latitude, longitude);
            if (address != null)
            {
                String addressText = address.getAddressLine(0);
                setAddressText(addressText, addressText.length());
            }
            else
            {
                setAddressText("", 0);
                LocationUtils.showSnackbar(findViewById(android.R.id.content), this, LocationUtils.GEOCODER_FAILED_MESSAGE);
            }
        }
        else
        {
            setAddressText("", 0);
            showNoInternet();
        }
    }

    /**
     * The adapter is detached while the text is set, so the programmatic text does not filter the
     * list or open the suggestion dropdown; it is then reattached. position is both the cursor
     * index and the switch for the clear button: above 0 shows it and 0 hides it. It must not
     * exceed the text length, or setSelection throws.
     */
    private void setAddressText(String address, int position)
    {
        mAutocompleteTvChangeLocation.setAdapter(null);
        mAutocompleteTvChangeLocation.setText(address);
        mAutocompleteTvChangeLocation.setSelection(position);
        mAutocompleteTvChangeLocation.setAdapter(this.placeSuggestionAdapter);
        if (position > 0)
        {
            ibRemove.setVisibility(View.VISIBLE);
        }
        else
        {
            ibRemove.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult)
    {

    }

    /**
     * Hides the progress bar, sends the message to the analytics tracker and shows the no-internet
     * alert.
     */
    private void showNoInternet()
    {
        hideProgress();
        analyticsTracker.trackShareLink("There is no Internet connection. Please check.");
        AlertDialogs.showNoInternetAlert(AddingAddressStepOneActivity.this);
    }

    private void showError(String errorMessage, String buttonMsg)
    {
        hideProgress();
        analyticsTracker.trackShareLink(errorMessage);
        AlertDialogs.showAlert(AddingAddressStepOneActivity.this, errorMessage, buttonMsg);
    }

    /**
     * With backToActivity 1, step two opens only when both flags are true. With 2 it always opens
     * and passes success as the in-service-area flag. FLAG_ACTIVITY_FORWARD_RESULT passes any
     * result step two sets back to whoever started this screen. For example, code 8 with value 2
     * opens step two with the flag false, while value 1 opens nothing.
     */
    private void navigateToNextStep(boolean success, boolean inServiceArea)
    {
        // Reads selectedAddress, so it is reached only through onActionResult after Next has built
        // that address.
        trackAddressSelection();
        switch (backToActivity)
        {
            case 1:

                if (success && inServiceArea)
                {
                    Intent intent = new Intent(this, AddingAddressStepTwoActivity.class);
                    intent.putExtra("ipc_address", Parcels.wrap(selectedAddress));
                    intent.putExtra("ipc_back_to_activity", 1);
                    intent.putExtra("ipc_in_service_area", success);
                    intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    startActivity(intent);
                }

                break;

            case 2:

                Intent intent = new Intent(this, AddingAddressStepTwoActivity.class);
                intent.putExtra("ipc_address", Parcels.wrap(selectedAddress));
                intent.putExtra("ipc_back_to_activity", 2);
                intent.putExtra("ipc_in_service_area", success);
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(intent);

                break;
        }
    }

    private void hideProgress()
    {
        pbAddingAddress.setVisibility(View.GONE);
    }

    /**
     * Shows every plain action callback as the no-internet alert.
     */
    @Override
    public void onAction(Object arg0)
    {
        showNoInternet();
    }

    /**
     * Shows the message and button label that the dispatcher reported.
     */
    @Override
    public void onActionError(Object actionType, String errorMessage, String buttonMsg)
    {
        showError(errorMessage, buttonMsg);
    }

    /**
     * Only onTextChanged acts. The clear button stays visible while the field has any text,
     * including text set by setAddressText.
     */
    final class RemoveButtonTextWatcher implements TextWatcher
    {
        @Override
        public final void afterTextChanged(Editable editable)
        {

        }

        @Override
        public final void beforeTextChanged(CharSequence s, int i, int j, int k)
        {

        }

        @Override
        public final void onTextChanged(CharSequence s, int i, int j, int k)
        {
            ibRemove.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * Handles only KITCHEN_SERVICE and hides the progress bar first. A null response shows a
     * generic error. A null success flag, or a failure with no code, shows the server message.
     * True opens the next step, and a false flag branches on the response code.
     */
    @Override
    public void onActionResult(Object actionType, Object data)
    {
        Action action = (Action) actionType;
        switch (action)
        {
            case KITCHEN_SERVICE:

                KitchenResponse response = (KitchenResponse) data;
                hideProgress();
                if (response != null)
                {
                    Boolean success = response.getSuccess();
                    if (success != null)
                    {
                        if (success)
                        {
                            trackAddressSelection();
                            navigateToNextStep(success, true);
                        }
                        else
                        {
                            Integer code = response.getCode();
                            if (code != null)
                            {
                                switch (code)
                                {
                                    // The alert appears only when backToActivity is 1.
                                    // navigateToNextStep then opens step two only when
                                    // backToActivity is 2, with the in-service-area flag false.
                                    case 8: // Address Not Serving Location

                                        if (backToActivity == 1)
                                        {
                                            showError("Sorry, Crustly is not yet serving this location", "OK");
                                        }

                                        navigateToNextStep(false, false);
                                        break;

                                    // When backToActivity is 1, the user gets an alert offering
                                    // the opening hours and step two stays closed. When it is 2,
                                    // step two opens with the in-service-area flag true.
                                    case 10: // Kitchen Closed

                                        trackAddressSelection();

                                        if (backToActivity == 1)
                                        {
                                            String message = "We're closed in your area. We'll be open again soon!";

                                            CustomAlertBox.showWithCallbackAndButtons(this, "AH, BUMMER!", message, null, "VIEW HOURS", "CANCEL", new CustomAlertBox.ResultListener()
                                            {
                                                @Override
                                                public void onResult(String buttonIndex, String inputData)
                                                {
                                                    // Matches when the listener receives the same
                                                    // view-hours string that is passed to the alert
                                                    // below; that opens the information screen. Any
                                                    // other button only closes the alert.
                                                    if (getString(R.string.custom_alert_action_view_hours).equals(buttonIndex))
                                                    {
                                                        Intent intent = new Intent(AddingAddressStepOneActivity.this, InformationActivity.class);
                                                        startActivity(intent);
                                                    }
                                                }
                                            }, getString(R.string.custom_alert_action_view_hours), getString(R.string.custom_alert_action_exit), "View Hours").show();

                                        }

                                        navigateToNextStep(true, false);
                                        break;

                                    default: // Exceptions or Errors

                                        showError(response.getMessage(), "OK");
                                        break;
                                }
                            }
                            else
                            {
                                showError(response.getMessage(), "OK");
                            }
                        }
                    }
                    else
                    {
                        showError(response.getMessage(), "OK");
                    }
                }
                else
                {
                    showError("Sorry. Error occurred, please try again.", "OK");
                }
                break;
        }

    }

    /**
     * Sends the add-address event to Mixpanel, then records two events: the coordinates, and the
     * joined address with a tag flag. For example, "12 Main St" with "4B" and "Home" becomes "12
     * Main St,4B,Home" with hasTag true. With an empty unit and nickname it stays "12 Main St"
     * with hasTag false.
     */
    private void trackAddressSelection()
    {
        mixpanelTracker.trackAddAddress(this.selectedAddress.getAddress1(), this.selectedAddress.getNickname());

        String address = selectedAddress.getAddress1();
        Boolean hasTag = false;

        if (selectedAddress.getAddress2() != null && !selectedAddress.getAddress2().isEmpty())
        {
            address = address + "," + selectedAddress.getAddress2();
        }


        if (selectedAddress.getNickname() != null && !selectedAddress.getNickname().isEmpty())
        {
            address = address + "," + selectedAddress.getNickname();
            hasTag = true;
        }

        // Sends the coordinates as "lat/lon", for example 37.5 and -122.1 give "37.5/-122.1".
        EventData eventData = new EventData(this, "locate_button", "set_address", "click", null, null, selectedAddress.getLat() + "/" + selectedAddress.getLon(), null);
        preferences.addUserTracking(eventData);

        eventData = new EventData(this, "address_next", "set_address", "click", address, hasTag.toString(), null, null);
        preferences.addUserTracking(eventData);
    }

}
