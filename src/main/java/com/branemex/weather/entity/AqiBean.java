/*
 * Mutable display model for one air-quality level: a numeric AQI, a name, a color int, a Drawable
 * and a resource id. Each setter returns this, so a level can be built in one chained expression.
 */
package com.branemex.weather.entity;

import android.graphics.drawable.Drawable;

public class AqiBean {
    private int Aqi;
    /**
     * A plain int color value, not a resource id, unlike resId.
     */
    private int AqiColor;
    /**
     * Holds a Drawable object directly. It is independent of resId, and either can be set without
     * the other.
     */
    private Drawable AqiDrawable;
    private String AqiName;
    /**
     * Defaults to 0 when never set.
     */
    private int resId;

    public int getResId() {
        return resId;
    }

    public AqiBean setResId(int resId) {
        this.resId = resId;
        return this;
    }
    public int getAqi() {
        return Aqi;
    }

    public AqiBean setAqi(int aqi) {
        Aqi = aqi;
        return this;
    }

    public String getAqiName() {
        return AqiName;
    }

    public AqiBean setAqiName(String aqiName) {
        AqiName = aqiName;
        return this;
    }

    public int getAqiColor() {
        return AqiColor;
    }

    public AqiBean setAqiColor(int aqiColor) {
        AqiColor = aqiColor;
        return this;
    }

    public Drawable getAqiDrawable() {
        return AqiDrawable;
    }

    public AqiBean setAqiDrawable(Drawable aqiDrawable) {
        AqiDrawable = aqiDrawable;
        return this;
    }
}
