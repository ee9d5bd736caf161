/*
 * Tests the screen for the first delivery address, with PlacesGeocoder installed as the Geocoder
 * shadow so that turning a location into an address returns only places the test defined. Each
 * test defines a place, sets the location permission and the provider state through Robolectric
 * shadows, and waits for the address field to show that place's address line. The first test
 * follows the flow through the map step and hands that step's result back with receiveResult. The
 * second covers the permission request and the GPS-off dialog. fix builds the Location objects
 * given to the location manager.
 */
package com.ixredex.app.views.address.initialaddaddress;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.ixredex.app.AppTestRule;
import com.ixredex.app.R;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.LocationUtils;
import com.ixredex.app.views.address.PlacesGeocoder;
import com.ixredex.app.views.address.addaddress.steptwo.AddingAddressStepTwoActivity;
import com.ixredex.app.views.menuhome.MenuHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The first delivery location, from the device's location or a typed address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlacesGeocoder.class)
public class InitialAddingAddressActivityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * The shadow of this manager sets which providers are enabled and supplies fixes, so the
     * screen must get its location from this same system service.
     */
    private final LocationManager locationManager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);

    @Test
    public void theDevicesLocationBecomesTheFirstDeliveryAddress() throws Exception {
        // The place sits exactly at the fix's coordinates, well inside the geocoder's 100 m
        // radius.
        PlacesGeocoder.define("100 Castro St", "Mountain View", "California", "94041", 37.3937, -122.0789);
        // Permission, the GPS provider and a last known fix are all set before the screen is
        // built, so the address can be filled in at startup without any click.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 37.3937, -122.0789));

        InitialAddingAddressActivity screen = Robolectric.buildActivity(InitialAddingAddressActivity.class).setup().get();
        TextView field = screen.findViewById(R.id.aCTVAddress);
        // The expected prefix follows PlacesGeocoder's format "street, city, state zip, USA".
        assertTrue(app.await(() -> field.getText().toString().startsWith("100 Castro St, Mountain View")));
        screen.findViewById(R.id.btnNext).performClick();

        // The next started activity is whatever Next launched.
        Intent next = shadowOf(application).getNextStartedActivity();
        assertEquals(AddingAddressStepTwoActivity.class.getName(), next.getComponent().getClassName());
        // The map step is built from the very intent Next created, so it gets exactly the extras
        // the first screen put in.
        AddingAddressStepTwoActivity map = Robolectric.buildActivity(AddingAddressStepTwoActivity.class, next).setup().get();
        assertTrue(app.await(() -> map.findViewById(R.id.pbAddingAddress).getVisibility() == View.GONE));
        // The pin is not moved and the user is not signed in, so saving is expected to finish the
        // map step at once.
        map.findViewById(R.id.btnSave).performClick();
        assertTrue(map.isFinishing());
        // The map step's result code and intent are delivered as if the activity started for a
        // result had returned.
        shadowOf(screen).receiveResult(next, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());

        // nothing called it for a result, as after registering without an address: the menu opens
        assertTrue(screen.isFinishing());
        Intent menu = shadowOf(application).getNextStartedActivity();
        assertEquals(MenuHomeActivity.class.getName(), menu.getComponent().getClassName());
        // The "signup" view extra is checked on the menu intent.
        assertEquals("signup", menu.getStringExtra("view"));
        // address1 comes from the geocoded thoroughfare "100 Castro St", not from the full address
        // line.
        assertEquals("100 Castro St", AppPreferences.getInstance(application).getActiveAddress().getAddress1());
    }

    @Test
    public void withoutPermissionItIsAskedForAndWithGpsOffTheSettingsAreOffered() throws Exception {
        // The network fix below uses these same coordinates, so its reverse look-up finds this
        // place.
        PlacesGeocoder.define("300 Bryant St", "Mountain View", "California", "94041", 37.3920, -122.0800);
        InitialAddingAddressActivity screen = Robolectric.buildActivity(InitialAddingAddressActivity.class).setup().get();
        // No permission has been granted in this test yet, so the click must lead to a permission
        // request.
        screen.findViewById(R.id.btnCurrentLocation).performClick();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);

        // the user allows it, with GPS off
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // GPS is off but the network provider is on, which allows both the settings dialog and a
        // network fix to be checked.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // The grant is delivered by calling the callback directly, in place of the system dialog's
        // answer.
        screen.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The dialog text must equal the LocationUtils constant exactly.
        assertEquals(LocationUtils.GPS_DISABLED_MESSAGE, ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        // a network fix still fills the address in
        shadowOf(locationManager).simulateLocation(fix(LocationManager.NETWORK_PROVIDER, 37.3920, -122.0800));
        TextView field = screen.findViewById(R.id.aCTVAddress);
        // Awaited, because the fix reaches the screen through its location listener and the
        // geocoding happens afterwards.
        assertTrue(app.await(() -> field.getText().toString().startsWith("300 Bryant St")));
    }

    private static Location fix(String provider, double lat, double lon) {
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lon);
        // Each fix gets an accuracy of 10 m and the current time, so it is fresh and carries an
        // accuracy like a real fix.
        location.setAccuracy(10);
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
