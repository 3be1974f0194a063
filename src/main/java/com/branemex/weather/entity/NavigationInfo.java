/*
 * Plain holder for one news channel: id, name, url and type, all strings that are null until set.
 */
package com.branemex.weather.entity;

/**
 * A news channel.
 */
public class NavigationInfo {
    private String id;
    private String name;
    private String url;
    /**
     * The type is text; this class does not decide how each value is handled.
     */
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
