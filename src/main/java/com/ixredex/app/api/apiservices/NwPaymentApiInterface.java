/*
 * Retrofit endpoints for saved payment cards: list them, create one from a TokenBody, verify one
 * by card id, and remove one.
 */
package com.ixredex.app.api.apiservices;

import com.ixredex.app.models.network.requestmodels.payment.CardIdBody;
import com.ixredex.app.models.network.requestmodels.payment.TokenBody;
import com.ixredex.app.models.network.responsemodels.cards.CardDeleteResponse;
import com.ixredex.app.models.network.responsemodels.cards.CardEmptyResponse;
import com.ixredex.app.models.network.responsemodels.cards.CardResponse;
import com.ixredex.app.models.network.responsemodels.cards.CardsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NwPaymentApiInterface {
    @GET("payment/card/list")
    Call<CardsResponse> listCard();

    @POST("payment/card/create")
    Call<CardResponse> createCard(@Body TokenBody tokenBody);

    @POST("payment/card/verify")
    Call<CardDeleteResponse> verifyCard(@Body CardIdBody cardIdBody);

    @DELETE("payment/card/remove")
    Call<CardEmptyResponse> removeCard(@Query("id") int cardId);
}
