package com.ixredex.app.base;

import android.Manifest;

import com.ixredex.app.api.ZumeApiClient;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.views.address.addaddress.stepone.AddingAddressStepOneActivity;
import com.ixredex.app.views.address.initialaddaddress.InitialAddingAddressActivity;
import com.ixredex.app.views.address.selectaddress.SelectAddressActivity;
import com.ixredex.app.views.cart.CartActivity;
import com.ixredex.app.views.payments.PaymentCardListActivity;
import com.ixredex.app.views.useraccount.UserAccountActivity;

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
            // This field is private, hence the reflection; the singletons below are public fields.
            Field preferences = AppPreferences.class.getDeclaredField("instance");
            preferences.setAccessible(true);
            preferences.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A renamed field fails every test here, instead of letting state leak from one test
            // into the next.
            throw new AssertionError(e);
        }
        ZumeApiClient.instance = null;
        CartActivity.instance = null;
        PaymentCardListActivity.instance = null;
        InitialAddingAddressActivity.instance = null;
        AddingAddressStepOneActivity.instance = null;
        SelectAddressActivity.instance = null;
        UserAccountActivity.instance = null;
        // No Play services here: binding to its advertising-id service fails, as on a device without them.
        shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        // Granted before super.onCreate(), so startup already runs with them.
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.VIBRATE);
        super.onCreate();
    }
}
