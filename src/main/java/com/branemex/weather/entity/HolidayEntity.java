package com.branemex.weather.entity;

import java.util.List;

/**
 * Public holidays of a year: days off (fjtime) and weekend work days (bxtime), each "y-m-d".
 */
public class HolidayEntity {
    private List<String> fjtime;
    private List<String> bxtime;

    public List<String> getFjtime() {
        return fjtime;
    }

    public void setFjtime(List<String> fjtime) {
        this.fjtime = fjtime;
    }

    public List<String> getBxtime() {
        return bxtime;
    }

    public void setBxtime(List<String> bxtime) {
        this.bxtime = bxtime;
    }
}
