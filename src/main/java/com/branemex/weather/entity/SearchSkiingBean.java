/*
 * LitePal table row holding one resort search as sId and title; the getsId and setsId accessor
 * names follow the field sId as written.
 */
package com.branemex.weather.entity;

import org.litepal.crud.DataSupport;

/**
 * A searched skiing resort (search history), stored with LitePal.
 */
public class SearchSkiingBean extends DataSupport {
    private String sId;
    private String title;

    public String getsId() {
        return sId;
    }

    public void setsId(String sId) {
        this.sId = sId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
