package com.branemex.weather.entity;

import org.litepal.crud.DataSupport;

/**
 * A recommended domestic scenic city, also kept with LitePal as a search history entry.
 */
public class ScenicGuoneiTuijianBean extends DataSupport {
    private String title;
    private String cityid;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }
}
