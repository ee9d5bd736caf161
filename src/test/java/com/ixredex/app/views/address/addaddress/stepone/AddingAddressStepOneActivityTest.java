/*
 * Drives the first step of adding an address under Robolectric, with PlacesGeocoder standing in
 * for place lookups so each test defines the places it needs. The first test picks a suggestion,
 * moves to step two, saves, and then checks the account's address list over the dispatcher before
 * removing the address again. The second test shows the outcomes depending on the caller code
 * passed in the intent and on connectivity. The third test checks that choosing the
 * current-location row registers location updates only once permission is granted, and that
 * destroying the screen removes them. The helpers open a screen for a given caller, press Next,
 * and read the visible alert text.
 */
package com.ixredex.app.views.address.addaddress.stepone;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.ixredex.app.AppTestRule;
import com.ixredex.app.CallbackRecorder;
import com.ixredex.app.R;
import com.ixredex.app.api.request.actions.ActionDispatcher;
import com.ixredex.app.api.request.actions.ActionTypes;
import com.ixredex.app.models.datamodel.Address;
import com.ixredex.app.models.network.responsemodels.addresses.AddressListResponse;
import com.ixredex.app.models.network.responsemodels.addresses.AddressUpdateResponse;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.views.address.PlacesGeocoder;
import com.ixredex.app.views.address.addaddress.steptwo.AddingAddressStepTwoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding a delivery address — typed and found, checked with the kitchen service, refined on the map and saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlacesGeocoder.class)
public class AddingAddressStepOneActivityTest {
    /**
     * Supplies signIn and the await polling used throughout, and await's boolean result is what
     * each assertion checks.
     */
    @Rule
    public final AppTestRule app = new AppTestRule();

    private final Application application = RuntimeEnvironment.getApplication();

    @Test
    public void aNewAddressIsCheckedRefinedAndSavedToTheAccount() throws Exception {
        app.signIn();
        // The only place defined, so typing part of its street should yield exactly one
        // prediction.
        PlacesGeocoder.define("200 Castro St", "Mountain View", "California", "94041", 37.3925, -122.0790);
        AddingAddressStepOneActivity stepOne = open(1);
        // Chooses the home label, which the saved address later reports as the nickname "Home".
        stepOne.findViewById(R.id.relLayHome).performClick();
        ((TextView) stepOne.findViewById(R.id.etAptNo)).setText("Apt 4B");
        ((TextView) stepOne.findViewById(R.id.etInstructions)).setText("Ring twice, side door");
        // the user types part of it and picks the suggestion
        AutoCompleteTextView field = stepOne.findViewById(R.id.aCTVAddress);
        field.setText("200 cas");
        // Two rows means the leading current-location row plus the single defined place.
        assertTrue(app.await(() -> field.getAdapter().getCount() == 2));
        field.showDropDown();
        // Gives the drop-down one pass to lay out, and the result is ignored since the condition
        // is always true.
        app.await(() -> true); // the suggestion list lays out
        // Row 1 is the first real prediction, since row 0 is the current-location entry.
        field.setListSelection(1);
        assertTrue(app.await(() -> field.getListSelection() == 1));
        field.performCompletion();
        // Completion writes the prediction's full text into the field, including city, state,
        // postcode and country.
        assertEquals("200 Castro St, Mountain View, California 94041, USA", field.getText().toString());
        Intent next = next(stepOne, field.getText().toString());
        assertEquals(AddingAddressStepTwoActivity.class.getName(), next.getComponent().getClassName());

        // Step two is built from the exact intent step one started, so it receives whatever extras
        // step one added.
        AddingAddressStepTwoActivity stepTwo = Robolectric.buildActivity(AddingAddressStepTwoActivity.class, next).setup().get();
        // Saving is only attempted once the progress bar is gone, which the test takes to mean
        // step two is ready.
        assertTrue(app.await(() -> stepTwo.findViewById(R.id.pbAddingAddress).getVisibility() == View.GONE));
        stepTwo.findViewById(R.id.btnSave).performClick();

        assertTrue(app.await(stepTwo::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(stepTwo).getResultCode());
        // A successful save finishes step one as well as step two.
        assertTrue(stepOne.isFinishing());
        Address saved = AppPreferences.getInstance(application).getActiveAddress();
        assertEquals("200 Castro St", saved.getAddress1());
        assertEquals("Home", saved.getNickname());
        // the account's list now holds it
        Object[] list = new Object[1];
        ActionDispatcher dispatcher = new ActionDispatcher(new CallbackRecorder<>(list), application);
        dispatcher.dispatch(ActionTypes.Action.ADDRESS_ALL_USER, null);
        assertTrue(app.await(() -> list[0] != null));
        boolean listed = false;
        for (Address address : ((AddressListResponse) list[0]).addresses) {
            // The OR accumulates across the list, so the check passes if any one entry matches the
            // id, apartment and instructions together.
            listed |= address.getId().equals(saved.getId()) && "Apt 4B".equals(address.getAddress2())
                    && "Ring twice, side door".equals(address.getInstructions());
        }
        assertTrue(listed);
        // Clearing the slot makes the next await wait for the removal's own answer rather than the
        // stale list.
        list[0] = null;
        // Removes the saved address so the account no longer holds it after the test.
        dispatcher.dispatch(ActionTypes.Action.ADDRESS_REMOVE, saved.getId());
        assertTrue(app.await(() -> list[0] instanceof AddressUpdateResponse));
    }

    @Test
    public void kitchenAnswersAreRoutedByWhereTheFlowStarted() throws Exception {
        PlacesGeocoder.define("5 Prairie Rd", "Lebanon", "Kansas", "66952", 40.0, -100.0);
        PlacesGeocoder.define("9 Market St", "San Jose", "California", "95113", 37.33, -121.89);

        // from checkout (1) an unserved place is refused, and a closed kitchen offers its hours without going on
        next(open(1), "5 Prairie Rd");
        assertEquals("Sorry, Crustly is not yet serving this location", alertText());
        ShadowDialog.getLatestDialog().dismiss();
        // A closed kitchen shows its alert and starts no screen, so next returns null.
        assertNull(next(open(1), "9 Market St"));
        assertEquals("AH, BUMMER!", alertText());
        ShadowDialog.getLatestDialog().dismiss();

        // from the menu (2) the unserved place goes on to the map step, marked out of the service area
        Intent next = next(open(2), "5 Prairie Rd");
        assertNotNull(next);
        // The extra defaults to true here, so the assertion passes only if step one explicitly set
        // it to false.
        assertFalse(next.getBooleanExtra("ipc_in_service_area", true));
        // a geocoder whose first address line is the street alone
        PlacesGeocoder.define("6 Prairie Rd", "Lebanon", "Kansas", "66952", 40.0, -100.0).setAddressLine(0, "6 Prairie Rd");
        // The flow must still reach the map step when the geocoder's first address line holds only
        // the street.
        assertNotNull(next(open(2), "6 Prairie Rd"));

        // offline
        shadowOf((ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        next(open(2), "5 Prairie Rd");
        assertEquals("There is no Internet connection. Please check.", alertText());
    }

    @Test
    public void currentLocationRowAsksForUpdatesOnlyWithPermission() throws Exception {
        PlacesGeocoder.define("400 Castro St", "Mountain View", "California", "94041", 37.41, -122.09);
        Intent intent = new Intent(application, AddingAddressStepOneActivity.class).putExtra("ipc_back_to_activity", 1);
        ActivityController<AddingAddressStepOneActivity> screen = Robolectric.buildActivity(AddingAddressStepOneActivity.class, intent).setup();
        AddingAddressStepOneActivity stepOne = screen.get();
        AutoCompleteTextView field = stepOne.findViewById(R.id.aCTVAddress);
        LocationManager locationManager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        // The order matters, because permission is granted on the second pass and never revoked,
        // so the first pass must see no listeners and the second must see some.
        for (boolean granted : new boolean[] {false, true}) {
            if (granted) {
                shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            field.setText("400 cas");
            assertTrue(app.await(() -> field.getAdapter().getCount() == 2));
            field.showDropDown();
            app.await(() -> true);
            // Row 0 is the current-location entry, not a place.
            field.setListSelection(0);
            assertTrue(app.await(() -> field.getListSelection() == 0));
            field.performCompletion();
            assertEquals(granted, !shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
        }
        // leaving the screen stops them
        screen.destroy();
        // Destroying the activity must unregister every location listener added in the granted
        // pass.
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
    }

    /**
     * Caller 1 is the checkout path and caller 2 is the menu path, as the routing test relies on.
     */
    private AddingAddressStepOneActivity open(int caller) {
        Intent intent = new Intent(application, AddingAddressStepOneActivity.class);
        intent.putExtra("ipc_back_to_activity", caller);
        return Robolectric.buildActivity(AddingAddressStepOneActivity.class, intent).setup().get();
    }

    /** Types the address, taps Next, and gives the screen started then (or null after a while). */
    private Intent next(AddingAddressStepOneActivity stepOne, String address) throws Exception {
        ((TextView) stepOne.findViewById(R.id.aCTVAddress)).setText(address);
        stepOne.findViewById(R.id.btnNext).performClick();
        // A one-slot array lets the lambda keep the intent it pulled.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so it is stored at once. The wait
        // ends at the first started screen or a visible alert, and null is returned if neither
        // appears.
        app.await(() -> (next[0] = shadowOf(application).getNextStartedActivity()) != null || alertText() != null);
        return next[0];
    }

    private static String alertText() {
        // Returns null unless the latest dialog exists and is still showing, so dismissed alerts
        // do not count.
        return ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing() ? null
                : ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvAlertMsg)).getText().toString();
    }
}
