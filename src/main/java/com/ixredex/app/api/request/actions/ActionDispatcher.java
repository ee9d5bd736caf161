/*
 * Turns an Action plus its body into one Retrofit call and routes the reply back to a single
 * ActionCallback. dispatch checks connectivity first. When online, it picks the service interface
 * for the action, casts the body to the type that request needs, and enqueues the call. Each reply
 * goes through deliver, which separates 2xx bodies from error statuses, while transport failures
 * go straight to onActionError with the same fixed message and button. Calls are asynchronous, so
 * dispatch returns before any callback fires, and several dispatches can be in flight at once,
 * each answered with its own action.
 */
package com.ixredex.app.api.request.actions;

import android.content.Context;

import com.ixredex.app.api.ZumeApiClient;
import com.ixredex.app.api.apiservices.NwAddressApiInterface;
import com.ixredex.app.api.apiservices.NwKitchenApiInterface;
import com.ixredex.app.api.apiservices.NwMarketApiInterface;
import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.models.network.requestmodels.address.AddressIdBody;
import com.ixredex.app.models.network.requestmodels.address.AddressRequest;
import com.ixredex.app.models.network.requestmodels.coordinates.CoordinatesBody;
import com.ixredex.app.models.network.requestmodels.location.LocationBody;
import com.ixredex.app.models.network.responsemodels.addresses.AddressListResponse;
import com.ixredex.app.models.network.responsemodels.addresses.AddressResponse;
import com.ixredex.app.models.network.responsemodels.addresses.AddressUpdateResponse;
import com.ixredex.app.models.network.responsemodels.kitchens.KitchenResponse;
import com.ixredex.app.models.network.responsemodels.settings.SettingsResponse;
import com.ixredex.app.utils.NetworkChecker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs one network request per Action and reports the outcome through the ActionCallback given at
 * construction. A request is sent only while NetworkChecker reports a connection; otherwise the
 * action goes to onAction.
 */
public class ActionDispatcher implements ActionTypes {

    /**
     * The constructor takes a raw callback, but it is typed here so that the callback receives the
     * dispatched Action as its first argument.
     */
    private ActionCallback<Action> callback;
    private Context context;
    /**
     * Made once per dispatcher and consulted on every dispatch, so connectivity is checked at send
     * time.
     */
    private NetworkChecker connectionChecker;

    public ActionDispatcher(ActionCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
        this.connectionChecker = new NetworkChecker(context);
    }

    /**
     * The type of body depends on the action: none for ADDRESS_ALL_USER, an AddressRequest for
     * ADDRESS_CREATE, the address id for ADDRESS_REMOVE, a LocationBody for KITCHEN_SERVICE and a
     * CoordinatesBody for MARKET_SETTINGS.
     */
    public final void dispatch(final Action action, Object body) {
        // When offline, nothing is sent and no error is reported. The caller learns of it only
        // through onAction below.
        if (connectionChecker.isConnected()) {
            // Every handled case returns after enqueueing. So while connected, control reaches
            // onAction only for an Action value that has no case here.
            switch (action) {
                case ADDRESS_ALL_USER:
                    // A fresh service proxy is made from the cached Retrofit on each dispatch. The
                    // Retrofit itself, with its bearer token, is shared.
                    NwAddressApiInterface allUserService = ZumeApiClient.getRetrofit(context).create(NwAddressApiInterface.class);
                    allUserService.addressAllUser().enqueue(new Callback<AddressListResponse>() {
                        @Override
                        public final void onResponse(Call<AddressListResponse> call, Response<AddressListResponse> response) {
                            deliver(action, response);
                        }

                        @Override
                        public final void onFailure(Call<AddressListResponse> call, Throwable t) {
                            // Reached when the call could not complete, for example when there is
                            // no response or the body cannot be read. The throwable is dropped and
                            // the user sees the generic message.
                            callback.onActionError(action, "Sorry. Error occurred, please try again.", "OK");
                        }
                    });
                    return;
                case ADDRESS_CREATE:
                    NwAddressApiInterface createService = ZumeApiClient.getRetrofit(context).create(NwAddressApiInterface.class);
                    // A non-null body of any other type throws ClassCastException here, before any
                    // request is sent.
                    createService.addressCreate((AddressRequest) body).enqueue(new Callback<AddressResponse>() {
                        @Override
                        public final void onResponse(Call<AddressResponse> call, Response<AddressResponse> response) {
                            deliver(action, response);
                        }

                        @Override
                        public final void onFailure(Call<AddressResponse> call, Throwable t) {
                            callback.onActionError(action, "Sorry. Error occurred, please try again.", "OK");
                        }
                    });
                    return;
                case ADDRESS_REMOVE:
                    NwAddressApiInterface removeService = ZumeApiClient.getRetrofit(context).create(NwAddressApiInterface.class);
                    AddressIdBody idBody = new AddressIdBody();
                    // The body must be an Integer id. It is wrapped in an AddressIdBody because
                    // addressRemove takes that object rather than a bare id.
                    idBody.addressId = (Integer) body;
                    removeService.addressRemove(idBody).enqueue(new Callback<AddressUpdateResponse>() {
                        @Override
                        public final void onResponse(Call<AddressUpdateResponse> call, Response<AddressUpdateResponse> response) {
                            deliver(action, response);
                        }

                        @Override
                        public final void onFailure(Call<AddressUpdateResponse> call, Throwable t) {
                            callback.onActionError(action, "Sorry. Error occurred, please try again.", "OK");
                        }
                    });
                    return;
                case KITCHEN_SERVICE:
                    NwKitchenApiInterface kitchenService = ZumeApiClient.getRetrofit(context).create(NwKitchenApiInterface.class);
                    kitchenService.kitchenService((LocationBody) body).enqueue(new Callback<KitchenResponse>() {
                        @Override
                        public final void onResponse(Call<KitchenResponse> call, Response<KitchenResponse> response) {
                            deliver(action, response);
                        }

                        @Override
                        public final void onFailure(Call<KitchenResponse> call, Throwable t) {
                            callback.onActionError(action, "Sorry. Error occurred, please try again.", "OK");
                        }
                    });
                    return;
                case MARKET_SETTINGS:
                    NwMarketApiInterface marketService = ZumeApiClient.getRetrofit(context).create(NwMarketApiInterface.class);
                    // Only latitude and longitude are read from the body, and they are passed to
                    // the market settings call as two separate arguments.
                    CoordinatesBody coordinates = (CoordinatesBody) body;
                    marketService.marketSettings(coordinates.latitude, coordinates.longitude).enqueue(new Callback<SettingsResponse>() {
                        @Override
                        public final void onResponse(Call<SettingsResponse> call, Response<SettingsResponse> response) {
                            deliver(action, response);
                        }

                        @Override
                        public final void onFailure(Call<SettingsResponse> call, Throwable t) {
                            callback.onActionError(action, "Sorry. Error occurred, please try again.", "OK");
                        }
                    });
                    return;
            }
        }
        // This is also the only callback for an offline dispatch: no request is made and the body
        // is ignored.
        callback.onAction(action);
    }

    /**
     * Hands a 2xx reply's body to the callback. Retrofit gives a null body for any other status,
     * so that goes to the error callback instead.
     */
    private <T> void deliver(Action action, Response<T> response) {
        if (!response.isSuccessful()) {
            callback.onActionError(action, "Sorry. Error occurred, please try again.", "OK");
            return;
        }
        callback.onActionResult(action, response.body());
    }
}
