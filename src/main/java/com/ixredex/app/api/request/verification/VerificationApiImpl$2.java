package com.ixredex.app.api.request.verification;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixredex.app.models.network.responsemodels.MessageResponse;
import com.ixredex.app.models.network.responsemodels.account.LogoutResponse;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class VerificationApiImpl$2 implements Callback<ResponseBody>
{

    final VerificationApiImpl api;
    final VerificationApi.VerificationType type;

    VerificationApiImpl$2(VerificationApiImpl api, VerificationApi.VerificationType type) {
        this.api = api;
        this.type = type;
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A LogoutResponse is used only as a success, message and code carrier. The 200 body is
        // ignored.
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
        logoutResponse.setCode(response.code());
        // The callback gets a result for every HTTP response, unlike the transport-failure path
        // below.
        this.api.callback.onActionResult(this.type, logoutResponse);
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        String message = "ERROR : " + t.getMessage();
        String errorMessage = "Sorry. Error occurred, please try again.";
        this.api.callback.onActionError(this.type, errorMessage, "OK");
    }
}
