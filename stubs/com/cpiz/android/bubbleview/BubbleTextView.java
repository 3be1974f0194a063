// Stand-in for cpiz BubbleView BubbleTextView: a TextView drawn inside a filled speech bubble with a downward arrow.
package com.cpiz.android.bubbleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class BubbleTextView extends TextView {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path bubble = new Path();
    private final RectF body = new RectF();
    private final float cornerRadius;
    private final float arrowHeight;
    private final float arrowWidth;

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Corner, arrow size and white fill are fixed here and bubble attributes in attrs are
        // ignored; the real BubbleView reads them from XML and can point its arrow other ways, not
        // only down from the middle.
        float density = context.getResources().getDisplayMetrics().density;
        cornerRadius = 4 * density;
        arrowHeight = 6 * density;
        arrowWidth = 12 * density;
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + (int) arrowHeight);
    }

    public void setFillColor(int fillColor) {
        fillPaint.setColor(fillColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        body.set(0, 0, width, height - arrowHeight);
        bubble.reset();
        bubble.addRoundRect(body, cornerRadius, cornerRadius, Path.Direction.CW);
        Path arrow = new Path();
        arrow.moveTo(width / 2 - arrowWidth / 2, height - arrowHeight);
        arrow.lineTo(width / 2, height);
        arrow.lineTo(width / 2 + arrowWidth / 2, height - arrowHeight);
        arrow.close();
        bubble.addPath(arrow);
        canvas.drawPath(bubble, fillPaint);
        super.onDraw(canvas);
    }
}
