/*
 * Plain holder with one getter and setter per field, all strings; nothing here parses rank or pm25
 * into numbers.
 */
package com.branemex.weather.entity;

/**
 * One city of the national air ranking (Air.Airlist).
 */
public class AirRankBean {
    /**
     * Kept as text, so ordering by rank needs a numeric parse first; string order puts "10" before
     * "9".
     */
    private String rank;
    private String name;
    private String province;
    private String pm25;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getPm25() {
        return pm25;
    }

    public void setPm25(String pm25) {
        this.pm25 = pm25;
    }
}
