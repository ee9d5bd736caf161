package com.ixredex.app.base;

import android.Manifest;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app as Robolectric starts it: the install-time permissions that a device grants are granted before ZumeApp starts.
 */
public class TestZumeApp extends ZumeApp {
    @Override
    public void onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.VIBRATE);
        super.onCreate();
    }
}
