/*
 * Sends password-reset requests and reports each outcome to an ActionCallback typed by
 * PasswordType. submit checks connectivity first: offline, it calls onAction(type) and sends
 * nothing. Otherwise it builds a Retrofit service through ZumeApiClient and enqueues the call with
 * a PasswordCallback. That callback turns a 200 into a successful LoginResponse and a parsed error
 * body into onActionError carrying the server's message.
 */
package com.ixredex.app.api.request.password;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixredex.app.api.ZumeApiClient;
import com.ixredex.app.api.apiservices.NwUserApiInterface;
import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.models.network.requestmodels.user.EmailBody;
import com.ixredex.app.models.network.responsemodels.MessageResponse;
import com.ixredex.app.models.network.responsemodels.account.LoginResponse;
import com.ixredex.app.utils.NetworkChecker;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PasswordApiImpl implements PasswordApi {

    final String tag = PasswordApiImpl.class.getCanonicalName();
    /**
     * Receives every result and error of this instance's requests; shared by all PasswordCallbacks
     * it creates.
     */
    ActionCallback<PasswordType> callback;
    private Context context;
    private NetworkChecker prefs;

    public PasswordApiImpl(ActionCallback callBack, Context context) {
        this.callback = callBack;
        this.context = context;
        this.prefs = new NetworkChecker(this.context);
    }

    /**
     * emailBody must be an EmailBody, or the cast throws ClassCastException before anything is
     * sent. The call is asynchronous, so submit returns before the callback fires.
     */
    public final void submit(PasswordType type, Object emailBody) {
        if(prefs.isConnected()) {
            switch (type) {
                case PASSWORD_RESET:
                    ZumeApiClient.getRetrofit(context).create(NwUserApiInterface.class)
                            .passwordReset((EmailBody) emailBody)
                            .enqueue(new PasswordCallback(this, type));
                    break;
                default:
                    break;
            }
        } else {
            callback.onAction(type);
        }
    }

    static final class PasswordCallback implements Callback<ResponseBody>
    {

        final PasswordApiImpl api;
        final PasswordApi.PasswordType type;

        PasswordCallback(PasswordApiImpl api, PasswordApi.PasswordType type) {
            this.api = api;
            this.type = type;
        }

        @Override
        public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // Only exactly 200 counts as success; another 2xx such as 204 falls to the error
            // branch. The success object carries no server data, just success true and the code.
            if (response.code() == 200) {
                LoginResponse loginResponse = new LoginResponse();
                loginResponse.setSuccess(true);
                loginResponse.setCode(response.code());
                this.api.callback.onActionResult(this.type, loginResponse);
            } else if(response.errorBody() != null){
                try {
                    Gson gson = new Gson();
                    // string() reads the error body once. Malformed JSON throws JsonParseException
                    // and falls through to the generic message, as does an empty body, which Gson
                    // parses to null.
                    MessageResponse typeObject = gson.fromJson(response.errorBody().string(), MessageResponse.class);
                    if (typeObject != null) {
                        this.api.callback.onActionError(this.type, typeObject.message, "OK");
                        return;
                    }
                } catch (IOException | JsonParseException e) {
                    e.printStackTrace();
                }
                this.api.callback.onActionError(this.type, "Sorry. Error occurred, please try again.", "OK");
            }
        }

        @Override
        public final void onFailure(Call<ResponseBody> call, Throwable t) {
            String message = "ERROR : " + t.getMessage();
            String errorMessage = "Sorry. Error occurred, please try again.";
            this.api.callback.onActionError(this.type, errorMessage, "OK");
        }
    }
}
