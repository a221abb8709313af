// Stand-in for the com.text.span SpanTextBuilder: chained plain and styled appends onto a SpannableStringBuilder.
package com.text.span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class SpanTextBuilder extends SpannableStringBuilder {
    public SpanTextBuilder(String text) {
        super(text);
    }

    public SpanTextBuilder append(String text) {
        super.append(text);
        return this;
    }

    public SpanTextBuilder appendStyled(String text, Object span) {
        int start = length();
        super.append(text);
        setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
