package com.ixredex.app.api.request.serviceareas;

import android.content.Context;

import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.utils.NetworkChecker;

/**
 * Fields are public so ServiceAreasApiImpl$1 can reach the callback. The network checker is built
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

}
