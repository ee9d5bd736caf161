/*
 * A ClickableSpan that draws its text without an underline and, unless the color is -1, in the
 * given color; clicking it does nothing.
 */
package com.ixredex.app.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ColoredClickableSpan extends ClickableSpan {

    private int textColor = -1;
    public ColoredClickableSpan(int textColor) {
        super();
        this.textColor = textColor;
    }

    @Override
    public void updateDrawState(TextPaint ds)
    {
        ds.setUnderlineText(false);
        if (textColor != -1) {
            ds.setColor(textColor);
        }
    }

    @Override
    public void onClick(View widget) {
    }
}
