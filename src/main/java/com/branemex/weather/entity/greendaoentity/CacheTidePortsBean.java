/*
 * Describes one tide station that has been added to the cache: name, latitude and longitude as
 * doubles, the time it was added and its port id. It supports Java serialization through a fixed
 * serialVersionUID, and its setters return this, so a bean can be filled in one chained
 * expression.
 */
package com.branemex.weather.entity.greendaoentity;

import java.io.Serializable;

/**
 * 缓存已添加的潮汐站点信息
 */
public class CacheTidePortsBean implements Serializable{

    private static final long serialVersionUID = 6203762406526064315L;

    private long id;
    private String tideName; // 潮汐名称
    private double lat; // 纬度
    private double lng; // 经度
    private long addTime; //  添加时间
    private int portId; // 潮汐id

    /**
     * Argument order is id, name, lat, lng, add time, port id; lat and lng are both doubles, so
     * passing them swapped compiles without any warning.
     */
    public CacheTidePortsBean(long id, String tideName, double lat, double lng, long addTime, int portId) {
        this.id = id;
        this.tideName = tideName;
        this.lat = lat;
        this.lng = lng;
        this.addTime = addTime;
        this.portId = portId;
    }

    /**
     * Leaves id, coordinates, time and port id at 0 and tideName null until the chained setters
     * fill them.
     */
    public CacheTidePortsBean() {

    }

    public long getId() {
        return id;
    }

    public CacheTidePortsBean setId(long id) {
        this.id = id;
        return this;
    }

    public String getTideName() {
        return tideName;
    }

    public CacheTidePortsBean setTideName(String tideName) {
        this.tideName = tideName;
        return this;
    }

    public double getLat() {
        return lat;
    }

    public CacheTidePortsBean setLat(double lat) {
        this.lat = lat;
        return this;
    }

    public double getLng() {
        return lng;
    }

    public CacheTidePortsBean setLng(double lng) {
        this.lng = lng;
        return this;
    }

    public long getAddTime() {
        return addTime;
    }

    public CacheTidePortsBean setAddTime(long addTime) {
        this.addTime = addTime;
        return this;
    }

    public int getPortId() {
        return portId;
    }

    public CacheTidePortsBean setPortId(int portId) {
        this.portId = portId;
        return this;
    }
}
