package com.ixredex.app.base;

import android.Manifest;

import com.ixredex.app.api.ZumeApiClient;
import com.ixredex.app.utils.AppPreferences;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app as Robolectric starts it for each test, as a new install: the install-time permissions that a device
 * grants are granted before ZumeApp starts.
 */
public class TestZumeApp extends ZumeApp {
    @Override
    public void onCreate() {
        // Each test starts a new process in effect: the app's static singletons begin empty.
        try {
            Field preferences = AppPreferences.class.getDeclaredField("instance");
            preferences.setAccessible(true);
            preferences.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ZumeApiClient.instance = null;
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.VIBRATE);
        super.onCreate();
    }
}
