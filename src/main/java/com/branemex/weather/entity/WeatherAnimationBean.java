/*
 * Carries a time value, an integer weather state and an int background color together. Every
 * setter returns this, so a bean can be built in one chained expression.
 */
package com.branemex.weather.entity;

public class WeatherAnimationBean {

    private int time;

    /**
     * 天气状态  整数
     */
    private int weatherState;

    /**
     * Stored as a plain int; nothing here converts or validates it, so any int value is kept
     * exactly as given.
     */
    private int weatherBackgroundColor;


    public int getTime() {
        return time;
    }

    public WeatherAnimationBean setTime(int time) {
        this.time = time;
        return this;
    }

    public int getWeatherState() {
        return weatherState;
    }

    public WeatherAnimationBean setWeatherState(int weatherState) {
        this.weatherState = weatherState;
        return this;
    }

    public int getWeatherBackgroundColor() {
        return weatherBackgroundColor;
    }

    public WeatherAnimationBean setWeatherBackgroundColor(int weatherBackgroundColor) {
        this.weatherBackgroundColor = weatherBackgroundColor;
        return this;
    }
}
