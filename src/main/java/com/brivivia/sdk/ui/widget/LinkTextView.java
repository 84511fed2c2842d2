/*
 * applyLinks swaps each URLSpan in the current text for a ClickableSpan that calls onLinkClick.
 * onLinkClick gives the href to the callback, or decodes it with CodecUtils, parses it as a
 * JumpInfo and hands it to PageJumper. The conversion only happens inside setLinkOnClickCallBack,
 * so the text has to be set before that call.
 */
package com.brivivia.sdk.ui.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brivivia.sdk.common.entity.JumpInfo;

import app.helper.PageJumper;
import util.CodecUtils;

/**
 * A text whose links (from Html.fromHtml) are drawn in the link colour without underline and
 * react to taps: the callback gets the link's href; without a callback the href is read as an
 * encoded JumpInfo and handed to PageJumper.
 */
public class LinkTextView extends TextView {

    public interface LinkOnClickCallBack {
        void onClick(String data);
    }

    public int linkColor;

    public LinkOnClickCallBack linkOnClickCallBack;

    public LinkTextView(Context context) {
        super(context);
    }

    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        linkColor = color;
    }

    public void setLinkOnClickCallBack(LinkOnClickCallBack callBack) {
        linkOnClickCallBack = callBack;
        // Converts the text that is set right now. Text set later through setText is not
        // converted.
        applyLinks();
    }

    /**
     * Replaces the text's URL spans by clickable ones in the link colour.
     */
    public void applyLinks() {
        CharSequence text = getText();
        // A plain String has no URL spans, so nothing changes.
        if (!(text instanceof Spanned)) {
            return;
        }
        // A copy is edited so spans can be removed and added whatever kind of Spanned the text is.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (URLSpan span : builder.getSpans(0, builder.length(), URLSpan.class)) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            final String href = span.getURL();
            // Removing the URLSpan stops its own click handling, which would otherwise run as
            // well.
            builder.removeSpan(span);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    onLinkClick(href);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // A colour of 0 keeps the paint's default link colour.
                    if (linkColor != 0) {
                        ds.setColor(linkColor);
                    }
                    ds.setUnderlineText(false);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        super.setText(builder);
        // ClickableSpan gets taps only with LinkMovementMethod set.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void onLinkClick(String href) {
        if (linkOnClickCallBack != null) {
            linkOnClickCallBack.onClick(href);
            return;
        }
        // If decoding or JSON parsing fails, the stack trace is printed and the tap does nothing.
        try {
            PageJumper.handleJump(JumpInfo.fromJson(CodecUtils.decode(href)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
