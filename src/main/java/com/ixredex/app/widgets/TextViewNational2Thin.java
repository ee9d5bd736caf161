/*
 * A TextView that loads the National2App-Thin font from the app's assets in each constructor and
 * sets it as its typeface, after TextView has applied any XML attributes, so this font replaces a
 * typeface chosen there.
 */
package com.ixredex.app.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewNational2Thin extends TextView {
    public TextViewNational2Thin(Context context) {
        super(context);
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/National2App-Thin.ttf");
        setTypeface(tf);
    }

    /**
     * Constructor used when the view is inflated from XML.
     */
    public TextViewNational2Thin(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/National2App-Thin.ttf");
        setTypeface(tf);
    }

    public TextViewNational2Thin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/National2App-Thin.ttf");
        setTypeface(tf);
    }

    /**
     * Only delegates to TextView, so drawing is unchanged.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
