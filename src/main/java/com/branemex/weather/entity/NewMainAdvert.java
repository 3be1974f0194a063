/*
 * Plain holder for one home-page advert: name, slot address, category, stat, target url, image
 * path and description, all strings.
 */
package com.branemex.weather.entity;

/**
 * A home-page advert (Advert.Index).
 */
public class NewMainAdvert {
    private String name;
    private String address;
    private String category;
    /**
     * stat is kept as text; this class does not decide which values mean the advert is shown.
     */
    private String stat;
    private String url;
    /**
     * img_path and url are stored as given, with no check that either is a valid address.
     */
    private String img_path;
    private String dsc;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getStat() {
        return stat;
    }

    public void setStat(String stat) {
        this.stat = stat;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public String getDsc() {
        return dsc;
    }

    public void setDsc(String dsc) {
        this.dsc = dsc;
    }
}
