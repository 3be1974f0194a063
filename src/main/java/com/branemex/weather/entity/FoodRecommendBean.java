/*
 * Plain holder for one recommendation: id, title, picture and a short digest, each a string that
 * is null until set.
 */
package com.branemex.weather.entity;

/**
 * A food or specialty recommended for a scenic city.
 */
public class FoodRecommendBean {
    private String id;
    private String title;
    /**
     * The picture is stored as given; nothing here checks that it is a loadable address.
     */
    private String picture;
    private String digest;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }
}
