// Stand-in for Google Play services Places GeoDataApi: predictions and place lookups answered by Android's Geocoder.
package com.google.android.gms.location.places;

import android.location.Address;
import android.location.Geocoder;
import android.text.style.CharacterStyle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A place id is the place's "latitude,longitude", so getPlaceById can look the place up again.
 */
public class GeoDataApi {
    private static final int MAX_PREDICTIONS = 5;
    private static final int STATUS_NETWORK_ERROR = 7;
    private static final int STATUS_INVALID_REQUEST = 9004;

    GeoDataApi() {
    }

    /**
     * Unlike the Places service, this asks Android's Geocoder for at most five addresses and
     * ignores the filter. The lookup runs inside await, so the stub's setResultCallback blocks its
     * caller.
     */
    public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(final GoogleApiClient client,
            final String query, final LatLngBounds bounds, final AutocompleteFilter filter) {
        return new PendingResult<AutocompletePredictionBuffer>() {
            @Override
            public AutocompletePredictionBuffer await() {
                List<AutocompletePrediction> predictions = new ArrayList<>();
                if (query == null || query.trim().isEmpty()) {
                    return new AutocompletePredictionBuffer(new Status(0), predictions);
                }
                Geocoder geocoder = new Geocoder(client.getContext(), Locale.getDefault());
                List<Address> addresses;
                try {
                    addresses = bounds == null
                            ? geocoder.getFromLocationName(query, MAX_PREDICTIONS)
                            : geocoder.getFromLocationName(query, MAX_PREDICTIONS, bounds.southwest.latitude,
                                    bounds.southwest.longitude, bounds.northeast.latitude, bounds.northeast.longitude);
                } catch (IOException e) {
                    return new AutocompletePredictionBuffer(new Status(STATUS_NETWORK_ERROR, e.getMessage()), predictions);
                }
                if (addresses != null) {
                    for (Address address : addresses) {
                        predictions.add(new GeocodedPrediction(address));
                    }
                }
                return new AutocompletePredictionBuffer(new Status(0), predictions);
            }
        };
    }

    /**
     * Each id is only checked and reverse-geocoded, and the answer is discarded, so a successful
     * PlaceBuffer holds no places. The first bad id or I/O failure ends the loop.
     */
    public PendingResult<PlaceBuffer> getPlaceById(final GoogleApiClient client, final String... placeIds) {
        return new PendingResult<PlaceBuffer>() {
            @Override
            public PlaceBuffer await() {
                Geocoder geocoder = new Geocoder(client.getContext(), Locale.getDefault());
                for (String placeId : placeIds) {
                    LatLng latLng = parsePlaceId(placeId);
                    if (latLng == null) {
                        return new PlaceBuffer(new Status(STATUS_INVALID_REQUEST, "Invalid place id: " + placeId));
                    }
                    try {
                        geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                    } catch (IOException e) {
                        return new PlaceBuffer(new Status(STATUS_NETWORK_ERROR, e.getMessage()));
                    }
                }
                return new PlaceBuffer(new Status(0));
            }
        };
    }

    static String placeIdOf(Address address) {
        return address.getLatitude() + "," + address.getLongitude();
    }

    private static LatLng parsePlaceId(String placeId) {
        String[] parts = placeId == null ? new String[0] : placeId.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new LatLng(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The address lines joined with ", ". */
    static String fullText(Address address) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(address.getAddressLine(i));
        }
        return text.toString();
    }

    private static final class GeocodedPrediction implements AutocompletePrediction {
        private final String placeId;
        private final String fullText;

        GeocodedPrediction(Address address) {
            this.placeId = placeIdOf(address);
            this.fullText = fullText(address);
        }

        @Override
        public String getPlaceId() {
            return placeId;
        }

        /** Already immutable, so it is its own copy. */
        @Override
        public AutocompletePrediction freeze() {
            return this;
        }

        @Override
        public CharSequence getFullText(CharacterStyle matchStyle) {
            return fullText;
        }
    }
}
