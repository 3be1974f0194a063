/*
 * Mutable calendar item holding a date string, week, old and today flags, an aDate string and an
 * image number string. It has a no-argument constructor and a four-argument constructor.
 */
package com.branemex.weather.entity;

public class CalendarItemBean {
    private String dateString;
    private boolean isWeek;
    private boolean isOld;
    /**
     * The four-argument constructor does not touch this flag, so only setToday can make it true.
     */
    private boolean isToday=false;
    private String aDate;
    /**
     * Set only through setImgNum, because neither constructor assigns it.
     */
    private String imgNum;


    /**
     * Leaves every string null and every flag false.
     */
    public CalendarItemBean() {
    }

    public CalendarItemBean(String dateString, boolean isWeek, boolean isOld, String aDate) {
        this.dateString = dateString;
        this.isWeek = isWeek;
        this.isOld = isOld;
        this.aDate=aDate;
    }

    public String getDateString() {
        return dateString;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public boolean isWeek() {
        return isWeek;
    }

    public void setWeek(boolean week) {
        isWeek = week;
    }

    public boolean isOld() {
        return isOld;
    }

    public void setOld(boolean old) {
        isOld = old;
    }

    public boolean isToday() {
        return isToday;
    }

    public void setToday(boolean today) {
        isToday = today;
    }

    /**
     * Getter and setter keep the field's lowercase-a spelling: getaDate and setaDate.
     */
    public String getaDate() {
        return aDate;
    }

    public void setaDate(String aDate) {
        this.aDate = aDate;
    }

    public String getImgNum() {
        return imgNum;
    }

    public void setImgNum(String imgNum) {
        this.imgNum = imgNum;
    }
}
