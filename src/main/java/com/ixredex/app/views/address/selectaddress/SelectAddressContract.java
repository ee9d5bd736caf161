/*
 * Defines the three roles of the address-selection screen. The view shows lists, progress and
 * dialogs; the presenter takes user actions; the model makes requests and reports each outcome
 * through its nested listener.
 */
package com.ixredex.app.views.address.selectaddress;

import com.ixredex.app.models.datamodel.Address;

import java.util.List;

public interface SelectAddressContract {
  interface SelectAddressView {

    void initViews();

    void showProgress();

    void hideProgress();

    void showAddresses(final List<Address> addresses);

    void showClosedAreaAlert();

    void showUnavailableLocation();

    void showNoInternet();

    void showError(final String message, final String title);

    void onSaveSuccess();
  }

  interface SelectAddressPresenter {

    void start();

    void checkKitchenService(final double lat, final double lng);

    void removeAddress(Address address);
  }

  interface SelectAddressModel {

    void loadAddresses();

    void checkKitchenService(final double lat, final double lng);

    void removeAddress(Address address);

    /**
     * SelectAddressModelImpl calls its listener with no null check, so setListener has to run
     * before the first request completes.
     */
    void setListener(SelectAddressModelListener listener);

    interface SelectAddressModelListener {
      void onAddressesLoaded(List<Address> addresses);

      void onAddressRemoved();

      void onRequestFailed();

      void onServiceAvailable();

      void onOutOfArea();

      void onKitchenClosed();

      void showError(String message, String title);
    }
  }
}
