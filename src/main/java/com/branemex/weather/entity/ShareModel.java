/*
 * Plain holder of four Strings (title, desc, picture and url), each null until set. Nothing is
 * validated here, so code sharing from it must handle a missing url or picture.
 */
package com.branemex.weather.entity;

/**
 * What a web page asks to share.
 */
public class ShareModel {
    private String title;
    private String desc;
    private String picture;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
