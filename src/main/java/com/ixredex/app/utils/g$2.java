package com.ixredex.app.utils;

import android.support.design.widget.Snackbar;

/**
 * Runnable that invokes d() on the captured snackbar, for posting with a delay.
 */
public final class g$2 implements Runnable {
    final Snackbar snackbar;

    public g$2(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public final void run() {
        snackbar.d();
    }
}
