package com.ixredex.app.api.apiservices;

import com.ixredex.app.models.network.requestmodels.useraddress.UserAddressBody;
import com.ixredex.app.models.network.responsemodels.BaseResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NwWaitingListApiInterface {
    /**
     * Returns the shared BaseResponse type rather than an endpoint-specific model.
     */
    @POST("waitingList/create")
    Call<BaseResponse> addToWaitingList(@Body UserAddressBody addressBody);
}
