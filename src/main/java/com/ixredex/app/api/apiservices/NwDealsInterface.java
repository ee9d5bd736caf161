/*
 * Retrofit endpoints for deals, each keyed by a latitude and longitude sent as the lat and lon
 * query parameters. The status call also puts a deal code in the path.
 */
package com.ixredex.app.api.apiservices;

import com.google.gson.JsonObject;
import com.ixredex.app.models.network.responsemodels.deals.DealResponse;
import com.ixredex.app.models.network.responsemodels.deals.DealStatusResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NwDealsInterface {

    /**
     * Primitive doubles are always sent, and Retrofit writes them with String.valueOf, so 40.7
     * becomes lat=40.7.
     */
    @GET("deal/v1/auto")
    Call<DealResponse> dealAuto(@Query("lat") double latit,
                                @Query("lon") double longit);

    @GET("deal/v1/{code}/status")
    Call<DealStatusResponse> getDealStatus(@Path("code") String code,
                                           @Query("lat") double latit,
                                           @Query("lon") double longit);

    /**
     * Unlike the other deal endpoints, this returns the raw JsonObject type instead of a response model.
     */
    @GET("deal/v1/available")
    Call<JsonObject> getDeals(@Query("lat") double latit,
                     @Query("lon") double longit);

}
