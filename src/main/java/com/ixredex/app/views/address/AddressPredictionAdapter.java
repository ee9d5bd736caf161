/*
 * Feeds the address field's drop-down with place predictions for the typed text, limited to the
 * given bounds, with one extra current-location row in front. The framework calls getFilter's
 * worker-thread step, which runs getPredictions and blocks on the Places query. It then calls
 * publishResults on the UI thread, which swaps the shared predictions list and tells the list to
 * redraw. getCount, getItem, getPredictionAt and getView all read that list through the same
 * offset. Position 0 is the fixed text, and position n is predictions[n - 1].
 */
package com.ixredex.app.views.address;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.data.DataBufferUtils;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Suggestions for the address field: row zero is the current-location entry and every row after
 * it is a place prediction for the typed text, looked up within the given bounds.
 */
public class AddressPredictionAdapter extends ArrayAdapter<Object> implements Filterable {
    private static final String currentLocationText = "Current Location";
    private ArrayList<AutocompletePrediction> predictions = new ArrayList<>();
    private GoogleApiClient googleApiClient;
    private LatLngBounds bounds;

    public AddressPredictionAdapter(Activity activity, GoogleApiClient googleApiClient, LatLngBounds bounds) {
        super(activity, android.R.layout.simple_list_item_1, android.R.id.text1);
        this.googleApiClient = googleApiClient;
        this.bounds = bounds;
    }

    @Override
    public int getCount() {
        // The extra row appears only when there is at least one prediction, so an empty result
        // hides the current-location row too. For example, 1 prediction gives 2 rows and 0
        // predictions gives 0.
        return predictions.isEmpty() ? 0 : predictions.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // A negative position is treated like row 0 rather than indexing the list.
        return position <= 0 ? currentLocationText : predictions.get(position - 1);
    }

    public AutocompletePrediction getPredictionAt(int position) {
        // Returns null for the current-location row, so callers must check the position before
        // using the result.
        return position <= 0 ? null : predictions.get(position - 1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list offers one, and inflates the same layout the
        // constructor names only when it doesn't.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        TextView text = (TextView) row.findViewById(android.R.id.text1);
        text.setText(position <= 0 ? currentLocationText : getPredictionAt(position).getFullText(null));
        return row;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<AutocompletePrediction> found = new ArrayList<>();
                // A null or empty constraint skips the remote query and publishes an empty list,
                // which clears the drop-down.
                if (constraint != null && constraint.length() > 0) {
                    found = getPredictions(constraint);
                }
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the list wholesale on the UI thread, so getCount changes only here.
                predictions = (ArrayList<AutocompletePrediction>) results.values;
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    // With no results the list is invalidated rather than just refreshed, since
                    // the adapter now has no rows.
                    notifyDataSetInvalidated();
                }
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // A picked prediction fills the field with its full text, while the
                // current-location string falls back to the default conversion.
                if (resultValue instanceof AutocompletePrediction) {
                    return ((AutocompletePrediction) resultValue).getFullText(null);
                }
                return super.convertResultToString(resultValue);
            }
        };
    }

    /**
     * Runs on the filter's worker thread; gives an empty list when the client is not connected or
     * the query fails.
     */
    private ArrayList<AutocompletePrediction> getPredictions(CharSequence constraint) {
        // Skips the query entirely when the client has no connection.
        if (!googleApiClient.isConnected()) {
            return new ArrayList<>();
        }
        PendingResult<AutocompletePredictionBuffer> result = Places.GeoDataApi
                .getAutocompletePredictions(googleApiClient, constraint.toString(), bounds, null);
        // Blocks the filter thread for up to 60 seconds, which is acceptable here only because it
        // is not the UI thread.
        AutocompletePredictionBuffer buffer = result.await(60, TimeUnit.SECONDS);
        if (!buffer.getStatus().isSuccess()) {
            // The buffer still holds resources on failure, so it is released before returning the
            // empty list.
            buffer.release();
            return new ArrayList<>();
        }
        // Copies every prediction into a frozen list and closes the buffer, so the returned items
        // outlive it.
        return DataBufferUtils.freezeAndClose(buffer);
    }
}
