package com.branemex.weather.wnl;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Items of a WheelView: the numbers from a minimum to a maximum, each followed by an optional
 * unit (年, 月, 日). Subclasses may show other texts and style the item views.
 */
public class NumericWheelAdapter {

    private final Context context;
    private final int minValue;
    private int maxValue;
    private int textSize = 18;
    private String textType = "";

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this.context = context;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public Context getContext() {
        return context;
    }

    public int getItemsCount() {
        return Math.max(0, maxValue - minValue + 1);
    }

    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        return (minValue + index) + textType;
    }

    /** A styled view of one item */
    public TextView getItem(int index) {
        TextView view = new TextView(context);
        configureTextView(view);
        view.setText(getItemText(index));
        return view;
    }

    protected void configureTextView(TextView view) {
        view.setTextColor(Color.parseColor("#333333"));
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        view.setLines(1);
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /** The unit put after each number */
    public void setTextType(String textType) {
        this.textType = textType == null ? "" : textType;
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }
}
