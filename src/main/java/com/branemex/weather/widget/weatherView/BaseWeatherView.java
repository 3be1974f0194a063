package com.branemex.weather.widget.weatherView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontally scrolling row of chart columns. Each column shows its own temperature points;
 * this view joins the points of neighbouring columns, straight (line type 1) or as a smooth curve
 * (line type 2).
 */
abstract class BaseWeatherView extends HorizontalScrollView {
    public static final int LINE_TYPE_STRAIGHT = 1;
    public static final int LINE_TYPE_CURVE = 2;

    protected final LinearLayout container;
    protected int lineType = LINE_TYPE_CURVE;
    protected float lineWidth;
    protected int dayLineColor = Color.parseColor("#FFCC00");
    protected int nightLineColor = Color.parseColor("#6BD4FF");
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    BaseWeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        lineWidth = 2 * getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Number of lines drawn (one per temperature series).
     */
    protected abstract int lineCount();

    /**
     * Point of series {@code line} in column {@code column}, in this view's content coordinates,
     * or null when the column has no temperature view.
     */
    protected abstract PointF pointOf(int line, int column);

    protected abstract int lineColor(int line);

    /**
     * Columns visible at once; the column width is the screen width (less 25 dp) divided by it.
     */
    protected int columnsPerScreen() {
        return 5;
    }

    protected int columnWidth() {
        int width = getResources().getDisplayMetrics().widthPixels
                - (int) (25 * getResources().getDisplayMetrics().density);
        return Math.max(1, width / columnsPerScreen());
    }

    public void setLineType(int lineType) {
        this.lineType = lineType;
        invalidate();
    }

    /**
     * Line width in dp.
     */
    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth * getResources().getDisplayMetrics().density;
        invalidate();
    }

    /**
     * Offset of a descendant's top-left corner inside this view's content.
     */
    protected PointF offsetOf(View view) {
        float x = 0;
        float y = 0;
        View v = view;
        while (v != null && v != this) {
            x += v.getLeft();
            y += v.getTop();
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return new PointF(x, y);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        linePaint.setStrokeWidth(lineWidth);
        int columns = container.getChildCount();
        for (int line = 0; line < lineCount(); line++) {
            List<PointF> points = new ArrayList<>();
            for (int i = 0; i < columns; i++) {
                PointF p = pointOf(line, i);
                if (p != null) {
                    points.add(p);
                }
            }
            if (points.size() < 2) {
                continue;
            }
            linePaint.setColor(lineColor(line));
            canvas.drawPath(buildPath(points, lineType), linePaint);
        }
    }

    /**
     * The path through the points: straight segments, or cubic segments whose control points sit
     * halfway between neighbours at the heights of their ends, so the curve passes through every
     * point.
     */
    static Path buildPath(List<PointF> points, int lineType) {
        Path path = new Path();
        PointF first = points.get(0);
        path.moveTo(first.x, first.y);
        for (int i = 1; i < points.size(); i++) {
            PointF prev = points.get(i - 1);
            PointF p = points.get(i);
            if (lineType == LINE_TYPE_CURVE) {
                float midX = (prev.x + p.x) / 2;
                path.cubicTo(midX, prev.y, midX, p.y, p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }
        return path;
    }
}
