/*
 * Holds a Context, a NetworkChecker built from that context, and the log tag that
 * ChannelIdCallback reads through package-private access.
 */
package com.ixredex.app.api.notification;

import android.content.Context;

import com.ixredex.app.utils.NetworkChecker;

public class ChannelIdSaver {
    final String tag = ChannelIdSaver.class.getCanonicalName();
    public Context context;
    public NetworkChecker networkChecker;


    public ChannelIdSaver(Context context) {
        this.context = context;
        networkChecker = new NetworkChecker(this.context);
    }
}
