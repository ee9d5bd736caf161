/*
 * Supplies a Retrofit callback for a device-token request that reports nothing back. The api
 * instance is built from a Context, which also seeds a NetworkChecker. The callback holds that
 * instance but no listener, so each outcome ends inside onResponse or onFailure.
 */
package com.ixredex.app.api.request.devicetoken;

import android.content.Context;

import com.ixredex.app.utils.NetworkChecker;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceTokenApi {

    final String tag = DeviceTokenApi.class.getCanonicalName();
    private Context context;
    public NetworkChecker prefs;

    public DeviceTokenApi(Context context) {
        this.context = context;
        this.prefs = new NetworkChecker(context);
    }

    /**
     * Holds the api only as a reference; neither method reads it.
     */
    public static final class DeviceTokenCallback implements Callback<ResponseBody> {

        final DeviceTokenApi api;

        public DeviceTokenCallback(DeviceTokenApi api) {
            this.api = api;
        }

        @Override
        public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // Any 2xx status ends here with no further work.
            if (response.isSuccessful()) {
                return;
            }
            // the error text is built but not written anywhere
            String message = "ERROR: DEVICE TOKEN NOT UPDATED AT CUSTOMER-IO : " + response.errorBody().toString();
        }

        @Override
        public final void onFailure(Call<ResponseBody> call, Throwable t) {
            // the error text is built but not written anywhere
            String message = "ERROR: TOKEN NOT UPDATED AT CUSTOMER-IO  : " + t.getMessage();
        }
    }
}
