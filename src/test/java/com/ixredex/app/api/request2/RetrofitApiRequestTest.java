/*
 * Drives RetrofitApiRequest's KITCHEN_SERVICE call through three outcomes in one test, each
 * through kitchenAt, which returns whatever CallbackRecorder left in its slot. An unserved
 * location still arrives as a result, a stopped server yields the generic error message, and a
 * missing active network yields the offline marker. The server is restarted between the second and
 * third steps.
 */
package com.ixredex.app.api.request2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.ixredex.app.AppTestRule;
import com.ixredex.app.CallbackRecorder;
import com.ixredex.app.R;
import com.ixredex.app.models.network.requestmodels.location.LocationBody;
import com.ixredex.app.models.network.responsemodels.kitchens.KitchenResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The menu's request client against the stand-in: answers reach onActionResult, failures onActionError, no network onAction. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitApiRequestTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void errorAnswersFailuresAndNoNetworkTakeTheirRoutes() throws Exception {
        // An unserved location comes back through onActionResult as a KitchenResponse with success
        // false and code 8, not as an error.
        KitchenResponse unserved = (KitchenResponse) kitchenAt(40.7128, -74.006);
        assertEquals(Boolean.FALSE, unserved.getSuccess());
        assertEquals(Integer.valueOf(8), unserved.getCode());

        // With the server stopped the request fails, and the client reports its fixed generic
        // message through onActionError.
        BackendServer.stop();
        try {
            assertEquals("error: Sorry. Error occurred, please try again.", kitchenAt(37.3937, -122.0789));
        } finally {
            // Restarted in finally on the same port, so the server is running again even if the
            // assertion above fails.
            BackendServer.start(Uri.parse(context.getString(R.string.api_base_url)).getPort());
        }

        // With no active network info the client calls onAction, which the recorder stores as
        // offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("offline", kitchenAt(37.3937, -122.0789));
    }

    private Object kitchenAt(double lat, double lon) throws Exception {
        LocationBody body = new LocationBody();
        body.lat = lat;
        body.lon = lon;
        body.secret = "API_SECRET_PLACEHOLDER";
        Object[] answer = new Object[1];
        new RetrofitApiRequest(new CallbackRecorder<>(answer), context).request(ServiceActions.ServiceAction.KITCHEN_SERVICE, body);
        // Each call waits up to about ten seconds for the slot to fill; a timeout fails the
        // assertion here.
        assertTrue(app.await(() -> answer[0] != null));
        return answer[0];
    }
}
