// Stand-in for the com.text.span SpanBuilder: appends text carrying a span onto a SpannableStringBuilder.
package com.text.span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class SpanBuilder extends SpannableStringBuilder {
    public SpanBuilder(String text) {
        super(text);
    }

    public SpanBuilder append(String text, Object span) {
        int start = length();
        super.append(text);
        setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
