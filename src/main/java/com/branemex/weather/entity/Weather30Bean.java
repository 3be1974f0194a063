/*
 * Holds one forecast day as strings for date, week, htemp and ltemp, weather, wind, aqi and
 * img_num, with no logic beyond accessors. Its two wind fields carry both Gson and fastjson
 * annotations so that either parser maps the same keys.
 */
package com.branemex.weather.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

/**
 * One day of a scenic spot's forecast.
 */
public class Weather30Bean {
    private String date;
    private String week;
    private String htemp;
    private String ltemp;
    private String weather;
    /**
     * Gson and fastjson both read the key "WD" or "wD" into this field and both write "WD".
     * WeatherInformationBean.Weather30Bean is a separate class with the same simple name and more
     * fields, so the two are not interchangeable.
     */
    @SerializedName(value = "WD", alternate = {"wD"})
    @JSONField(name = "WD", alternateNames = {"wD"})
    private String WD;
    /**
     * Same two-library mapping for "WS", with "wS" also accepted on input.
     */
    @SerializedName(value = "WS", alternate = {"wS"})
    @JSONField(name = "WS", alternateNames = {"wS"})
    private String WS;
    private String aqi;
    private String img_num;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getHtemp() {
        return htemp;
    }

    public void setHtemp(String htemp) {
        this.htemp = htemp;
    }

    public String getLtemp() {
        return ltemp;
    }

    public void setLtemp(String ltemp) {
        this.ltemp = ltemp;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getWD() {
        return WD;
    }

    public void setWD(String WD) {
        this.WD = WD;
    }

    public String getWS() {
        return WS;
    }

    public void setWS(String WS) {
        this.WS = WS;
    }

    public String getAqi() {
        return aqi;
    }

    public void setAqi(String aqi) {
        this.aqi = aqi;
    }

    public String getImg_num() {
        return img_num;
    }

    public void setImg_num(String img_num) {
        this.img_num = img_num;
    }
}
