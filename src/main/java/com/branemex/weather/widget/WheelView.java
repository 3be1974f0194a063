/*
 * Shows up to five rows of entries centred on the selected index and turns vertical drags into
 * selection changes. A touch records the starting y and index. Each move converts the distance
 * dragged into whole rows, selects that many rows away from the start through setCurrentIndex,
 * clamped to the list, and keeps the leftover as an offset that shifts the drawn text until the
 * finger lifts. setCurrentIndex is the only method that notifies the listener, and it does so only
 * when the index actually changes.
 */
package com.branemex.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker wheel: the selected entry in the middle, its neighbours above and below, smaller and
 * paler. Dragging moves the selection one row per row height; the listener hears every change of
 * the selected index, whether by drag or by setCurrentIndex.
 */
public class WheelView extends View {
    private static final int VISIBLE_ROWS = 5;

    private final List<Object> entries = new ArrayList<>();
    private int currentIndex;
    private OnWheelChangedListener onWheelChangedListener;
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint otherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Drag state: the y and the index at touch-down, and the part of the drag smaller than one
     * row, which offsets the drawing.
     */
    private float downY;
    private int downIndex;
    private float dragOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        selectedPaint.setTextSize(18 * density);
        selectedPaint.setColor(Color.parseColor("#333333"));
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        otherPaint.setTextSize(15 * density);
        otherPaint.setColor(Color.parseColor("#AAAAAA"));
        otherPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(density);
    }

    /**
     * Replaces the entries. The selected index stays where it was, moved back inside the new list
     * if it is shorter; no change is reported.
     */
    public void setEntries(List<String> list) {
        entries.clear();
        if (list != null) {
            entries.addAll(list);
        }
        // An empty list leaves the index at 0, so getCurrentItem then returns null.
        if (currentIndex >= entries.size()) {
            currentIndex = Math.max(0, entries.size() - 1);
        }
        invalidate();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        onWheelChangedListener = listener;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Selects an entry; an index outside the entries is ignored.
     */
    public void setCurrentIndex(int index) {
        if (index < 0 || index >= entries.size()) {
            return;
        }
        int old = currentIndex;
        currentIndex = index;
        invalidate();
        // Only a real change is reported, so repeated calls with the same index during a drag stay
        // silent.
        if (old != index && onWheelChangedListener != null) {
            onWheelChangedListener.onChanged(this, old, index);
        }
    }

    /**
     * The selected entry, or null when there are no entries.
     */
    public Object getCurrentItem() {
        return getItem(currentIndex);
    }

    public Object getItem(int index) {
        if (index < 0 || index >= entries.size()) {
            return null;
        }
        return entries.get(index);
    }

    private float rowHeight() {
        // Before layout the height is 0, so twice the selected text size is used instead.
        return getHeight() > 0 ? getHeight() / (float) VISIBLE_ROWS : selectedPaint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows, each twice the selected text size, plus padding, and a width of four
        // text sizes: at 18 dp and density 2, the 36 px text gives a height of 360 px and a width
        // of 144 px.
        int wanted = (int) (selectedPaint.getTextSize() * 2 * VISIBLE_ROWS);
        int height = resolveSize(wanted + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int width = resolveSize((int) (selectedPaint.getTextSize() * 4), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || entries.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downIndex = currentIndex;
                dragOffset = 0;
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float moved = event.getY() - downY;
                // Rounding switches rows at the halfway point: with 60 px rows, a 100 px drag
                // downward rounds to 2 rows, leaves an offset of -20 px, and selects the entry two
                // above the starting one.
                int rows = Math.round(moved / rowHeight());
                dragOffset = moved - rows * rowHeight();
                setCurrentIndex(clamp(downIndex - rows));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dropping the leftover makes the text snap back to rest on the selected row.
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private int clamp(int index) {
        return Math.max(0, Math.min(entries.size() - 1, index));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = rowHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // The two lines bound the middle row and are one row height apart.
        canvas.drawLine(0, centerY - row / 2, getWidth(), centerY - row / 2, linePaint);
        canvas.drawLine(0, centerY + row / 2, getWidth(), centerY + row / 2, linePaint);
        // Draws one row past the visible five on each side, so rows that are partly dragged into
        // view at the edges are drawn too; with 5 rows this is 3.
        int half = VISIBLE_ROWS / 2 + 1;
        for (int i = currentIndex - half; i <= currentIndex + half; i++) {
            if (i < 0 || i >= entries.size()) {
                continue;
            }
            Paint paint = i == currentIndex ? selectedPaint : otherPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting the mean of ascent and descent centres the glyphs vertically on each
            // row's middle.
            float y = centerY + (i - currentIndex) * row + dragOffset - (fm.ascent + fm.descent) / 2;
            canvas.drawText(String.valueOf(entries.get(i)), centerX, y, paint);
        }
    }
}
