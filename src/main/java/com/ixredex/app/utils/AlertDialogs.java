/*
 * Shows CustomAlertBox dialogs for a no-connection notice or a given title and message, skipping
 * the dialog entirely when the passed activity is already finishing.
 */
package com.ixredex.app.utils;

import android.app.Activity;

import com.ixredex.app.widgets.CustomAlertBox;

public final class AlertDialogs
{
    public static void showNoInternetAlert(Activity activity)
    {
        if (!activity.isFinishing()) {
            CustomAlertBox alertBox = CustomAlertBox.show(activity, "There is no Internet connection. Please check.", "OK", "");
            alertBox.show();
        }
    }

    public static void showAlert(Activity activity, String title, String message)
    {
        if (!activity.isFinishing()) {
            CustomAlertBox alertBox = CustomAlertBox.show(activity, title, message, "");
            alertBox.show();
        }
    }
}
