/*
 * Sends this device's ID, marked as android, to the server, keyed by the saved user's id. The
 * request is only made when the API helper reports a connection. The response is handled
 * asynchronously by the helper's callback.
 */
package com.ixredex.app.utils.customerio;

import android.app.Activity;
import android.provider.Settings;

import com.ixredex.app.api.ZumeApiClient;
import com.ixredex.app.api.apiservices.NwCustomerIOApiInterface;
import com.ixredex.app.api.request.devicetoken.DeviceTokenApi;
import com.ixredex.app.models.datamodel.DeviceRegistration;
import com.ixredex.app.models.network.requestmodels.device.DeviceBody;
import com.ixredex.app.utils.AppPreferences;

/**
 * Registers this device for the signed-in user at Customer.io.
 */
public final class DeviceTokenUpdater {

    private final Activity activity;
    private final AppPreferences preferences;

    public DeviceTokenUpdater(Activity activity, AppPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    public void uploadDeviceToken() {
        DeviceTokenApi api = new DeviceTokenApi(activity);
        // With no connection, nothing is sent and nothing is retried later.
        if (!api.prefs.isConnected()) {
            return;
        }
        DeviceRegistration device = new DeviceRegistration();
        // The device is identified by Settings.Secure.ANDROID_ID.
        device.id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        device.platform = "android";
        DeviceBody body = new DeviceBody();
        body.device = device;

        NwCustomerIOApiInterface service = ZumeApiClient.getRetrofit(activity).create(NwCustomerIOApiInterface.class);
        // The call is enqueued, so this method returns before the server replies.
        service.updateDeviceToken(preferences.getPersonalInfo().id, body).enqueue(new DeviceTokenApi.DeviceTokenCallback(api));
    }
}
