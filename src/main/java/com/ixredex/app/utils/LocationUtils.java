/*
 * Helpers for the address screens: messages and map constants, conversion between US state names
 * and codes, geocoding, and checks on location and map services. A static table of state codes and
 * names is built once when the class loads, and both state lookups read it. The geocoding methods
 * return null rather than throw when the geocoder fails or finds nothing.
 */
package com.ixredex.app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.LocationManager;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.ixredex.app.R;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Geocoding, location settings and US state names for the address screens.
 */
public final class LocationUtils {

    /**
     * These are user-facing texts and button labels shared by the location dialogs.
     */
    public static final String GPS_DISABLED_MESSAGE = "Your GPS seems to be disabled. Do you want to enable it?";
    public static final String GPS_SETTINGS_BUTTON = "SETTINGS";
    public static final String GPS_CANCEL_BUTTON = "CANCEL";
    public static final String GEOCODER_FAILED_MESSAGE = "We couldn't find an address for this location. Please try again.";
    public static final String ADDRESS_NOT_FOUND_MESSAGE = "Address not found. Please try again.";

    /** Metres the drop-off pin may move away from the delivery address. */
    public static final float MAX_DROP_OFF_DISTANCE = 200f;
    /**
     * The map zoom level used on the address screens.
     */
    public static final float MAP_ZOOM = 17f;

    /** Bounds that bias address predictions (the continental United States). */
    public static final LatLngBounds AUTOCOMPLETE_BOUNDS =
            new LatLngBounds(new LatLng(24.396308, -124.848974), new LatLng(49.384358, -66.885444));

    /**
     * A LinkedHashMap keeps the entries in the order they were added, so the name lookup scans
     * codes alphabetically by code.
     */
    private static final Map<String, String> STATES = new LinkedHashMap<>();

    static {
        // The entries alternate, each code followed by its name: 51 pairs for the 50 states and
        // DC.
        String[] states = {
                "AL", "Alabama", "AK", "Alaska", "AZ", "Arizona", "AR", "Arkansas", "CA", "California",
                "CO", "Colorado", "CT", "Connecticut", "DE", "Delaware", "DC", "District of Columbia",
                "FL", "Florida", "GA", "Georgia", "HI", "Hawaii", "ID", "Idaho", "IL", "Illinois",
                "IN", "Indiana", "IA", "Iowa", "KS", "Kansas", "KY", "Kentucky", "LA", "Louisiana",
                "ME", "Maine", "MD", "Maryland", "MA", "Massachusetts", "MI", "Michigan", "MN", "Minnesota",
                "MS", "Mississippi", "MO", "Missouri", "MT", "Montana", "NE", "Nebraska", "NV", "Nevada",
                "NH", "New Hampshire", "NJ", "New Jersey", "NM", "New Mexico", "NY", "New York",
                "NC", "North Carolina", "ND", "North Dakota", "OH", "Ohio", "OK", "Oklahoma", "OR", "Oregon",
                "PA", "Pennsylvania", "RI", "Rhode Island", "SC", "South Carolina", "SD", "South Dakota",
                "TN", "Tennessee", "TX", "Texas", "UT", "Utah", "VT", "Vermont", "VA", "Virginia",
                "WA", "Washington", "WV", "West Virginia", "WI", "Wisconsin", "WY", "Wyoming"
        };
        // The loop steps by two to take one pair per pass. An entry left without a partner would
        // make states[i + 1] go out of bounds.
        for (int i = 0; i < states.length; i += 2) {
            STATES.put(states[i], states[i + 1]);
        }
    }

    /**
     * Returns the two-letter code of a state given by name, e.g. "Texas" gives "TX". A code, or a
     * name that is not a US state, is returned as given.
     */
    public static String getStateCode(String state) {
        // This is a linear, case-insensitive search by name, so "texas" gives "TX". A null input
        // matches nothing and comes back as null.
        for (Map.Entry<String, String> entry : STATES.entrySet()) {
            if (entry.getValue().equalsIgnoreCase(state)) {
                return entry.getKey();
            }
        }
        // Input that matches no name is returned unchanged, for example a code such as "TX" or a
        // non-US region.
        return state;
    }

    /**
     * Returns the name of a state given by its two-letter code, e.g. "TX" gives "Texas". Anything
     * else is returned as given.
     */
    public static String getStateFromCode(String code) {
        // The code is upper-cased in Locale.US, so "tx" finds "Texas". Upper-casing in a device
        // locale with different case rules could produce a key that misses.
        String name = code != null ? STATES.get(code.toUpperCase(Locale.US)) : null;
        return name != null ? name : code;
    }

    /** The first address the geocoder finds for the text, or null. */
    public static Address geocodeAddress(Context context, String locationName) {
        try {
            // The request asks for at most one result, and only the first is used.
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocationName(locationName, 1);
            return addresses != null && !addresses.isEmpty() ? addresses.get(0) : null;
        } catch (IOException e) {
            // An IOException, such as the geocoder being unreachable, gives null, the same as no
            // match. Callers cannot tell the two apart.
            return null;
        }
    }

    /** The first address the geocoder finds at the coordinates, or null. */
    public static Address reverseGeocode(Context context, double latitude, double longitude) {
        try {
            // Only the single closest result is requested.
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            return addresses != null && !addresses.isEmpty() ? addresses.get(0) : null;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * This asks for a provider with fine accuracy and low power use.
     */
    public static Criteria createCriteria() {
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        return criteria;
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either GPS or the network provider being on counts as enabled.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static boolean isPlayServicesAvailable(Context context) {
        // Returns true only when the maps initialisation returns ConnectionResult.SUCCESS.
        return MapsInitializer.initialize(context) == ConnectionResult.SUCCESS;
    }

    public static Bitmap getMarkerIcon(Context context) {
        // Decodes the marker drawable into a bitmap on each call.
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_location_on_blue);
    }

    public static void showSnackbar(View view, Activity activity, String message) {
        // Shows the message for Snackbar.LENGTH_LONG, anchored to the given view.
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }
}
