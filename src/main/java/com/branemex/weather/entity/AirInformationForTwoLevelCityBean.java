/*
 * Data holder shaped like a city's air-quality record: the city name, an update time, city-wide
 * average readings, the city's rank out of a total, and one entry per monitoring point. Field
 * names mirror the keys in the sample record below. Every value is a String, including numbers
 * such as "52.1583", so callers must parse them. The two nested classes carry the same seven
 * reading fields, and MonPointListBean adds a station name. They share no base class, so changing
 * one reading field means changing both.
 */
package com.branemex.weather.entity;

import java.util.List;

/**
 *  二级页面 空气质量实体类
 */

public class AirInformationForTwoLevelCityBean {



    /**
     * CityName : 江苏省-南京市
     * Avg_AQI : {"Real_CO":"0.71","Real_NO2":"29.75","Real_O3":"43.5","Real_PM10":"60.63","Real_SO2":"26.6167","Real_PM2_5":"27.8083","Real_AQI":"52.1583"}
     * rank : 3
     * rank_total : 89
     * MonPointList : [{"MonPointName":"浦口","Real_CO":"0.6333","Real_NO2":"31","Real_O3":"45.6667","Real_PM10":"58.6667","Real_SO2":"32.6333","Real_PM2_5":"30.6667","Real_AQI":"54.8167"},{"MonPointName":"钟山风景区","Real_CO":"0.7","Real_NO2":"35.4","Real_O3":"35.8","Real_PM10":"58.6","Real_SO2":"35.8","Real_PM2_5":"28.2","Real_AQI":"55.8"},{"MonPointName":"聚宝山","Real_CO":"0.85","Real_NO2":"36","Real_O3":"32","Real_PM10":"61","Real_SO2":"26","Real_PM2_5":"28","Real_AQI":"54.5"},{"MonPointName":"迈皋桥","Real_CO":"0.8","Real_NO2":"19.4","Real_O3":"57.2","Real_PM10":"50.6","Real_SO2":"30.8","Real_PM2_5":"26.2","Real_AQI":"52.6"},{"MonPointName":"奥体中心","Real_CO":"0.46","Real_NO2":"30.4","Real_O3":"58.6","Real_PM10":"45.4","Real_SO2":"32.2","Real_PM2_5":"25","Real_AQI":"49.2"},{"MonPointName":"汉中门","Real_CO":"0.6333","Real_NO2":"27.3333","Real_O3":"40.6667","Real_PM10":"68.6667","Real_SO2":"19","Real_PM2_5":"27","Real_AQI":"49.5333"},{"MonPointName":"仙林","Real_CO":"0.7167","Real_NO2":"25","Real_O3":"47.3333","Real_PM10":"68","Real_SO2":"16.8333","Real_PM2_5":"26.0833","Real_AQI":"49.6833"},{"MonPointName":"南京市环境监测中心站","Real_CO":"0.95","Real_NO2":"25.9","Real_O3":"26.6","Real_PM10":"68.9","Real_SO2":"21.3","Real_PM2_5":"29.2","Real_AQI":"50"},{"MonPointName":"迈皋桥浦口大气站","Real_CO":"0.9","Real_NO2":"21.3","Real_O3":"50.8","Real_PM10":"64.5","Real_SO2":"17.6","Real_PM2_5":"33.5","Real_AQI":"45.76"}]
     */

    private String CityName;
    /**
     * Absent from the sample record, so it stays null unless the source supplies it.
     */
    private String UpDateTime;
    /**
     * City-wide averages, kept separate from the per-station readings in MonPointList.
     */
    private AvgAQIBean Avg_AQI;
    /**
     * Kept as text: the sample has rank "3" of rank_total "89", which needs Integer.parseInt
     * before any arithmetic.
     */
    private String rank;
    private String rank_total;
    /**
     * Null until set. An empty list and a missing list are therefore different states that callers
     * must both handle.
     */
    private List<MonPointListBean> MonPointList;

    /**
     * The nested classes do not override toString, so they print as default Object text, not as
     * their readings.
     */
    @Override
    public String toString() {
        return "AirInformationForTwoLevelCityBean{" +
                "CityName='" + CityName + '\'' +
                ", UpDateTime='" + UpDateTime + '\'' +
                ", Avg_AQI=" + Avg_AQI +
                ", rank='" + rank + '\'' +
                ", rank_total='" + rank_total + '\'' +
                ", MonPointList=" + MonPointList +
                '}';
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public String getUpDateTime() {
        return UpDateTime;
    }

    public void setUpDateTime(String UpDateTime) {
        this.UpDateTime = UpDateTime;
    }

    public AvgAQIBean getAvg_AQI() {
        return Avg_AQI;
    }

    public void setAvg_AQI(AvgAQIBean Avg_AQI) {
        this.Avg_AQI = Avg_AQI;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getRank_total() {
        return rank_total;
    }

    public void setRank_total(String rank_total) {
        this.rank_total = rank_total;
    }

    /**
     * Returns the stored list object itself, so changes a caller makes to it are visible through
     * this bean.
     */
    public List<MonPointListBean> getMonPointList() {
        return MonPointList;
    }

    public void setMonPointList(List<MonPointListBean> MonPointList) {
        this.MonPointList = MonPointList;
    }

    /**
     * City-wide mean readings under the same seven keys as each monitoring point.
     */
    public static class AvgAQIBean {
        /**
         * Real_CO : 0.71
         * Real_NO2 : 29.75
         * Real_O3 : 43.5
         * Real_PM10 : 60.63
         * Real_SO2 : 26.6167
         * Real_PM2_5 : 27.8083
         * Real_AQI : 52.1583
         */

        private String Real_CO;
        /**
         * As with every reading here, the value is text and may be fractional, e.g. "29.75". Use
         * Double.parseDouble, because Integer.parseInt would throw on it.
         */
        private String Real_NO2;
        private String Real_O3;
        private String Real_PM10;
        private String Real_SO2;
        /**
         * The underscore in "Real_PM2_5" stands where the key cannot use a dot. The field name
         * matches that key exactly.
         */
        private String Real_PM2_5;
        /**
         * Fractional in the sample ("52.1583"). Rounding it for display is up to the caller.
         */
        private String Real_AQI;

        public String getReal_CO() {
            return Real_CO;
        }

        public void setReal_CO(String Real_CO) {
            this.Real_CO = Real_CO;
        }

        public String getReal_NO2() {
            return Real_NO2;
        }

        public void setReal_NO2(String Real_NO2) {
            this.Real_NO2 = Real_NO2;
        }

        public String getReal_O3() {
            return Real_O3;
        }

        public void setReal_O3(String Real_O3) {
            this.Real_O3 = Real_O3;
        }

        public String getReal_PM10() {
            return Real_PM10;
        }

        public void setReal_PM10(String Real_PM10) {
            this.Real_PM10 = Real_PM10;
        }

        public String getReal_SO2() {
            return Real_SO2;
        }

        public void setReal_SO2(String Real_SO2) {
            this.Real_SO2 = Real_SO2;
        }

        public String getReal_PM2_5() {
            return Real_PM2_5;
        }

        public void setReal_PM2_5(String Real_PM2_5) {
            this.Real_PM2_5 = Real_PM2_5;
        }

        public String getReal_AQI() {
            return Real_AQI;
        }

        public void setReal_AQI(String Real_AQI) {
            this.Real_AQI = Real_AQI;
        }
    }

    /**
     * Readings from one monitoring station within the city, e.g. "浦口" with an AQI of "54.8167".
     */
    public static class MonPointListBean {
        /**
         * MonPointName : 浦口
         * Real_CO : 0.6333
         * Real_NO2 : 31
         * Real_O3 : 45.6667
         * Real_PM10 : 58.6667
         * Real_SO2 : 32.6333
         * Real_PM2_5 : 30.6667
         * Real_AQI : 54.8167
         */

        private String MonPointName;
        /**
         * The seven reading fields below repeat AvgAQIBean one for one, with the same names and
         * string type.
         */
        private String Real_CO;
        private String Real_NO2;
        private String Real_O3;
        private String Real_PM10;
        private String Real_SO2;
        private String Real_PM2_5;
        /**
         * The station AQIs in the sample range from "45.76" to "55.8" and are not guaranteed to
         * average to the city value.
         */
        private String Real_AQI;

        public String getMonPointName() {
            return MonPointName;
        }

        public void setMonPointName(String MonPointName) {
            this.MonPointName = MonPointName;
        }

        public String getReal_CO() {
            return Real_CO;
        }

        public void setReal_CO(String Real_CO) {
            this.Real_CO = Real_CO;
        }

        public String getReal_NO2() {
            return Real_NO2;
        }

        public void setReal_NO2(String Real_NO2) {
            this.Real_NO2 = Real_NO2;
        }

        public String getReal_O3() {
            return Real_O3;
        }

        public void setReal_O3(String Real_O3) {
            this.Real_O3 = Real_O3;
        }

        public String getReal_PM10() {
            return Real_PM10;
        }

        public void setReal_PM10(String Real_PM10) {
            this.Real_PM10 = Real_PM10;
        }

        public String getReal_SO2() {
            return Real_SO2;
        }

        public void setReal_SO2(String Real_SO2) {
            this.Real_SO2 = Real_SO2;
        }

        public String getReal_PM2_5() {
            return Real_PM2_5;
        }

        public void setReal_PM2_5(String Real_PM2_5) {
            this.Real_PM2_5 = Real_PM2_5;
        }

        public String getReal_AQI() {
            return Real_AQI;
        }

        public void setReal_AQI(String Real_AQI) {
            this.Real_AQI = Real_AQI;
        }
    }
}
