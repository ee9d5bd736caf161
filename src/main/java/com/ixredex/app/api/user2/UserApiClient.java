/*
 * Runs user account actions against the REST API and reports each outcome to an ActionCallback
 * keyed by UserAction. request takes the action and an untyped payload and checks connectivity. It
 * then either calls listener.onAction when offline or enqueues one Retrofit call and maps its
 * reply. Registration and profile calls turn any HTTP reply, errors included, into a response
 * object that carries the status code, which goes to onActionResult. Transport failures in all
 * three cases reach onActionError with a fixed message.
 */
package com.ixredex.app.api.user2;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixredex.app.api.ZumeApiClient;
import com.ixredex.app.api.apiservices.NwAddressApiInterface;
import com.ixredex.app.api.apiservices.NwUserApiInterface;
import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.models.network.requestmodels.address.AddressRequest;
import com.ixredex.app.models.network.requestmodels.user.SignupBody;
import com.ixredex.app.models.network.responsemodels.MessageResponse;
import com.ixredex.app.models.network.responsemodels.addresses.AddressResponse;
import com.ixredex.app.models.network.responsemodels.account.TokenResponse;
import com.ixredex.app.models.network.responsemodels.account.UsersResponse;
import com.ixredex.app.utils.NetworkChecker;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserApiClient implements UserApi {

    final String tag = UserApiClient.class.getCanonicalName();
    ActionCallback<UserAction> listener;
    private NetworkChecker networkChecker;
    private Context context;

    /**
     * The NetworkChecker is built once here from the given context and reused by every request.
     */
    public UserApiClient(ActionCallback listener, Context context) {
        this.listener = listener;
        this.context = context;
        networkChecker = new NetworkChecker(this.context);
    }


    //USER API
    public final void request(final UserAction userAction, Object obj) {
        // Only REGISTER_USER, USER_SHOW and ADDRESS_CREATE have a case; any other UserAction, such
        // as SMS_VERIFY, leaves the switch with no call and no listener callback. obj must match
        // the action: a SignupBody for REGISTER_USER and an AddressRequest for ADDRESS_CREATE,
        // while USER_SHOW ignores it. A mismatched type throws ClassCastException at the cast.
        if (networkChecker.isConnected()) {
            switch (userAction) {
                case REGISTER_USER:
                    SignupBody signupBody = (SignupBody) obj;
                    // Each case builds a new service proxy from ZumeApiClient.getRetrofit and
                    // enqueues the call, so request returns before the reply arrives.
                    ZumeApiClient.getRetrofit(context).create(NwUserApiInterface.class).registerUser(signupBody).enqueue(new Callback<TokenResponse>() {
                        @Override
                        final public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                            // Starts from an empty TokenResponse so that a non-200 reply still
                            // yields an object to report.
                            TokenResponse tokenResponse = new TokenResponse();
                            // Only exactly 200 counts as success; a 201 or any other code takes
                            // the error-body branch. For example, a 409 with a JSON error body
                            // yields success false, that body's message, and code 409.
                            if (response.code() == 200) {
                                tokenResponse = response.body();
                                tokenResponse.setSuccess(Boolean.TRUE);
                            } else {
                                if (response.errorBody() != null) {
                                    try {
                                        Gson gson = new Gson();
                                        // errorBody().string() reads the whole body and can be
                                        // read only once; Gson then maps it to MessageResponse. An
                                        // empty body makes fromJson return null, which the null
                                        // check below handles.
                                        MessageResponse message = gson.fromJson(response.errorBody().string(), MessageResponse.class);
                                        // Success and message are set only after the error body
                                        // parses. An IOException or parse error leaves them at their defaults.
                                        tokenResponse.setSuccess(Boolean.FALSE);
                                        tokenResponse.setMessage(message != null ? message.message : null);
                                    } catch (IOException | JsonParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // The status code is set on every path, so a reply with no parsed
                            // message still carries its code to the listener.
                            tokenResponse.setCode(response.code());
                            listener.onActionResult(userAction, tokenResponse);
                        }

                        @Override
                        final public void onFailure(Call<TokenResponse> call, Throwable e) {
                            Log.e(tag, "ERROR : " + e.getMessage());
                            // Network or conversion failures reach the listener as a fixed message
                            // plus "OK"; the exception text goes only to the log.
                            listener.onActionError(userAction, "Sorry. Error occurred, please try again.", "OK");
                        }
                    });
                    break;
                case USER_SHOW:
                    ZumeApiClient.getRetrofit(context).create(NwUserApiInterface.class).showUser().enqueue(new Callback<UsersResponse>() {
                        @Override
                        final public void onResponse(Call<UsersResponse> call, Response<UsersResponse> response) {
                            // Mirrors the REGISTER_USER handling with UsersResponse: exactly 200
                            // is success, other codes get success false and the parsed error
                            // message, and the code is set before onActionResult.
                            UsersResponse usersResponse = new UsersResponse();
                            if (response.code() == 200) {
                                usersResponse = response.body();
                                usersResponse.setSuccess(Boolean.TRUE);
                            } else {
                                if (response.errorBody() != null) {
                                    try {
                                        Gson gson = new Gson();
                                        MessageResponse message = gson.fromJson(response.errorBody().string(), MessageResponse.class);
                                        usersResponse.setSuccess(Boolean.FALSE);
                                        usersResponse.setMessage(message != null ? message.message : null);
                                    } catch (IOException | JsonParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            usersResponse.setCode(response.code());
                            listener.onActionResult(userAction, usersResponse);
                        }

                        @Override
                        final public void onFailure(Call<UsersResponse> call, Throwable e) {
                            Log.e(tag, "ERROR : " + e.getMessage());
                            listener.onActionError(userAction, "Sorry. Error occurred, please try again.", "OK");
                        }
                    });
                    break;
                // Unlike the two cases above, the AddressResponse goes to the listener as Retrofit
                // parsed it, with no code or success flag set here.
                case ADDRESS_CREATE:
                    AddressRequest addressRequest = (AddressRequest) obj;
                    ZumeApiClient.getRetrofit(context).create(NwAddressApiInterface.class).addressCreate(addressRequest).enqueue(new Callback<AddressResponse>() {
                        @Override
                        final public void onResponse(Call<AddressResponse> call, Response<AddressResponse> response) {
                            // Retrofit gives a null body for non-2xx responses, so they go to
                            // the error callback.
                            if (!response.isSuccessful()) {
                                listener.onActionError(userAction, "Sorry. Error occurred, please try again.", "OK");
                                return;
                            }
                            AddressResponse addressResponse = response.body();
                            listener.onActionResult(userAction, addressResponse);
                        }

                        @Override
                        final public void onFailure(Call<AddressResponse> call, Throwable e) {
                            Log.e(tag, "ERROR : " + e.getMessage());
                            listener.onActionError(userAction, "Sorry. Error occurred, please try again.", "OK");
                        }
                    });
                    break;
            }
        } else {
            // Offline, nothing is sent, and onAction, called with only the action, is the single
            // callback the listener receives.
            listener.onAction(userAction);
        }
    }
}
