/*
 * List item for a resort, holding identity, picture, coordinates as text, a nested TianqiBean and
 * an int item type. Through MultiItemEntity, getItemType reports itemType to list code that picks
 * a row layout by type. itemType is 0 until setItemType runs, so items left unset all report the
 * same type. TianqiBean groups a BaseBean, which holds the weather text and the low and high
 * temperatures, with an AirBean, which holds the col list.
 */
package com.branemex.weather.entity;

import com.soldetec.commonlibrary.adapter.entity.MultiItemEntity;

import java.util.List;

/**
 * A skiing resort of the list, with its weather.
 */
public class SkiingBean implements MultiItemEntity {
    private String id;
    private String title;
    private String picture;
    /**
     * lat and lng are Strings; turning them into coordinates needs Double.parseDouble, which
     * throws on null or non-numeric text.
     */
    private String lat;
    private String lng;
    private TianqiBean tianqi;
    /**
     * Returned unchanged by getItemType; unless each item gets its own value, for example 1 for
     * one layout and 0 for another, every item shares type 0.
     */
    private int itemType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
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

    public TianqiBean getTianqi() {
        return tianqi;
    }

    public void setTianqi(TianqiBean tianqi) {
        this.tianqi = tianqi;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Both base and air can be null, so reading getTianqi().getBase().getHtemp() needs checks on
     * tianqi and base, and then on htemp itself.
     */
    public static class TianqiBean {
        private BaseBean base;
        private AirBean air;

        public BaseBean getBase() {
            return base;
        }

        public void setBase(BaseBean base) {
            this.base = base;
        }

        public AirBean getAir() {
            return air;
        }

        public void setAir(AirBean air) {
            this.air = air;
        }

        public static class BaseBean {
            private String weather;
            private String ltemp;
            /**
             * ltemp and htemp are independent Strings; nothing orders them or checks that they are
             * numeric.
             */
            private String htemp;

            public String getWeather() {
                return weather;
            }

            public void setWeather(String weather) {
                this.weather = weather;
            }

            public String getLtemp() {
                return ltemp;
            }

            public void setLtemp(String ltemp) {
                this.ltemp = ltemp;
            }

            public String getHtemp() {
                return htemp;
            }

            public void setHtemp(String htemp) {
                this.htemp = htemp;
            }
        }

        public static class AirBean {
            /**
             * col holds the list reference passed to the setter; it is null until set, and an
             * empty list is kept as given.
             */
            private List<String> col;

            public List<String> getCol() {
                return col;
            }

            public void setCol(List<String> col) {
                this.col = col;
            }
        }
    }
}
