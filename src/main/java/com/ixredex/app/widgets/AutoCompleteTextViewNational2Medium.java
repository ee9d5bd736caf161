/*
 * An AutoCompleteTextView that draws its text in a Medium font loaded from the app's assets, and
 * wraps any non-empty hint in a StyledTypefaceSpan built from that same font. All three
 * constructors run the same steps after the base constructor: set the typeface, read the hint, and
 * replace it with a spanned copy.
 */
package com.ixredex.app.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class AutoCompleteTextViewNational2Medium extends AutoCompleteTextView {

    public AutoCompleteTextViewNational2Medium(Context context) {
        super(context);
        // The font is read from assets again for every instance; createFromAsset throws if the
        // file is absent.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/National2App-Medium.ttf"));
        // Read after super, so a hint set during base construction is the one that gets wrapped.
        CharSequence hint = getHint();

        // TextUtils.isEmpty is true for null or zero length, so a missing hint is left untouched.
        if (!TextUtils.isEmpty(hint)){
            Typeface external_font = Typeface.createFromAsset(context.getAssets(), "fonts/National2App-Medium.ttf");
            StyledTypefaceSpan span = new StyledTypefaceSpan(external_font);
            SpannableString hint_text = new SpannableString(hint);
            // The span covers the whole hint, e.g. a 5-character hint gets the range 0 to 5; text
            // later inserted at the start would take the span, text appended at the end would not.
            hint_text.setSpan(span, 0, hint_text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE );
            setHint(hint_text);
        }
    }

    public AutoCompleteTextViewNational2Medium(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/National2App-Medium.ttf"));
        CharSequence hint = getHint();

        if (hint != null && !TextUtils.isEmpty(hint)){
            Typeface external_font = Typeface.createFromAsset(context.getAssets(), "fonts/National2App-Medium.ttf");
            StyledTypefaceSpan span = new StyledTypefaceSpan(external_font);
            SpannableString hint_text = new SpannableString(hint);
            hint_text.setSpan(span, 0, hint_text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE );
            setHint(hint_text);
        }
    }

    public AutoCompleteTextViewNational2Medium(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/National2App-Medium.ttf"));
        CharSequence hint = getHint();

        if (hint != null && !TextUtils.isEmpty(hint)){
            Typeface external_font = Typeface.createFromAsset(context.getAssets(), "fonts/National2App-Medium.ttf");
            StyledTypefaceSpan span = new StyledTypefaceSpan(external_font);
            SpannableString hint_text = new SpannableString(hint);
            hint_text.setSpan(span, 0, hint_text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE );
            setHint(hint_text);
        }
    }
}
