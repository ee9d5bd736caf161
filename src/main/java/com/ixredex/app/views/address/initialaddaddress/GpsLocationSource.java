/*
 * Supplies device location and address conversion for the presenter. startUpdates checks location
 * permission, asks LocationManager for the best enabled provider under LocationUtils criteria and
 * registers a listener that forwards each fix to the callback. onAddressResolved maps a geocoder
 * Address into the app's Address model and hands it back through onAddressReady. setListener must
 * be called first, since the listener is dereferenced on every path.
 */
package com.ixredex.app.views.address.initialaddaddress;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.ixredex.app.utils.LocationUtils;

import javax.inject.Inject;

public final class GpsLocationSource implements AddressContract.LocationSource {
  AddressContract.LocationSource.LocationCallback listener;
  private Context context;
  private final LocationListener locationListener = new LocationListener() {
    @Override
    public void onLocationChanged(Location location) {
      listener.onLocationUpdated(location);
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }
  };

  @Inject
  GpsLocationSource(Context context) {
    this.context = context;
  }

  @Override
  public void setListener(LocationCallback listener) {
    this.listener = listener;
  }

  @Override
  public void startUpdates() {
    // Permission counts as granted when either fine or coarse location is granted; only when both
    // are missing is the callback told to request permission.
    if (android.support.v4.app.ActivityCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
        && android.support.v4.app.ActivityCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
      listener.onPermissionDenied();
      return;
    }
    LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    Criteria locationCriteria = LocationUtils.createCriteria();
    String bestProvider = locationManager.getBestProvider(locationCriteria, true);
    if (bestProvider != null) {
      // Updates arrive at most every 20000 ms (20 s) and only after moving at least 100 m; with no
      // enabled provider nothing is registered.
      locationManager.requestLocationUpdates(bestProvider, 20000L, 100.0f, locationListener);
    }
    // Reached whether or not updates were registered; the activity's showGpsDialog then checks the
    // GPS provider itself before showing anything.
    listener.onGpsDisabled();
  }

  @Override
  public void onAddressResolved(Address address) {
    if (address != null) {
      com.ixredex.app.models.datamodel.Address addressApp = new com.ixredex.app.models.datamodel.Address();
      addressApp.setLat(address.getLatitude());
      addressApp.setLon(address.getLongitude());
      // street part is the text before the first comma, or the whole line if there is none
      String firstLine = address.getAddressLine(0);
      int commaIndex = firstLine.indexOf(",");
      addressApp.setAddress1(commaIndex >= 0 ? firstLine.substring(0, commaIndex) : firstLine);
      addressApp.setCity(address.getLocality());
      addressApp.setState(address.getAdminArea());
      addressApp.setZip(address.getPostalCode());
      // Addresses built here are always marked non-VIP.
      addressApp.setVip(Boolean.FALSE);
      listener.onAddressReady(addressApp);
    }
  }
}
