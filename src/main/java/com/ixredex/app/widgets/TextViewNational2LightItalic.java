/*
 * A TextView that reads the National2App-LightItalic font from the app's assets in each
 * constructor and sets it as its typeface once TextView has applied any XML attributes, so this
 * font overrides a typeface given there.
 */
package com.ixredex.app.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewNational2LightItalic extends TextView {
    public TextViewNational2LightItalic(Context context) {
        super(context);
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/National2App-LightItalic.ttf");
        setTypeface(tf);
    }

    /**
     * Constructor used when the view is inflated from XML.
     */
    public TextViewNational2LightItalic(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/National2App-LightItalic.ttf");
        setTypeface(tf);
    }

    public TextViewNational2LightItalic(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/National2App-LightItalic.ttf");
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
