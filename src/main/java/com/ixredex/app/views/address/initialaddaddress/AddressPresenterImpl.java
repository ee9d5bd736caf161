/*
 * Mediates between the address screen and a location source. At construction it registers itself
 * as the source's callback, then turns user actions into source calls and forwards each source
 * event to the matching view method. View calls are skipped when the view is null, except
 * showNoInternet in onAddressConfirmed.
 */
package com.ixredex.app.views.address.initialaddaddress;

import android.content.Context;
import android.location.Location;

import com.ixredex.app.api.FeatureFlags;
import com.ixredex.app.models.datamodel.Address;
import com.ixredex.app.utils.NetworkChecker;

import javax.inject.Inject;

public final class AddressPresenterImpl implements AddressContract.LocationSource.LocationCallback, AddressContract.AddressPresenter {
  private AddressContract.AddressView view;
  private AddressContract.LocationSource locationSource;
  private NetworkChecker networkHelper;

  @Inject
  public AddressPresenterImpl(AddressContract.AddressView view, AddressContract.LocationSource locationSource, Context context) {
    this.view = view;
    this.locationSource = locationSource;
    // Must happen before any startUpdates or onAddressResolved call, since the source reports its
    // results only through this listener.
    this.locationSource.setListener(this);
    networkHelper = new NetworkChecker(context);
  }

  @Override public void start() {
    if (view != null) {
      // With carry-out enabled only the pick-up/delivery choice is shown, and initViews, which
      // sets up the address field, is not called.
      if (FeatureFlags.isCarryOutEnabled()){
        view.showPickUp();
      }
      else {
        view.initViews();
      }
    }
  }

  @Override public void requestCurrentLocation() {
    locationSource.startUpdates();
  }

  @Override public void onAddressConfirmed(android.location.Address addresses) {
    // A null geocoder result is ignored; otherwise the address is converted only while the network
    // checker reports a connection.
    if (addresses != null) {
      if (networkHelper.isConnected()) {
        locationSource.onAddressResolved(addresses);
      } else {
        view.showNoInternet();
      }
    }
  }

  @Override public void selectOrderType(String orderTypeBoolean) {
    if (view!= null)
      view.goToStepOne(orderTypeBoolean);
  }

  @Override public void onGpsDisabled() {
    if (view!= null)
      view.showGpsDialog();
  }

  @Override public void onLocationUpdated(Location location) {
    if (view!= null)
      view.onLocationUpdated(location);
  }

  @Override public void onPermissionDenied() {
    if (view!= null)
      view.requestLocationPermission();
  }

  @Override
  public void onAddressReady(Address nearest) {
    if (view!= null)
      view.goToStepTwo(nearest);
  }
}
