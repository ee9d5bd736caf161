/*
 * Shows service areas as coloured polygons on a Google map, the standard and modified market hours
 * read from stored app variables, and footer links. setServiceAreas stores a context and an area
 * list, and it redraws at once when the view already exists. Otherwise onViewCreated fills the
 * hours, if a context is set, and onMapReady draws the map. Polygons need both the map and the
 * areas, so whichever arrives last draws them. Every converted coordinate goes into one shared
 * bounds builder that the camera is then fitted to, and touches on ivTrans control whether the
 * scroll view may intercept.
 */
package com.ixredex.app.views.information;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.gson.Gson;
import com.ixredex.app.R;
import com.ixredex.app.models.datamodel.Address;
import com.ixredex.app.models.datamodel.GeoCoordinate;
import com.ixredex.app.models.datamodel.LocationChange;
import com.ixredex.app.models.datamodel.RedisKeyValue;
import com.ixredex.app.models.datamodel.RoutePath;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.views.legalstuff.LegalStuffActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OurServiceFragment extends Fragment implements View.OnClickListener, View.OnTouchListener, OnMapReadyCallback {
    @BindView(R.id.mapView) MapView mapView;
    @BindView(R.id.ivTrans) ImageView ivTrans;
    @BindView(R.id.tvServiceAreaUnavailable) TextView tvServiceAreaUnavailable;
    @BindView(R.id.scrollView) ScrollView scrollView;
    @BindView(R.id.tvWeekdayHours) TextView tvWeekdayHours;
    @BindView(R.id.tvWeekendHours) TextView tvWeekendHours;
    @BindView(R.id.tvModifiedHoursTitle) TextView tvModifiedHoursTitle;
    @BindView(R.id.rvServiceHours) RecyclerView rvServiceHours;
    @BindView(R.id.tvBecomeZumer) TextView tvBecomeZumer;
    @BindView(R.id.tvLegalPrivacy) TextView tvLegalPrivacy;
    @BindView(R.id.tvMoreAboutIngredients) TextView tvMoreAboutIngredients;
    @BindView(R.id.linLayFooter) LinearLayout linLayFooter;

    /**
     * Set only by setServiceAreas and null until then. It feeds MapsInitializer, AppPreferences
     * and the legal-screen intent, so the hours are filled only once it exists.
     */
    private Context context;
    /**
     * Null until onMapReady, and while it is null updateMap skips every camera move and polygon.
     */
    private GoogleMap map;
    private AdapterServiceHours hoursAdapter;
    /**
     * Null means there is no service area and the unavailable notice is shown; a non-null list is
     * drawn one polygon per entry.
     */
    private List<RoutePath> serviceAreas;
    /**
     * Never reset, so the fitted bounds cover every coordinate drawn during the fragment's life,
     * including those from earlier setServiceAreas calls.
     */
    LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

    /**
     * Puts msg in the argument bundle under "msg", which Android keeps when it recreates the
     * fragment.
     */
    public static OurServiceFragment newInstance(String msg) {
        OurServiceFragment fragment = new OurServiceFragment();
        Bundle args = new Bundle();
        args.putString("msg", msg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_our_service, container, false);
        // Fills the @BindView fields through OurServiceFragment_ViewBinding, and every view used
        // in onViewCreated depends on this having run.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // An empty adapter is attached first so the list has one before any hours arrive.
        // updateServiceHours later swaps in a new adapter with the real entries.
        hoursAdapter = new AdapterServiceHours(new LocationChange[]{});
        rvServiceHours.setLayoutManager(new LinearLayoutManager(getContext()));
        rvServiceHours.setAdapter(hoursAdapter);

        // MapView needs its host's lifecycle forwarded to it. Here onCreate gets the saved state
        // and onResume follows at once so the map can render.
        mapView.onCreate(savedInstanceState);
        mapView.onResume();
        // Any exception from initialisation is printed, and getMapAsync is still called below.
        try {
            MapsInitializer.initialize(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // onMapReady is called back later, once the map is available, and draws whatever is stored
        // by then.
        mapView.getMapAsync(this);

        ivTrans.setOnTouchListener(this);
        tvBecomeZumer.setOnClickListener(this);
        tvLegalPrivacy.setOnClickListener(this);
        tvMoreAboutIngredients.setOnClickListener(this);
        linLayFooter.setBackgroundColor(getResources().getColor(R.color.color_white));
        // Covers the case where setServiceAreas ran before the view existed; otherwise
        // setServiceAreas fills the hours itself when it is called later.
        if (context != null) {
            updateServiceHours();
        }
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        this.map = map;
        this.map.getUiSettings().setMapToolbarEnabled(false);

        updateMap();
    }

    /**
     * Converts 40 dp to pixels with the system display density and truncates the result: density
     * 2.625 gives 105 px and density 1.5 gives 60 px.
     */
    private static int getBoundsPadding() {
        return (int) (Resources.getSystem().getDisplayMetrics().density * 40);
    }

    /**
     * The context must be non-null before the hours are filled, because AppPreferences is looked
     * up with it. Passing null areas marks the service area as unavailable.
     */
    public final void setServiceAreas(Context context, List<RoutePath> serviceAreas) {
        this.context = context;
        this.serviceAreas = serviceAreas;
        if (getView() == null) {
            // onViewCreated and onMapReady show them once the views exist
            return;
        }

        updateServiceHours();
        updateMap();
    }

    private void updateMap() {
        // With no areas, the camera centres on the active address at zoom 9.5 and the unavailable
        // notice is shown; the camera move is skipped until onMapReady has provided the map.
        if (this.serviceAreas == null) {
            Address address = AppPreferences.getInstance(context).getActiveAddress();
            if (address != null && map != null) {
                LatLng position = new LatLng(address.getLat(), address.getLon());
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 9.5f));
            }

            tvServiceAreaUnavailable.setVisibility(View.VISIBLE);
        } else {
            tvServiceAreaUnavailable.setVisibility(View.GONE);

            // Drawing waits for both the map and the isAdded() check; whichever of onMapReady or
            // setServiceAreas comes last triggers it.
            if (map != null && isAdded()) {
                // Each area's path becomes one polygon in its own colour, and its points are added
                // to boundsBuilder as they are converted.
                for (RoutePath el : this.serviceAreas) {
                    drawServiceArea(el.path, el.color);
                }

                // Fits the camera to all collected points and keeps getBoundsPadding pixels clear
                // on each edge.
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), getBoundsPadding());
                map.moveCamera(cameraUpdate);
            }
        }
    }

    /**
     * Both keys must be in the app-variable map, because each entry's value is read without a null
     * check. An empty or null value skips that section and leaves its views as they were.
     */
    private void updateServiceHours() {
        HashMap<String, RedisKeyValue> appVariables = AppPreferences.getInstance(context).getAppVariables();

        // General business hours
        RedisKeyValue marketHours = appVariables.get("app_standard_market_hours");
        if (!TextUtils.isEmpty(marketHours.value)) {
            // Expects a JSON array of two strings: ["9am-9pm","10am-6pm"] puts the first in the
            // weekday view and the second in the weekend view. An array of any other length is
            // ignored.
            String[] hours = new Gson().fromJson(marketHours.value, String[].class);
            if (hours != null && hours.length == 2) {
                if (hours[0] != null) {
                    tvWeekdayHours.setText(hours[0]);
                }

                if (hours[1] != null) {
                    tvWeekendHours.setText(hours[1]);
                }
            }
        }

        // Modified hours
        RedisKeyValue modifiedHours = appVariables.get("app_modified_market_hours");
        if (!TextUtils.isEmpty(modifiedHours.value)) {
            // Expects a JSON array of LocationChange objects, and a new adapter replaces the old
            // one instead of updating it.
            LocationChange[] locationChanges = new Gson().fromJson(modifiedHours.value, LocationChange[].class);
            hoursAdapter = new AdapterServiceHours(locationChanges);
            rvServiceHours.setAdapter(hoursAdapter);

            // The title is only ever made visible here, so a later empty list leaves it showing.
            if (locationChanges.length > 0) {
                tvModifiedHoursTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * color must be six hex digits without "#". For example, "ff0000" gives stroke "#e6ff0000" and
     * fill "#1aff0000", which Color.parseColor reads as alpha followed by RGB. Any other length
     * makes parseColor throw IllegalArgumentException, and so does null, which String.valueOf
     * turns into "null".
     */
    private void drawServiceArea(List<GeoCoordinate> areas, String color) {
        String strokeColorString = "#e6".concat(String.valueOf(color));
        String fillColorString = "#1a".concat(String.valueOf(color));

        List<LatLng> path = toLatLngList(areas);
        // An area with no points adds no polygon.
        if (path.size() > 0) {
            PolygonOptions polygon = new PolygonOptions().addAll(path);
            polygon.strokeWidth(4);
            polygon.strokeColor(Color.parseColor(strokeColorString));
            polygon.fillColor(Color.parseColor(fillColorString));
            map.addPolygon(polygon);
        }
    }

    /**
     * Each lat and lon is a string parsed as a double, so "51.5" gives 51.5. A non-numeric string
     * throws NumberFormatException.
     */
    private List<LatLng> toLatLngList(List<GeoCoordinate> latLngList) {
        List<LatLng> list = new ArrayList<>();
        for (int i = 0; i < latLngList.size(); i++) {
            double latitude = Double.parseDouble(latLngList.get(i).lat);
            double longitude = Double.parseDouble(latLngList.get(i).lon);
            LatLng coordinate = new LatLng(latitude, longitude);
            list.add(coordinate);

            // Every drawn coordinate widens the bounds that the camera fits.
            boundsBuilder.include(coordinate);
        }
        return list;
    }

    @Override
    public void onClick(View view) {
        // Two links open their URL with ACTION_VIEW in whatever app handles it. The legal link
        // starts LegalStuffActivity with the context from setServiceAreas. Any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.tvBecomeZumer:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.vendor.example/redirect/careers")));
                break;
            case R.id.tvLegalPrivacy:
                startActivity(new Intent(context, LegalStuffActivity.class));
                break;
            case R.id.tvMoreAboutIngredients:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.vendor.example/redirect/about")));
                break;
        }
    }

    // Keeps the scroll view from taking over drag gestures meant for the map
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Down and move ask the scroll view not to intercept and return false, which leaves the
        // event unconsumed. Up lets the scroll view intercept again and consumes the event, and so
        // does any other action.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_UP:
                scrollView.requestDisallowInterceptTouchEvent(false);
                return true;
            case MotionEvent.ACTION_DOWN:
                scrollView.requestDisallowInterceptTouchEvent(true);
                return false;
            case MotionEvent.ACTION_MOVE:
                scrollView.requestDisallowInterceptTouchEvent(true);
                return false;
            default:
                return true;
        }
    }
}
