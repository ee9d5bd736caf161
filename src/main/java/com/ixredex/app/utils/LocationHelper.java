package com.ixredex.app.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.google.android.gms.location.LocationRequest;
import com.ixredex.app.utils.di.AnalyticsTracker;

import javax.inject.Inject;

/**
 * Wraps a location API client. It connects, reports the last known location and then forwards
 * updates to the LocationCallback.
 */
public class LocationHelper implements com.google.android.gms.common.api.f.b_2,com.google.android.gms.common.api.f.c_2, com.google.android.gms.location.c_2
{
    /**
     * locationSource is never read in this class.
     */
    @Inject
    AnalyticsTracker locationSource;

    private com.google.android.gms.common.api.f apiClient;
    private Context context;
    private LocationCallback callback;

    private final String TAG = LocationHelper.class.getSimpleName();

    public LocationHelper(Context context, LocationCallback callback)
    {
        this.callback = callback;
        this.context = context;
    }

    /**
     * buildApiClient must run before connectClient. Otherwise connectClient does nothing, and
     * requestLocationUpdates gets a null client.
     */
    public final void buildApiClient()
    {
        apiClient = new com.google.android.gms.common.api.f.a_2(context).a((com.google.android.gms.common.api.f.b_2)this).a((com.google.android.gms.common.api.f.c_2)this).a((com.google.android.gms.common.api.a_2)com.google.android.gms.location.d_2.a).a();
    }

    @Override
    public final void a(Bundle bundle)
    {
        // The last known location can be null, for example when no fix exists yet. Callbacks must
        // handle null.
        Location lastLocation = com.google.android.gms.location.d_2.b.a(apiClient);

        callback.onInitialLocation(lastLocation);
    }

    @Override
    public final void a(int i)
    {
    }

    @Override
    public final void a(com.google.android.gms.common.b_2 connectionResult)
    {
        new StringBuilder().append("onConnectionFailed: connectionResult.toString() = ").append(connectionResult.toString());
    }

    public final void connectClient()
    {
        if(apiClient != null)
        {
            apiClient.b();
        }
    }

    public final void disconnectClient()
    {
        // Disconnects only a client that is currently connected, so repeated calls are harmless.
        if(apiClient != null && apiClient.d())
        {
            apiClient.c();
        }
    }

    public final boolean isClientConnected()
    {
        if(apiClient != null)
        {
            return apiClient.d();
        }

        return false;
    }

    private boolean isGpsEnabled()
    {
        LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public final boolean isLocationEnabled()
    {
        // the location permission is only checked where runtime permissions apply
        if(AppUtils.isRuntimePermissionRequired())
        {
            if (android.support.v4.a.a_2.a(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            {
                return false;
            }
            return isGpsEnabled();
        }

        return isGpsEnabled();
    }

    /**
     * Requests updates at a 1000 ms interval with a 1.0 smallest displacement, using the listener
     * registered on this object. The client must already be connected.
     */
    public final void requestLocationUpdates()
    {
        LocationRequest locationRequest = LocationRequest.a();
        locationRequest.a(1000L);
        LocationRequest.b(1000L);
        locationRequest.b = true;
        locationRequest.a = 1000L;
        locationRequest.a(100);
        locationRequest.a(1.0F);

        com.google.android.gms.location.d_2.b.a(apiClient, locationRequest, this);
    }

    public interface LocationCallback
    {
        void onLocationUpdated(Location location);
        void onInitialLocation(Location location);
    }

    @Override
    public final void a(Location location)
    {
        callback.onLocationUpdated(location);
    }
}
