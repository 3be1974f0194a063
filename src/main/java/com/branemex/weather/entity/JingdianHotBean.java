/*
 * Holds the scenic home page as a banner picture plus a list of spots. Each spot carries an id,
 * title, picture, an integer level and a nested weather holder with average high and low
 * temperatures. Readers walk getData and then each DataBean's getTianqi, and either can be null if
 * never set.
 */
package com.branemex.weather.entity;

import java.util.List;

/**
 * Hot scenic spots of the scenic home page, with the banner picture.
 */
public class JingdianHotBean {
    private String banner;
    private List<DataBean> data;

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String picture;
        /**
         * An int, so an unset level reads as 0 rather than null.
         */
        private int level;
        private TianqiBean tianqi;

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

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public TianqiBean getTianqi() {
            return tianqi;
        }

        public void setTianqi(TianqiBean tianqi) {
            this.tianqi = tianqi;
        }

        public static class TianqiBean {
            /**
             * The averages are strings; showing a range or doing arithmetic needs parsing, and an
             * unset value is null.
             */
            private String avg_htemp;
            private String avg_ltemp;

            public String getAvg_htemp() {
                return avg_htemp;
            }

            public void setAvg_htemp(String avg_htemp) {
                this.avg_htemp = avg_htemp;
            }

            public String getAvg_ltemp() {
                return avg_ltemp;
            }

            public void setAvg_ltemp(String avg_ltemp) {
                this.avg_ltemp = avg_ltemp;
            }
        }
    }
}
