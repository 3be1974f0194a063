/*
 * Groups four results in one object: a TianqiBean, a list of ScenicCityBean entries and two lists
 * of ZixunListInfo items. TianqiBean in turn holds one BaseBean and a list of Weather30Bean, so
 * single values and per-entry values sit in separate nested types. All fields start as null. The
 * getters and setters store or return references without copying or checking them.
 */
package com.branemex.weather.entity;

import java.util.List;

public class PushDetailBean {



    /**
     * This TianqiBean is the nested class below. It is distinct from ScenicCityBean.TianqiBean and
     * ScenicInformationBean.TianqiBean, which share the simple name, so imports and casts must
     * name the outer class.
     */
    private TianqiBean tianqi;
    /**
     * Holds ScenicCityBean entries, which are Serializable even though this class is not.
     */
    private List<ScenicCityBean> jingdian;
    /**
     * wenhua and shenghuo share the element type ZixunListInfo, so nothing but the field used
     * tells the two lists apart.
     */
    private List<ZixunListInfo> wenhua;
    private List<ZixunListInfo> shenghuo;

    public TianqiBean getTianqi() {
        return tianqi;
    }

    public void setTianqi(TianqiBean tianqi) {
        this.tianqi = tianqi;
    }

    public List<ScenicCityBean> getJingdian() {
        return jingdian;
    }

    public void setJingdian(List<ScenicCityBean> jingdian) {
        this.jingdian = jingdian;
    }

    public List<ZixunListInfo> getWenhua() {
        return wenhua;
    }

    public void setWenhua(List<ZixunListInfo> wenhua) {
        this.wenhua = wenhua;
    }

    public List<ZixunListInfo> getShenghuo() {
        return shenghuo;
    }

    public void setShenghuo(List<ZixunListInfo> shenghuo) {
        this.shenghuo = shenghuo;
    }

    /**
     * Static nested class, so it can be built and filled on its own without a PushDetailBean.
     */
    public static class TianqiBean {


        /**
         * Kept as a raw String; no parsing or time handling happens in this class.
         */
        private String server_time;
        private String hourly_description;
        private BaseBean base;
        private String minutely_description;
        /**
         * The list keeps whatever order it was given. The getter returns the same list instance,
         * so edits by a caller show through this object.
         */
        private List<Weather30Bean> weather30;

        public String getServer_time() {
            return server_time;
        }

        public void setServer_time(String server_time) {
            this.server_time = server_time;
        }

        public String getMinutely_description() {
            return minutely_description;
        }

        public void setMinutely_description(String minutely_description) {
            this.minutely_description = minutely_description;
        }

        public String getHourly_description() {
            return hourly_description;
        }

        public void setHourly_description(String hourly_description) {
            this.hourly_description = hourly_description;
        }

        public BaseBean getBase() {
            return base;
        }

        public void setBase(BaseBean base) {
            this.base = base;
        }

        public List<Weather30Bean> getWeather30() {
            return weather30;
        }

        public void setWeather30(List<Weather30Bean> weather30) {
            this.weather30 = weather30;
        }

        /**
         * Every field is a String, including pm25 and aqi. Callers must parse these values and
         * handle null or non-numeric text themselves.
         */
        public static class BaseBean {

            private String SD;
            private String WD;
            private String img_num;
            private String pm25;
            private String aqi;
            private String sunup;
            private String sundown;
            private String stemp;
            private String htemp;
            private String ltemp;
            private String weather;
            private String bg_pic;
            private String ultraviolet;
            private String WS;

            public String getStemp() {
                return stemp;
            }

            public void setStemp(String stemp) {
                this.stemp = stemp;
            }

            public String getHtemp() {
                return htemp;
            }

            public void setHtemp(String htemp) {
                this.htemp = htemp;
            }

            public String getLtemp() {
                return ltemp;
            }

            public void setLtemp(String ltemp) {
                this.ltemp = ltemp;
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

            public String getPm25() {
                return pm25;
            }

            public void setPm25(String pm25) {
                this.pm25 = pm25;
            }

            public String getAqi() {
                return aqi;
            }

            public void setAqi(String aqi) {
                this.aqi = aqi;
            }

            public String getSD() {
                return SD;
            }

            public void setSD(String SD) {
                this.SD = SD;
            }

            public String getWD() {
                return WD;
            }

            public void setWD(String WD) {
                this.WD = WD;
            }

            public String getWS() {
                return WS;
            }

            public void setWS(String WS) {
                this.WS = WS;
            }

            public String getSunup() {
                return sunup;
            }

            public void setSunup(String sunup) {
                this.sunup = sunup;
            }

            public String getSundown() {
                return sundown;
            }

            public void setSundown(String sundown) {
                this.sundown = sundown;
            }

            public String getBg_pic() {
                return bg_pic;
            }

            public void setBg_pic(String bg_pic) {
                this.bg_pic = bg_pic;
            }

            public String getUltraviolet() {
                return ultraviolet;
            }

            public void setUltraviolet(String ultraviolet) {
                this.ultraviolet = ultraviolet;
            }
        }

        /**
         * Per-entry values for the weather30 list. Compared with BaseBean it adds date, week and
         * the two _night fields, and lacks SD, stemp, bg_pic and ultraviolet.
         */
        public static class Weather30Bean {

            /**
             * date and week are separate Strings, and nothing here checks one against the other.
             */
            private String date;
            private String week;
            private String aqi;
            private String img_num;
            private String htemp;
            private String ltemp;
            private String WD;
            private String WS;
            private String weather;
            private String pm25;
            private String sunup;
            private String sundown;
            /**
             * img_num_night and weather_night form a second pair beside img_num and weather.
             * Nothing in the class links the two pairs or falls back from one to the other.
             */
            private String img_num_night;
            private String weather_night;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getWeek() {
                return week;
            }

            public void setWeek(String week) {
                this.week = week;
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

            public String getWD() {
                return WD;
            }

            public void setWD(String WD) {
                this.WD = WD;
            }

            public String getWS() {
                return WS;
            }

            public void setWS(String WS) {
                this.WS = WS;
            }

            public String getPm25() {
                return pm25;
            }

            public void setPm25(String pm25) {
                this.pm25 = pm25;
            }

            public String getAqi() {
                return aqi;
            }

            public void setAqi(String aqi) {
                this.aqi = aqi;
            }

            public String getSunup() {
                return sunup;
            }

            public void setSunup(String sunup) {
                this.sunup = sunup;
            }

            public String getSundown() {
                return sundown;
            }

            public void setSundown(String sundown) {
                this.sundown = sundown;
            }

            public String getWeather_night() {
                return weather_night;
            }

            public void setWeather_night(String weather_night) {
                this.weather_night = weather_night;
            }

            public String getImg_num_night() {
                return img_num_night;
            }

            public void setImg_num_night(String img_num_night) {
                this.img_num_night = img_num_night;
            }
        }

    }

}
