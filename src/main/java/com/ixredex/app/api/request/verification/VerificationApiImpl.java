package com.ixredex.app.api.request.verification;

import android.content.Context;

import com.ixredex.app.api.ZumeApiClient;
import com.ixredex.app.api.apiservices.NwUserApiInterface;
import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.models.network.requestmodels.user.PhoneCodeBody;
import com.ixredex.app.models.network.requestmodels.user.VerificationBody;
import com.ixredex.app.utils.NetworkChecker;

public class VerificationApiImpl implements VerificationApi{

    final String tag = VerificationApiImpl.class.getCanonicalName();
    ActionCallback<VerificationType> callback;
    private Context context;
    private NetworkChecker prefs;

    public VerificationApiImpl(ActionCallback callBack, Context context) {
        this.callback = callBack;
        this.context = context;
        this.prefs = new NetworkChecker(this.context);
    }

    /**
     * The model must match the type: a VerificationBody for SMS_CODE_VERIFY and a PhoneCodeBody
     * for RECOVER_EMAIL. Otherwise the cast throws ClassCastException.
     */
    public final void verify(VerificationType type, Object model) {
        if(prefs.isConnected()) {
            switch (type) {
                case SMS_CODE_VERIFY:
                    ZumeApiClient.getRetrofit(context).create(NwUserApiInterface.class)
                            .smsCodeVerify((VerificationBody) model)
                            .enqueue(new VerificationApiImpl$1(this, type));
                    break;
                case RECOVER_EMAIL:
                    ZumeApiClient.getRetrofit(context).create(NwUserApiInterface.class)
                            .recoverEmail((PhoneCodeBody) model)
                            .enqueue(new VerificationApiImpl$2(this, type));
                    break;
                default:
                    break;
            }
        } else {
            // With no network, onAction is called instead of a request, so callers must treat it
            // as the offline signal.
            callback.onAction(type);
        }
    }

}
