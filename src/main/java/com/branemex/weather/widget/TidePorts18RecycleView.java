/*
 * Draws two polylines over the list's content, with a white dot at each vertex: one through the
 * points in the max list and one through the points in the min list.
 * setMaxPointListAndMinPointList copies the lists into the view. draw shifts every point's x by
 * the current horizontal scroll offset, and onScrolled redraws on each scroll so the lines track
 * the items. Point coordinates are used as given, in the list's pixel space before scrolling.
 */
package com.branemex.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.branemex.weather.entity.TidePointBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The horizontal list of the tide days with two lines drawn over it: through each day's highest
 * tide point and through each day's lowest. The points are in list coordinates (one column per
 * day), so the lines move with the horizontal scroll.
 */
public class TidePorts18RecycleView extends RecyclerView {
    private final List<TidePointBean> maxPoints = new ArrayList<>();
    private final List<TidePointBean> minPoints = new ArrayList<>();
    private final Paint maxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint minPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TidePorts18RecycleView(Context context) {
        this(context, null);
    }

    public TidePorts18RecycleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TidePorts18RecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        maxPaint.setStyle(Paint.Style.STROKE);
        maxPaint.setStrokeWidth(1.5f * density);
        maxPaint.setColor(Color.parseColor("#FFD54F"));
        minPaint.setStyle(Paint.Style.STROKE);
        minPaint.setStrokeWidth(1.5f * density);
        minPaint.setColor(Color.parseColor("#80DEEA"));
        pointPaint.setColor(Color.WHITE);
        // Clears the will-not-draw flag so the framework calls draw on this group and the lines
        // get painted.
        setWillNotDraw(false);
    }

    /**
     * Either list may be null, which leaves that line empty. The elements are copied into the
     * view's own lists, so later changes to the caller's lists do not show until this method is
     * called again.
     */
    public void setMaxPointListAndMinPointList(List<TidePointBean> maxPointList, List<TidePointBean> minPointList) {
        maxPoints.clear();
        minPoints.clear();
        if (maxPointList != null) {
            maxPoints.addAll(maxPointList);
        }
        if (minPointList != null) {
            minPoints.addAll(minPointList);
        }
        invalidate();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // Super draws the items first, so the lines end up on top of them.
        super.draw(canvas);
        // The offset is negated: with content scrolled left by 120 px, a point stored at x 200 is
        // drawn at x 80.
        float offset = -computeHorizontalScrollOffset();
        drawLine(canvas, maxPoints, maxPaint, offset);
        drawLine(canvas, minPoints, minPaint, offset);
    }

    private void drawLine(Canvas canvas, List<TidePointBean> points, Paint paint, float offset) {
        if (points.isEmpty()) {
            return;
        }
        Path path = new Path();
        float radius = 2.5f * getResources().getDisplayMetrics().density;
        for (int i = 0; i < points.size(); i++) {
            TidePointBean point = points.get(i);
            float x = point.getPointX() + offset;
            if (i == 0) {
                path.moveTo(x, point.getPointY());
            } else {
                path.lineTo(x, point.getPointY());
            }
        }
        canvas.drawPath(path, paint);
        // The dots are drawn after the whole path, so the line never covers them.
        for (TidePointBean point : points) {
            canvas.drawCircle(point.getPointX() + offset, point.getPointY(), radius, pointPaint);
        }
    }
}
