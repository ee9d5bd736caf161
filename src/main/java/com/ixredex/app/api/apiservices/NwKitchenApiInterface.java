/*
 * Retrofit POST endpoints for kitchens: the service lookup takes a LocationBody, and the ETA call
 * posts an EmptyRequest and reads a KitchenEmptyResponse.
 */
package com.ixredex.app.api.apiservices;

import com.ixredex.app.models.network.requestmodels.location.EmptyRequest;
import com.ixredex.app.models.network.requestmodels.location.LocationBody;
import com.ixredex.app.models.network.responsemodels.kitchens.KitchenEmptyResponse;
import com.ixredex.app.models.network.responsemodels.kitchens.KitchenResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NwKitchenApiInterface {

    @POST("kitchen/service")
    Call<KitchenResponse> kitchenService(@Body LocationBody locationBody);

    /**
     * The ETA request carries no location; its only body is the serialized EmptyRequest.
     */
    @POST("kitchen/eta")
    Call<KitchenEmptyResponse> kitchenETA(@Body EmptyRequest emptyRequest);

}
