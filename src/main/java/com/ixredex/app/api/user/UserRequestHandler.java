package com.ixredex.app.api.user;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixredex.app.api.ZumeApiClient;
import com.ixredex.app.api.apiservices.NwUserApiInterface;
import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.models.network.requestmodels.user.LoginBody;
import com.ixredex.app.models.network.responsemodels.MessageResponse;
import com.ixredex.app.models.network.responsemodels.account.ExtendedTokenResponse;
import com.ixredex.app.models.network.responsemodels.account.UsersResponse;
import com.ixredex.app.utils.NetworkChecker;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *
 * This class contains the network calls for various
 * accounts and user related requests.
 */
public class UserRequestHandler implements UserActions{

    final String tag = UserRequestHandler.class.getCanonicalName();
    ActionCallback<UserAction> listener;   //handles the callbacks of activites
    private NetworkChecker connectivity;  //checks if network exists
    private Context context;

    //Constructor for initializing variables and getting components
    public UserRequestHandler(ActionCallback listener, Context context) {
        this.listener = listener;
        this.context = context;
        // The connectivity check is built once here and consulted before every request, so no call
        // is made while offline.
        connectivity = new NetworkChecker(this.context);
    }

    /**
     *
     * @param requestAction the action to perform
     * @param requestObj the request body, if any
     *
     * This method triggers network requests depending
     * on what action was called backed by their respective
     * endpoints
     */
    public final void request(final UserAction requestAction, Object requestObj) {
        //Check if connectivity exists and is valid
        if (connectivity.isConnected()) {
            //Switch statement to find the request action
            switch (requestAction) {
                // Sends the login body and reports a token response; the cast below requires
                // requestObj to be a LoginBody.
                case USER_AUTH: {  //BASIC ACCOUNT LOGIN
                    //Get request API handler from client
                    NwUserApiInterface api = ZumeApiClient.getRetrofit(context).create(NwUserApiInterface.class);
                    // A request object of any other type throws ClassCastException here, before
                    // anything is queued.
                    Call<ExtendedTokenResponse> call = api.userAuth((LoginBody) requestObj);
                    // enqueue runs the call asynchronously, so request() returns before the
                    // listener hears the result.
                    call.enqueue(new Callback<ExtendedTokenResponse>() {
                        @Override
                        public void onResponse(Call<ExtendedTokenResponse> call, Response<ExtendedTokenResponse> response) {
                            //Initialize model object
                            ExtendedTokenResponse outputResponse = new ExtendedTokenResponse();
                            //Get model object for valid response
                            if (response.code() == 200) {
                                // Only status 200 replaces the placeholder model with the parsed
                                // body; every other status keeps the empty instance created above.
                                outputResponse = response.body();
                                outputResponse.setSuccess(true);
                            } else if (response.errorBody() != null) {  //Get model object for error response
                                // A non-200 reply is expected to carry a JSON body shaped like
                                // MessageResponse; its message is copied onto the output model.
                                try {
                                    Gson gson = new Gson();
                                    MessageResponse error = gson.fromJson(response.errorBody().string(), MessageResponse.class);
                                    // If reading the error body throws IOException, success and
                                    // message stay unset and only the status code is filled in.
                                    outputResponse.setSuccess(false);
                                    outputResponse.setMessage(error != null ? error.message : null);
                                } catch (IOException | JsonParseException e) {
                                    e.printStackTrace();
                                }
                            }
                            // The status code is always recorded, so the listener can tell a 200
                            // from a failure status even when no message was parsed.
                            outputResponse.setCode(response.code());
                            //Pass request action with the final model object
                            listener.onActionResult(requestAction, outputResponse);
                        }

                        // Transport failures such as timeouts or no route arrive here instead of
                        // onResponse, and the listener gets a fixed user-facing message and button
                        // label rather than a model.
                        @Override
                        public void onFailure(Call<ExtendedTokenResponse> call, Throwable t) {
                            //Pass error message for such request action
                            listener.onActionError(requestAction, "Sorry. Error occurred, please try again.", "OK");
                        }
                    });
                    break;
                }
                // Fetches the current user with no request body, so requestObj is ignored for this
                // action.
                case USER_SHOW: {  //Get information for the application user
                    //Get request API handler from client
                    NwUserApiInterface api = ZumeApiClient.getRetrofit(context).create(NwUserApiInterface.class);
                    // Success and error handling below mirror USER_AUTH, except that the model is
                    // UsersResponse.
                    Call<UsersResponse> call = api.showUser();
                    call.enqueue(new Callback<UsersResponse>() {
                        @Override
                        public void onResponse(Call<UsersResponse> call, Response<UsersResponse> response) {
                            //Initialize model object
                            UsersResponse outputResponse = new UsersResponse();
                            //Get model object for valid response
                            if (response.code() == 200) {
                                outputResponse = response.body();
                                outputResponse.setSuccess(true);
                            } else if (response.errorBody() != null) {  //Get model object for error response
                                try {
                                    Gson gson = new Gson();
                                    MessageResponse error = gson.fromJson(response.errorBody().string(), MessageResponse.class);
                                    outputResponse.setSuccess(false);
                                    outputResponse.setMessage(error != null ? error.message : null);
                                } catch (IOException | JsonParseException e) {
                                    e.printStackTrace();
                                }
                            }
                            outputResponse.setCode(response.code());
                            //Pass request action with the final model object
                            listener.onActionResult(requestAction, outputResponse);
                        }

                        @Override
                        public void onFailure(Call<UsersResponse> call, Throwable t) {
                            //Pass error message for such request action
                            listener.onActionError(requestAction, "Sorry. Error occurred, please try again.", "OK");
                        }
                    });
                }
                default: {
                    break;
                }
            }
        } else {  //No connectivity: notify the listener of the request action
            // When offline, no call is queued and no result or error callback follows; the
            // listener only receives the action itself.
            listener.onAction(requestAction);
        }
    }
}
