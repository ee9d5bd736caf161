package com.ixredex.app.api.request.devicetoken;

import android.content.Context;

import com.ixredex.app.utils.NetworkChecker;

/**
 * Holds a network checker built from the given context; no request is sent from this class itself.
 */
public class DeviceTokenApi {

    final String tag = DeviceTokenApi.class.getCanonicalName();
    private Context context;
    public NetworkChecker prefs;

    public DeviceTokenApi(Context context) {
        this.context = context;
        this.prefs = new NetworkChecker(context);
    }

}
