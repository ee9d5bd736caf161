/*
 * Fetches the deals for the active address's coordinates and lists them, letting the user pick
 * one. onCreate starts a Retrofit call when a connection exists, and its DealsCallback answers
 * through this activity's ActionCallback methods. onActionResult reads the "deals" array into a
 * DealsAdapter, whose taps come back through onDealSelected. Without a connection, the api
 * object's callback gets onAction at once and no request is sent.
 */
package com.ixredex.app.views.deals;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ixredex.app.R;
import com.ixredex.app.api.ZumeApiClient;
import com.ixredex.app.api.apiservices.NwDealsInterface;
import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.api.request.deals.DealsApi;
import com.ixredex.app.api.request.deals.DealsApiImpl;
import com.ixredex.app.models.datamodel.Address;
import com.ixredex.app.models.datamodel.Deal;
import com.ixredex.app.utils.AlertDialogs;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.MixpanelTracker;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the deals available at the active address. The chosen deal is stored as the app deal and
 * the screen closes with RESULT_OK, so the menu can show it as applied.
 */
public class DealsActivity extends AppCompatActivity implements View.OnClickListener, ActionCallback,
        DealsAdapter.OnDealSelectedListener {

    /**
     * Filled by ButterKnife.bind in onCreate, so these are null before that call.
     */
    @BindView(R.id.relLayBack)
    RelativeLayout relLayBack;
    @BindView(R.id.pbDeals)
    ProgressBar pbDeals;
    @BindView(R.id.rvDeals)
    RecyclerView rvDeals;
    @BindView(R.id.tvNoDeals)
    TextView tvNoDeals;

    /**
     * Set by AndroidInjection.inject, which runs first in onCreate.
     */
    @Inject
    AppPreferences preferences;
    @Inject
    MixpanelTracker mixpanelTracker;
    @Inject
    AnalyticsTracker analyticsTracker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the fields are set before anything the
        // superclass restores can use them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deals);
        // Binding has to follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);

        relLayBack.setOnClickListener(this);
        rvDeals.setLayoutManager(new LinearLayoutManager(this));

        // Without an active address the deals are asked for at 0.0, 0.0.
        double latitude = 0.0d;
        double longitude = 0.0d;
        Address address = preferences.getActiveAddress();
        // Both coordinates must be present: an address with a latitude but a null longitude still
        // sends 0.0, 0.0.
        if (address != null && address.getLat() != null && address.getLon() != null) {
            latitude = address.getLat();
            longitude = address.getLon();
        }

        DealsApiImpl dealsApi = new DealsApiImpl(this, this);
        DealsApi.DealType requestType = DealsApi.DealType.AVAILABLE_DEALS;
        // The connectivity check decides between sending the request and reporting no connection.
        if (dealsApi.prefs.isConnected()) {
            pbDeals.setVisibility(View.VISIBLE);
            // The call runs asynchronously, and DealsCallback later delivers its result or error
            // to the ActionCallback methods with requestType as the action.
            ZumeApiClient.getRetrofit(dealsApi.context).create(NwDealsInterface.class).getDeals(latitude, longitude)
                    .enqueue(new DealsApiImpl.DealsCallback(dealsApi, requestType));
            // Returning here keeps the no-connection path from also running.
            return;
        }
        dealsApi.callback.onAction(requestType);
    }

    @Override
    public void onActionResult(Object action, Object result) {
        pbDeals.setVisibility(View.GONE);
        JsonObject body = (JsonObject) result;
        List<Deal> deals = new ArrayList<>();
        // A null body, a missing "deals" key or a non-array value all leave the list empty; for
        // example {"deals": {}} shows the no-deals text.
        if (body != null && body.has("deals") && body.get("deals").isJsonArray()) {
            deals = new Gson().fromJson(body.get("deals"), new TypeToken<List<Deal>>() {}.getType());
        }
        if (deals.isEmpty()) {
            tvNoDeals.setVisibility(View.VISIBLE);
        } else {
            tvNoDeals.setVisibility(View.GONE);
            // A new adapter is set only when deals exist, so an empty answer leaves the list
            // without an adapter.
            rvDeals.setAdapter(new DealsAdapter(deals, this));
        }
    }

    @Override
    public void onActionError(Object action, String message, String button) {
        // Request failed: the spinner is hidden and the message and button label come from the
        // callback.
        pbDeals.setVisibility(View.GONE);
        analyticsTracker.trackShareLink(message);
        AlertDialogs.showAlert(this, message, button);
    }

    @Override
    public void onAction(Object action) {
        // Reached on the no-connection path, so the spinner is hidden in case it was shown.
        pbDeals.setVisibility(View.GONE);
        analyticsTracker.trackShareLink("There is no Internet connection. Please check.");
        AlertDialogs.showNoInternetAlert(this);
    }

    @Override
    public void onDealSelected(Deal deal) {
        // The chosen deal is stored before finishing, so the caller can read it once it receives
        // RESULT_OK.
        preferences.setAppDeals(deal);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View view) {
        // Only the back area is registered with this listener; any other id is ignored.
        if (view.getId() == R.id.relLayBack) {
            finish();
        }
    }
}
