/*
 * Retrofit GETs that all hit variable/app. They differ only in the q query parameter and in the
 * response model the reply is read into.
 */
package com.ixredex.app.api.apiservices;

import com.ixredex.app.models.network.responsemodels.cart.ItemsResponse;
import com.ixredex.app.models.network.responsemodels.cart.VariableResponse;
import com.ixredex.app.models.network.responsemodels.cart.VariableValueResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NwVariablesApiInterface {
    /**
     * No q is sent here, so this call requests variable/app with no query.
     */
    @GET("variable/app")
    Call<ItemsResponse> variablesApp();

    @GET("variable/app")
    Call<VariableValueResponse> minSubtotal(@Query("q") String location);

    @GET("variable/app")
    Call<VariableResponse> androidBuildVersion(@Query("q") String build);

}
