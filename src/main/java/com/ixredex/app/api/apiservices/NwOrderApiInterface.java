/*
 * Retrofit endpoints for orders: pricing a cart, creating an order, reading one order or a user's
 * orders, and reading or posting a dish score. Pricing and creation post JSON bodies. The lookups
 * pass int ids as query parameters, and the dish-score calls put an order hash in the path.
 */
package com.ixredex.app.api.apiservices;

import okhttp3.ResponseBody;

import com.ixredex.app.models.network.requestmodels.dishscore.DishScoreReview;
import com.ixredex.app.models.network.requestmodels.checkout.CheckoutRequest;
import com.ixredex.app.models.network.requestmodels.checkout.OrderSubmitRequest;
import com.ixredex.app.models.network.responsemodels.dishscore.DishScoreReviewResponse;
import com.ixredex.app.models.network.responsemodels.order.NwOrderDetailsResponse;
import com.ixredex.app.models.network.responsemodels.order.OrderDetailsResponse;
import com.ixredex.app.models.network.responsemodels.order.OrderRequest;
import com.ixredex.app.models.network.responsemodels.order.OrdersResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NwOrderApiInterface {
    @POST("order/calculate")
    Call<OrderDetailsResponse> cartOrderCalculate(@Body CheckoutRequest checkoutRequest);

    @POST("order/create")
    Call<OrderRequest> orderCreate(@Body OrderSubmitRequest orderSubmitRequest);

    @GET("order/details")
    Call<NwOrderDetailsResponse> orderDetails(@Query("order_id") int orderId);

    @GET("order/user")
    Call<OrdersResponse> orderUser(@Query("user_id") int userId);

    /**
     * Takes the same CheckoutRequest and returns the same OrderDetailsResponse as
     * cartOrderCalculate, but on the /anon path.
     */
    @POST("order/calculate/anon")
    Call<OrderDetailsResponse> cartOrderCalculateAnon(@Body CheckoutRequest checkoutRequest);

    /**
     * This GET and the POST below share one path and differ only in HTTP method; the POST also
     * carries the DishScoreReview body.
     */
    @GET("order/v1/{order_hash}/dishscore")
    Call<DishScoreReviewResponse> orderDishScore(@Path("order_hash") String orderHash);

    /**
     * The raw ResponseBody body is returned and must be consumed or closed by the caller.
     */
    @POST("order/v1/{order_hash}/dishscore")
    Call<ResponseBody> orderRatedDishScore(@Path("order_hash") String orderHash, @Body DishScoreReview dishScoreReview);

}
