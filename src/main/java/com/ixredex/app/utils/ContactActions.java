/*
 * Starts support contact actions: an email compose intent, a confirmation dialog that dials on the
 * call action, and the dialer itself. Both intents go through startIntentSafely, which starts one
 * only when some installed activity can handle it.
 */
package com.ixredex.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ixredex.app.R;
import com.ixredex.app.widgets.CustomAlertBox;

public final class ContactActions
{
    public static void sendSupportEmail(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@delivery-app.example"});
        intent.setType("plain/text");

        startIntentSafely(intent, activity);
    }

    public static void showCallDialog (final Activity activity, String message)
    {
        CustomAlertBox.showWithCallbackAndButtons(activity, "Call 1-555-010-0100?", null, null, "CALL", "CANCEL", new CustomAlertBox.ResultListener() {
            @Override
            public final void onResult(String tag, String result) {
                // Dials only when the result tag equals the custom_alert_action_call string, which
                // is also passed to the dialog below; any other tag does nothing.
                if (activity.getString(R.string.custom_alert_action_call).equals(tag))
                    dialSupport(activity);
            }
        }, activity.getString(R.string.custom_alert_action_call), activity.getString(R.string.custom_alert_action_exit), "call").show();
    }

    public static void dialSupport(Activity activity)
    {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL opens the dialer with the number filled in and places no call itself, so no
        // call permission is needed.
        intent.setData(Uri.parse("tel:1-555-010-0100"));
        startIntentSafely(intent, activity);
    }

    public static void startIntentSafely(Intent intent, Activity activity)
    {
        // Verify that the intent will resolve to an activity
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            new StringBuilder().append("No activity available to handle ").append(intent.getAction()).append(" intent.");
        }
    }
}
