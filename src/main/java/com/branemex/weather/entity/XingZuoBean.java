/*
 * Carries one constellation's list entry as a plain Serializable value object, read and written
 * through its getters and setters except chooseStatus, which callers set directly.
 */
package com.branemex.weather.entity;

import java.io.Serializable;

/**
 * A constellation; chooseStatus marks the one picked in a dialog.
 */
public class XingZuoBean implements Serializable {
    /**
     * Stated explicitly so the serialization id does not shift each time members change; a stored
     * or passed instance only reads back while this value matches.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Public and false by default; nothing in this class resets it, so a reused instance keeps its
     * last value.
     */
    public boolean chooseStatus;
    
    private String name;
    private String date;
    private String type;
    private String img_path;
    private String general_txt;
    private String star;
    private int signs;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public String getGeneral_txt() {
        return general_txt;
    }

    public void setGeneral_txt(String general_txt) {
        this.general_txt = general_txt;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public int getSigns() {
        return signs;
    }

    public void setSigns(int signs) {
        this.signs = signs;
    }
}
