/*
 * An AppCompatButton whose three constructors each replace the typeface with a Medium font read
 * from the app's assets, after the base constructor has run.
 */
package com.ixredex.app.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class ButtonNational2Medium extends AppCompatButton {

    public ButtonNational2Medium(Context context) {
        super(context);
        // Set after super, so it overrides any font from XML attributes or style; the asset is
        // loaded again per instance.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/National2App-Medium.ttf"));
    }

    public ButtonNational2Medium(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/National2App-Medium.ttf"));
    }

    public ButtonNational2Medium(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/National2App-Medium.ttf"));
    }
}
