/*
 * Places circleCount dots in a centred row. onMeasure and preparePoints share one spacing formula;
 * circlePoints holds each dot's x centre and radii its current radius. Pager callbacks change only
 * radii and currentIndex. setCircleCount alone rebuilds nothing, so notifyDataSetChanged or a size
 * change must follow it before the dots match the new count.
 */
package com.soldetec.commonlibrary.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Page dots for a MagicIndicator: one circle per page, the current page's circle larger and in
 * the selected colour, growing and shrinking as the pager scrolls. Tapping a circle reports its
 * index to the OnCircleClickListener.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Parallel to radii. Both lists are rebuilt together by preparePoints, and index i stands for
     * page i.
     */
    private final List<Float> circlePoints = new ArrayList<>();
    private final List<Float> radii = new ArrayList<>();

    private int minRadius;
    private int maxRadius;
    private int circleSpacing;
    private int normalCircleColor = Color.LTGRAY;
    private int selectedCircleColor = Color.GRAY;
    private int circleCount;
    private int currentIndex;

    private OnCircleClickListener circleClickListener;
    private float downX;
    private float downY;
    private final int touchSlop;

    public ScaleCircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to px with rounding. Density 2 gives minRadius 6, maxRadius 8 and
        // circleSpacing 16.
        minRadius = (int) (3 * density + 0.5f);
        maxRadius = (int) (4 * density + 0.5f);
        circleSpacing = (int) (8 * density + 0.5f);
        touchSlop = android.view.ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setStyle(Paint.Style.FILL);
    }

    public void setCircleCount(int count) {
        circleCount = count;
        // Clamps the current index into the new range; a count of 0 leaves it at 0.
        if (currentIndex >= count) {
            currentIndex = Math.max(0, count - 1);
        }
    }

    public void setNormalCircleColor(int normalCircleColor) {
        this.normalCircleColor = normalCircleColor;
        invalidate();
    }

    public void setSelectedCircleColor(int selectedCircleColor) {
        this.selectedCircleColor = selectedCircleColor;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener circleClickListener) {
        this.circleClickListener = circleClickListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each step between dots is one small diameter plus the spacing, and one large diameter is
        // reserved. For example, 3 dots at density 2 give 2*(12+16)+16 = 72 plus padding. A count
        // of zero or less measures to width 0, ignoring padding.
        int width = circleCount <= 0 ? 0
                : (circleCount - 1) * (minRadius * 2 + circleSpacing) + maxRadius * 2 + getPaddingLeft() + getPaddingRight();
        int height = maxRadius * 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        preparePoints();
    }

    private void preparePoints() {
        circlePoints.clear();
        radii.clear();
        if (circleCount <= 0) {
            return;
        }
        int total = (circleCount - 1) * (minRadius * 2 + circleSpacing) + maxRadius * 2;
        // Centres the row in the actual width and puts the first centre maxRadius in from the
        // row's start. Padding is not used here. For example, width 100 and total 72 give centres
        // at 22, 50 and 78.
        float start = (getWidth() - total) / 2f + maxRadius;
        for (int i = 0; i < circleCount; i++) {
            circlePoints.add(start + i * (minRadius * 2 + circleSpacing));
            radii.add((float) (i == currentIndex ? maxRadius : minRadius));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        for (int i = 0; i < circlePoints.size(); i++) {
            // Colour follows currentIndex, which changes only on selection, while sizes follow the
            // scroll.
            paint.setColor(i == currentIndex ? selectedCircleColor : normalCircleColor);
            canvas.drawCircle(circlePoints.get(i), cy, radii.get(i), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (circleClickListener == null) {
            // With no listener, touches get default View handling.
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Consuming DOWN makes the same gesture's UP arrive here.
                return true;
            case MotionEvent.ACTION_UP:
                // Counts as a tap only if the finger moved no more than touch slop on both axes.
                // Otherwise the gesture is consumed without a callback.
                if (Math.abs(event.getX() - downX) <= touchSlop && Math.abs(event.getY() - downY) <= touchSlop) {
                    int nearest = -1;
                    float best = Float.MAX_VALUE;
                    // Uses horizontal distance only, so any tap maps to some dot. A tie goes to
                    // the lower index because the comparison is strict.
                    for (int i = 0; i < circlePoints.size(); i++) {
                        float distance = Math.abs(circlePoints.get(i) - event.getX());
                        if (distance < best) {
                            best = distance;
                            nearest = i;
                        }
                    }
                    if (nearest != -1) {
                        circleClickListener.onClick(nearest);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Ignores scroll events that arrive before the points exist or that fall outside the dot
        // range.
        if (radii.isEmpty() || position < 0 || position >= radii.size()) {
            return;
        }
        // Clamped, so on the last page next equals position and no neighbour grows.
        int next = Math.min(position + 1, radii.size() - 1);
        for (int i = 0; i < radii.size(); i++) {
            radii.set(i, (float) minRadius);
        }
        // The two radii always sum to min+max. For example, min 6, max 8 and offset 0.25 give 7.5
        // for this page and 6.5 for the next.
        float grow = (maxRadius - minRadius) * positionOffset;
        radii.set(position, maxRadius - grow);
        if (next != position) {
            radii.set(next, minRadius + grow);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // The position is stored without a range check.
        currentIndex = position;
        for (int i = 0; i < radii.size(); i++) {
            radii.set(i, (float) (i == position ? maxRadius : minRadius));
        }
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Once scrolling settles, the radii snap to exact sizes for currentIndex, clearing any
        // in-between size left by the last scroll offset.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            onPageSelected(currentIndex);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Rebuilds points from the current width, and requestLayout re-measures for the new count.
        // If the size then changes, onSizeChanged rebuilds the points again.
        preparePoints();
        requestLayout();
        invalidate();
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    public interface OnCircleClickListener {
        void onClick(int index);
    }
}
