/*
 * Runs app-variable lookups and reports them to an ActionCallback. request first checks
 * connectivity. Offline, it calls listener.onAction with the action and sends nothing; online, it
 * enqueues the matching NwVariablesApiInterface call. Every HTTP reply, whatever its status,
 * reaches onActionResult with the body as Retrofit gives it, and only a transport failure reaches
 * onActionError.
 */
package com.ixredex.app.api.variables;

import android.content.Context;
import android.util.Log;

import com.ixredex.app.api.ZumeApiClient;
import com.ixredex.app.api.apiservices.NwVariablesApiInterface;
import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.models.network.responsemodels.cart.VariableResponse;
import com.ixredex.app.utils.NetworkChecker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VariablesApiClient implements VariablesApi {

    final String tag = VariablesApiClient.class.getCanonicalName();
    ActionCallback<VariablesAction> listener;
    private NetworkChecker networkChecker;
    private Context context;

    public VariablesApiClient(ActionCallback listener, Context context) {
        this.listener = listener;
        this.context = context;
        // The NetworkChecker is built once from the given context and reused by every request.
        networkChecker = new NetworkChecker(this.context);
    }


    public final void request(final VariablesAction variablesAction) {
        if (networkChecker.isConnected()) {
            switch (variablesAction) {
                case ANDROID_BUILD_VERSION:
                    // Asks variable/app for q=app_minimum_application_build_android, building a
                    // fresh service proxy from ZumeApiClient.getRetrofit on each request.
                    ZumeApiClient.getRetrofit(context).create(NwVariablesApiInterface.class).androidBuildVersion("app_minimum_application_build_android").enqueue(new Callback<VariableResponse>() {
                        @Override
                        final public void onResponse(Call<VariableResponse> call, Response<VariableResponse> response) {
                            VariableResponse variableResponse = response.body();
                            listener.onActionResult(variablesAction, variableResponse);
                        }

                        @Override
                        final public void onFailure(Call<VariableResponse> call, Throwable e) {
                            Log.e(tag, "ERROR : " + e.getMessage());
                            // The listener gets a fixed message and "OK", not the exception text,
                            // which goes only to the log.
                            listener.onActionError(variablesAction, "Sorry. Error occurred, please try again.", "OK");
                        }
                    });
                    break;
            }
        } else {
            listener.onAction(variablesAction);
        }
    }

}
