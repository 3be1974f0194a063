/*
 * Single-method callback through which a MotionEvent is handed to an implementer.
 */
package com.branemex.weather.listener;

import android.view.MotionEvent;

public interface WeatherTouchListener {
    void onTouchEvent(MotionEvent motionEvent);
}
