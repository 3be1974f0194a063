/*
 * Centres one side compound drawable together with the text by shifting the whole TextView
 * drawing. onDraw adds the text width, the drawable width and the drawable padding, then
 * translates the canvas so that block sits in the middle of the padded width. Only the left
 * drawable counts, or the right one when there is no left; with neither, the view draws as a plain
 * TextView.
 */
package com.soldetec.commonlibrary.custom.center;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that centres its left (or right) compound drawable together with the text, instead
 * of pinning the drawable to the edge.
 */
public class CenterDrawableTextView extends TextView {

    public CenterDrawableTextView(Context context) {
        super(context);
    }

    public CenterDrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterDrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable side = drawables[0] != null ? drawables[0] : drawables[2];
        if (side != null) {
            float textWidth = getPaint().measureText(getText().toString());
            int drawableWidth = side.getIntrinsicWidth();
            float contentWidth = textWidth + drawableWidth + getCompoundDrawablePadding();
            // Half the leftover width: 200 px available and 120 px of content give 40 px. The text
            // is measured as one line, so wrapped text is measured at its full unwrapped width.
            float offset = (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth) / 2f;
            canvas.save();
            // The left drawable starts pinned at the left edge and moves right by the offset; a
            // right drawable starts at the right edge and moves left.
            canvas.translate(drawables[0] != null ? offset : -offset, 0);
            super.onDraw(canvas);
            canvas.restore();
            return;
        }
        super.onDraw(canvas);
    }
}
