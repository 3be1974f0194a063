package com.branemex.weather.entity;

/**
 * Advert slot settings of a news channel: where the slot sits, its category and which ad network
 * (type) fills it.
 */
public class AdvertTypeBean {
    private String address;
    private String category;
    private String type;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
