/*
 * Draws a ring of arcs, one per Data entry in list order, starting at twelve o'clock and running
 * clockwise, and beside it one legend row per entry. setData copies the list and redraws.
 * sweepAngles turns the counts into degrees, treating negative counts as zero. onDraw lays the
 * ring out in a square that fits both the height and half the width, then places the legend to its
 * right.
 */
package com.branemex.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A ring chart of how many days each kind of weather has, with a legend (colour, icon, text) to
 * its right. Each slice's angle is its share of the total count.
 */
public class YtPieView extends View {
    private final List<Data> datas = new ArrayList<>();
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public YtPieView(Context context) {
        this(context, null);
    }

    public YtPieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YtPieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextSize(13 * density);
        textPaint.setColor(Color.parseColor("#333333"));
    }

    public void setData(List<Data> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        invalidate();
    }

    /**
     * Sweep angle of each slice in degrees; all zero when the counts add up to nothing.
     */
    public static float[] sweepAngles(List<Data> list) {
        // Negative counts count as zero, both in the total and in their own slice, so together the
        // slices fill the full circle: counts of 3, 1 and -2 give 270, 90 and 0.
        float[] sweeps = new float[list.size()];
        int total = 0;
        for (Data data : list) {
            total += Math.max(0, data.num);
        }
        if (total == 0) {
            // Returning the zero array means no arcs are drawn instead of dividing by zero.
            return sweeps;
        }
        for (int i = 0; i < list.size(); i++) {
            sweeps[i] = 360f * Math.max(0, list.get(i).num) / total;
        }
        return sweeps;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (300 * density), widthMeasureSpec),
                resolveSize((int) (150 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (datas.isEmpty()) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // The square's side is the padded height or half the width, whichever is smaller.
        float size = Math.min(getHeight() - getPaddingTop() - getPaddingBottom(), getWidth() / 2f);
        // The stroke is a sixth of the side and is centred on the oval, so the oval is inset by
        // half a stroke on each side to keep the ring inside the square: with a side of 120 px,
        // the stroke is 20 and the oval is 100.
        float ring = size / 6;
        float left = getPaddingLeft() + ring / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2 + ring / 2;
        oval.set(left, top, left + size - ring, top + size - ring);
        arcPaint.setStrokeWidth(ring);
        float[] sweeps = sweepAngles(datas);
        // -90 degrees is twelve o'clock, and positive sweeps go clockwise.
        float start = -90;
        for (int i = 0; i < datas.size(); i++) {
            arcPaint.setColor(datas.get(i).color);
            canvas.drawArc(oval, start, sweeps[i], false, arcPaint);
            start += sweeps[i];
        }

        // The legend starts 20 dp to the right of the square.
        float legendX = getPaddingLeft() + size + 20 * density;
        // Rows are 28 dp high unless that many rows would not fit the padded height, in which case
        // they share it evenly; the block is centred vertically.
        float rowHeight = Math.min(28 * density, (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) datas.size());
        float legendTop = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - rowHeight * datas.size()) / 2;
        float icon = Math.min(rowHeight * 0.8f, 20 * density);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (int i = 0; i < datas.size(); i++) {
            Data data = datas.get(i);
            float cy = legendTop + rowHeight * i + rowHeight / 2;
            dot.setColor(data.color);
            canvas.drawCircle(legendX + 4 * density, cy, 4 * density, dot);
            float x = legendX + 12 * density;
            // With no icon the text starts right after the dot; with one, it moves past the icon
            // plus a 6 dp gap.
            if (data.iconRes != 0) {
                Drawable drawable = ContextCompat.getDrawable(getContext(), data.iconRes);
                if (drawable != null) {
                    drawable.setBounds((int) x, (int) (cy - icon / 2), (int) (x + icon), (int) (cy + icon / 2));
                    drawable.draw(canvas);
                }
                x += icon + 6 * density;
            }
            canvas.drawText(data.text == null ? "" : data.text, x, cy - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    /**
     * One slice: legend text, day count, colour and weather icon (0 for none).
     */
    public static class Data {
        public final String text;
        public final int num;
        public final int color;
        public final int iconRes;

        public Data(String text, int num, int color, int iconRes) {
            this.text = text;
            this.num = num;
            this.color = color;
            this.iconRes = iconRes;
        }
    }
}
