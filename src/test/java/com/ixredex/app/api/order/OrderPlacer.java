/*
 * Test helper that places an order on the local backend in two steps: it verifies card 1 through
 * PaymentRepository, then submits CREATE_ORDER through CheckoutProcessor, waiting with
 * AppTestRule.await after each. Both steps report to one CallbackRecorder and its single slot,
 * which is cleared between them. The caller receives the new order's id.
 */
package com.ixredex.app.api.order;

import android.content.Context;

import com.ixredex.app.AppTestRule;
import com.ixredex.app.CallbackRecorder;
import com.ixredex.app.api.checkout.CheckoutActions;
import com.ixredex.app.api.checkout.CheckoutProcessor;
import com.ixredex.app.api.payment.PaymentContract;
import com.ixredex.app.api.payment.PaymentRepository;
import com.ixredex.app.models.network.requestmodels.checkout.CardPayment;
import com.ixredex.app.models.network.requestmodels.checkout.OrderSubmitRequest;
import com.ixredex.app.models.network.requestmodels.payment.CardIdBody;
import com.ixredex.app.models.network.responsemodels.order.OrderRequest;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import static org.junit.Assert.assertTrue;

/** Places an order for the signed-in demo account through the app's own request clients, as checkout does. */
public final class OrderPlacer {
    /**
     * Private constructor: the class only offers the static place method.
     */
    private OrderPlacer() {
    }

    /** Two garlic knots to the seed's saved address; starship asks for robot delivery. Returns the order id. */
    public static int place(AppTestRule app, boolean starship) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Object[] result = new Object[1];
        CallbackRecorder<Object> callback = new CallbackRecorder<>(result);
        CardIdBody card = new CardIdBody();
        card.cardId = 1;
        new PaymentRepository(callback, context).sendRequest(PaymentContract.PaymentRequest.PAYMENT_CARD_VERIFY, card);
        // Any answer ends this wait, an error or offline string included; the verify result itself
        // is not inspected.
        assertTrue(app.await(() -> result[0] != null));
        // Cleared so the next await waits for the checkout answer and does not see the card
        // answer.
        result[0] = null;

        OrderSubmitRequest request = new OrderSubmitRequest();
        request.apiVersion = 2;
        request.deliveryAddressId = 1;
        request.lat = "37.3937";
        request.lon = "-122.0789";
        request.platform = "android";
        request.order = new HashMap<>();
        request.order.put(201, 2);
        request.payment = new CardPayment();
        request.payment.card = "card_demo_visa_4242";
        request.payment.type = 1;
        // A true starship flag is sent as 1 and false as 0.
        request.starshipOptIn = starship ? 1 : 0;
        request.handoffType = 0;
        new CheckoutProcessor(callback, context).execute(CheckoutActions.CheckoutAction.CREATE_ORDER, request);
        assertTrue(app.await(() -> result[0] != null));
        // If checkout reports an error, the slot holds a String, so the cast throws
        // ClassCastException and fails the calling test.
        return ((OrderRequest) result[0]).order.id;
    }
}
