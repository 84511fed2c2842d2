/*
 * Builds styled text on SpannableStringBuilder, with chainable methods that append text and style
 * just the appended range. Every instance method applies spans through applySpan, using the
 * changeable spanFlags, while the static helpers always use exclusive-exclusive flags across the
 * whole text.
 */
package com.brivivia.android.common.helper;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

public class SpanTextBuilder extends SpannableStringBuilder {
    /**
     * A change affects only spans applied afterwards; spans already set keep their flags.
     */
    public int spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

    /**
     * The span covers the whole text, from 0 to its length.
     */
    public static SpannableString makeSpan(CharSequence text, Object span) {
        SpannableString spanString = new SpannableString(text);
        spanString.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    public static SpannableString makeSpans(CharSequence text, Object... spans) {
        SpannableString spanString = new SpannableString(text);
        for (Object span : spans) {
            spanString.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanString;
    }

    public SpanTextBuilder() {
        super("");
    }

    public SpanTextBuilder(CharSequence text) {
        super(text);
    }

    public SpanTextBuilder(CharSequence text, Object span) {
        super(text);
        applySpan(span, 0, text.length());
    }

    public SpanTextBuilder(CharSequence text, Object... spans) {
        super(text);
        for (Object span : spans) {
            applySpan(span, 0, length());
        }
    }

    public SpanTextBuilder appendImage(CharSequence imgPlaceHolderText, ImageSpan imageSpan) {
        // ImageSpan need a placeholder text.
        CharSequence placeHolder = "." + imgPlaceHolderText;
        this.append(placeHolder);
        // Only the leading "." carries the image. Example: on "ab", appendImage("x", span) gives
        // "ab.x"; length 4 minus placeholder length 2 puts the span on [2, 3), the ".", and "x"
        // stays plain text.
        applySpan(imageSpan, length() - placeHolder.length(), length() - placeHolder.length() + 1);
        return this;
    }

    @Override
    public SpanTextBuilder append(CharSequence text) {
        super.append(text);
        return this;
    }

    public SpanTextBuilder appendSpan(CharSequence content, Object span) {
        this.append(content);
        // The span covers exactly the last content.length() characters, the text just appended.
        applySpan(span, length() - content.length(), length());
        return this;
    }

    public SpanTextBuilder appendSpans(CharSequence text, Object... spans) {
        this.append(text);
        for (Object span : spans) {
            applySpan(span, (length() - text.length()), length());
        }
        return this;
    }

    /**
     * Searches the whole current text, not just the last appended part, for non-overlapping
     * matches, and asks the supplier for a new span at each one. Example: in "a-b-a" with target
     * "a", spans go on [0, 1) and [4, 5).
     */
    public SpanTextBuilder highlightAll(CharSequence targetText, SpanSupplier supplier) {
        int start = 0;
        while (start != -1) {
            start = toString().indexOf(targetText.toString(), start);
            if (start != -1) {
                applySpan(supplier.get(), start, start + targetText.length());
                start += targetText.length();
            }
        }
        return this;
    }

    public void setSpanFlags(int spanFlags) {
        this.spanFlags = spanFlags;
    }

    @Deprecated
    public SpanTextBuilder appendText(CharSequence text) {
        this.append(text);
        return this;
    }

    /**
     * Final, so every method here applies spans the same way, using the current spanFlags.
     */
    public final void applySpan(Object span, int start, int end) {
        this.setSpan(span, start, end, spanFlags);
    }

    public interface SpanSupplier {
        Object get();
    }
}
