/*
 * Runs checkout network calls through Retrofit and reports every outcome to one ActionCallback
 * fixed at construction. execute takes an action and an untyped payload, and it returns before any
 * reply. When connected it enqueues one asynchronous call per known action: the reply body goes to
 * onActionResult, and a transport failure goes to onActionError with a fixed message. When offline
 * it makes no request and only calls onAction. Each action needs a different payload type, cast
 * without a check, and the two deal actions also read the active address from AppPreferences to
 * send its coordinates, falling back to 0,0.
 */
package com.ixredex.app.api.checkout;

import android.content.Context;

import com.ixredex.app.api.ZumeApiClient;
import com.ixredex.app.api.apiservices.NwAddressApiInterface;
import com.ixredex.app.api.apiservices.NwCouponApiInterface;
import com.ixredex.app.api.apiservices.NwCreditApiInterface;
import com.ixredex.app.api.apiservices.NwDealsInterface;
import com.ixredex.app.api.apiservices.NwOrderApiInterface;
import com.ixredex.app.api.apiservices.NwPaymentApiInterface;
import com.ixredex.app.api.apiservices.NwVariablesApiInterface;
import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.models.datamodel.Address;
import com.ixredex.app.models.network.requestmodels.address.AddressChangeBody;
import com.ixredex.app.models.network.requestmodels.address.AddressRequest;
import com.ixredex.app.models.network.requestmodels.checkout.CheckoutRequest;
import com.ixredex.app.models.network.requestmodels.checkout.OrderSubmitRequest;
import com.ixredex.app.models.network.requestmodels.payment.CardIdBody;
import com.ixredex.app.models.network.responsemodels.addresses.AddressCreateResponse;
import com.ixredex.app.models.network.responsemodels.addresses.AddressResponse;
import com.ixredex.app.models.network.responsemodels.balance.BalanceResponse;
import com.ixredex.app.models.network.responsemodels.cards.CardDeleteResponse;
import com.ixredex.app.models.network.responsemodels.cart.VariableValueResponse;
import com.ixredex.app.models.network.responsemodels.coupons.CouponResponse;
import com.ixredex.app.models.network.responsemodels.coupons.CouponValueResponse;
import com.ixredex.app.models.network.responsemodels.deals.DealResponse;
import com.ixredex.app.models.network.responsemodels.deals.DealStatusResponse;
import com.ixredex.app.models.network.responsemodels.order.OrderDetailsResponse;
import com.ixredex.app.models.network.responsemodels.order.OrderRequest;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.NetworkChecker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Not injected, unlike the cart processor; each instance is built with its own listener, which
 * stays the same for every execute call.
 */
public class CheckoutProcessor implements CheckoutActions {
    final String tag = CheckoutProcessor.class.getCanonicalName();
    /**
     * Holds the raw ActionCallback from the constructor unchecked; every callback gets the
     * CheckoutAction constant as its first argument.
     */
    ActionCallback<CheckoutAction> listener;
    private Context context;
    /**
     * Built once in the constructor and queried at the start of each execute.
     */
    private NetworkChecker connectivity;

    /**
     * The context is kept for the connectivity checker, the Retrofit client and the stored
     * preferences, which are used again on each execute.
     */
    public CheckoutProcessor(ActionCallback zumeWebCallback, Context context) {
        this.listener = zumeWebCallback;
        this.context = context;
        this.connectivity = new NetworkChecker(this.context);
    }

    /**
     * In the connected path this returns before any reply arrives; offline, onAction is called
     * synchronously before it returns.
     */
    public final void execute(final CheckoutAction action, Object obj) {
        // Declared without a value, and both deal branches assign it on every path, so the
        // compiler sees it set before use; other actions never read it.
        double longitude;
        if (this.connectivity.isConnected()) {
            // Latitude stays zero unless an active address exists, so with no address both deal
            // calls send 0.0, 0.0, while an address at 40.7, -74.0 sends exactly those two values.
            double latitude = 0.0d;
            switch (action) {
                // Always uses the authenticated calculation endpoint, with no login-status check;
                // obj must be a CheckoutRequest.
                case CALCULATE_ORDER:
                    // A new service proxy is created from ZumeApiClient's Retrofit instance for
                    // each call, as in every branch.
                    ZumeApiClient.getRetrofit(this.context).create(NwOrderApiInterface.class).cartOrderCalculate((CheckoutRequest) obj).enqueue(new Callback<OrderDetailsResponse>() {
                        @Override
                        public final void onResponse(Call<OrderDetailsResponse> call, Response<OrderDetailsResponse> response) {
                            // Retrofit gives a null body for a non-2xx reply, so a server error
                            // reaches the listener as a null result, not as an error; the same
                            // holds in every branch below.
                            listener.onActionResult(action, response.body());
                        }

                        @Override
                        public final void onFailure(Call<OrderDetailsResponse> call, Throwable t) {
                            String logTag = tag;
                            StringBuilder sb = new StringBuilder();
                            sb.append("ERROR : ");
                            sb.append(t.getMessage());
                            // onFailure runs only when no HTTP reply was obtained, such as no
                            // network or a body that could not be converted; the listener gets a
                            // fixed message and an OK label, never the exception.
                            listener.onActionError(action, "Sorry. Error occurred, please try again.", "OK");
                        }
                    });
                    return;
                // No payload is sent, so obj is ignored.
                case COUPON_AUTO:
                    ZumeApiClient.getRetrofit(this.context).create(NwCouponApiInterface.class).couponAuto().enqueue(new Callback<CouponResponse>() {
                        @Override
                        public final void onResponse(Call<CouponResponse> call, Response<CouponResponse> response) {
                            CouponResponse body = response.body();
                            listener.onActionResult(action, body);
                        }

                        @Override
                        public final void onFailure(Call<CouponResponse> call, Throwable t) {
                            String logTag = tag;
                            StringBuilder sb = new StringBuilder();
                            sb.append("ERROR: ");
                            sb.append(t.getMessage());
                            listener.onActionError(action, "Sorry. Error occurred, please try again.", "OK");
                        }
                    });
                    return;
                // obj is cast to String and passed as the only argument; any other type throws
                // ClassCastException before the call is built.
                case COUPON_VALID:
                    ZumeApiClient.getRetrofit(this.context).create(NwCouponApiInterface.class).couponValid((String) obj).enqueue(new Callback<CouponValueResponse>() {
                        @Override
                        public final void onResponse(Call<CouponValueResponse> call, Response<CouponValueResponse> response) {
                            listener.onActionResult(action, response.body());
                        }

                        @Override
                        public final void onFailure(Call<CouponValueResponse> call, Throwable t) {
                            String logTag = tag;
                            StringBuilder sb = new StringBuilder();
                            sb.append("ERROR : ");
                            sb.append(t.getMessage());
                            listener.onActionError(action, "Sorry. Error occurred, please try again.", "OK");
                        }
                    });
                    return;
                // Like COUPON_AUTO, this sends no payload and ignores obj.
                case CREDIT_BALANCE:
                    ZumeApiClient.getRetrofit(this.context).create(NwCreditApiInterface.class).creditBalance().enqueue(new Callback<BalanceResponse>() {
                        @Override
                        public final void onResponse(Call<BalanceResponse> call, Response<BalanceResponse> response) {
                            listener.onActionResult(action, response.body());
                        }

                        @Override
                        public final void onFailure(Call<BalanceResponse> call, Throwable t) {
                            String logTag = tag;
                            StringBuilder sb = new StringBuilder();
                            sb.append("ERROR : ");
                            sb.append(t.getMessage());
                            listener.onActionError(action, "Sorry. Error occurred, please try again.", "OK");
                        }
                    });
                    return;
                // Expects an OrderSubmitRequest, and the listener's result is typed as
                // OrderRequest, not as the submitted type.
                case CREATE_ORDER:
                    ZumeApiClient.getRetrofit(this.context).create(NwOrderApiInterface.class).orderCreate((OrderSubmitRequest) obj).enqueue(new Callback<OrderRequest>() {
                        @Override
                        public final void onResponse(Call<OrderRequest> call, Response<OrderRequest> response) {
                            listener.onActionResult(action, response.body());
                        }

                        @Override
                        public final void onFailure(Call<OrderRequest> call, Throwable t) {
                            String logTag = tag;
                            StringBuilder sb = new StringBuilder();
                            sb.append("ERROR : ");
                            sb.append(t.getMessage());
                            listener.onActionError(action, "Sorry. Error occurred, please try again.", "OK");
                        }
                    });
                    return;
                // Expects an AddressRequest, and the result object is an AddressResponse.
                case ADDRESS_CREATE:
                    ZumeApiClient.getRetrofit(this.context).create(NwAddressApiInterface.class).addressCreate((AddressRequest) obj).enqueue(new Callback<AddressResponse>() {
                        @Override
                        public final void onResponse(Call<AddressResponse> call, Response<AddressResponse> response) {
                            listener.onActionResult(action, response.body());
                        }

                        @Override
                        public final void onFailure(Call<AddressResponse> call, Throwable t) {
                            String logTag = tag;
                            StringBuilder sb = new StringBuilder();
                            sb.append("ERROR : ");
                            sb.append(t.getMessage());
                            listener.onActionError(action, "Sorry. Error occurred, please try again.", "OK");
                        }
                    });
                    return;
                // Expects an AddressChangeBody, and the result arrives as an
                // AddressCreateResponse.
                case ADDRESS_EDIT:
                    ZumeApiClient.getRetrofit(this.context).create(NwAddressApiInterface.class).addressEdit((AddressChangeBody) obj).enqueue(new Callback<AddressCreateResponse>() {
                        @Override
                        public final void onResponse(Call<AddressCreateResponse> call, Response<AddressCreateResponse> response) {
                            listener.onActionResult(action, response.body());
                        }

                        @Override
                        public final void onFailure(Call<AddressCreateResponse> call, Throwable t) {
                            String logTag = tag;
                            StringBuilder sb = new StringBuilder();
                            sb.append("ERROR : ");
                            sb.append(t.getMessage());
                            listener.onActionError(action, "Sorry. Error occurred, please try again.", "OK");
                        }
                    });
                    return;
                // Same request as the cart processor's subtotal lookup, keyed by the literal
                // minimum_subtotal; obj is ignored.
                case MIN_SUBTOTAL:
                    ZumeApiClient.getRetrofit(this.context).create(NwVariablesApiInterface.class).minSubtotal("minimum_subtotal").enqueue(new Callback<VariableValueResponse>() {
                        @Override
                        public final void onResponse(Call<VariableValueResponse> call, Response<VariableValueResponse> response) {
                            listener.onActionResult(action, response.body());
                        }

                        @Override
                        public final void onFailure(Call<VariableValueResponse> call, Throwable t) {
                            String logTag = tag;
                            StringBuilder sb = new StringBuilder();
                            sb.append("ERROR : ");
                            sb.append(t.getMessage());
                            listener.onActionError(action, "Sorry. Error occurred, please try again.", "OK");
                        }
                    });
                    return;
                // Expects a CardIdBody, and the verification result arrives as a
                // CardDeleteResponse.
                case PAYMENT_CARD_VERIFY:
                    ZumeApiClient.getRetrofit(this.context).create(NwPaymentApiInterface.class).verifyCard((CardIdBody) obj).enqueue(new Callback<CardDeleteResponse>() {
                        @Override
                        public final void onResponse(Call<CardDeleteResponse> call, Response<CardDeleteResponse> response) {
                            listener.onActionResult(action, response.body());
                        }

                        @Override
                        public final void onFailure(Call<CardDeleteResponse> call, Throwable t) {
                            String logTag = tag;
                            StringBuilder sb = new StringBuilder();
                            sb.append("ERROR : ");
                            sb.append(t.getMessage());
                            listener.onActionError(action, "Sorry. Error occurred, please try again.", "OK");
                        }
                    });
                    return;
                // Coordinates come from the stored active address at call time, not from obj,
                // which this branch ignores.
                case DEAL_AUTO:
                    Address activeAddress = AppPreferences.getInstance(this.context).getActiveAddress();
                    if (activeAddress != null) {
                        latitude = activeAddress.getLat();
                        longitude = activeAddress.getLon();
                    } else {
                        // Only longitude needs setting here, because latitude already holds its
                        // 0.0 default.
                        longitude = 0.0d;
                    }
                    // dealAuto takes latitude first and longitude second; swapping them would
                    // query a different point.
                    ZumeApiClient.getRetrofit(this.context).create(NwDealsInterface.class).dealAuto(latitude, longitude).enqueue(new Callback<DealResponse>() {
                        @Override
                        public final void onResponse(Call<DealResponse> call, Response<DealResponse> response) {
                            listener.onActionResult(action, response.body());
                        }

                        @Override
                        public final void onFailure(Call<DealResponse> call, Throwable t) {
                            String logTag = tag;
                            StringBuilder sb = new StringBuilder();
                            sb.append("ERROR: ");
                            sb.append(t.getMessage());
                            listener.onActionError(action, "Sorry. Error occurred, please try again.", "OK");
                        }
                    });
                    return;
                // obj is cast to String and sent with the active address's coordinates, which are
                // chosen the same way as in DEAL_AUTO.
                case DEAL_VALID:
                    Address currentAddress = AppPreferences.getInstance(this.context).getActiveAddress();
                    if (currentAddress != null) {
                        latitude = currentAddress.getLat();
                        longitude = currentAddress.getLon();
                    } else {
                        longitude = 0.0d;
                    }
                    // The String from obj is the first parameter, followed by the coordinates in
                    // latitude, longitude order.
                    ZumeApiClient.getRetrofit(this.context).create(NwDealsInterface.class).getDealStatus((String) obj, latitude, longitude).enqueue(new Callback<DealStatusResponse>() {
                        @Override
                        public final void onResponse(Call<DealStatusResponse> call, Response<DealStatusResponse> response) {
                            // Only status 200 counts as success here, so a 201 or 204 is handled
                            // as a miss even though Retrofit reports it as successful.
                            if (response.code() == 200) {
                                // Returning here stops a status-200 body from being followed by
                                // the null result below.
                                listener.onActionResult(action, response.body());
                                return;
                            }
                            String logTag = tag;
                            StringBuilder sb = new StringBuilder();
                            sb.append("ERROR : ");
                            // errorBody() is null for a successful reply other than 200, so it
                            // is appended through String.valueOf.
                            sb.append(String.valueOf(response.errorBody()));
                            // Any other status, such as 404, reaches the listener as
                            // onActionResult(DEAL_VALID, null) rather than onActionError, so null
                            // is the caller's only sign of a non-200 reply.
                            listener.onActionResult(action, null);
                        }

                        @Override
                        public final void onFailure(Call<DealStatusResponse> call, Throwable t) {
                            String logTag = tag;
                            StringBuilder sb = new StringBuilder();
                            sb.append("ERROR : ");
                            sb.append(t.getMessage());
                            listener.onActionError(action, "Sorry. Error occurred, please try again.", "OK");
                        }
                    });
                    return;
                // Every current constant has its own case, so nothing reaches this one; a constant
                // added later without a case would end with no callback.
                default:
                    return;
            }
        } else {
            // When offline, no request is made, and onAction is the listener's only notification
            // for this call.
            this.listener.onAction(action);
        }
    }
}
