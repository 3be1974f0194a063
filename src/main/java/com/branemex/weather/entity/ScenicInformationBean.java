/*
 * Groups three parts of one result: a JingdianBean with descriptive and position fields, an
 * AirBean with a nested AvgAQIBean of numeric readings, and a TianqiBean with nested
 * UltravioletBean and WindBean objects and a Weather30Bean list. Each part is a static nested
 * class with plain getters and setters. The outer fields start as null until set. The readings in
 * AvgAQIBean are the only primitives; every other value is a String, a list or a nested object.
 */
package com.branemex.weather.entity;

import java.util.List;

public class ScenicInformationBean {



    /**
     * None of the three parts is created here, so code reading getJingdian(), getAir() or
     * getTianqi() must expect null.
     */
    private JingdianBean jingdian;
    private AirBean air;
    private TianqiBean tianqi;

    public JingdianBean getJingdian() {
        return jingdian;
    }

    public void setJingdian(JingdianBean jingdian) {
        this.jingdian = jingdian;
    }

    public AirBean getAir() {
        return air;
    }

    public void setAir(AirBean air) {
        this.air = air;
    }

    public TianqiBean getTianqi() {
        return tianqi;
    }

    public void setTianqi(TianqiBean tianqi) {
        this.tianqi = tianqi;
    }

    /**
     * id, cityid and the other identifiers are Strings, so comparisons need equals rather than ==.
     */
    public static class JingdianBean {

        private String cityid;
        private String name;
        private String type;
        private String address;
        /**
         * lat and lng are Strings, so callers must parse them. Double.parseDouble throws on null
         * or non-numeric text.
         */
        private String lat;
        private String lng;
        private String bigpicture;
        private String adpicture;
        private String intro;
        private String id;
        private String updated_at;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCityid() {
            return cityid;
        }

        public void setCityid(String cityid) {
            this.cityid = cityid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public String getBigpicture() {
            return bigpicture;
        }

        public void setBigpicture(String bigpicture) {
            this.bigpicture = bigpicture;
        }

        public String getAdpicture() {
            return adpicture;
        }

        public void setAdpicture(String adpicture) {
            this.adpicture = adpicture;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }
    }

    public static class AirBean {

        private String CityName;
        /**
         * Kept as a String and not parsed here.
         */
        private String UpDateTime;
        private AvgAQIBean Avg_AQI;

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

        /**
         * All readings are primitives, so an unset value reads as 0, or 0.0 for Real_CO, and
         * cannot be told apart from a real zero. Real_CO is the only double; the rest are int and
         * cannot hold fractional values.
         */
        public static class AvgAQIBean {

            private double Real_CO;
            private int Real_NO2;
            private int Real_O3;
            private int Real_PM10;
            private int Real_SO2;
            private int Real_PM2_5;
            private int Real_AQI;

            public double getReal_CO() {
                return Real_CO;
            }

            public void setReal_CO(double Real_CO) {
                this.Real_CO = Real_CO;
            }

            public int getReal_NO2() {
                return Real_NO2;
            }

            public void setReal_NO2(int Real_NO2) {
                this.Real_NO2 = Real_NO2;
            }

            public int getReal_O3() {
                return Real_O3;
            }

            public void setReal_O3(int Real_O3) {
                this.Real_O3 = Real_O3;
            }

            public int getReal_PM10() {
                return Real_PM10;
            }

            public void setReal_PM10(int Real_PM10) {
                this.Real_PM10 = Real_PM10;
            }

            public int getReal_SO2() {
                return Real_SO2;
            }

            public void setReal_SO2(int Real_SO2) {
                this.Real_SO2 = Real_SO2;
            }

            public int getReal_PM2_5() {
                return Real_PM2_5;
            }

            public void setReal_PM2_5(int Real_PM2_5) {
                this.Real_PM2_5 = Real_PM2_5;
            }

            public int getReal_AQI() {
                return Real_AQI;
            }

            public void setReal_AQI(int Real_AQI) {
                this.Real_AQI = Real_AQI;
            }
        }
    }

    /**
     * Unlike PushDetailBean.TianqiBean, this one has no BaseBean, so its single values sit
     * directly on it. It holds ultraviolet as an UltravioletBean instead of a String, and adds a
     * WindBean next to separate WD and WS Strings.
     */
    public static class TianqiBean {

        private String server_time;
        private String sunup;
        private UltravioletBean ultraviolet;
        private String sundown;
        private String SD;
        /**
         * wind and the WD and WS Strings are independent fields, so setting one does not update
         * the others.
         */
        private WindBean wind;
        private String WD;
        private String WS;
        private List<Weather30Bean> weather30;

        public String getServer_time() {
            return server_time;
        }

        public void setServer_time(String server_time) {
            this.server_time = server_time;
        }


        public UltravioletBean getUltraviolet() {
            return ultraviolet;
        }

        public void setUltraviolet(UltravioletBean ultraviolet) {
            this.ultraviolet = ultraviolet;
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

        public String getSD() {
            return SD;
        }

        public void setSD(String SD) {
            this.SD = SD;
        }


        public WindBean getWind() {
            return wind;
        }

        public void setWind(WindBean wind) {
            this.wind = wind;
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

        public List<Weather30Bean> getWeather30() {
            return weather30;
        }

        public void setWeather30(List<Weather30Bean> weather30) {
            this.weather30 = weather30;
        }

        /**
         * Wraps a single desc String. getUltraviolet() may return null, so check it before reading
         * desc.
         */
        public static class UltravioletBean {

            private String desc;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }

        /**
         * direction and speed are both Strings, and no format check is applied to them.
         */
        public static class WindBean {

            private String direction;
            private String speed;

            public String getDirection() {
                return direction;
            }

            public void setDirection(String direction) {
                this.direction = direction;
            }

            public String getSpeed() {
                return speed;
            }

            public void setSpeed(String speed) {
                this.speed = speed;
            }
        }

        /**
         * Not interchangeable with PushDetailBean.TianqiBean.Weather30Bean. It has the same
         * per-entry fields but no img_num_night or weather_night.
         */
        public static class Weather30Bean {

            private String date;
            private String img_num;
            private String weather;
            private String ltemp;
            private String htemp;
            private String WD;
            private String WS;
            private String sunup;
            private String sundown;
            private String aqi;
            private String pm25;
            private String week;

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

            public String getImg_num() {
                return img_num;
            }

            public void setImg_num(String img_num) {
                this.img_num = img_num;
            }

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
        }
    }
}
