package com.branemex.weather.entity;

/**
 * An event that happened on this day in history: year and title.
 */
public class HistoryTodayBean {
    private String y;
    private String title;

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
