// Stand-in for Google Play services Places GeoDataApi: predictions and places computed by Android's Geocoder.
package com.google.android.gms.location.places;

import android.location.Address;
import android.location.Geocoder;
import android.text.SpannableString;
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
 * A place id is the place's "latitude,longitude", so getPlaceById can find the place again.
 */
public class GeoDataApi {
    private static final int MAX_PREDICTIONS = 5;
    private static final int STATUS_NETWORK_ERROR = 7;
    private static final int STATUS_INVALID_REQUEST = 9004;

    GeoDataApi() {
    }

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
                        if (filter != null && filter.typeFilter == AutocompleteFilter.TYPE_FILTER_ADDRESS
                                && address.getThoroughfare() == null) {
                            continue;
                        }
                        predictions.add(new GeocodedPrediction(address, query.trim()));
                    }
                }
                return new AutocompletePredictionBuffer(new Status(0), predictions);
            }
        };
    }

    public PendingResult<PlaceBuffer> getPlaceById(final GoogleApiClient client, final String... placeIds) {
        return new PendingResult<PlaceBuffer>() {
            @Override
            public PlaceBuffer await() {
                List<Place> places = new ArrayList<>();
                Geocoder geocoder = new Geocoder(client.getContext(), Locale.getDefault());
                for (String placeId : placeIds) {
                    LatLng latLng = parsePlaceId(placeId);
                    if (latLng == null) {
                        return new PlaceBuffer(new Status(STATUS_INVALID_REQUEST, "Invalid place id: " + placeId), places);
                    }
                    List<Address> addresses;
                    try {
                        addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                    } catch (IOException e) {
                        return new PlaceBuffer(new Status(STATUS_NETWORK_ERROR, e.getMessage()), places);
                    }
                    if (addresses != null && !addresses.isEmpty()) {
                        places.add(new GeocodedPlace(placeId, addresses.get(0), latLng));
                    }
                }
                return new PlaceBuffer(new Status(0), places);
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
        private final String query;

        GeocodedPrediction(Address address, String query) {
            this.placeId = placeIdOf(address);
            this.fullText = fullText(address);
            this.query = query;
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
            return styled(fullText, matchStyle);
        }

        @Override
        public CharSequence getPrimaryText(CharacterStyle matchStyle) {
            int comma = fullText.indexOf(", ");
            return styled(comma < 0 ? fullText : fullText.substring(0, comma), matchStyle);
        }

        @Override
        public CharSequence getSecondaryText(CharacterStyle matchStyle) {
            int comma = fullText.indexOf(", ");
            return styled(comma < 0 ? "" : fullText.substring(comma + 2), matchStyle);
        }

        private CharSequence styled(String text, CharacterStyle matchStyle) {
            int start = text.toLowerCase(Locale.getDefault()).indexOf(query.toLowerCase(Locale.getDefault()));
            if (matchStyle == null || start < 0) {
                return text;
            }
            SpannableString spannable = new SpannableString(text);
            spannable.setSpan(CharacterStyle.wrap(matchStyle), start, start + query.length(), 0);
            return spannable;
        }
    }

    private static final class GeocodedPlace implements Place {
        private final String id;
        private final Address address;
        private final LatLng latLng;

        GeocodedPlace(String id, Address address, LatLng latLng) {
            this.id = id;
            this.address = address;
            this.latLng = latLng;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public CharSequence getName() {
            String full = fullText(address);
            int comma = full.indexOf(", ");
            return comma < 0 ? full : full.substring(0, comma);
        }

        @Override
        public CharSequence getAddress() {
            return fullText(address);
        }

        @Override
        public LatLng getLatLng() {
            return latLng;
        }
    }
}
