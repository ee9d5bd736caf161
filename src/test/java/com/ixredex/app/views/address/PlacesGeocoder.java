package com.ixredex.app.views.address;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Android's Geocoder for the address tests (Robolectric's own shadow answers only per instance, and the app makes a
 * new Geocoder for each look-up): names and points are looked up among the places a test defines.
 */
@Implements(Geocoder.class)
public class PlacesGeocoder {
    /**
     * Static so that every Geocoder the app makes sees the same places; define only adds, and
     * nothing here removes.
     */
    private static final List<Address> PLACES = new ArrayList<>();

    /** Defines a place whose first address line is "street, city, state zip, USA". */
    public static Address define(String street, String city, String state, String zip, double lat, double lon) {
        Address address = new Address(Locale.US);
        // For example "200 Castro St, Mountain View, California 94041, USA", the text that step
        // one's suggestion fills in.
        address.setAddressLine(0, street + ", " + city + ", " + state + " " + zip + ", USA");
        address.setThoroughfare(street);
        address.setLocality(city);
        address.setAdminArea(state);
        address.setPostalCode(zip);
        address.setLatitude(lat);
        address.setLongitude(lon);
        PLACES.add(address);
        return address;
    }

    /** Places whose address line holds the (non-blank) text. */
    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        List<Address> found = new ArrayList<>();
        for (Address place : PLACES) {
            // A blank query finds nothing. Otherwise a match is a case-insensitive substring of
            // the line, with at most maxResults matches in definition order. Locale.US keeps the
            // lowercasing independent of the default locale.
            if (found.size() < maxResults && !locationName.trim().isEmpty() && place.getAddressLine(0).toLowerCase(Locale.US).contains(locationName.trim().toLowerCase(Locale.US))) {
                found.add(place);
            }
        }
        return found;
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults, double lowerLeftLatitude,
                                                double lowerLeftLongitude, double upperRightLatitude, double upperRightLongitude) {
        // The bounding box is ignored.
        return getFromLocationName(locationName, maxResults);
    }

    /** Places within 100 m of the point. */
    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> found = new ArrayList<>();
        float[] metres = new float[1];
        for (Address place : PLACES) {
            Location.distanceBetween(latitude, longitude, place.getLatitude(), place.getLongitude(), metres);
            // 100 m is about 0.0009° of latitude; 37.3925 and 37.3937 lie about 133 m apart, so
            // neither Castro place is found from the other's point.
            if (found.size() < maxResults && metres[0] <= 100) {
                found.add(place);
            }
        }
        return found;
    }
}
