/*
 * Runs cart requests through Retrofit on one injected instance and hands each outcome to the
 * caller's ActionCallback. dispatch stores the given callback in a shared field and checks
 * connectivity. When connected it enqueues one asynchronous call, and when offline it only calls
 * onAction. A reply body later goes to onActionResult, and a transport failure goes to
 * onActionError with a fixed message. Order calculation picks between an anonymous and an
 * authenticated endpoint from the stored login status.
 */
package com.ixredex.app.api.cart;

import android.content.Context;

import com.ixredex.app.api.ZumeApiClient;
import com.ixredex.app.api.apiservices.NwOrderApiInterface;
import com.ixredex.app.api.apiservices.NwVariablesApiInterface;
import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.models.network.requestmodels.checkout.CheckoutRequest;
import com.ixredex.app.models.network.responsemodels.cart.VariableValueResponse;
import com.ixredex.app.models.network.responsemodels.order.OrderDetailsResponse;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.NetworkChecker;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Singleton
public class CartProcessor implements CartActions {
    final String tag = CartProcessor.class.getCanonicalName();
    private Context context;
    private NetworkChecker connectivity;
    /**
     * Replaced on every dispatch, and the reply callbacks read this field only when they run, so a
     * dispatch made before an earlier reply arrives sends that reply to the newer callback.
     */
    ActionCallback<CartAction> listener;

    /**
     * Injected as a singleton, so every caller shares this instance and its listener field.
     */
    @Inject
    public CartProcessor(Context context) {
        this.context = context;
        this.connectivity = new NetworkChecker(this.context);
    }

    public final void dispatch(Object callback, final CartAction action, Object req) {
        // Unchecked cast: a callback that is not an ActionCallback throws ClassCastException
        // before connectivity is checked.
        this.listener = (ActionCallback) callback;
        if (this.connectivity.isConnected()) {
            switch (action) {
                case CALCULATE_ORDER:
                    // only login status 2 uses the authenticated endpoint
                    Integer loginStatus = AppPreferences.getInstance(this.context).getLoggedStatus();
                    // Null is tested first so intValue is never called on a missing status; a null
                    // status or, for example, a status of 1 goes to the anonymous endpoint.
                    if (loginStatus == null || 2 != loginStatus.intValue()) {
                        ZumeApiClient.getRetrofit(this.context).create(NwOrderApiInterface.class).cartOrderCalculateAnon((CheckoutRequest) req).enqueue(new Callback<OrderDetailsResponse>() {
                            @Override
                            public final void onResponse(Call<OrderDetailsResponse> call, Response<OrderDetailsResponse> response) {
                                // Retrofit gives a null body for a non-2xx reply, so a server
                                // error reaches the listener as a null result rather than through
                                // onActionError.
                                listener.onActionResult(action, response.body());
                            }

                            @Override
                            public final void onFailure(Call<OrderDetailsResponse> call, Throwable t) {
                                String logTag = tag;
                                StringBuilder sb = new StringBuilder();
                                sb.append("ERROR : ");
                                sb.append(t.getMessage());
                                // This path runs only when no HTTP reply was obtained, and the
                                // caller gets the fixed message and an OK label, never the
                                // exception text.
                                listener.onActionError(action, "Sorry. Error occurred, please try again.", "OK");
                            }
                        });
                        return;
                    }
                    ZumeApiClient.getRetrofit(this.context).create(NwOrderApiInterface.class).cartOrderCalculate((CheckoutRequest) req).enqueue(new Callback<OrderDetailsResponse>() {
                        @Override
                        public final void onResponse(Call<OrderDetailsResponse> call, Response<OrderDetailsResponse> response) {
                            listener.onActionResult(action, response.body());
                        }

                        @Override
                        public final void onFailure(Call<OrderDetailsResponse> call, Throwable t) {
                            String logTag = tag;
                            StringBuilder sb = new StringBuilder();
                            sb.append("ERROR : ");
                            sb.append(t.getMessage());
                            listener.onActionError(action, "Sorry. Error occurred, please try again.", "OK");
                        }
                    });
                    return;
                case GET_MIN_SUBTOTAL:
                    // The variable is requested by the literal key minimum_subtotal, and req is
                    // ignored here.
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
                // No current constant reaches this case; a constant added later without its own
                // case would end with no callback at all.
                default:
                    return;
            }
        } else {
            // When offline, no request is made, and onAction is the only callback the caller
            // receives for this dispatch.
            this.listener.onAction(action);
        }
    }
}
