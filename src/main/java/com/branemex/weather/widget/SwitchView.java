/*
 * Draws a two-state switch itself and flips the state on each click. toggle stores the new state
 * first and only then calls the listener's on or off method, so the listener already sees the new
 * value through isOpened. setOpened changes the state without notifying anyone, which suits
 * callers that set the state in code. The default size is 50 by 30 dp unless the parent's measure
 * spec says otherwise.
 */
package com.branemex.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a rounded track with a round thumb, green and thumb on the right when on.
 * A tap flips it and tells the listener which way it went.
 */
public class SwitchView extends View {
    private boolean opened;
    private OnStateChangedListener onStateChangedListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    private void toggle() {
        setOpened(!opened);
        if (onStateChangedListener != null) {
            if (opened) {
                onStateChangedListener.toggleToOn();
            } else {
                onStateChangedListener.toggleToOff();
            }
        }
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * Sets the state without telling the listener.
     */
    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        onStateChangedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize uses the wanted size under an unspecified spec, caps it at the given size
        // under at-most, and takes the spec's size outright under exactly.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // Using half the height makes the track's ends semicircles and also places the thumb's
        // centre line.
        float radius = h / 2;
        rect.set(0, 0, w, h);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(opened ? Color.parseColor("#4EBB7F") : Color.parseColor("#E3E3E3"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        // The thumb is inset by 8% of the height: at a height of 60 px the radius is 30 and the
        // thumb radius is 30 - 4.8 = 25.2.
        float inset = h * 0.08f;
        // The thumb centre sits one radius in from whichever end matches the current state.
        float cx = opened ? w - radius : radius;
        canvas.drawCircle(cx, radius, radius - inset, paint);
    }

    public interface OnStateChangedListener {
        void toggleToOn();

        void toggleToOff();
    }
}
