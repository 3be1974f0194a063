/*
 * Serializable wrapper around one HuaxueBean that holds a resort's title, address, coordinates,
 * picture, opentime, bus, text and jdlevel, all as Strings. Because both the wrapper and the
 * nested bean are Serializable, the whole detail can be written with Java serialization without a
 * NotSerializableException.
 */
package com.branemex.weather.entity;

import java.io.Serializable;

/**
 * Detail of a skiing resort.
 */
public class SkiingDetailBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * huaxue is null until set; a wrapper serialized with a null huaxue is restored with a null
     * huaxue.
     */
    private HuaxueBean huaxue;

    public HuaxueBean getHuaxue() {
        return huaxue;
    }

    public void setHuaxue(HuaxueBean huaxue) {
        this.huaxue = huaxue;
    }

    /**
     * Must stay Serializable while the wrapper is; if the field's type were not serializable,
     * writing a SkiingDetailBean holding a non-null huaxue would throw NotSerializableException.
     */
    public static class HuaxueBean implements Serializable {
        /**
         * Fixed at 1L so a stream still matches after a field change: added fields read back as
         * null and removed ones are skipped.
         */
        private static final long serialVersionUID = 1L;
        private String title;
        private String address;
        /**
         * lat and lng are text, so using them as coordinates requires parsing, which fails on null
         * or non-numeric values.
         */
        private String lat;
        private String lng;
        private String picture;
        private String opentime;
        private String bus;
        private String text;
        private String jdlevel;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getOpentime() {
            return opentime;
        }

        public void setOpentime(String opentime) {
            this.opentime = opentime;
        }

        public String getBus() {
            return bus;
        }

        public void setBus(String bus) {
            this.bus = bus;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getJdlevel() {
            return jdlevel;
        }

        public void setJdlevel(String jdlevel) {
            this.jdlevel = jdlevel;
        }
    }
}
