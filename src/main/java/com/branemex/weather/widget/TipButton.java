/*
 * Draws the radio button as usual and, while tipOn is set, paints a red dot with a 4 dp radius
 * over it. setTipOn redraws at once.
 */
package com.branemex.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * A bottom tab button that can show a small red dot at its top right, e.g. for unread news.
 */
public class TipButton extends RadioButton {
    private boolean tipOn;
    private final Paint tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TipButton(Context context) {
        this(context, null);
    }

    public TipButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.radioButtonStyle);
    }

    public TipButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tipPaint.setColor(Color.parseColor("#FF3B30"));
    }

    public boolean isTipOn() {
        return tipOn;
    }

    public void setTipOn(boolean tipOn) {
        this.tipOn = tipOn;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tipOn) {
            float radius = 4 * getResources().getDisplayMetrics().density;
            // The dot is centred one sixth of the width to the right of the middle: at a width of
            // 120 px, x is 60 + 20 = 80.
            float cx = getWidth() / 2f + getWidth() / 6f;
            // Its centre sits two radii below the top padding, so its top edge is one radius
            // inside the padding.
            canvas.drawCircle(cx, getPaddingTop() + radius * 2, radius, tipPaint);
        }
    }
}
