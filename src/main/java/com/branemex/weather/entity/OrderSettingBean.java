/*
 * Holds one module entry as a title and a type String, both null until set; the fixed
 * serialVersionUID keeps its serialized form matching while these two fields stay unchanged.
 */
package com.branemex.weather.entity;

import java.io.Serializable;

/**
 * One home-page module in the module order setting.
 */
public class OrderSettingBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String title;
    private String type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
