/*
 * Wraps a GoogleApiClient for the fused location provider and passes locations to a
 * LocationCallback. Callers run buildApiClient, then connectClient; onConnected hands the last
 * known location to onInitialLocation. requestLocationUpdates needs that connected client, after
 * which each update reaches onLocationUpdated through onLocationChanged. isLocationEnabled reports
 * whether fine-location permission is held and the GPS provider is on.
 */
package com.ixredex.app.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import android.support.v4.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.ixredex.app.utils.di.AnalyticsTracker;

import javax.inject.Inject;

public class LocationHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener
{
    @Inject
    AnalyticsTracker locationSource;

    private GoogleApiClient apiClient;
    private Context context;
    private LocationCallback callback;

    private final String TAG = LocationHelper.class.getSimpleName();

    public LocationHelper(Context context, LocationCallback callback)
    {
        this.callback = callback;
        this.context = context;
    }

    public final void buildApiClient()
    {
        apiClient = new GoogleApiClient.Builder(context).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
    }

    @Override
    public final void onConnected(Bundle bundle)
    {
        // getLastLocation can return null when no fix is known, so onInitialLocation must accept
        // null.
        Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);

        callback.onInitialLocation(lastLocation);
    }

    @Override
    public final void onConnectionSuspended(int i)
    {
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult)
    {
        new StringBuilder().append("onConnectionFailed: connectionResult.toString() = ").append(connectionResult.toString());
    }

    public final void connectClient()
    {
        // Does nothing until buildApiClient has created the client.
        if(apiClient != null)
        {
            apiClient.connect();
        }
    }

    public final void disconnectClient()
    {
        // Disconnects only a connected client, so calling it twice or before connecting is
        // harmless.
        if(apiClient != null && apiClient.isConnected())
        {
            apiClient.disconnect();
        }
    }

    public final boolean isClientConnected()
    {
        if(apiClient != null)
        {
            return apiClient.isConnected();
        }

        return false;
    }

    private boolean isGpsEnabled()
    {
        // Only the GPS provider is checked, so a device with network location alone counts as
        // disabled.
        LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public final boolean isLocationEnabled()
    {
        // the location permission is only checked where runtime permissions apply
        if(AppUtils.isRuntimePermissionRequired())
        {
            // A missing permission returns false even when GPS is on.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            {
                return false;
            }
            return isGpsEnabled();
        }

        return isGpsEnabled();
    }

    public final void requestLocationUpdates()
    {
        LocationRequest locationRequest = LocationRequest.create();
        // Asks for high-accuracy updates at most once per second, and only after the device has
        // moved at least one metre.
        locationRequest.setInterval(1000L);
        locationRequest.setFastestInterval(1000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setSmallestDisplacement(1.0F);

        // The client must already be connected; updates are delivered to this object's
        // onLocationChanged.
        LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
    }

    /**
     * Implemented by the caller; onInitialLocation fires once per connection and onLocationUpdated
     * for each update.
     */
    public interface LocationCallback
    {
        void onLocationUpdated(Location location);
        void onInitialLocation(Location location);
    }

    @Override
    public final void onLocationChanged(Location location)
    {
        callback.onLocationUpdated(location);
    }
}
