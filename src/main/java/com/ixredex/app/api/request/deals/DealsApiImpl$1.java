package com.ixredex.app.api.request.deals;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DealsApiImpl$1 implements Callback<JsonObject>
{

    final DealsApiImpl api;
    final DealsApi.DealType type;

    /**
     * The type is captured at enqueue time and echoed back to the callback unchanged.
     */
    public DealsApiImpl$1(DealsApiImpl api, DealsApi.DealType type) {
        this.api = api;
        this.type = type;
    }

    @Override
    public final void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // Only a 2xx status delivers a result. Any other status reports the fixed error text to
        // the callback, so a waiting screen still gets an answer.
        if (response.isSuccessful()) {
            JsonObject result = response.body();
            this.api.callback.onActionResult(this.type, result);
            return;
        }
        // the error text is built but not written anywhere
        String message = "ERROR : " + response.errorBody().toString();
        this.api.callback.onActionError(this.type, "Sorry. Error occurred, please try again.", "OK");
    }

    @Override
    public final void onFailure(Call<JsonObject> call, Throwable t) {
        String message = "ERROR : " + t.getMessage();
        String errorMessage = "Sorry. Error occurred, please try again.";
        // Transport failures always report the same fixed text with an "OK" button label, never
        // the throwable's message.
        this.api.callback.onActionError(this.type, errorMessage, "OK");
    }
}
