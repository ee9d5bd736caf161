package com.ixredex.app.utils;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Click handler that invokes d() on the captured snackbar.
 */
public final class g$1 implements View.OnClickListener {
    final Snackbar snackbar;

    public g$1(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public final void onClick(View v)
    {
        snackbar.d();
    }
}
