/*
 * A LinearLayout subclass that adds nothing: its three constructors only pass their arguments on,
 * so it measures, lays out and draws exactly as LinearLayout does.
 */
package com.branemex.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The root layout of a news list page.
 */
public class MyLinerLayout extends LinearLayout {

    public MyLinerLayout(Context context) {
        super(context);
    }

    public MyLinerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLinerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
