/*
 * Single Retrofit POST that sends a DeviceRegistration to device/setToken; its BasicResponse
 * result is the type ChannelIdCallback handles.
 */
package com.ixredex.app.api.apiservices;

import com.ixredex.app.models.datamodel.DeviceRegistration;
import com.ixredex.app.models.network.responsemodels.common.BasicResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NwPushNotificationApiInterface {

    @POST("device/setToken")
    Call<BasicResponse> saveChannelId(@Body DeviceRegistration deviceRegistration);
}
