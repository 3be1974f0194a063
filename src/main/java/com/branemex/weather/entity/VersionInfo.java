/*
 * A plain Serializable value for one app release. Every field is private, with a matching getter
 * and setter and no logic, so what is stored comes back unchanged.
 */
package com.branemex.weather.entity;

import java.io.Serializable;

/**
 * The latest app version, kept in ACache for the update dialogs.
 */
public class VersionInfo implements Serializable {
    /**
     * Fixed at 1 so a serialized copy stays readable across builds while the fields stay
     * compatible. Changing the number makes Java serialization reject objects written under the
     * old one with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private int id;
    private String app_name;
    private String app_version;
    /**
     * The version code is an int while app_version is a String, so only the code can be compared
     * numerically; this class itself compares nothing.
     */
    private int app_version_code;
    /**
     * Size is kept as text, not a byte count; no unit is parsed here.
     */
    private String app_size;
    private String app_url;
    private String app_img_url;
    private String app_life_url;
    private String desc;
    private String ctime;
    /**
     * Kept as a String, not a boolean. This class does not interpret it, so callers decide what
     * its values mean.
     */
    private String is_must;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public int getApp_version_code() {
        return app_version_code;
    }

    public void setApp_version_code(int app_version_code) {
        this.app_version_code = app_version_code;
    }

    public String getApp_size() {
        return app_size;
    }

    public void setApp_size(String app_size) {
        this.app_size = app_size;
    }

    public String getApp_url() {
        return app_url;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    public String getApp_img_url() {
        return app_img_url;
    }

    public void setApp_img_url(String app_img_url) {
        this.app_img_url = app_img_url;
    }

    public String getApp_life_url() {
        return app_life_url;
    }

    public void setApp_life_url(String app_life_url) {
        this.app_life_url = app_life_url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getIs_must() {
        return is_must;
    }

    public void setIs_must(String is_must) {
        this.is_must = is_must;
    }
}
