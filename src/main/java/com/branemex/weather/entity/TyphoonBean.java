/*
 * Serializable holder that pairs a url string with a list of integer provid values and a list of
 * provname strings. Setters keep the very list passed in, not a copy, so later changes to that
 * list show through the getters.
 */
package com.branemex.weather.entity;

import java.io.Serializable;
import java.util.List;

public class TyphoonBean implements Serializable{
    private String url;
    private List<Integer> provid;
    private List<String> provname;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<Integer> getProvid() {
        return provid;
    }

    public void setProvid(List<Integer> provid) {
        this.provid = provid;
    }

    public List<String> getProvname() {
        return provname;
    }

    public void setProvname(List<String> provname) {
        this.provname = provname;
    }
}
