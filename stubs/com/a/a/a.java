// Stand-in for Spanny (obfuscated com.a.a.a): a(text, spans...) appends text carrying every given span.
package com.a.a;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class a extends SpannableStringBuilder {
    public a(String text) {
        super(text);
    }

    public a a(String text, Object... spans) {
        int start = length();
        super.append(text);
        for (Object span : spans) setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
