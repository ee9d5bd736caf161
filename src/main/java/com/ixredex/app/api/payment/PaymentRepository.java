/*
 * Runs saved-card requests against the payment API and reports each outcome through an
 * ActionCallback typed by PaymentRequest. sendRequest checks connectivity, casts data to the body
 * the chosen request needs, and enqueues an asynchronous Retrofit call. Its callbacks return the
 * original request constant with either the parsed body or a fixed error message. The listener,
 * context and network checker are set once in the constructor and shared by all calls.
 */
package com.ixredex.app.api.payment;

import android.content.Context;

import com.ixredex.app.api.ZumeApiClient;
import com.ixredex.app.api.apiservices.NwPaymentApiInterface;
import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.models.network.requestmodels.payment.CardIdBody;
import com.ixredex.app.models.network.requestmodels.payment.IdBody;
import com.ixredex.app.models.network.requestmodels.payment.TokenBody;
import com.ixredex.app.models.network.responsemodels.cards.CardDeleteResponse;
import com.ixredex.app.models.network.responsemodels.cards.CardEmptyResponse;
import com.ixredex.app.models.network.responsemodels.cards.CardResponse;
import com.ixredex.app.models.network.responsemodels.cards.CardsResponse;
import com.ixredex.app.utils.NetworkChecker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps no per-request state, so calls may overlap and their replies may come back in any order.
 */
public class PaymentRepository implements PaymentContract {
    ActionCallback<PaymentRequest> listener;
    private NetworkChecker networkChecker;
    private Context context;
    final String tag = PaymentRepository.class.getCanonicalName();

    /**
     * The Context is kept for the NetworkChecker built here and for each Retrofit client lookup in
     * sendRequest.
     */
    public PaymentRepository(ActionCallback listener, Context context) {
        this.listener = listener;
        this.context = context;
        this.networkChecker = new NetworkChecker(this.context);
    }

    /**
     * data must be a TokenBody to create a card, a CardIdBody to verify and an IdBody to remove;
     * listing never reads data, so null is accepted there. A wrong type throws ClassCastException
     * before anything is queued, and the method returns before any reply arrives.
     */
    public final void sendRequest(final PaymentRequest request, Object data) {
        // Checked once before dispatch; a connection dropped mid-call arrives through onFailure
        // instead.
        if (networkChecker.isConnected()) {
            switch (request) {
                case PAYMENT_CREATE_CARD:
                    NwPaymentApiInterface nwPaymentApiInterface1 = ZumeApiClient.getRetrofit(context).create(NwPaymentApiInterface.class);
                    TokenBody tokenBody = (TokenBody) data;
                    Call<CardResponse> cardCreateResponseCall = nwPaymentApiInterface1.createCard(tokenBody);
                    cardCreateResponseCall.enqueue(new Callback<CardResponse>() {
                        @Override
                        public void onResponse(Call<CardResponse> call, Response<CardResponse> response) {
                            // For a non-2xx status Retrofit's body() is null, and that null is
                            // passed on as the result, not as an error.
                            CardResponse cardResponse = response.body();
                            listener.onActionResult(request, cardResponse);
                        }

                        @Override
                        public void onFailure(Call<CardResponse> call, Throwable t) {
                            // Only transport failures reach here; the Throwable is not passed on,
                            // only fixed text and the OK label.
                            String errorMsg = "Sorry. Error occurred, please try again.";
                            listener.onActionError(request, errorMsg, "OK");
                        }
                    });
                    break;
                case PAYMENT_CARD_VERIFY:
                    NwPaymentApiInterface nwPaymentApiInterface2 = ZumeApiClient.getRetrofit(context).create(NwPaymentApiInterface.class);
                    CardIdBody cardIdBody = (CardIdBody) data;
                    // The verify reply is parsed as a CardDeleteResponse and handed over
                    // unchanged.
                    Call<CardDeleteResponse> cardVerifyResponseCall = nwPaymentApiInterface2.verifyCard(cardIdBody);
                    cardVerifyResponseCall.enqueue(new Callback<CardDeleteResponse>() {
                        @Override
                        public void onResponse(Call<CardDeleteResponse> call, Response<CardDeleteResponse> response) {
                            CardDeleteResponse cardDeleteResponse = response.body();
                            listener.onActionResult(request, cardDeleteResponse);
                        }

                        @Override
                        public void onFailure(Call<CardDeleteResponse> call, Throwable t) {
                            String errorMsg = "Sorry. Error occurred, please try again.";
                            listener.onActionError(request, errorMsg, "OK");
                        }
                    });
                    break;
                case PAYMENT_REMOVE_CARD:
                    NwPaymentApiInterface nwPaymentApiInterface = ZumeApiClient.getRetrofit(context).create(NwPaymentApiInterface.class);
                    IdBody idBody = (IdBody) data;
                    // Only idBody.id is handed to removeCard, as a plain argument rather than the
                    // body object.
                    Call<CardEmptyResponse> cardRemoveResponseCall = nwPaymentApiInterface.removeCard(idBody.id);
                    cardRemoveResponseCall.enqueue(new Callback<CardEmptyResponse>() {
                        @Override
                        public void onResponse(Call<CardEmptyResponse> call, Response<CardEmptyResponse> response) {
                            CardEmptyResponse cardEmptyResponse = response.body();
                            listener.onActionResult(request, cardEmptyResponse);
                        }

                        @Override
                        public void onFailure(Call<CardEmptyResponse> call, Throwable t) {
                            String errorMsg = "Sorry. Error occurred, please try again.";
                            listener.onActionError(request, errorMsg, "OK");

                        }
                    });
                    break;
                case PAYMENT_LIST_CARD:
                    NwPaymentApiInterface nwPaymentApiInterface3 = ZumeApiClient.getRetrofit(context).create(NwPaymentApiInterface.class);
                    // This endpoint takes no payload, which is why data is never read in this
                    // branch.
                    Call<CardsResponse> cardListResponseCall = nwPaymentApiInterface3.listCard();
                    cardListResponseCall.enqueue(new Callback<CardsResponse>() {
                        @Override
                        public void onResponse(Call<CardsResponse> call, Response<CardsResponse> response) {
                            CardsResponse cardsResponse = response.body();
                            listener.onActionResult(request, cardsResponse);
                        }

                        @Override
                        public void onFailure(Call<CardsResponse> call, Throwable t) {
                            String errorMsg = "Sorry. Error occurred, please try again.";
                            listener.onActionError(request, errorMsg, "OK");
                        }
                    });
                    break;
                // Each of the four constants has its own case, so none of them reaches this
                // branch.
                default:
                    break;
            }
        } else {
            // no connection: report the request back without calling the server
            listener.onAction(request);
        }
    }
}
