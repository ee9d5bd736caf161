package com.ixredex.app.api.request.serviceareas;

import com.ixredex.app.models.network.responsemodels.settings.ServiceAreasResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ServiceAreasApiImpl$1 implements Callback<ServiceAreasResponse>
{

    final ServiceAreasApiImpl api;
    final ServiceAreasApi.ServiceAreaType type;

    public ServiceAreasApiImpl$1(ServiceAreasApiImpl api, ServiceAreasApi.ServiceAreaType type) {
        this.api = api;
        this.type = type;
    }

    @Override
    public final void onResponse(Call<ServiceAreasResponse> call, Response<ServiceAreasResponse> response) {
        // Any 2xx passes the body through even if it is null.
        if(response.isSuccessful()) {
            ServiceAreasResponse serviceAreasResponse = response.body();
            this.api.callback.onActionResult(this.type, serviceAreasResponse);
        } else {
            // Empty message and button strings mark a non-2xx result. Listeners must supply their
            // own wording.
            this.api.callback.onActionError(this.type, "", "");
        }
    }

    @Override
    public final void onFailure(Call<ServiceAreasResponse> call, Throwable t) {
        String message = "ERROR : " + t.getMessage();
        // A transport failure reports the same empty strings as an HTTP error, so the two cannot
        // be told apart.
        this.api.callback.onActionError(this.type, "", "");
    }
}
