package com.ixredex.app.api.request.password;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixredex.app.models.network.responsemodels.MessageResponse;
import com.ixredex.app.models.network.responsemodels.account.LoginResponse;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class PasswordApiImpl$1 implements Callback<ResponseBody>
{

    final PasswordApiImpl api;
    final PasswordApi.PasswordType type;

    PasswordApiImpl$1(PasswordApiImpl api, PasswordApi.PasswordType type) {
        this.api = api;
        this.type = type;
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Success builds an empty LoginResponse carrying just the flag and code 200.
        if (response.code() == 200) {
            LoginResponse loginResponse = new LoginResponse();
            loginResponse.setSuccess(true);
            loginResponse.setCode(response.code());
            this.api.callback.onActionResult(this.type, loginResponse);
        } else if(response.errorBody() != null){
            try {
                Gson gson = new Gson();
                MessageResponse typeObject = gson.fromJson(response.errorBody().string(), MessageResponse.class);
                // The server's message text goes straight to the error callback with an "OK"
                // label.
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
