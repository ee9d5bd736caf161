package com.ixredex.app.api.payment;

import com.ixredex.app.AppTestRule;
import com.ixredex.app.CallbackRecorder;
import com.ixredex.app.models.network.requestmodels.payment.CardIdBody;
import com.ixredex.app.models.network.responsemodels.cards.CardDeleteResponse;
import com.ixredex.app.models.network.responsemodels.cards.CardsResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The payment request client: the card list and the refusal to verify a card that isn't the user's reach onActionResult. */
@RunWith(RobolectricTestRunner.class)
public class PaymentRepositoryTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    @Test
    public void listsTheCardsAndPassesAVerifyRefusalOnAsAResult() throws Exception {
        app.signIn();
        Object[] answer = new Object[1];
        PaymentRepository repository = new PaymentRepository(new CallbackRecorder<>(answer), RuntimeEnvironment.getApplication());

        repository.sendRequest(PaymentContract.PaymentRequest.PAYMENT_LIST_CARD, null);
        assertTrue(app.await(() -> answer[0] != null));
        CardsResponse list = (CardsResponse) answer[0];
        assertTrue(list.getSuccess());
        assertEquals("4242", list.cards.get(0).last4);

        answer[0] = null;
        CardIdBody body = new CardIdBody();
        body.cardId = 999999;
        repository.sendRequest(PaymentContract.PaymentRequest.PAYMENT_CARD_VERIFY, body);
        assertTrue(app.await(() -> answer[0] != null));
        CardDeleteResponse refused = (CardDeleteResponse) answer[0];
        assertFalse(refused.getSuccess());
        assertEquals("Invalid Card", refused.getMessage());
    }
}
