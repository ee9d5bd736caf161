/*
 * Holds the ActionCallback and Context for marketing service-area requests and supplies
 * ServiceAreasCallback. On a 2xx status that callback hands the ServiceAreasResponse to
 * onActionResult. Any other status, or a transport failure, calls onActionError with empty title
 * and button text.
 */
package com.ixredex.app.api.request.serviceareas;

import android.content.Context;

import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.models.network.responsemodels.settings.ServiceAreasResponse;
import com.ixredex.app.utils.NetworkChecker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields are public so ServiceAreasCallback can reach the callback. The network checker is built
 * here but not consulted in this class.
 */
public class ServiceAreasApiImpl implements ServiceAreasApi {

    final String tag = ServiceAreasApiImpl.class.getCanonicalName();
    public ActionCallback<ServiceAreaType> callback;
    public Context context;
    public NetworkChecker prefs;

    public ServiceAreasApiImpl(ActionCallback callBack, Context context) {
        this.callback = callBack;
        this.context = context;
        this.prefs = new NetworkChecker(this.context);
    }

    public static final class ServiceAreasCallback implements Callback<ServiceAreasResponse>
    {

        final ServiceAreasApiImpl api;
        final ServiceAreasApi.ServiceAreaType type;

        /**
         * Each callback binds one api instance and one request type, so results reach that
         * instance's callback tagged with the type.
         */
        public ServiceAreasCallback(ServiceAreasApiImpl api, ServiceAreasApi.ServiceAreaType type) {
            this.api = api;
            this.type = type;
        }

        @Override
        public final void onResponse(Call<ServiceAreasResponse> call, Response<ServiceAreasResponse> response) {
            // The body arrives already converted to ServiceAreasResponse by Retrofit and is passed
            // on as is.
            if(response.isSuccessful()) {
                ServiceAreasResponse serviceAreasResponse = response.body();
                this.api.callback.onActionResult(this.type, serviceAreasResponse);
            } else {
                this.api.callback.onActionError(this.type, "", "");
            }
        }

        @Override
        public final void onFailure(Call<ServiceAreasResponse> call, Throwable t) {
            String message = "ERROR : " + t.getMessage();
            // Failure reports the same empty texts as a non-2xx status, so a listener cannot tell
            // the two apart.
            this.api.callback.onActionError(this.type, "", "");
        }
    }
}
