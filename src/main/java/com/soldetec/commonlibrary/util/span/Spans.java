package com.soldetec.commonlibrary.util.span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Builds styled text piece by piece: {@code Spans.builder().text("a").color(c).size(14).text("b").build()}.
 * color and size apply to the piece added by the last text call; size is in dp.
 */
public class Spans {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        private int start;

        /**
         * Starts a new piece
         */
        public Builder text(CharSequence text) {
            start = builder.length();
            builder.append(text == null ? "" : text);
            return this;
        }

        public Builder color(int color) {
            return span(new ForegroundColorSpan(color));
        }

        /**
         * @param size text size of the current piece in dp
         */
        public Builder size(int size) {
            return span(new AbsoluteSizeSpan(size, true));
        }

        private Builder span(Object span) {
            if (builder.length() > start) {
                builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return this;
        }

        public CharSequence build() {
            return builder;
        }
    }
}
