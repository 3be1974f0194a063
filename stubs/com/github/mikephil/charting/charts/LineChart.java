// Stand-in for MPAndroidChart 3.0.x LineChart: draws its lines with the axes, grid and labels set on it.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private LineData data;
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    private float extraBottomOffsetDp;
    private float extraRightOffsetDp;
    private float phaseX = 1f;
    private float phaseY = 1f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    /**
     * This flag and the drag, scale and double-tap flags are only stored: the stub has no touch
     * handling, so the chart never pans or zooms, unlike MPAndroidChart when they are enabled.
     */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    /** Reveals the lines from left to right and from the bottom up over the given milliseconds. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        animatePhase(true, durationMillisX);
        animatePhase(false, durationMillisY);
    }

    private void animatePhase(final boolean x, int duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (x) {
                    phaseX = (Float) animation.getAnimatedValue();
                } else {
                    phaseY = (Float) animation.getAnimatedValue();
                }
                invalidate();
            }
        });
        animator.start();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /**
     * The right axis gets its range in setData but is never drawn here, unlike MPAndroidChart,
     * which draws an enabled right axis.
     */
    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * The legend is only handed out for setup; onDraw never draws it, while MPAndroidChart draws
     * an enabled legend.
     */
    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
        invalidate();
    }

    public void setExtraBottomOffset(float offset) {
        extraBottomOffsetDp = offset;
    }

    public void setExtraRightOffset(float offset) {
        extraRightOffsetDp = offset;
    }

    public void setData(LineData data) {
        this.data = data;
        if (data != null && data.getEntryCount() > 0) {
            xAxis.calculate(data.getXMin(), data.getXMax());
            axisLeft.calculate(data.getYMin(), data.getYMax());
            axisRight.calculate(data.getYMin(), data.getYMax());
        }
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            if (noDataText != null && noDataText.length() > 0) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.rgb(247, 189, 51));
                paint.setTextSize(dp(12));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            }
            return;
        }
        // Room for the labels: left for the Y labels, bottom for the X labels.
        float[] yValues = axisLeft.computeLabelValues();
        float left = dp(10);
        if (axisLeft.isEnabled()) {
            paint.setTextSize(dp(axisLeft.getTextSize()));
            float widest = 0;
            for (float v : yValues) {
                String label = axisLeft.getFormattedLabel(v);
                if (label != null) {
                    widest = Math.max(widest, paint.measureText(label));
                }
            }
            left += widest + dp(5);
        }
        XAxis.XAxisPosition position = xAxis.getPosition();
        boolean labelsBelow = position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED;
        boolean labelsAbove = position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED;
        float xLabelRoom = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? dp(xAxis.getTextSize()) + dp(5) : 0;
        float bottom = dp(10) + dp(extraBottomOffsetDp) + (labelsBelow ? xLabelRoom : 0);
        float top = dp(10) + (labelsAbove ? xLabelRoom : 0);
        float right = dp(10) + dp(extraRightOffsetDp);
        float contentLeft = left;
        float contentRight = getWidth() - right;
        float contentTop = top;
        float contentBottom = getHeight() - bottom;
        if (contentRight <= contentLeft || contentBottom <= contentTop) {
            return;
        }
        float xMin = xAxis.getAxisMinimum();
        float xRange = xAxis.getAxisMaximum() - xMin;
        // Every data set is placed on the left axis's range, whatever axis dependency it has in
        // MPAndroidChart.
        float yMin = axisLeft.getAxisMinimum();
        float yRange = axisLeft.getAxisMaximum() - yMin;

        // Y axis: grid lines and labels.
        if (axisLeft.isEnabled()) {
            paint.setTextSize(dp(axisLeft.getTextSize()));
            paint.setTextAlign(Paint.Align.RIGHT);
            if (axisLeft.isDrawAxisLineEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(1));
                paint.setColor(axisLeft.getAxisLineColor());
                canvas.drawLine(contentLeft, contentTop, contentLeft, contentBottom, paint);
            }
            for (float v : yValues) {
                float py = contentBottom - (v - yMin) / yRange * (contentBottom - contentTop);
                if (axisLeft.isDrawGridLinesEnabled()) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(dp(1));
                    paint.setColor(axisLeft.getGridColor());
                    paint.setPathEffect(axisLeft.getGridDashPathEffect());
                    Path grid = new Path();
                    grid.moveTo(contentLeft, py);
                    grid.lineTo(contentRight, py);
                    canvas.drawPath(grid, paint);
                    paint.setPathEffect(null);
                }
                String label = axisLeft.isDrawLabelsEnabled() ? axisLeft.getFormattedLabel(v) : null;
                if (label != null) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(axisLeft.getTextColor());
                    canvas.drawText(label, contentLeft - dp(5), py + paint.getTextSize() / 3, paint);
                }
            }
        }
        // X axis: line and labels.
        if (xAxis.isEnabled()) {
            // No vertical grid lines are drawn for the X axis, unlike MPAndroidChart when X grid
            // lines are enabled.
            boolean lineAtTop = position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.TOP_INSIDE;
            if (xAxis.isDrawAxisLineEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(1));
                paint.setColor(xAxis.getAxisLineColor());
                float lineY = lineAtTop ? contentTop : contentBottom;
                canvas.drawLine(contentLeft, lineY, contentRight, lineY, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(dp(xAxis.getTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(xAxis.getTextColor());
            for (float v : xAxis.computeLabelValues()) {
                String label = xAxis.isDrawLabelsEnabled() ? xAxis.getFormattedLabel(v) : null;
                if (label != null) {
                    float px = contentLeft + (xRange == 0 ? 0 : (v - xMin) / xRange) * (contentRight - contentLeft);
                    if (labelsBelow) {
                        canvas.drawText(label, px, contentBottom + dp(5) + paint.getTextSize(), paint);
                    }
                    if (labelsAbove) {
                        canvas.drawText(label, px, contentTop - dp(5), paint);
                    }
                    if (position == XAxis.XAxisPosition.BOTTOM_INSIDE) {
                        canvas.drawText(label, px, contentBottom - dp(5), paint);
                    } else if (position == XAxis.XAxisPosition.TOP_INSIDE) {
                        canvas.drawText(label, px, contentTop + dp(5) + paint.getTextSize(), paint);
                    }
                }
            }
        }
        // The lines, revealed up to phaseX and scaled by phaseY.
        canvas.save();
        // phaseX clips the drawing by pixel width, while MPAndroidChart limits the entries drawn
        // by index.
        canvas.clipRect(contentLeft, contentTop - dp(5), contentLeft + (contentRight - contentLeft) * phaseX, contentBottom + dp(5));
        for (ILineDataSet set : data.getDataSets()) {
            int n = set.getEntryCount();
            if (n == 0) {
                continue;
            }
            float[] xs = new float[n];
            float[] ys = new float[n];
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                xs[i] = contentLeft + (xRange == 0 ? 0 : (e.getX() - xMin) / xRange) * (contentRight - contentLeft);
                // phaseY scales the distance above the axis minimum, so points rise from the
                // bottom edge; MPAndroidChart multiplies the raw value, so they rise from zero.
                ys[i] = contentBottom - ((e.getY() - yMin) * phaseY) / yRange * (contentBottom - contentTop);
            }
            Path path = new Path();
            path.moveTo(xs[0], ys[0]);
            for (int i = 1; i < n; i++) {
                // The set's cubic intensity is ignored for a fixed 0.2, and HORIZONTAL_BEZIER is
                // drawn like CUBIC_BEZIER, whereas MPAndroidChart puts its control points at each
                // pair's horizontal midpoint.
                if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER || set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    // Control points along the neighbours' slope, with an intensity of 0.2.
                    int p = Math.max(i - 2, 0);
                    int nx = Math.min(i + 1, n - 1);
                    float c1x = xs[i - 1] + (xs[i] - xs[p]) * 0.2f;
                    float c1y = ys[i - 1] + (ys[i] - ys[p]) * 0.2f;
                    float c2x = xs[i] - (xs[nx] - xs[i - 1]) * 0.2f;
                    float c2y = ys[i] - (ys[nx] - ys[i - 1]) * 0.2f;
                    path.cubicTo(c1x, c1y, c2x, c2y, xs[i], ys[i]);
                } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                    path.lineTo(xs[i], ys[i - 1]);
                    path.lineTo(xs[i], ys[i]);
                } else {
                    path.lineTo(xs[i], ys[i]);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            // Dots are filled in the line color at a fixed 4 dp with no hole, ignoring the set's
            // circle color and radius, unlike MPAndroidChart.
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < n; i++) {
                    canvas.drawCircle(xs[i], ys[i], dp(4), paint);
                }
            }
            // Values go through String.valueOf, so 12 shows as 12.0, at a fixed 9 dp in the line
            // color, not through the set's value formatter and text settings.
            if (set.isDrawValuesEnabled()) {
                paint.setTextSize(dp(9));
                paint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < n; i++) {
                    canvas.drawText(String.valueOf(set.getEntryForIndex(i).getY()), xs[i], ys[i] - dp(6), paint);
                }
            }
        }
        canvas.restore();
        if (description != null && description.isEnabled() && description.getText() != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(dp(description.getTextSize()));
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setColor(description.getTextColor());
            canvas.drawText(description.getText(), getWidth() - dp(10), getHeight() - dp(10), paint);
        }
    }
}
