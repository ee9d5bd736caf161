/*
 * Draws a clickable URL span in the link colour but without an underline.
 */
package com.ixredex.app.utils;

import android.text.TextPaint;
import android.text.style.URLSpan;

public final class NoUnderlineUrlSpan extends URLSpan {

    public NoUnderlineUrlSpan(String url) {
        super(url);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Must come before the next line, because the base call turns underlining on.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
