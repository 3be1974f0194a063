/*
 * Holds a single private text size value with no accessors.
 */
package com.branemex.weather.widget.aqi;

public class AqiViewBean {
    private int textSize;
}
