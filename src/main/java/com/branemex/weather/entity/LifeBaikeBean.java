package com.branemex.weather.entity;

/**
 * Encyclopedia text and picture of one life index (pinyin is the index name, e.g. index_uv).
 */
public class LifeBaikeBean {
    private String pinyin;
    private String baike;
    private String picture;

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getBaike() {
        return baike;
    }

    public void setBaike(String baike) {
        this.baike = baike;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
