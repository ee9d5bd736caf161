/*
 * A text span that forces one Typeface onto the paint used both for measuring and for drawing, so
 * the spanned text is laid out and rendered in that font.
 */
package com.ixredex.app.widgets;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public final class StyledTypefaceSpan extends TypefaceSpan {
    private final Typeface typeface;

    public StyledTypefaceSpan(Typeface typeface){
        super("");
        this.typeface = typeface;
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        applyTypeface(ds, this.typeface);
    }

    @Override
    public final void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, this.typeface);
    }

    /**
     * Synthesizes only styles the paint's old font had and tf lacks: old bold italic (3) with
     * regular tf (0) gives 3, so fake bold and skew are set; with bold tf (1) it gives 2, skew
     * only.
     */
    private static void applyTypeface(Paint paint, Typeface tf) {
        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? 0 : old.getStyle();
        int styleNeeded = oldStyle & ~tf.getStyle();
        if ((styleNeeded & Typeface.BOLD) != 0)
            paint.setFakeBoldText(true);
        if ((styleNeeded & Typeface.ITALIC) != 0)
            paint.setTextSkewX(-0.25f);
        paint.setTypeface(tf);
    }
}
