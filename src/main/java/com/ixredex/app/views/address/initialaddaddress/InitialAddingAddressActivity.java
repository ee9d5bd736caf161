/*
 * Hosts the first address screen, where the user either chooses pick-up or delivery or enters an
 * address through Places autocomplete or the device's current location, and a confirmed address
 * moves on to the second address step. It plays the view role for the presenter: it calls the
 * presenter for user actions, and the presenter calls back into it to show dialogs or navigate.
 * Current location comes from two paths, a LocationHelper connected in onResume whose first fix is
 * cached in lastKnownLocation, and the presenter's location source when no fix is cached. Each fix
 * is reverse geocoded and written into the address field.
 */
package com.ixredex.app.views.address.initialaddaddress;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.ixredex.app.R;
import com.ixredex.app.base.ZumeApp;
import com.ixredex.app.models.analytics.EventData;
import com.ixredex.app.models.datamodel.Address;
import com.ixredex.app.utils.AlertDialogs;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.AppUtils;
import com.ixredex.app.utils.LocationHelper;
import com.ixredex.app.utils.LocationUtils;
import com.ixredex.app.utils.NetworkChecker;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.MixpanelTracker;
import com.ixredex.app.views.address.AddressPredictionAdapter;
import com.ixredex.app.views.address.addaddress.stepone.AddingAddressStepOneActivity;
import com.ixredex.app.views.address.addaddress.steptwo.AddingAddressStepTwoActivity;
import com.ixredex.app.views.menuhome.MenuHomeActivity;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import org.parceler.Parcels;

public class InitialAddingAddressActivity extends AppCompatActivity implements View.OnClickListener,
        GoogleApiClient.OnConnectionFailedListener, AddressContract.AddressView {
    public static InitialAddingAddressActivity instance;
    @BindView(R.id.btnCurrentLocation)
    CardView btnCurrentLocation;
    @BindView(R.id.btnDelivery)
    Button btnDelivery;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.btnPickUp)
    Button btnPickUp;
    @BindView(R.id.ibRemove)
    ImageButton ibRemove;
    protected GoogleApiClient googleApiClient;
    @BindView(R.id.linLayPickUp)
    LinearLayout linLayPickUp;
    @BindView(R.id.aCTVAddress)
    AutoCompleteTextView mAutocompleteTvChangeLocation;
    @BindView(R.id.relLayNotPickUp)
    RelativeLayout relLayNotPickUp;
    @Inject
    AddressContract.AddressPresenter presenter;
    @Inject
    AppPreferences preferences;
    @Inject
    MixpanelTracker mixpanelTracker;
    @Inject
    AnalyticsTracker analyticsTracker;
    Location lastKnownLocation;
    LocationHelper locationHelper;
    /**
     * Log tag taken from the step-one class name, used by the place query error log.
     */
    final String tag = AddingAddressStepOneActivity.class.getSimpleName();
    private InputMethodManager inputMethodManager;
    private AddressPredictionAdapter placesAdapter;
    private NetworkChecker networkUtils;
    private String viewExtra;
    private Address selectedAddress;

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Row 0 triggers the current-location lookup instead of a place details query; every
            // later row is looked up by its prediction's place id.
            if (position <= 0) {
                requestCurrentLocation();
                return;
            }

            final String placeId = placesAdapter.getPredictionAt(position).getPlaceId();

            // The result is delivered asynchronously to placeResultCallback.
            Places.GeoDataApi.getPlaceById(googleApiClient, placeId)
                    .setResultCallback(placeResultCallback);
        }
    };

    /**
     * Callback for place detail queries; hides the keyboard once a result has arrived.
     */
    private ResultCallback<PlaceBuffer> placeResultCallback
            = new ResultCallback() {
        @Override
        public void onResult(Result places) {
            // The cast is needed because the callback is declared with the raw ResultCallback
            // type.
            PlaceBuffer bufferPlace = (PlaceBuffer) places;

            if (!bufferPlace.getStatus().isSuccess()) {
                Log.e(tag, "Place query did not complete. Error: " +
                        bufferPlace.getStatus().toString());
                // The buffer is released on both the failure and the success path so its data is
                // freed.
                bufferPlace.release();
                return;
            }

            inputMethodManager.hideSoftInputFromWindow(mAutocompleteTvChangeLocation.getWindowToken(), 0);

            // Release the buffer.
            bufferPlace.release();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // A new helper is created on every resume; both callbacks stop the client after the first
        // non-null fix, cache it and reverse geocode it into the field.
        locationHelper = ZumeApp.createLocationHelper(this, new LocationHelper.LocationCallback() {
            @Override
            public void onLocationUpdated(final Location location) {
                if (location != null) {
                    new StringBuilder("LAST LATITUDE : ").append(location.getLatitude());
                    new StringBuilder("LAST LONGITUDE :").append(location.getLongitude());
                    locationHelper.disconnectClient();
                    lastKnownLocation = location;
                    InitialAddingAddressActivity.this.onLocationUpdated(lastKnownLocation);
                }
            }

            @Override
            public void onInitialLocation(final Location location) {
                if (location != null) {
                    new StringBuilder("LAST LATITUDE : ").append(location.getLatitude());
                    new StringBuilder("LAST LONGITUDE :").append(location.getLongitude());
                    locationHelper.disconnectClient();
                    lastKnownLocation = location;
                    InitialAddingAddressActivity.this.onLocationUpdated(lastKnownLocation);
                } else {
                    // No fix is available yet, so live updates are requested from the helper.
                    locationHelper.requestLocationUpdates();
                }
            }
        });
        // The client is built and connected only when location is enabled; otherwise no fix is
        // cached here, and current-location requests fall through to the presenter unless one was
        // cached earlier.
        if (locationHelper.isLocationEnabled()) {
            locationHelper.buildApiClient();
            if (!locationHelper.isClientConnected()) {
                locationHelper.connectClient();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection and ButterKnife.bind must both precede presenter.start(), which calls
        // initViews or showPickUp, and those use the injected presenter and the bound views.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_adding_address_registration);
        ButterKnife.bind(this);
        instance = this;

        // A missing "view" extra becomes an empty string for the tracking event.
        viewExtra = (getIntent().hasExtra("view")) ? getIntent().getExtras().getString("view") : "";

        EventData eventData = new EventData(this, "set_address", "set_address", "view", viewExtra, null, null, null);
        preferences.addUserTracking(eventData);

        // initViews runs only through this call and only when carry-out is disabled, so the fields
        // it sets are null on the pick-up path.
        presenter.start();
    }

    @Override
    public void initViews() {
        // init keyboard
        inputMethodManager = (InputMethodManager)
                getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
        // init google api client
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Places.GEO_DATA_API)
                .build();

        networkUtils = new NetworkChecker(this);
        AppUtils.setupActivity(this);

        mAutocompleteTvChangeLocation.setOnItemClickListener(onItemClickListener);
        inputMethodManager.hideSoftInputFromWindow(mAutocompleteTvChangeLocation.getWindowToken(), 0);

        // set the suggestions adapter for the address field
        placesAdapter = new AddressPredictionAdapter(this, googleApiClient, LocationUtils.AUTOCOMPLETE_BOUNDS);
        mAutocompleteTvChangeLocation.setAdapter(placesAdapter);

        // set Text Watcher
        mAutocompleteTvChangeLocation.addTextChangedListener(new AddressTextWatcher());

        // attaching listeners
        ibRemove.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnCurrentLocation.setOnClickListener(this);
        // Set visible only here, so the address entry area appears only on the non-pick-up path.
        relLayNotPickUp.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPickUp() {
        // Only pick-up and delivery get click listeners here; the address field's listeners are
        // set in initViews.
        linLayPickUp.setVisibility(View.VISIBLE);
        // Adding Click Listener
        btnPickUp.setOnClickListener(this);
        btnDelivery.setOnClickListener(this);
    }


    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.ibRemove:
                mAutocompleteTvChangeLocation.setText("");
                ibRemove.setVisibility(View.GONE);
                break;

            case R.id.btnDelivery:
                // The string is passed unchanged to step one as its "tab" extra.
                presenter.selectOrderType("delivery");
                break;

            case R.id.btnPickUp:
                presenter.selectOrderType("pick_up");
                break;
            case R.id.btnNext: {
                // The trimmed text is forward geocoded; if that returns null the presenter ignores
                // it and the click has no visible effect.
                String request = mAutocompleteTvChangeLocation.getText().toString().trim();
                android.location.Address addresses = LocationUtils.geocodeAddress(this, request);
                presenter.onAddressConfirmed(addresses);
            }
            break;

            case R.id.btnCurrentLocation: {
                // Starts the location lookup and, in the same click, geocodes whatever the field
                // then holds: with a cached fix the field is first filled synchronously with the
                // reverse-geocoded line, which is then confirmed; with none the field is cleared
                // first.
                requestCurrentLocation();
                String request = mAutocompleteTvChangeLocation.getText().toString().trim();
                android.location.Address addresses = LocationUtils.geocodeAddress(this, request);
                presenter.onAddressConfirmed(addresses);
            }
            break;
            default:
                break;
        }
    }


    @Override
    public final void onConnectionFailed(ConnectionResult result) {
    }


    final class AddressTextWatcher implements TextWatcher {

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before,
                                  final int count) {
            // The clear button is visible whenever the field holds at least one character, e.g.
            // typing "a" shows it and deleting that character hides it.
            setClearButtonVisible(s.length() > 0);
        }

        @Override
        public void afterTextChanged(final Editable s) {
        }

        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count,
                                      final int after) {
        }

    }

    @Override
    public void onBackPressed() {
        EventData eventData = new EventData(this, "back", "set_address", "click", null, null, null, null);
        preferences.addUserTracking(eventData);
        // finishAffinity closes this activity and those below it in the same task, so back leaves
        // this flow rather than returning to an earlier screen.
        finishAffinity();
    }

    @Override
    public void onLocationUpdated(final Location location) {
        final double northeastLatitude = location.getLatitude();
        final double northeastLongitude = location.getLongitude();
        final android.location.Address addressList;
        final String[] latitudeLongitude = new String[2];
        latitudeLongitude[0] = String.valueOf(northeastLatitude);
        latitudeLongitude[1] = String.valueOf(northeastLongitude);

        new StringBuilder().append("onCameraChange - LAT LNG").append(northeastLatitude).append(" ").append(northeastLongitude);
        // Reverse geocoding needs the network; offline, the field is cleared and the no-internet
        // alert is shown.
        if (networkUtils.isConnected()) {
            addressList = LocationUtils.reverseGeocode(this, northeastLatitude, northeastLongitude);
            if (addressList != null) {
                // The caret goes to the end of the first address line, e.g. a 20-character line
                // puts the selection at 20 and shows the clear button.
                setAddressText(addressList.getAddressLine(0), addressList.getAddressLine(0).length());
            } else {
                // The geocoder returned nothing, so the field is cleared and the failure snackbar
                // is shown.
                setAddressText("", 0);
                LocationUtils.showSnackbar(findViewById(android.R.id.content), this, LocationUtils.GEOCODER_FAILED_MESSAGE);
            }
        } else {
            setAddressText("", 0);
            showNoInternet();
        }
    }

    private void setAddressText(String text, final int position) {
        // The adapter is detached while the text is set so the programmatic change does not
        // trigger a prediction dropdown, and it is reattached afterwards.
        mAutocompleteTvChangeLocation.setAdapter(null);
        mAutocompleteTvChangeLocation.setText(text);
        mAutocompleteTvChangeLocation.setSelection(position);
        mAutocompleteTvChangeLocation.setAdapter(placesAdapter);
        // The position doubles as the length here, since callers pass the text length, or 0 for
        // empty text.
        setClearButtonVisible(position > 0);
    }

    public void setClearButtonVisible(boolean visible) {
        ibRemove.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void requestCurrentLocation() {
        // A cached fix is reused immediately; only without one is the presenter's location source
        // asked, which may in turn request permission or show the GPS dialog.
        if (lastKnownLocation != null) {
            onLocationUpdated(lastKnownLocation);
        } else {
            setAddressText("", 0);
            inputMethodManager.hideSoftInputFromWindow(mAutocompleteTvChangeLocation.getWindowToken(), 0);
            presenter.requestCurrentLocation();
        }
    }

    @Override
    public void requestLocationPermission() {
        analyticsTracker.trackSessionStart();
        // Request code 1 is matched in onRequestPermissionsResult; only fine location is
        // requested, although the source accepts coarse as well.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // On a grant the lookup is retried; a denial or a cancelled dialog leaves the screen
            // as it is.
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    presenter.requestCurrentLocation();
                }
            }
        }
    }

    @Override
    public void showGpsDialog() {
        final LocationManager manager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // The dialog appears only when the GPS provider in particular is off, even if another
        // provider is enabled, and it cannot be dismissed by tapping outside.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(LocationUtils.GPS_DISABLED_MESSAGE)
                    .setCancelable(false)
                    .setPositiveButton(LocationUtils.GPS_SETTINGS_BUTTON, new DialogInterface.OnClickListener() {
                        public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }
                    })
                    .setNegativeButton(LocationUtils.GPS_CANCEL_BUTTON, new DialogInterface.OnClickListener() {

                        public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                            dialog.cancel();
                        }
                    });
            builder.create().show();
        }
    }

    @Override
    public void goToStepTwo(Address address) {
        selectedAddress = address;
        // The address is tracked before leaving; request code 9999 is the one onActivityResult
        // waits for.
        mixpanelTracker.trackAddAddress(selectedAddress.getAddress1(), selectedAddress.getNickname());
        Intent intent = new Intent(this, AddingAddressStepTwoActivity.class);
        // Parceler wraps the model so it can travel as an extra, and ipc_registration is passed as
        // false alongside it.
        intent.putExtra("ipc_address", Parcels.wrap(selectedAddress));
        intent.putExtra("ipc_registration", false);
        startActivityForResult(intent, 9999);
    }

    @Override
    public void goToStepOne(String orderTypeBoolean) {
        Intent intent = new Intent(this, AddingAddressStepOneActivity.class);
        intent.putExtra("tab", orderTypeBoolean);
        startActivity(intent);
    }

    @Override
    public void showNoInternet() {
        analyticsTracker.trackShareLink("There is no Internet connection. Please check.");
        AlertDialogs.showNoInternetAlert(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode && requestCode == 9999) {
            // When started without startActivityForResult there is no caller to return to, so the
            // flow continues to the menu home with view "signup"; otherwise the caller gets
            // RESULT_OK with this activity's own intent. Either way the activity then finishes.
            if (getCallingActivity() == null) {
                Intent regIntent = new Intent(this, MenuHomeActivity.class);
                regIntent.putExtra("view", "signup");
                startActivity(regIntent);
            } else {
                setResult(RESULT_OK, getIntent());
            }
            finish();
        }
    }
}
