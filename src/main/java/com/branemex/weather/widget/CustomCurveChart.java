/*
 * Draws a 30-day temperature chart as one View built in code. The constructor takes the day
 * labels, the y labels, one value per day, the value range and two optional date ranges. onDraw
 * paints in a fixed order: shaded ranges, dashed grid lines with their y labels, three date
 * labels, the smoothed curve, then a dot per day. Every position comes from valueToY and indexToX,
 * which map values and day indices into a plot box inset from the padding by fixed dp margins. A
 * shaded range appears only when both of its date strings exactly match entries in xLabels.
 */
package com.branemex.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.branemex.weather.entity.TianqiWeather30Bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The 30-day temperature curve: one point per day between the bottom and top values, joined by a
 * smooth curve. The warming period (maxDate) and the cooling period (minDate) are shaded red and
 * blue; the y labels are drawn at their own values, the dates of the first, middle and last day
 * under the curve.
 */
public class CustomCurveChart extends View {
    /**
     * Treated as index-aligned with values: xLabels[i] names the day of values.get(i), both for
     * the date labels and for locating shaded ranges.
     */
    private final String[] xLabels;
    private final String[] yLabels;
    private final List<Float> values;
    /**
     * The values mapped to the top and bottom edges of the plot box; a value outside this range is
     * drawn outside the box.
     */
    private final float top;
    private final float bottom;
    private final TianqiWeather30Bean.UptempBean.DataBeanX.CdateBeanX warmDate;
    private final TianqiWeather30Bean.LowtempBean.DataBean.CdateBean coolDate;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public CustomCurveChart(Context context, String[] xLabels, String[] yLabels, List<Float> values, float top,
                            float bottom, TianqiWeather30Bean.UptempBean.DataBeanX.CdateBeanX warmDate,
                            TianqiWeather30Bean.LowtempBean.DataBean.CdateBean coolDate) {
        super(context);
        // Null inputs become empty, so the loops and size checks in onDraw need no null guards.
        this.xLabels = xLabels == null ? new String[0] : xLabels;
        this.yLabels = yLabels == null ? new String[0] : yLabels;
        this.values = values == null ? new ArrayList<Float>() : values;
        this.top = top;
        this.bottom = bottom;
        this.warmDate = warmDate;
        this.coolDate = coolDate;
        density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        linePaint.setColor(Color.parseColor("#0FA2EF"));
        pointPaint.setColor(Color.parseColor("#0FA2EF"));
        textPaint.setTextSize(10 * density);
        textPaint.setColor(Color.parseColor("#999999"));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.parseColor("#DDDDDD"));
        // Dash pattern of 4 dp drawn, 4 dp skipped.
        gridPaint.setPathEffect(new DashPathEffect(new float[]{4 * density, 4 * density}, 0));
    }

    /**
     * The plot edges are recomputed from the current size and padding on each call, so they follow
     * layout changes; the 36 dp left margin leaves room for the right-aligned y labels, and the 20
     * dp bottom margin for the date labels.
     */
    private float plotLeft() {
        return getPaddingLeft() + 36 * density;
    }

    private float plotRight() {
        return getWidth() - getPaddingRight() - 12 * density;
    }

    private float plotTop() {
        return getPaddingTop() + 12 * density;
    }

    private float plotBottom() {
        return getHeight() - getPaddingBottom() - 20 * density;
    }

    /**
     * Y of a value: top at the top of the plot, bottom at its bottom.
     */
    public float valueToY(float value) {
        // An empty range would divide by zero, so every value is then drawn on the vertical middle
        // line.
        if (top == bottom) {
            return (plotTop() + plotBottom()) / 2;
        }
        // Example: top 30, bottom 10, plot from y 20 to 200: value 25 gives 20 + (5 / 20) * 180 =
        // 65.
        return plotTop() + (top - value) / (top - bottom) * (plotBottom() - plotTop());
    }

    /**
     * X of day {@code index}: the days spread evenly over the plot width.
     */
    public float indexToX(int index) {
        int count = values.size();
        // With zero or one day there is no spacing to compute (count - 1 would be 0), so the point
        // is centred.
        if (count <= 1) {
            return (plotLeft() + plotRight()) / 2;
        }
        // Example: plot from x 100 to 500 with 5 days: index 2 gives 100 + 2 * 400 / 4 = 300.
        return plotLeft() + index * (plotRight() - plotLeft()) / (count - 1);
    }

    /**
     * Returns the first exact match, or -1 for a null date or one not among the labels.
     */
    private int indexOfDate(String date) {
        if (date == null) {
            return -1;
        }
        for (int i = 0; i < xLabels.length; i++) {
            if (date.equals(xLabels[i])) {
                return i;
            }
        }
        return -1;
    }

    private void shade(Canvas canvas, String start, String end, int color) {
        int from = indexOfDate(start);
        int to = indexOfDate(end);
        // If either end date is not a label, nothing is shaded.
        if (from < 0 || to < 0) {
            return;
        }
        areaPaint.setColor(color);
        // Taking min and max lets the range work even when its end date comes before its start.
        float left = indexToX(Math.min(from, to));
        float right = indexToX(Math.max(from, to));
        // A one-day range has zero width; widening it by 2 dp on each side keeps it visible.
        if (right - left < 4 * density) {
            left -= 2 * density;
            right += 2 * density;
        }
        canvas.drawRect(left, plotTop(), right, plotBottom(), areaPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wants the full screen width and 180 dp of height; resolveSize lets the parent's measure
        // spec limit or override both.
        setMeasuredDimension(resolveSize(getResources().getDisplayMetrics().widthPixels, widthMeasureSpec),
                resolveSize((int) (180 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Shading is drawn first, so the grid, curve and dots are painted over it.
        if (warmDate != null) {
            shade(canvas, warmDate.getStart_date(), warmDate.getEnd_date(), Color.parseColor("#22FF6E58"));
        }
        if (coolDate != null) {
            shade(canvas, coolDate.getStart_date(), coolDate.getEnd_date(), Color.parseColor("#220FA2EF"));
        }

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < yLabels.length; i++) {
            float y = labelY(i);
            canvas.drawLine(plotLeft(), y, plotRight(), y, gridPaint);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            // Subtracting half of ascent plus descent centres the text vertically on the grid
            // line.
            canvas.drawText(yLabels[i], plotLeft() - 4 * density, y - (fm.ascent + fm.descent) / 2, textPaint);
        }

        int count = values.size();
        // With no values only the grid is drawn; the path below needs values.get(0).
        if (count == 0) {
            return;
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        // First, middle and last day; with one or two days some indices repeat and the same label
        // is drawn twice in the same place.
        int[] labelled = {0, count / 2, count - 1};
        for (int index : labelled) {
            // A date is skipped when xLabels is shorter than values or holds null there.
            if (index < xLabels.length && xLabels[index] != null) {
                canvas.drawText(xLabels[index], indexToX(index), plotBottom() + 14 * density, textPaint);
            }
        }

        Path path = new Path();
        float prevX = indexToX(0);
        float prevY = valueToY(values.get(0));
        path.moveTo(prevX, prevY);
        for (int i = 1; i < count; i++) {
            float x = indexToX(i);
            float y = valueToY(values.get(i));
            float midX = (prevX + x) / 2;
            // Both control points sit at the horizontal midpoint, one at each end's height, so the
            // curve is flat at every point and stays between the two heights.
            path.cubicTo(midX, prevY, midX, y, x, y);
            prevX = x;
            prevY = y;
        }
        canvas.drawPath(path, linePaint);
        // The dots are drawn after the line so they sit on top of it.
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(indexToX(i), valueToY(values.get(i)), 2 * density, pointPaint);
        }
    }

    /**
     * A y label is drawn at the value it names ("3.0°" at 3); a label that is not a number is
     * spread evenly from bottom to top.
     */
    private float labelY(int i) {
        try {
            // The degree sign and whitespace are stripped before parsing, so "3.0°" becomes 3.0
            // and is placed with valueToY(3).
            return valueToY(Float.parseFloat(yLabels[i].replace("°", "").trim()));
        } catch (NumberFormatException e) {
            // Example: five non-numeric labels, i = 1 gives fraction 0.25, a quarter of the way up
            // from the bottom; a single label goes to the middle.
            float fraction = yLabels.length == 1 ? 0.5f : (float) i / (yLabels.length - 1);
            return plotBottom() - fraction * (plotBottom() - plotTop());
        }
    }
}
