package com.ixredex.app.api.request.deals;

import android.content.Context;

import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.utils.NetworkChecker;

/**
 * The callback is public so DealsApiImpl$1 can report results through it. It is stored raw and
 * typed by DealType.
 */
public class DealsApiImpl implements DealsApi {

    final String tag = DealsApiImpl.class.getCanonicalName();
    public ActionCallback<DealType> callback;
    public Context context;
    public NetworkChecker prefs;

    public DealsApiImpl(ActionCallback callBack, Context context) {
        this.callback = callBack;
        this.context = context;
        this.prefs = new NetworkChecker(this.context);
    }

}
