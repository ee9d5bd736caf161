/*
 * A ClickableTextView that sets the National2App-Medium font from the app's assets in each
 * constructor, after any XML attributes are applied. Because it extends ClickableTextView, it also
 * offers setTextWithLinks for tappable substrings.
 */
package com.ixredex.app.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class TextViewNational2Medium extends ClickableTextView {
    public TextViewNational2Medium(Context context) {
        super(context);
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/National2App-Medium.ttf");
        setTypeface(tf);
    }

    /**
     * Constructor used when the view is inflated from XML.
     */
    public TextViewNational2Medium(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/National2App-Medium.ttf");
        setTypeface(tf);
    }

    public TextViewNational2Medium(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/National2App-Medium.ttf");
        setTypeface(tf);
    }

    /**
     * Only delegates to the parent, so drawing is unchanged.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
