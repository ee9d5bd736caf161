/*
 * Single Retrofit GET that fetches the user's credit balance.
 */
package com.ixredex.app.api.apiservices;

import com.ixredex.app.models.network.responsemodels.balance.BalanceResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface NwCreditApiInterface {
    @GET("credit/balance")
    Call<BalanceResponse> creditBalance();
}
