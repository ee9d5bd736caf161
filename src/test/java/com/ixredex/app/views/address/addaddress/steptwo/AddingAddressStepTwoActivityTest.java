/*
 * Drives the map step of adding an address under Robolectric. Each test builds the screen through
 * open, which parcels an app Address at 40.0, -100.0 into the intent and waits for the progress
 * bar to hide; movePin then points the map camera at a new spot, and shows walks the window's view
 * tree looking for a text. The first test never calls signIn and checks what AppPreferences holds
 * after saving. The second signs in first and expects an alert dialog instead of the screen
 * finishing.
 */
package com.ixredex.app.views.address.addaddress.steptwo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.ixredex.app.AppTestRule;
import com.ixredex.app.R;
import com.ixredex.app.models.datamodel.Address;
import com.ixredex.app.utils.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding a delivery address, the map step: the drop-off pin may move only so far from the address; guests keep the address on the device,
 * and a refusal of address/create is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class AddingAddressStepTwoActivityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    @Test
    public void aPinMovedTooFarIsPutBackAndAGuestsAddressStaysOnTheDevice() throws Exception {
        AddingAddressStepTwoActivity screen = open("5 Prairie Rd");

        // 0.01 degrees of latitude is about 1.1 km north of the address at 40.0, which is too far
        // for the pin.
        movePin(screen, 40.01, -100.0);
        screen.findViewById(R.id.btnSave).performClick();
        // The refusal is looked for anywhere in the decor view rather than in one known view, and
        // it is awaited because it need not appear during the click.
        assertTrue(app.await(() -> shows(screen.getWindow().getDecorView(), "These coordinates are too far from your delivery address. Please try somewhere closer.")));
        assertFalse(screen.isFinishing());

        // 0.0004 degrees of latitude is about 44 m, which is close enough to be accepted.
        movePin(screen, 40.0004, -100.0);
        screen.findViewById(R.id.btnSave).performClick();
        // This is asserted without awaiting, so for a user who is not signed in the save completes
        // within the click.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Address active = AppPreferences.getInstance(screen).getActiveAddress();
        assertEquals("5 Prairie Rd", active.getAddress1());
        // The drop-off latitude records the pin at 40.0004, not the address latitude of 40.0; the
        // tolerance only absorbs floating-point noise.
        assertEquals(40.0004, active.getDropOffLat(), 1e-9);
        // No id was assigned, which fits an address kept in AppPreferences rather than one created
        // through a request.
        assertNull(active.getId());
    }

    @Test
    public void anAddressTheServerRefusesIsNotSaved() throws Exception {
        app.signIn();
        // A street of one space gives the save nothing usable, so the expected answer is the
        // "enter a street address" alert.
        AddingAddressStepTwoActivity screen = open(" ");
        screen.findViewById(R.id.btnSave).performClick();
        assertTrue(app.await(() -> ShadowDialog.getLatestDialog() != null));
        // The message is read from tvAlertMsg inside the latest dialog, so the dialog must use
        // that layout.
        assertEquals("Please enter a street address.", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvAlertMsg)).getText().toString());
        assertFalse(screen.isFinishing());
    }

    /** Step two for an address where no kitchen serves (so the pin is a drop-off point), once the market settings answered. */
    private AddingAddressStepTwoActivity open(String street) throws Exception {
        Address address = new Address();
        address.setAddress1(street);
        address.setCity("Lebanon");
        address.setState("KS");
        address.setZip("66952");
        address.setNickname("Cabin");
        address.setVip(false);
        // movePin distances are measured from this point, so changing it changes which pins count
        // as too far.
        address.setLat(40.0);
        address.setLon(-100.0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddingAddressStepTwoActivity.class);
        // The screen reads the address back from this Parcels wrapper, so the key and the wrapping
        // must match what the activity unwraps.
        intent.putExtra("ipc_address", Parcels.wrap(address));
        intent.putExtra("ipc_back_to_activity", 2);
        AddingAddressStepTwoActivity screen = Robolectric.buildActivity(AddingAddressStepTwoActivity.class, intent).setup().get();
        // The progress bar hiding is taken as the sign that loading finished; saving earlier could
        // act on settings that have not arrived yet.
        assertTrue(app.await(() -> screen.findViewById(R.id.pbAddingAddress).getVisibility() == View.GONE));
        return screen;
    }

    /** Drags the map so the pin (the camera target) is at the point. */
    private void movePin(AddingAddressStepTwoActivity screen, double lat, double lon) throws Exception {
        SupportMapFragment map = (SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map);
        // A one-element array lets the map callback record that it ran, since a lambda cannot
        // assign a local variable.
        boolean[] moved = new boolean[1];
        map.getMapAsync(googleMap -> {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 17f));
            moved[0] = true;
        });
        assertTrue(app.await(() -> moved[0]));
        // The condition is already true, so this call is made only for the wait itself, and its
        // result is ignored.
        app.await(() -> true); // the camera settles
    }

    private static boolean shows(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text matches as long as its
        // characters do.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            // Children are searched depth first, and the search stops at the first match.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        // Reached for a view that is not text, and for a group, including an empty one, in which
        // no child matched.
        return false;
    }
}
