/*
 * An input field drawn with the National2App-Medium font loaded from the app's assets. Each of the
 * three constructors first lets EditText apply its attributes, then sets the font and, when a hint
 * is present, wraps the whole hint in a StyledTypefaceSpan carrying the same typeface so the hint
 * is drawn in that font too.
 */
package com.ixredex.app.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

public class EditTextNational2Medium extends EditText {
    /**
     * Constructor for views created in code, where no layout attributes are passed.
     */
    public EditTextNational2Medium(Context context) {
        super(context);
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/National2App-Medium.ttf");
        setTypeface(tf);
        CharSequence hint = getHint();
        // An empty or null hint is left as it is, so no span is attached.
        if (!TextUtils.isEmpty(hint)){
            StyledTypefaceSpan mediumSpan = new StyledTypefaceSpan(getTypeface());
            SpannableString spannableHint= new SpannableString(hint);
            spannableHint.setSpan(mediumSpan, 0, spannableHint.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            setHint(spannableHint);
        }
    }

    /**
     * Constructor used for XML inflation; the hint read by getHint comes from the layout
     * attributes already handled by EditText.
     */
    public EditTextNational2Medium(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/National2App-Medium.ttf");
        setTypeface(tf);
        CharSequence hint = getHint();
        if (!TextUtils.isEmpty(hint)){
            StyledTypefaceSpan mediumSpan = new StyledTypefaceSpan(getTypeface());
            SpannableString spannableHint= new SpannableString(hint);
            spannableHint.setSpan(mediumSpan, 0, spannableHint.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            setHint(spannableHint);
        }
    }

    /**
     * Same steps as the other constructors, with a default style attribute also passed to
     * EditText.
     */
    public EditTextNational2Medium(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/National2App-Medium.ttf");
        setTypeface(tf);
        CharSequence hint = getHint();
        if (!TextUtils.isEmpty(hint)){
            StyledTypefaceSpan mediumSpan = new StyledTypefaceSpan(getTypeface());
            SpannableString spannableHint= new SpannableString(hint);
            spannableHint.setSpan(mediumSpan, 0, spannableHint.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            setHint(spannableHint);
        }
    }
}
