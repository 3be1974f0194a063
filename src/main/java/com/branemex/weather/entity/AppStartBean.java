/*
 * Holds the start-up response as three nested holders reached through the top-level getters:
 * version details, a list of name/value system constants and the audio settings. Field names match
 * the response keys, underscores included, so a parser that maps by field name depends on them
 * staying as they are. Every value is a String except hw_len, which is an int.
 */
package com.branemex.weather.entity;

import java.util.List;

/**
 * Start-up data of the app (App.Start): latest version, system constants and the voice broadcast
 * settings.
 */
public class AppStartBean {
    /**
     * Null until setVersion is called, so readers of getVersion must allow for null.
     */
    private VersionBean version;
    /**
     * A list rather than a map: finding a constant means scanning for a matching name, and
     * duplicate names stay as separate entries.
     */
    private List<SystemConstBean> system_const;
    private AudioBean audio;

    public VersionBean getVersion() {
        return version;
    }

    public void setVersion(VersionBean version) {
        this.version = version;
    }

    public List<SystemConstBean> getSystem_const() {
        return system_const;
    }

    public void setSystem_const(List<SystemConstBean> system_const) {
        this.system_const = system_const;
    }

    public AudioBean getAudio() {
        return audio;
    }

    public void setAudio(AudioBean audio) {
        this.audio = audio;
    }

    /**
     * All version fields stay strings, so comparing app_version_code with the installed version
     * needs a numeric parse first; as text, "10" sorts before "9".
     */
    public static class VersionBean {
        private String id;
        private String app_name;
        private String app_version;
        private String app_version_code;
        private String app_size;
        private String app_url;
        private String app_img_url;
        private String app_life_url;
        private String desc;
        private String ctime;
        /**
         * is_must is text as well; this class does not decide which values mean a forced update.
         */
        private String is_must;
        private String android_last_version;

        public String getId() {
            return id;
        }

        public void setId(String id) {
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

        public String getApp_version_code() {
            return app_version_code;
        }

        public void setApp_version_code(String app_version_code) {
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

        public String getAndroid_last_version() {
            return android_last_version;
        }

        public void setAndroid_last_version(String android_last_version) {
            this.android_last_version = android_last_version;
        }
    }

    /**
     * One name/value pair, with the value kept as a string whatever it holds.
     */
    public static class SystemConstBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * A holder filled without these keys keeps Java defaults: hw_len reads 0, and status and
     * hw_key read null.
     */
    public static class AudioBean {
        private String status;
        private String hw_key;
        private int hw_len;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getHw_key() {
            return hw_key;
        }

        public void setHw_key(String hw_key) {
            this.hw_key = hw_key;
        }

        public int getHw_len() {
            return hw_len;
        }

        public void setHw_len(int hw_len) {
            this.hw_len = hw_len;
        }
    }
}
