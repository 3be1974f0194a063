/*
 * Mutable row of a nearby-spots list holding id, name, picture, distance, an int level, an ad flag
 * and an optional TianqiBean with average high and low temperatures. Fields start at null, 0 or
 * false, so a new bean is an ordinary row with level 0 until its setters run.
 */
package com.branemex.weather.entity;

/**
 * A scenic spot near a place; ad marks a placeholder row that shows an advert.
 */
public class ScenicRoundBean {
    private String id;
    private String name;
    private String picture;
    private String distance;
    /**
     * level is an int, so an unset level reads as 0 rather than null.
     */
    private int level;
    /**
     * Defaults to false; only setAd(true) marks the row as an advert placeholder, and such a row's
     * other fields can remain null.
     */
    private boolean ad;
    private TianqiBean tianqi;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isAd() {
        return ad;
    }

    public void setAd(boolean ad) {
        this.ad = ad;
    }

    public TianqiBean getTianqi() {
        return tianqi;
    }

    public void setTianqi(TianqiBean tianqi) {
        this.tianqi = tianqi;
    }

    /**
     * avg_htemp and avg_ltemp are text, so a caller showing a range such as 25/18 must join or
     * parse them itself and handle null.
     */
    public static class TianqiBean {
        private String avg_htemp;
        private String avg_ltemp;

        public String getAvg_htemp() {
            return avg_htemp;
        }

        public void setAvg_htemp(String avg_htemp) {
            this.avg_htemp = avg_htemp;
        }

        public String getAvg_ltemp() {
            return avg_ltemp;
        }

        public void setAvg_ltemp(String avg_ltemp) {
            this.avg_ltemp = avg_ltemp;
        }
    }
}
