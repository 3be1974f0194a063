/*
 * Mutable holder of one place's detail: descriptive text fields, a BaseBean with the current
 * weather summary, and a list of Weather30Bean entries. Nothing is checked or derived here, so
 * every getter may return null until its setter runs. Values that look numeric, such as distance,
 * lat, lng and the temperatures, stay as text, and callers must parse them.
 */
package com.branemex.weather.entity;

import java.util.List;

/**
 * Detail of a scenic spot or food (Jingdian.Detail), with its weather.
 */
public class ScenicDetailBean {
    private String title;
    private String picture;
    private String text;
    private String address;
    /**
     * distance is text, so sorting spots by it needs parsing first; as Strings "12" sorts before
     * "9".
     */
    private String distance;
    private String level;
    private String shareurl;
    /**
     * lat and lng are text; Double.parseDouble turns "39.9" into 39.9 but throws
     * NullPointerException on null and NumberFormatException on non-numeric text.
     */
    private String lat;
    private String lng;
    /**
     * str1 and str6 are stored exactly as given, with no further handling in this class.
     */
    private String str1;
    private String str6;
    /**
     * base is null until setBase runs, so a call such as getBase().getWeather() needs a null check
     * on base first.
     */
    private BaseBean base;
    /**
     * The setter keeps the caller's list reference, so later changes the caller makes to that list
     * show through getWeather30.
     */
    private List<Weather30Bean> weather30;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getStr1() {
        return str1;
    }

    public void setStr1(String str1) {
        this.str1 = str1;
    }

    public String getStr6() {
        return str6;
    }

    public void setStr6(String str6) {
        this.str6 = str6;
    }

    public BaseBean getBase() {
        return base;
    }

    public void setBase(BaseBean base) {
        this.base = base;
    }

    public List<Weather30Bean> getWeather30() {
        return weather30;
    }

    public void setWeather30(List<Weather30Bean> weather30) {
        this.weather30 = weather30;
    }

    /**
     * Static nested, so it can be created without an enclosing ScenicDetailBean; all five fields
     * are Strings that start null.
     */
    public static class BaseBean {
        private String weather;
        private String img_num;
        /**
         * ltemp and htemp are separate Strings, and nothing here keeps ltemp at or below htemp.
         */
        private String ltemp;
        private String htemp;
        /**
         * aqi is text as well, so a caller mapping it to a band must parse it and handle null.
         */
        private String aqi;

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public String getImg_num() {
            return img_num;
        }

        public void setImg_num(String img_num) {
            this.img_num = img_num;
        }

        public String getLtemp() {
            return ltemp;
        }

        public void setLtemp(String ltemp) {
            this.ltemp = ltemp;
        }

        public String getHtemp() {
            return htemp;
        }

        public void setHtemp(String htemp) {
            this.htemp = htemp;
        }

        public String getAqi() {
            return aqi;
        }

        public void setAqi(String aqi) {
            this.aqi = aqi;
        }
    }
}
