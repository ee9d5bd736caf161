/*
 * Single Retrofit PUT that sends a DeviceBody to customers/{user_id}/devices and returns the raw
 * ResponseBody; Retrofit URL-encodes userId into the path.
 */
package com.ixredex.app.api.apiservices;

import okhttp3.ResponseBody;

import com.ixredex.app.models.network.requestmodels.device.DeviceBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface NwCustomerIOApiInterface {
    @PUT("customers/{user_id}/devices")
    Call<ResponseBody> updateDeviceToken(@Path("user_id") String userId, @Body DeviceBody body);
}
