/*
 * An input field drawn with the National2App-Regular font read from the app's assets. Every
 * constructor lets EditText apply its attributes first, then sets that font and, if there is a
 * hint, spans the whole hint with a StyledTypefaceSpan holding the same typeface so the hint
 * matches the typed text.
 */
package com.ixredex.app.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

public class EditTextNational2Regular extends EditText {
    /**
     * Constructor for views created in code, with no layout attributes.
     */
    public EditTextNational2Regular(Context context) {
        super(context);
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/National2App-Regular.ttf");
        setTypeface(tf);
        CharSequence hint = getHint();
        // Skipped for an empty or null hint, which therefore gets no span.
        if (!TextUtils.isEmpty(hint)){
            StyledTypefaceSpan regularSpan = new StyledTypefaceSpan(getTypeface());
            SpannableString spannableHint= new SpannableString(hint);
            spannableHint.setSpan(regularSpan, 0, spannableHint.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            setHint(spannableHint);
        }
    }

    /**
     * Constructor used for XML inflation; getHint returns the hint set by the layout attributes
     * that EditText has already read.
     */
    public EditTextNational2Regular(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/National2App-Regular.ttf");
        setTypeface(tf);
        CharSequence hint = getHint();
        if (!TextUtils.isEmpty(hint)){
            StyledTypefaceSpan regularSpan = new StyledTypefaceSpan(getTypeface());
            SpannableString spannableHint= new SpannableString(hint);
            spannableHint.setSpan(regularSpan, 0, spannableHint.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            setHint(spannableHint);
        }
    }

    /**
     * Repeats the same steps, also passing a default style attribute to EditText.
     */
    public EditTextNational2Regular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/National2App-Regular.ttf");
        setTypeface(tf);
        CharSequence hint = getHint();
        if (!TextUtils.isEmpty(hint)){
            StyledTypefaceSpan regularSpan = new StyledTypefaceSpan(getTypeface());
            SpannableString spannableHint= new SpannableString(hint);
            spannableHint.setSpan(regularSpan, 0, spannableHint.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            setHint(spannableHint);
        }
    }

}
