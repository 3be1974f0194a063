/*
 * Builds a grey dashed stroke whose dash lengths scale with screen density. Each draw rebuilds a
 * single straight path along the view's longer side, with the stroke width set to the shorter
 * side, so the line fills the view's thickness.
 */
package com.soldetec.commonlibrary.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dashed line through the middle of the view: horizontal when the view is wider than high,
 * vertical otherwise.
 */
public class DashLine extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public DashLine(Context context) {
        this(context, null);
    }

    public DashLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(Math.max(1f, density));
        // Dashes are 4dp on and 3dp off. For example, density 2 gives 8px dashes with 6px gaps.
        paint.setPathEffect(new DashPathEffect(new float[]{4 * density, 3 * density}, 0));
        // dash effects are not drawn on hardware layers of older devices
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Applies on the next draw, which invalidate schedules.
     */
    public void setColors(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is reused across draws. Without reset, segments from earlier draws would pile
        // up.
        path.reset();
        // A square view takes the horizontal branch.
        if (getWidth() >= getHeight()) {
            float y = getHeight() / 2f;
            path.moveTo(0, y);
            path.lineTo(getWidth(), y);
        } else {
            float x = getWidth() / 2f;
            path.moveTo(x, 0);
            path.lineTo(x, getHeight());
        }
        // The stroke width is the shorter side, with a minimum of 1px. For example, a 300x2 view
        // draws a 2px-thick line along y = 1.
        paint.setStrokeWidth(Math.max(1f, Math.min(getWidth(), getHeight())));
        canvas.drawPath(path, paint);
    }
}
