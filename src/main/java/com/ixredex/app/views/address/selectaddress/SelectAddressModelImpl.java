/*
 * Performs the network work for address selection and turns each response into a listener call.
 * Every request creates its own ActionDispatcher with this object as the callback. onActionResult
 * then branches on the action: loading all addresses, checking kitchen service at a point, or
 * removing an address. Unsuccessful or missing responses become listener.showError, and onAction
 * reports a failed request through onRequestFailed. Results go to the listener with no null check,
 * so setListener must be called first.
 */
package com.ixredex.app.views.address.selectaddress;

import android.content.Context;

import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.api.request.actions.ActionDispatcher;
import com.ixredex.app.api.request.actions.ActionTypes;
import com.ixredex.app.models.datamodel.Address;
import com.ixredex.app.models.network.requestmodels.location.LocationBody;
import com.ixredex.app.models.network.responsemodels.addresses.AddressListResponse;
import com.ixredex.app.models.network.responsemodels.addresses.AddressUpdateResponse;
import com.ixredex.app.models.network.responsemodels.kitchens.KitchenResponse;
import com.ixredex.app.utils.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class SelectAddressModelImpl implements ActionCallback, ActionTypes, SelectAddressContract.SelectAddressModel {
  private final String TAG = SelectAddressActivity.class.getSimpleName();

  private Context context;
  private SelectAddressModelListener listener;
  private AppPreferences session;

  @Inject
  SelectAddressModelImpl(Context context, AppPreferences session) {
    this.context = context;
    this.session = session;
  }

  @Override
  public void setListener(SelectAddressModelListener listener) {
    this.listener = listener;

  }

  @Override
  public void loadAddresses() {
    // check for login
    if (2 == session.getLoggedStatus()) {
      ActionDispatcher dispatcher = new ActionDispatcher(this, context);
      dispatcher.dispatch(Action.ADDRESS_ALL_USER, null);
    }
  }

  @Override
  public void onActionResult(Object action, Object response) {
    // The action must be an ActionTypes.Action, or the cast throws ClassCastException. Actions not
    // listed below are ignored.
    switch ((Action) action) {
      case ADDRESS_ALL_USER: {
        AddressListResponse addressResponse = (AddressListResponse) response;
        // A null response or a null success flag becomes a generic error. An explicit false shows
        // the server's own message.
        if (addressResponse != null && addressResponse.getSuccess() != null) {
          Boolean success = addressResponse.getSuccess();
          List<Address> addresses = new ArrayList<>();
          new StringBuilder(" SUCCESS : " + addressResponse.getSuccess());
          new StringBuilder(" MESSAGE : " + addressResponse.getMessage());
          new StringBuilder(" CODE : " + addressResponse.getCode());
          // success was checked for null above, so unboxing it cannot throw here.
          if (success) {

            // When success is true but addresses is null, the listener gets the empty list created
            // above rather than null.
            if (addressResponse.addresses != null) {
              new StringBuilder("ADDRESS LIST SIZE : " + addresses.size());
              addresses = addressResponse.addresses;
            }

            listener.onAddressesLoaded(addresses);
          } else {
            showError(addressResponse.getMessage(), "OK");
          }
        } else {
          showError("Sorry. Error occurred, please try again.", "OK");
        }
        break;
      }
      // A true flag means the point is served. Otherwise the code chooses the outcome: 8 calls
      // onOutOfArea, 10 calls onKitchenClosed, and any other or missing code shows the server
      // message. For example, success false with code 10 ends in onKitchenClosed.
      case KITCHEN_SERVICE:
        // All cases share one switch block, so the ADDRESS_REMOVE case assigns this same variable.
        // Moving this declaration into the case body would break that case.
        boolean success;
        KitchenResponse kitchenServiceResponse = (KitchenResponse) response;

        if (kitchenServiceResponse != null) {

          Boolean isSuccess = kitchenServiceResponse.getSuccess();

          if (isSuccess != null) {

            success = isSuccess;

            new StringBuilder(" SUCCESS : " + kitchenServiceResponse.getSuccess());
            new StringBuilder(" MESSAGE : " + kitchenServiceResponse.getMessage());
            new StringBuilder(" CODE : " + kitchenServiceResponse.getCode());

            if (success) {
              listener.onServiceAvailable();
            } else {

              Integer codeInt = kitchenServiceResponse.getCode();

              if (codeInt != null) {
                int code = codeInt;
                switch (code) {
                  case 8:
                    listener.onOutOfArea();
                    break;
                  case 10:
                    listener.onKitchenClosed();
                    break;
                  default:
                    showError(kitchenServiceResponse.getMessage(), "OK");
                    break;
                }
              } else {
                showError(kitchenServiceResponse.getMessage(), "OK");
              }

            }

          } else {
            showError(kitchenServiceResponse.getMessage(), "OK");
          }

        } else {
          showError("Sorry. Error occurred, please try again.", "OK");
        }
        break;
      case ADDRESS_REMOVE:
        AddressUpdateResponse addressUpdateResponse = (AddressUpdateResponse) response;
        // A missing flag and a false flag both produce the same generic error message.
        Boolean isSuccess = addressUpdateResponse.getSuccess();
        if (isSuccess != null) {
          success = isSuccess;
          if (success) {

            listener.onAddressRemoved();

          } else {
            showError("Sorry. Error occurred, please try again.", "OK");
          }
        } else {
          showError("Sorry. Error occurred, please try again.", "OK");
        }
        break;
    }
  }

  @Override
  public void onActionError(Object action, String error, String error_description) {
    showError(error, error_description);
  }

  @Override
  public void onAction(Object action) {
    listener.onRequestFailed();
  }

  @Override
  public void checkKitchenService(double lat, double lng) {
    LocationBody bodyAddressKitchenService = new LocationBody();
    bodyAddressKitchenService.lat = lat;
    bodyAddressKitchenService.lon = lng;
    bodyAddressKitchenService.secret = "YOUR_KITCHEN_SERVICE_SECRET";
    ActionDispatcher dispatcher = new ActionDispatcher(this, context);
    dispatcher.dispatch(Action.KITCHEN_SERVICE, bodyAddressKitchenService);
  }

  @Override
  public void removeAddress(Address address) {
    // getId is unboxed to int, so an address with a null id throws before any request is sent.
    int addressId = address.getId();
    ActionDispatcher dispatcher = new ActionDispatcher(this, context);
    dispatcher.dispatch(Action.ADDRESS_REMOVE, addressId);
  }

  private void showError(String message, String title) {
    listener.showError(message, title);
  }
}
