package com.ixredex.app.api.apiservices;

import c.ad;

import com.ixredex.app.models.network.requestmodels.analytics.AnalyticsRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NwTaxonomyApiInterface {

    /**
     * This absolute path is also resolved from the host root, ignoring any path in the base URL.
     */
    @POST("/tracking/v1")
    Call<ad> saveUserAllTrackingData(@Body AnalyticsRequest request);

}
