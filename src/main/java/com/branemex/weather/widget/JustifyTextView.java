/*
 * Replaces TextView drawing with its own pass over the laid-out lines. Each line's text is cut out
 * by the layout's start and end offsets and drawn at its baseline, either as one left-aligned
 * string or one character at a time with equal gaps so it spans the content width. Until a layout
 * exists, normal TextView drawing is used.
 */
package com.branemex.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

/**
 * A TextView whose lines (all but each paragraph's last) are stretched to the full width by
 * spreading the spare room evenly between the characters, which suits Chinese text.
 */
public class JustifyTextView extends AppCompatTextView {

    public JustifyTextView(Context context) {
        super(context);
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JustifyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        // super.onDraw is skipped, so the paint must be given the current text colour and drawable
        // state here.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        CharSequence text = getText();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < layout.getLineCount(); i++) {
            int start = layout.getLineStart(i);
            int end = layout.getLineEnd(i);
            String line = text.subSequence(start, end).toString();
            float y = getPaddingTop() + layout.getLineBaseline(i);
            // The text's last line, or any line ending in a newline, ends a paragraph and is drawn
            // left-aligned.
            boolean lastOfParagraph = i == layout.getLineCount() - 1 || line.endsWith("\n");
            String shown = line.endsWith("\n") ? line.substring(0, line.length() - 1) : line;
            // A line under two characters has no gaps to spread into; this also avoids dividing by
            // zero below.
            if (lastOfParagraph || shown.length() < 2) {
                canvas.drawText(shown, getPaddingLeft(), y, paint);
                continue;
            }
            // Example: content width 300, line measuring 280 with 11 characters gives 20 / 10 = 2
            // extra pixels between each pair.
            float gap = (width - paint.measureText(shown)) / (shown.length() - 1);
            float x = getPaddingLeft();
            for (int c = 0; c < shown.length(); c++) {
                String ch = String.valueOf(shown.charAt(c));
                canvas.drawText(ch, x, y, paint);
                // Each step adds the character's own width plus the gap, so the last character
                // ends at the right content edge.
                x += paint.measureText(ch) + gap;
            }
        }
    }
}
