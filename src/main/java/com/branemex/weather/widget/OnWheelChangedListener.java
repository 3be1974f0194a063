package com.branemex.weather.widget;

/**
 * Told when the selected row of a WheelView changes.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheelView, int oldIndex, int newIndex);
}
