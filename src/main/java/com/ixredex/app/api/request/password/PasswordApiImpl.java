package com.ixredex.app.api.request.password;

import android.content.Context;

import com.ixredex.app.api.ZumeApiClient;
import com.ixredex.app.api.apiservices.NwUserApiInterface;
import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.models.network.requestmodels.user.EmailBody;
import com.ixredex.app.utils.NetworkChecker;

public class PasswordApiImpl implements PasswordApi {

    final String tag = PasswordApiImpl.class.getCanonicalName();
    ActionCallback<PasswordType> callback;
    private Context context;
    private NetworkChecker prefs;

    public PasswordApiImpl(ActionCallback callBack, Context context) {
        this.callback = callBack;
        this.context = context;
        this.prefs = new NetworkChecker(this.context);
    }

    /**
     * emailBody must be an EmailBody for PASSWORD_RESET. Any other type makes the cast throw.
     */
    public final void submit(PasswordType type, Object emailBody) {
        if(prefs.isConnected()) {
            switch (type) {
                case PASSWORD_RESET:
                    ZumeApiClient.getRetrofit(context).create(NwUserApiInterface.class)
                            .passwordReset((EmailBody) emailBody)
                            .enqueue(new PasswordApiImpl$1(this, type));
                    break;
                default:
                    break;
            }
        } else {
            // When offline, onAction is the only signal and no request is queued.
            callback.onAction(type);
        }
    }

}
