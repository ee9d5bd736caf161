/*
 * Single Retrofit PUT that sends a CommandRequest for one order. The leading slash makes the path
 * resolve from the host root rather than under the base URL's path.
 */
package com.ixredex.app.api.apiservices;

import okhttp3.ResponseBody;

import com.ixredex.app.models.network.requestmodels.checkout.CommandRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface NwStarshipApiInterface {

    @PUT("/starship/v1/order/{order_id}/command")
    Call<ResponseBody> sendStarshipCommand(@Path("order_id") Integer order_id, @Body CommandRequest body);

}
