/*
 * Single Retrofit POST of an AnalyticsRequest to /tracking/v1, resolved from the host root because
 * of the leading slash.
 */
package com.ixredex.app.api.apiservices;

import okhttp3.ResponseBody;

import com.ixredex.app.models.network.requestmodels.analytics.AnalyticsRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NwTaxonomyApiInterface {

    @POST("/tracking/v1")
    Call<ResponseBody> saveUserAllTrackingData(@Body AnalyticsRequest request);

}
