package com.ixredex.app.api.order;

import android.content.Context;
import android.net.ConnectivityManager;

import com.ixredex.app.AppTestRule;
import com.ixredex.app.CallbackRecorder;
import com.ixredex.app.models.network.requestmodels.checkout.CommandRequest;
import com.ixredex.app.models.network.responsemodels.order.NwOrderDetailsResponse;
import com.ixredex.app.models.network.responsemodels.order.OrdersResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order request client as the screens call it: good and error answers reach the callback as the code routes them. */
@RunWith(RobolectricTestRunner.class)
public class OrderRepositoryTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private final Context context = RuntimeEnvironment.getApplication();
    private final Object[] result = new Object[1];
    private final CallbackRecorder<OrderContract.OrderRequest> callback = new CallbackRecorder<>(result);

    @Test
    public void answersReachTheCallbackAsRouted() throws Exception {
        int userId = Integer.parseInt(app.signIn().id);
        int orderId = OrderPlacer.place(app, false);

        OrdersResponse orders = (OrdersResponse) send(OrderContract.OrderRequest.ORDERS_USER_ALL, userId);
        assertTrue(orders.getSuccess());
        assertEquals(Integer.valueOf(orderId), orders.orders.get(0).id);

        NwOrderDetailsResponse details = (NwOrderDetailsResponse) send(OrderContract.OrderRequest.ORDER_DETAILS_FIRST_TIME_HIT, orderId);
        assertTrue(details.getSuccess());
        assertEquals(Integer.valueOf(1), details.getStatus());

        // errors in the body come back as a result with success false; the robot command reports the HTTP status
        NwOrderDetailsResponse unknown = (NwOrderDetailsResponse) send(OrderContract.OrderRequest.ORDER_DETAILS_SECOND_TIME_ONWARDS, 999999);
        assertFalse(unknown.getSuccess());
        assertEquals(404, send(OrderContract.OrderRequest.SEND_STARSHIP_COMMAND, new CommandRequest(orderId, "UNLOCK")));

        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("offline", send(OrderContract.OrderRequest.ORDER_DETAILS_FIRST_TIME_HIT, orderId));
    }

    private Object send(OrderContract.OrderRequest request, Object data) throws Exception {
        result[0] = null;
        new OrderRepository(callback, context).sendRequest(request, data);
        assertTrue(app.await(() -> result[0] != null));
        return result[0];
    }
}
