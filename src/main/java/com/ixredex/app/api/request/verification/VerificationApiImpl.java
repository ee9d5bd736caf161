/*
 * Sends SMS-code verification and email-recovery requests and reports each outcome to an
 * ActionCallback typed by VerificationType. verify checks connectivity first: offline, it calls
 * onAction(type) and sends nothing. Otherwise it enqueues the matching Retrofit call with its own
 * callback class. Both callbacks deliver any HTTP reply through onActionResult as an object
 * carrying success, code and, on error, the server's message, so the listener must check success.
 * Only a transport failure uses onActionError.
 */
package com.ixredex.app.api.request.verification;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.ixredex.app.api.ZumeApiClient;
import com.ixredex.app.api.apiservices.NwUserApiInterface;
import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.models.network.requestmodels.user.PhoneCodeBody;
import com.ixredex.app.models.network.requestmodels.user.VerificationBody;
import com.ixredex.app.models.network.responsemodels.MessageResponse;
import com.ixredex.app.models.network.responsemodels.account.EmailsResponse;
import com.ixredex.app.models.network.responsemodels.account.LogoutResponse;
import com.ixredex.app.utils.NetworkChecker;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerificationApiImpl implements VerificationApi{

    final String tag = VerificationApiImpl.class.getCanonicalName();
    /**
     * Shared by every callback this instance creates; each reports through it, tagged with its
     * type.
     */
    ActionCallback<VerificationType> callback;
    private Context context;
    private NetworkChecker prefs;

    public VerificationApiImpl(ActionCallback callBack, Context context) {
        this.callback = callBack;
        this.context = context;
        this.prefs = new NetworkChecker(this.context);
    }

    /**
     * model must match the type: a VerificationBody for SMS_CODE_VERIFY, a PhoneCodeBody for
     * RECOVER_EMAIL. A mismatch throws ClassCastException before anything is enqueued. The default
     * branch cannot be reached with the two current constants.
     */
    public final void verify(VerificationType type, Object model) {
        if(prefs.isConnected()) {
            switch (type) {
                case SMS_CODE_VERIFY:
                    ZumeApiClient.getRetrofit(context).create(NwUserApiInterface.class)
                            .smsCodeVerify((VerificationBody) model)
                            .enqueue(new SmsCodeVerifyCallback(this, type));
                    break;
                case RECOVER_EMAIL:
                    ZumeApiClient.getRetrofit(context).create(NwUserApiInterface.class)
                            .recoverEmail((PhoneCodeBody) model)
                            .enqueue(new RecoverEmailCallback(this, type));
                    break;
                default:
                    break;
            }
        } else {
            callback.onAction(type);
        }
    }

    static final class SmsCodeVerifyCallback implements Callback<EmailsResponse>
    {

        final VerificationApiImpl api;
        final VerificationApi.VerificationType type;

        SmsCodeVerifyCallback(VerificationApiImpl api, VerificationApi.VerificationType type) {
            this.api = api;
            this.type = type;
        }

        @Override
        public final void onResponse(Call<EmailsResponse> call, Response<EmailsResponse> response) {
            // Starts from an empty response so the error paths still have an object to fill and
            // deliver.
            EmailsResponse emailsResponse = new EmailsResponse();
            // Exactly 200 replaces the placeholder with the server body. By contrast, a 400 whose
            // error body parses to a message yields success false, that message, and code 400.
            if (response.code() == 200) {
                emailsResponse = response.body();
                emailsResponse.setSuccess(true);
            } else if(response.errorBody() != null){
                try {
                    Gson gson = new Gson();
                    MessageResponse response1 = gson.fromJson(response.errorBody().string(), MessageResponse.class);
                    emailsResponse.setSuccess(false);
                    // Uses the server's message field when the error JSON parses to a
                    // non-null MessageResponse.
                    if (response1 != null) {
                        emailsResponse.setMessage(response1.message);
                    }
                } catch (IOException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
            // The code is set on every path, including a non-200 reply with no error body, where
            // success keeps its default.
            emailsResponse.setCode(response.code());
            this.api.callback.onActionResult(this.type, emailsResponse);
        }

        @Override
        public final void onFailure(Call<EmailsResponse> call, Throwable t) {
            String message = "ERROR : " + t.getMessage();
            String errorMessage = "Sorry. Error occurred, please try again.";
            this.api.callback.onActionError(this.type, errorMessage, "OK");
        }
    }

    static final class RecoverEmailCallback implements Callback<ResponseBody>
    {

        final VerificationApiImpl api;
        final VerificationApi.VerificationType type;

        RecoverEmailCallback(VerificationApiImpl api, VerificationApi.VerificationType type) {
            this.api = api;
            this.type = type;
        }

        @Override
        public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // Unlike the SMS callback, no server data is kept on success; the result records only
            // success, code and any error message.
            LogoutResponse logoutResponse = new LogoutResponse();
            if (response.code() == 200) {
                logoutResponse.setSuccess(true);
            } else if(response.errorBody() != null){
                try {
                    logoutResponse.setSuccess(false);
                    Gson gson = new Gson();
                    MessageResponse response1 = gson.fromJson(response.errorBody().string(), MessageResponse.class);
                    if (response1 != null) {
                        logoutResponse.setMessage(response1.message);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }
            // Every HTTP reply, success or not, reaches onActionResult; the listener decides from
            // success and code.
            logoutResponse.setCode(response.code());
            this.api.callback.onActionResult(this.type, logoutResponse);
        }

        @Override
        public final void onFailure(Call<ResponseBody> call, Throwable t) {
            // Transport failures use the same fixed message and button text as the other callbacks
            // here.
            String message = "ERROR : " + t.getMessage();
            String errorMessage = "Sorry. Error occurred, please try again.";
            this.api.callback.onActionError(this.type, errorMessage, "OK");
        }
    }
}
