/*
 * Checks that CartProcessor sends CALCULATE_ORDER to the local BackendServer that AppTestRule
 * starts, and that both a priced answer and a refusal come back through onActionResult. The two
 * requests share one result slot and are built by request with the same cart, state and zip, so
 * only the coordinates differ between them.
 */
package com.ixredex.app.api.cart;

import com.ixredex.app.AppTestRule;
import com.ixredex.app.CallbackRecorder;
import com.ixredex.app.models.datamodel.PostalLocation;
import com.ixredex.app.models.network.requestmodels.checkout.CheckoutRequest;
import com.ixredex.app.models.network.responsemodels.order.OrderDetailsResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The cart's request client prices a guest's cart: a priced answer and the stand-in's refusal both reach onActionResult. */
@RunWith(RobolectricTestRunner.class)
public class CartProcessorTest {
    /**
     * The rule starts BackendServer on the port of the app's api_base_url before each test.
     */
    @Rule
    public final AppTestRule app = new AppTestRule();

    @Test
    public void pricesACartAndPassesARefusalOnAsAResult() throws Exception {
        Object[] answer = new Object[1];
        CartProcessor processor = new CartProcessor(RuntimeEnvironment.getApplication());

        processor.dispatch(new CallbackRecorder<>(answer), CartActions.CartAction.CALCULATE_ORDER, request(37.3937, -122.0789));
        // await gives up after about ten seconds without an answer, so the assertion fails instead
        // of the test hanging.
        assertTrue(app.await(() -> answer[0] != null));
        OrderDetailsResponse priced = (OrderDetailsResponse) answer[0];
        assertTrue(priced.getSuccess());

        // Clearing the slot makes the next await wait for the second answer instead of seeing the
        // first one at once.
        answer[0] = null;
        processor.dispatch(new CallbackRecorder<>(answer), CartActions.CartAction.CALCULATE_ORDER, request(40.0, -100.0));
        assertTrue(app.await(() -> answer[0] != null));
        OrderDetailsResponse refused = (OrderDetailsResponse) answer[0];
        // The refusal arrives as a result with success false, not through onActionError; its code
        // is pinned at 8.
        assertFalse(refused.getSuccess());
        assertEquals(8, (int) refused.getCode());
    }

    private static CheckoutRequest request(double lat, double lon) {
        PostalLocation location = new PostalLocation();
        location.state = "CA";
        location.zip = "94041";
        location.lat = lat;
        location.lon = lon;
        CheckoutRequest request = new CheckoutRequest();
        request.address = location;
        request.order = new HashMap<>();
        request.order.put(101, 2);
        // deliveryAddressId is left empty, as this guest cart uses no saved address, and
        // apiVersion is fixed at 2 for both calls.
        request.deliveryAddressId = "";
        request.apiVersion = 2;
        return request;
    }
}
