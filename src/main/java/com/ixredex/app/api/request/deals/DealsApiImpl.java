package com.ixredex.app.api.request.deals;

import android.content.Context;

import com.google.gson.JsonObject;
import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.utils.NetworkChecker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The callback is public so DealsCallback can report results through it. It is stored raw and
 * typed by DealType.
 */
public class DealsApiImpl implements DealsApi {

    final String tag = DealsApiImpl.class.getCanonicalName();
    public ActionCallback<DealType> callback;
    public Context context;
    public NetworkChecker prefs;

    public DealsApiImpl(ActionCallback callBack, Context context) {
        this.callback = callBack;
        this.context = context;
        this.prefs = new NetworkChecker(this.context);
    }

    public static final class DealsCallback implements Callback<JsonObject>
    {

        final DealsApiImpl api;
        final DealsApi.DealType type;

        /**
         * The type is captured at enqueue time and echoed back to the callback unchanged.
         */
        public DealsCallback(DealsApiImpl api, DealsApi.DealType type) {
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
}
