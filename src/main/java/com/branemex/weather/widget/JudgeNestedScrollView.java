/*
 * Decides, per gesture, whether this NestedScrollView takes over a touch from its children. The
 * down position is saved on each press. On each move the view stays out while scrolling is
 * switched off, or when the drag is mainly horizontal and beyond the touch slop; otherwise
 * NestedScrollView's own rule decides.
 */
package com.branemex.weather.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A NestedScrollView that can be told to stop taking touches from its children (setNeedScroll
 * false, e.g. once an inner list should scroll instead), and that leaves mainly horizontal drags to
 * its children in any case.
 */
public class JudgeNestedScrollView extends NestedScrollView {
    private boolean needScroll = true;
    private float downX;
    private float downY;
    private final int touchSlop;

    public JudgeNestedScrollView(Context context) {
        this(context, null);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // The parent still sees the down event so its drag tracking is set up for a later
                // move, but its result is ignored so children always receive the press.
                super.onInterceptTouchEvent(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                // While switched off, moves are never taken, whatever their direction, until
                // setNeedScroll(true) is called.
                if (!needScroll) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Example with slop 16: dx 30 and dy 10 leave the move to the child; dx 10 and dy
                // 5 is under the slop and goes to the parent rule.
                if (dx > dy && dx > touchSlop) {
                    return false;
                }
                return super.onInterceptTouchEvent(ev);
            default:
                return super.onInterceptTouchEvent(ev);
        }
    }
}
