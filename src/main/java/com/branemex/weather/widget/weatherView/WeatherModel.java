/*
 * Plain holder of one column's values, with a getter and setter for each field. BaseDayWeatherView
 * reads every field to fill a WeatherItemView. WeatherView2 reads only the week, day weather,
 * wind, day picture, AQI and day temperature.
 */
package com.branemex.weather.widget.weatherView;

import com.branemex.weather.entity.AqiBean;

/**
 * One column of a weather chart: a day (15-day charts) or an hour (24-hour chart). The hourly
 * charts carry the AQI name in nightWeather.
 */
public class WeatherModel {
    /**
     * Weekday label; the hourly chart puts the hour here. BaseDayWeatherView shows null as an
     * empty string.
     */
    private String week;
    private String date;
    private String dayWeather;
    private String nightWeather;
    /**
     * The high temperature; in the hourly chart, the only temperature plotted.
     */
    private int dayTemp;
    /**
     * The low temperature, plotted as the second line of the day chart only.
     */
    private int nightTemp;
    /**
     * Drawable ids; 0 means no picture.
     */
    private int dayPic;
    /**
     * Passed with the isWorld flag to WeatherItemView.setNightImg.
     */
    private int nightPic;
    private String windOrientation;
    private String windLevel;
    /**
     * Passed with the isWorld flag to setAqi in both charts.
     */
    private AqiBean aqiBean;
    /**
     * Scenic spot charts use dark text on a light background.
     */
    private boolean scenicView;

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDayWeather() {
        return dayWeather;
    }

    public void setDayWeather(String dayWeather) {
        this.dayWeather = dayWeather;
    }

    public String getNightWeather() {
        return nightWeather;
    }

    public void setNightWeather(String nightWeather) {
        this.nightWeather = nightWeather;
    }

    public int getDayTemp() {
        return dayTemp;
    }

    public void setDayTemp(int dayTemp) {
        this.dayTemp = dayTemp;
    }

    public int getNightTemp() {
        return nightTemp;
    }

    public void setNightTemp(int nightTemp) {
        this.nightTemp = nightTemp;
    }

    public int getDayPic() {
        return dayPic;
    }

    public void setDayPic(int dayPic) {
        this.dayPic = dayPic;
    }

    public int getNightPic() {
        return nightPic;
    }

    public void setNightPic(int nightPic) {
        this.nightPic = nightPic;
    }

    public String getWindOrientation() {
        return windOrientation;
    }

    public void setWindOrientation(String windOrientation) {
        this.windOrientation = windOrientation;
    }

    public String getWindLevel() {
        return windLevel;
    }

    public void setWindLevel(String windLevel) {
        this.windLevel = windLevel;
    }

    public AqiBean getAqiBean() {
        return aqiBean;
    }

    public void setAqiBean(AqiBean aqiBean) {
        this.aqiBean = aqiBean;
    }

    public boolean isScenicView() {
        return scenicView;
    }

    public void setScenicView(boolean scenicView) {
        this.scenicView = scenicView;
    }
}
