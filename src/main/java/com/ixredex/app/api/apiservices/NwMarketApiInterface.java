/*
 * Retrofit GET endpoints for market settings, looked up by lat and lon, and for the list of
 * service areas, which takes no parameters.
 */
package com.ixredex.app.api.apiservices;

import com.ixredex.app.models.network.responsemodels.settings.ServiceAreasResponse;
import com.ixredex.app.models.network.responsemodels.settings.SettingsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NwMarketApiInterface {
    @GET("market/v1/settings")
    Call<SettingsResponse> marketSettings(@Query("lat") double latit, @Query("lon") double longit);

    @GET("market/v1/service_areas")
    Call<ServiceAreasResponse> marketServiceAreas();
}
