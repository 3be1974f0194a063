/*
 * LitePal DataSupport record holding per-date values for a year (the date text, yq and the xs
 * lunar-mansion entry); LitePal maps each private field to a column and saves rows through the
 * inherited methods.
 */
package com.branemex.weather.wnl;

import org.litepal.crud.DataSupport;

public class ShenshaBean extends DataSupport {
    /**
     * 当前年份
     */

    private int year;
    /**
     * 日期
     */

    private String datetime;

    private String yq;
    /**
     * 星宿
     */

    private String xs;


    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }


    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getYq() {
        return yq;
    }

    public void setYq(String yq) {
        this.yq = yq;
    }

    public String getXs() {
        return xs;
    }

    public void setXs(String xs) {
        this.xs = xs;
    }
}
