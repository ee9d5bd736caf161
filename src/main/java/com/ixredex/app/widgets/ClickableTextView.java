/*
 * Turns every occurrence of chosen substrings in a text into a colored, tappable span.
 * setTextWithLinks stores a single listener in a field and shows the text built by
 * buildLinkedText; each span calls that field when tapped, so the most recently stored listener
 * handles clicks from all links and is not told which link was hit.
 */
package com.ixredex.app.widgets;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ixredex.app.utils.ColoredClickableSpan;

import java.util.List;

public class ClickableTextView extends TextView {

    public ClickableTextView(Context context) {
        super(context);
    }

    public ClickableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private OnLinkClickListener listener;

    public interface OnLinkClickListener {
        void onLinkClick();
    }

    public final void setTextWithLinks(String text, List<String> links, OnLinkClickListener listener, int color) {
        this.listener = listener;

        // Without a link movement method the text view does not route taps to clickable spans.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(buildLinkedText(text, links, color), TextView.BufferType.SPANNABLE);
    }

    private SpannableStringBuilder buildLinkedText(String text, List<String> links, int color) {

        SpannableStringBuilder s = new SpannableStringBuilder(text);

        for (final String link: links) {

            // Occurrences are found left to right; for the text "Read terms and terms" and the
            // link "terms", spans cover 5–10 and 15–20, then the search from 20 returns -1.
            int startIndexOfLink = text.indexOf(link);

            while (startIndexOfLink != -1) {

                ColoredClickableSpan clickableSpan = new ColoredClickableSpan(color) {

                    @Override
                    public final void onClick(View view) {
                        Log.e("KP", link);
                        listener.onLinkClick();
                    }
                };

                int endIndexOfLink = startIndexOfLink + link.length();
                s.setSpan(clickableSpan, startIndexOfLink, endIndexOfLink, 0);
                // Searching on from the end of a match means overlapping occurrences are not
                // marked.
                startIndexOfLink = text.indexOf(link, endIndexOfLink);
            }
        }
        return s;
    }
}
