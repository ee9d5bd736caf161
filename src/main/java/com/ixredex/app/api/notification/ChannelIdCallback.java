/*
 * Retrofit callback for a BasicResponse that only logs the outcome, under the tag of the
 * ChannelIdSaver it was given. A successful reply logs the body's success flag. An HTTP error logs
 * the body's message, or the HTTP status message when there is no body. A transport failure logs
 * the exception message.
 */
package com.ixredex.app.api.notification;

import android.util.Log;

import com.ixredex.app.models.network.responsemodels.common.BasicResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ChannelIdCallback implements Callback<BasicResponse> {
    final ChannelIdSaver saver;

    public ChannelIdCallback(ChannelIdSaver saver) {
        this.saver = saver;
    }

    @Override
    public final void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
        BasicResponse basicResponse = response.body();
        if (response.isSuccessful()) {
            Log.e(saver.tag, "Saved ChannelId Status: " + basicResponse.getSuccess());
        } else {
            // an unsuccessful response carries no parsed body
            Log.e(saver.tag, "Saved ChannelId Status: " + (basicResponse != null ? basicResponse.getMessage() : response.message()));
        }
    }

    @Override
    public final void onFailure(Call<BasicResponse> call, Throwable e) {
        Log.e(saver.tag, "ERROR : " + e.getMessage());
    }
}
