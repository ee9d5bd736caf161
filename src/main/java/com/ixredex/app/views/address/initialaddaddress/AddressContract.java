/*
 * Defines the contract for the initial address screen: the view shows UI states and navigates, the
 * presenter turns user actions into calls, and the location source reports location, permission,
 * GPS and resolved-address events back through its callback. Two Address types appear,
 * android.location.Address as geocoder input and the app's datamodel Address as output.
 */
package com.ixredex.app.views.address.initialaddaddress;

import android.location.Address;
import android.location.Location;

public interface AddressContract {
    interface AddressView {
        void initViews();
        void showPickUp();
        void onLocationUpdated(Location location);
        void requestLocationPermission();
        void showGpsDialog();
        void showNoInternet();
        void goToStepTwo(com.ixredex.app.models.datamodel.Address nearest);
        void goToStepOne(String orderTypeBoolean);

    }

    interface AddressPresenter {
        void start();
        void requestCurrentLocation();
        void onAddressConfirmed(android.location.Address addresses);
        void selectOrderType(String orderTypeBoolean);
    }

    interface LocationSource {


        void startUpdates();

        void setListener(LocationCallback listener);

        void onAddressResolved(android.location.Address addresses);

        interface LocationCallback {
            void onLocationUpdated(Location location);
            void onPermissionDenied();
            void onGpsDisabled();
            void onAddressReady(com.ixredex.app.models.datamodel.Address address);
        }
    }
}
