/*
 * Describes one entry with an id, name, picture, distance and a nested TianqiBean snapshot, all
 * Strings apart from that nested object. Both the outer class and TianqiBean implement
 * Serializable. An instance, nested snapshot included, can therefore be written with Java
 * serialization or passed where a Serializable is expected. toString prints every field and folds
 * in the snapshot's own toString.
 */
package com.branemex.weather.entity;

import java.io.Serializable;

public class ScenicCityBean implements Serializable{

    private String id;
    private String name;
    private String picture;
    private TianqiBean tianqi;
    /**
     * Kept as a String, so any unit or formatting is whatever text was set.
     */
    private String distance;

    /**
     * Must stay Serializable: serializing a ScenicCityBean whose tianqi is non-null would
     * otherwise fail with NotSerializableException. It is a different class from
     * PushDetailBean.TianqiBean and ScenicInformationBean.TianqiBean, which share the simple name.
     */
    public static class TianqiBean implements Serializable {

        private String server_time;
        private String stemp;
        private String weather;
        private String img_num;
        private String aqi;
        private String hourly_description;

        public String getServer_time() {
            return server_time;
        }

        public void setServer_time(String server_time) {
            this.server_time = server_time;
        }

        public String getStemp() {
            return stemp;
        }

        public void setStemp(String stemp) {
            this.stemp = stemp;
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public String getImg_num() {
            return img_num;
        }

        public void setImg_num(String img_num) {
            this.img_num = img_num;
        }

        public String getAqi() {
            return aqi;
        }

        public void setAqi(String aqi) {
            this.aqi = aqi;
        }

        public String getHourly_description() {
            return hourly_description;
        }

        public void setHourly_description(String hourly_description) {
            this.hourly_description = hourly_description;
        }

        @Override
        public String toString() {
            return "TianqiBean{" +
                    "server_time='" + server_time + '\'' +
                    ", stemp='" + stemp + '\'' +
                    ", weather='" + weather + '\'' +
                    ", img_num='" + img_num + '\'' +
                    ", aqi='" + aqi + '\'' +
                    ", hourly_description='" + hourly_description + '\'' +
                    '}';
        }
    }

    /**
     * tianqi is concatenated through its own toString, or prints as "null" when unset.
     */
    @Override
    public String toString() {
        return "ScenicBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", picture='" + picture + '\'' +
                ", tianqi=" + tianqi +
                ", distance='" + distance + '\'' +
                '}';
    }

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

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public TianqiBean getTianqi() {
        return tianqi;
    }

    public void setTianqi(TianqiBean tianqi) {
        this.tianqi = tianqi;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
