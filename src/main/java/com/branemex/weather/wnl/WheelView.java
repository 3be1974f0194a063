/*
 * Draws up to five rows of adapter text centred on currentItem, with two thin lines framing the
 * middle row, and changes currentItem from vertical drags. ACTION_DOWN records the touch position
 * and the item under it at that moment. Each ACTION_MOVE then recomputes the target item from
 * those two values, so the item follows the finger's total travel. Every change, whether from a
 * drag or from setCurrentItem, goes through the same clamp-and-notify path, and scroll listeners
 * only hear when a gesture starts and ends. Row height comes from the adapter's styled item, so
 * measure, draw and touch all use one row size.
 */
package com.branemex.weather.wnl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker wheel over a NumericWheelAdapter: the current item in the middle row, two neighbours
 * above and below. A vertical drag moves the current item one row per row height; every change
 * of the current item is told to the changing listeners.
 */
public class WheelView extends View {

    /**
     * This count sets both the measured height (five rows) and the drawn offsets, which run from
     * -2 to 2 by integer division.
     */
    private static final int VISIBLE_ITEMS = 5;

    private NumericWheelAdapter viewAdapter;
    private int currentItem;
    /**
     * Listeners are notified through a copy of this list, so a listener may add or remove
     * listeners from inside onChanged.
     */
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * These three fields are set on ACTION_DOWN and read on ACTION_MOVE; dragging is cleared on
     * ACTION_UP or ACTION_CANCEL.
     */
    private float downY;
    private int downItem;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(NumericWheelAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // Layout is requested again because the row height, and with it the measured height,
        // depends on the adapter.
        requestLayout();
        invalidate();
    }

    public NumericWheelAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Moves to an item, kept inside the adapter's items; there is no animation, so animated only
     * keeps the android-wheel signature.
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        // Out-of-range indexes are pinned to the ends: with 12 items, 15 becomes 11 and -3 becomes
        // 0.
        index = Math.max(0, Math.min(count - 1, index));
        // Listeners hear only real changes, with the old and new index; setting the current index
        // again does nothing.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            invalidate();
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, currentItem);
            }
        }
    }

    private int itemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private TextView sample(int index) {
        return viewAdapter.getItem(index);
    }

    private int rowHeight() {
        if (viewAdapter == null || itemsCount() == 0) {
            return (int) (36 * getResources().getDisplayMetrics().density);
        }
        // Item 0's styled view sets the height of every row: the font's full bottom-to-top span
        // plus 16 dp of padding.
        TextPaint paint = sample(0).getPaint();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return (int) (metrics.bottom - metrics.top + 16 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = (int) (80 * getResources().getDisplayMetrics().density);
        }
        // AT_MOST and UNSPECIFIED both get the five-row height; only EXACTLY overrides it.
        int height = rowHeight() * VISIBLE_ITEMS;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        int row = rowHeight();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - row / 2f, getWidth(), centerY - row / 2f, linePaint);
        canvas.drawLine(0, centerY + row / 2f, getWidth(), centerY + row / 2f, linePaint);
        for (int offset = -VISIBLE_ITEMS / 2; offset <= VISIBLE_ITEMS / 2; offset++) {
            int index = currentItem + offset;
            if (index < 0 || index >= count) {
                continue;
            }
            TextView view = sample(index);
            TextPaint paint = view.getPaint();
            paint.setColor(view.getCurrentTextColor());
            // Rows fade with their distance from the middle: alpha is 255 at offset 0, 185 at ±1
            // and 115 at ±2.
            paint.setAlpha(offset == 0 ? 255 : 255 - 70 * Math.abs(offset));
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // ascent is negative, so subtracting half of ascent plus descent puts the middle of
            // the glyphs on the row's centre; with a 40 px row and centerY 100, the row above is
            // centred at 60.
            float baseline = centerY + offset * row - (metrics.ascent + metrics.descent) / 2;
            CharSequence text = viewAdapter.getItemText(index);
            canvas.drawText(text == null ? "" : text.toString(), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the events unconsumed, so a disabled or empty wheel lets touches
        // pass on.
        if (!isEnabled() || itemsCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downItem = currentItem;
                dragging = true;
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingStarted(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Moving the finger up raises the index: with 40 px rows, a touch down at y
                    // 200 that moves to 130 gives 70 / 40 = 1.75, which rounds to 2 items past
                    // downItem before setCurrentItem clamps it.
                    setCurrentItem(downItem + Math.round((downY - event.getY()) / rowHeight()));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingFinished(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
