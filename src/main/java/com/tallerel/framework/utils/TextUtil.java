/*
 * Turns keywords in a TextView's text into clickable, optionally coloured links. The caller
 * supplies a Highlight with the view, full text and Keyword entries; setCheckBoxText spans each
 * keyword's first occurrence and makes the view handle link taps.
 */
package com.tallerel.framework.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class TextUtil {

    public interface Highlight<T> {
        T target();

        Keyword[] keywords();

        String text();
    }

    public interface Keyword {
        int color();

        void onClick();

        String keyword();
    }

    public static void setCheckBoxText(Highlight<? extends TextView> highlight) {
        TextView target = highlight.target();
        String text = highlight.text();
        SpannableString span = new SpannableString(text);
        for (final Keyword keyword : highlight.keywords()) {
            int start = text.indexOf(keyword.keyword());
            if (start < 0) {
                continue;
            }
            Integer color = null;
            // A color() that throws leaves linkColor null, so the span keeps the default link
            // colour set by super.updateDrawState.
            try {
                color = keyword.color();
            } catch (RuntimeException e) {
                // keep the link colour
            }
            final Integer linkColor = color;
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    keyword.onClick();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    if (linkColor != null) {
                        ds.setColor(linkColor);
                    }
                }
            }, start, start + keyword.keyword().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        target.setText(span);
        // Without LinkMovementMethod, taps would not reach the ClickableSpans.
        target.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
