/*
 * Retrofit endpoints for the menu, for one product's details by int id, and for a snippet posted
 * with a SecretTypeBody.
 */
package com.ixredex.app.api.apiservices;

import com.ixredex.app.models.network.requestmodels.delivery.SecretTypeBody;
import com.ixredex.app.models.network.responsemodels.menu.HubMenuResponse;
import com.ixredex.app.models.network.responsemodels.menu.ProductResponse;
import com.ixredex.app.models.network.responsemodels.menu.SnippetResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NwPizzaApiInterface {
    //PIZZA MENU API
    @GET("menu/v1")
    Call<HubMenuResponse> pizzaMenu(@Query("lat") Double latit, @Query("lon") Double longit);

    @GET("product/details")
    Call<ProductResponse> getProductDetails(@Query("id") int id);

    @POST("snippet")
    Call<SnippetResponse> showSnippet(@Body SecretTypeBody secretTypeBody);


}
