package com.branemex.weather.wnl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * ViewFlipper that survives being detached while its receiver is already gone (the popup window
 * holding it is dismissed and removed at once).
 */
public class MViewFlipper extends ViewFlipper {

    public MViewFlipper(Context context) {
        super(context);
    }

    public MViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
        } catch (IllegalArgumentException e) {
            stopFlipping();
        }
    }
}
