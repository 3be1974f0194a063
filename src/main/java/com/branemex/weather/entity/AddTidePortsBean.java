/*
 * Mutable list item holding one tide port name. Its setter returns this for chaining.
 */
package com.branemex.weather.entity;

/**
 * 实体类 baseQUickAdapter
 */

public class AddTidePortsBean {
    private String portsName;

    public AddTidePortsBean(String portsName) {
        this.portsName = portsName;
    }

    public String getPortsName() {
        return portsName;
    }

    public AddTidePortsBean setPortsName(String portsName) {
        this.portsName = portsName;
        return this;
    }
}
