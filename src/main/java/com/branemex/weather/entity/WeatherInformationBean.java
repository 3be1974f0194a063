/*
 * Maps one city-weather JSON response onto nested static bean classes that Gson or fastjson fill,
 * leaving any absent key null. The root holds single objects for the city, current conditions,
 * air, wind, lunar data and yesterday. It also holds lists for daily forecasts, hourly entries,
 * life indices, alarms and a two-hour precipitation series. Every leaf is a String, or a Double in
 * the precipitation list, so number parsing and units are left to whoever reads the bean. No
 * method validates, copies or combines data; each getter returns the stored reference.
 */
package com.branemex.weather.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Weather of a city (Tianqi.Index / Tianqi.World). Field names are the JSON keys.
 */
public class WeatherInformationBean {
    /**
     * Latitude and longitude stay strings, so a caller must parse them and handle null before any
     * arithmetic.
     */
    private CityBean city;
    /**
     * The type is the outer current-conditions BaseBean, not NlBean.BaseBean, which shares the
     * simple name but only carries month and day text.
     */
    private BaseBean base;
    private AirBean air;
    private WindBean wind;
    /**
     * Inside this class the simple name Weather30Bean resolves to the nested member class, not the
     * top-level entity of the same package. Each element therefore carries day and night splits,
     * humidity, temp and lunar data. Removing the nested class would silently rebind this list to
     * the top-level type.
     */
    private List<Weather30Bean> weather30;
    /**
     * Entries keep the order the JSON gives; nothing here sorts them or checks their count.
     */
    private List<Hour24Bean> hour24;
    /**
     * Root-level indices use LifeindexBean, which has chname, while the per-day lists use
     * LifeindexBeanX without it.
     */
    private List<LifeindexBean> lifeindex;
    /**
     * Stays null rather than empty when the response has no alarms key, so callers must guard
     * before iterating.
     */
    private List<AlarmnewsBean> alarmnews;
    /**
     * Root lunar data in the nested shape of date, more and base; per-day lunar data uses the flat
     * NlBeanX instead.
     */
    private NlBean nl;
    private YesterdayBean yesterday;
    /**
     * Boxed doubles, so a JSON null element becomes a null entry, and unboxing it would throw
     * NullPointerException. The length and spacing of samples are taken as the response gives
     * them.
     */
    private List<Double> precipitation_2h;
    private String hourly_description;
    private String minutely_description;
    private String audio_text;
    /**
     * Kept as the raw string from the response; no parsing or time-zone handling happens here.
     */
    private String server_time;

    public CityBean getCity() {
        return city;
    }

    /**
     * Gson fills fields by reflection and does not call setters, while fastjson binds through
     * public setters by default. Renaming a setter therefore changes binding for fastjson only.
     */
    public void setCity(CityBean city) {
        this.city = city;
    }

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

    public WindBean getWind() {
        return wind;
    }

    public void setWind(WindBean wind) {
        this.wind = wind;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this bean for every holder.
     */
    public List<Weather30Bean> getWeather30() {
        return weather30;
    }

    public void setWeather30(List<Weather30Bean> weather30) {
        this.weather30 = weather30;
    }

    public List<Hour24Bean> getHour24() {
        return hour24;
    }

    public void setHour24(List<Hour24Bean> hour24) {
        this.hour24 = hour24;
    }

    public List<LifeindexBean> getLifeindex() {
        return lifeindex;
    }

    public void setLifeindex(List<LifeindexBean> lifeindex) {
        this.lifeindex = lifeindex;
    }

    public List<AlarmnewsBean> getAlarmnews() {
        return alarmnews;
    }

    public void setAlarmnews(List<AlarmnewsBean> alarmnews) {
        this.alarmnews = alarmnews;
    }

    public NlBean getNl() {
        return nl;
    }

    public void setNl(NlBean nl) {
        this.nl = nl;
    }

    public YesterdayBean getYesterday() {
        return yesterday;
    }

    public void setYesterday(YesterdayBean yesterday) {
        this.yesterday = yesterday;
    }

    public List<Double> getPrecipitation_2h() {
        return precipitation_2h;
    }

    public void setPrecipitation_2h(List<Double> precipitation_2h) {
        this.precipitation_2h = precipitation_2h;
    }

    public String getHourly_description() {
        return hourly_description;
    }

    public void setHourly_description(String hourly_description) {
        this.hourly_description = hourly_description;
    }

    public String getMinutely_description() {
        return minutely_description;
    }

    public void setMinutely_description(String minutely_description) {
        this.minutely_description = minutely_description;
    }

    public String getAudio_text() {
        return audio_text;
    }

    public void setAudio_text(String audio_text) {
        this.audio_text = audio_text;
    }

    public String getServer_time() {
        return server_time;
    }

    public void setServer_time(String server_time) {
        this.server_time = server_time;
    }

    /**
     * The nested classes are static, so either parser can create them through the implicit
     * no-argument constructor without an outer instance. Gson cannot build a non-static inner
     * class that way.
     */
    public static class CityBean {
        private String cityname;
        private String lat;
        private String lng;

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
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
    }

    /**
     * Current conditions for the root. Temperatures, aqi, pm25, pres, sunup and sundown are all
     * strings, so an empty or non-numeric value reaches the caller unchanged.
     */
    public static class BaseBean {
        private String stemp;
        private String weather;
        private String img_num;
        private String ltemp;
        private String htemp;
        private String feeltemp;
        private String aqi;
        private String pm25;
        /**
         * Gson reads the key "SD" or "sD" into this field and writes "SD", and the fastjson
         * annotation does the same for that library. If both spellings appear in one object, Gson
         * keeps the last one it reads.
         */
        @SerializedName(value = "SD", alternate = {"sD"})
        @JSONField(name = "SD", alternateNames = {"sD"})
        private String SD;
        /**
         * Same two-library mapping: "WD" is written, and "wD" is also accepted on input.
         */
        @SerializedName(value = "WD", alternate = {"wD"})
        @JSONField(name = "WD", alternateNames = {"wD"})
        private String WD;
        /**
         * Same mapping for "WS", with "wS" accepted on input.
         */
        @SerializedName(value = "WS", alternate = {"wS"})
        @JSONField(name = "WS", alternateNames = {"wS"})
        private String WS;
        private String pres;
        /**
         * A plain string here, whereas the per-day ultraviolet is an object with index and desc.
         */
        private String ultraviolet;
        private String sunup;
        private String sundown;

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

        public String getFeeltemp() {
            return feeltemp;
        }

        public void setFeeltemp(String feeltemp) {
            this.feeltemp = feeltemp;
        }

        public String getAqi() {
            return aqi;
        }

        public void setAqi(String aqi) {
            this.aqi = aqi;
        }

        public String getPm25() {
            return pm25;
        }

        public void setPm25(String pm25) {
            this.pm25 = pm25;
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

        public String getPres() {
            return pres;
        }

        public void setPres(String pres) {
            this.pres = pres;
        }

        public String getUltraviolet() {
            return ultraviolet;
        }

        public void setUltraviolet(String ultraviolet) {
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
    }

    /**
     * pm is a single string and col a list of strings; nothing here ties list positions to
     * meanings, so callers read col by index.
     */
    public static class AirBean {
        private String pm;
        private List<String> col;

        public String getPm() {
            return pm;
        }

        public void setPm(String pm) {
            this.pm = pm;
        }

        public List<String> getCol() {
            return col;
        }

        public void setCol(List<String> col) {
            this.col = col;
        }
    }

    /**
     * Only speed is mapped; the parser ignores any other key inside the wind object.
     */
    public static class WindBean {
        private String speed;

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }
    }

    /**
     * Per-day entry of the weather30 list. Unlike the top-level Weather30Bean entity, it splits
     * weather and img_num into day and night values and nests humidity, ultraviolet, temp,
     * life-index and lunar objects.
     */
    public static class Weather30Bean {
        private String date;
        private String week;
        private String htemp;
        private String ltemp;
        private String weather;
        /**
         * weather, weather_day and weather_night are three independent keys. Nothing derives one
         * from another, so any of them may be null while the rest are set.
         */
        private String weather_day;
        private String weather_night;
        private String img_num;
        private String img_num_day;
        private String img_num_night;
        private String aqi;
        /**
         * The WD/wD mapping is repeated here because annotations apply per field and these classes
         * share no supertype.
         */
        @SerializedName(value = "WD", alternate = {"wD"})
        @JSONField(name = "WD", alternateNames = {"wD"})
        private String WD;
        /**
         * Same mapping for "WS" and "wS".
         */
        @SerializedName(value = "WS", alternate = {"wS"})
        @JSONField(name = "WS", alternateNames = {"wS"})
        private String WS;
        private String sunup;
        private String sundown;
        private String pres;
        /**
         * Humidity is an object with min and max here, while BaseBean carries a single SD string.
         */
        private HumidityBean humidity;
        /**
         * An object with index and desc, while BaseBean.ultraviolet is a plain string, so the two
         * shapes are not interchangeable when binding.
         */
        private UltravioletBean ultraviolet;
        /**
         * The nested temp values sit beside htemp and ltemp as separate keys and are not checked
         * against them.
         */
        private TempBean temp;
        private List<LifeindexBeanX> lifeindex;
        /**
         * Flat lunar data for this day, distinct from the root's nested NlBean.
         */
        private NlBeanX nl;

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

        public String getWeather_day() {
            return weather_day;
        }

        public void setWeather_day(String weather_day) {
            this.weather_day = weather_day;
        }

        public String getWeather_night() {
            return weather_night;
        }

        public void setWeather_night(String weather_night) {
            this.weather_night = weather_night;
        }

        public String getImg_num() {
            return img_num;
        }

        public void setImg_num(String img_num) {
            this.img_num = img_num;
        }

        public String getImg_num_day() {
            return img_num_day;
        }

        public void setImg_num_day(String img_num_day) {
            this.img_num_day = img_num_day;
        }

        public String getImg_num_night() {
            return img_num_night;
        }

        public void setImg_num_night(String img_num_night) {
            this.img_num_night = img_num_night;
        }

        public String getAqi() {
            return aqi;
        }

        public void setAqi(String aqi) {
            this.aqi = aqi;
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

        public String getPres() {
            return pres;
        }

        public void setPres(String pres) {
            this.pres = pres;
        }

        public HumidityBean getHumidity() {
            return humidity;
        }

        public void setHumidity(HumidityBean humidity) {
            this.humidity = humidity;
        }

        public UltravioletBean getUltraviolet() {
            return ultraviolet;
        }

        public void setUltraviolet(UltravioletBean ultraviolet) {
            this.ultraviolet = ultraviolet;
        }

        public TempBean getTemp() {
            return temp;
        }

        public void setTemp(TempBean temp) {
            this.temp = temp;
        }

        public List<LifeindexBeanX> getLifeindex() {
            return lifeindex;
        }

        public void setLifeindex(List<LifeindexBeanX> lifeindex) {
            this.lifeindex = lifeindex;
        }

        public NlBeanX getNl() {
            return nl;
        }

        public void setNl(NlBeanX nl) {
            this.nl = nl;
        }

        /**
         * Both values stay strings; no ordering between min and max is enforced.
         */
        public static class HumidityBean {
            private String min;
            private String max;

            public String getMin() {
                return min;
            }

            public void setMin(String min) {
                this.min = min;
            }

            public String getMax() {
                return max;
            }

            public void setMax(String max) {
                this.max = max;
            }
        }

        public static class UltravioletBean {
            private String index;
            private String desc;

            public String getIndex() {
                return index;
            }

            public void setIndex(String index) {
                this.index = index;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }

        /**
         * Four separate temperature keys: min and max, plus nmin and nmax. None is parsed or
         * compared here.
         */
        public static class TempBean {
            private String min;
            private String max;
            private String nmin;
            private String nmax;

            public String getMin() {
                return min;
            }

            public void setMin(String min) {
                this.min = min;
            }

            public String getMax() {
                return max;
            }

            public void setMax(String max) {
                this.max = max;
            }

            public String getNmin() {
                return nmin;
            }

            public void setNmin(String nmin) {
                this.nmin = nmin;
            }

            public String getNmax() {
                return nmax;
            }

            public void setNmax(String nmax) {
                this.nmax = nmax;
            }
        }

        /**
         * Differs from LifeindexBean only by lacking chname, so a root index cannot be stored in
         * this type without losing that field.
         */
        public static class LifeindexBeanX {
            private String name;
            private String t;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getT() {
                return t;
            }

            public void setT(String t) {
                this.t = t;
            }
        }

        /**
         * Flat per-day lunar fields, while NlBean splits the same kind of data into more and base.
         * The keys yi, ji and jr are bound as they stand.
         */
        public static class NlBeanX {
            private String date;
            private String yi;
            private String ji;
            private String month_text;
            private String day_text;
            private String jr;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getYi() {
                return yi;
            }

            public void setYi(String yi) {
                this.yi = yi;
            }

            public String getJi() {
                return ji;
            }

            public void setJi(String ji) {
                this.ji = ji;
            }

            public String getMonth_text() {
                return month_text;
            }

            public void setMonth_text(String month_text) {
                this.month_text = month_text;
            }

            public String getDay_text() {
                return day_text;
            }

            public void setDay_text(String day_text) {
                this.day_text = day_text;
            }

            public String getJr() {
                return jr;
            }

            public void setJr(String jr) {
                this.jr = jr;
            }
        }
    }

    /**
     * hour and datetime are two separate string keys, and nothing here keeps them consistent.
     */
    public static class Hour24Bean {
        private String hour;
        private String datetime;
        private String weather;
        private String stemp;
        private String aqi;
        /**
         * Same two-library WD/wD mapping as in the other beans.
         */
        @SerializedName(value = "WD", alternate = {"wD"})
        @JSONField(name = "WD", alternateNames = {"wD"})
        private String WD;
        /**
         * Same mapping for "WS" and "wS".
         */
        @SerializedName(value = "WS", alternate = {"wS"})
        @JSONField(name = "WS", alternateNames = {"wS"})
        private String WS;
        private String img_num;

        public String getHour() {
            return hour;
        }

        public void setHour(String hour) {
            this.hour = hour;
        }

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public String getStemp() {
            return stemp;
        }

        public void setStemp(String stemp) {
            this.stemp = stemp;
        }

        public String getAqi() {
            return aqi;
        }

        public void setAqi(String aqi) {
            this.aqi = aqi;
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

        public String getImg_num() {
            return img_num;
        }

        public void setImg_num(String img_num) {
            this.img_num = img_num;
        }
    }

    /**
     * Root-level life index with name, chname and t; LifeindexBeanX is the per-day variant without
     * chname.
     */
    public static class LifeindexBean {
        private String name;
        private String chname;
        private String t;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getChname() {
            return chname;
        }

        public void setChname(String chname) {
            this.chname = chname;
        }

        public String getT() {
            return t;
        }

        public void setT(String t) {
            this.t = t;
        }
    }

    /**
     * content sits at this level and again under detail.content as two separate keys. The caller
     * chooses which one to show, and detail stays null when the key is absent.
     */
    public static class AlarmnewsBean {
        private String type;
        /**
         * type and level are strings, so any ranking of levels must be done by the caller.
         */
        private String level;
        private String time;
        private String title;
        private String content;
        private DetailBean detail;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        /**
         * Wraps only a content string; the parser ignores other keys under detail.
         */
        public static class DetailBean {
            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }

    /**
     * Root lunar block holding date plus two nested objects. Inside NlBean the name BaseBean
     * resolves to the nested NlBean.BaseBean, not the outer current-conditions class, because the
     * member class shadows the enclosing one.
     */
    public static class NlBean {
        private String date;
        private MoreBean more;
        /**
         * Typed as NlBean.BaseBean by that shadowing rule. Renaming the nested class would
         * silently rebind this field to the outer BaseBean and its unrelated fields.
         */
        private BaseBean base;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public MoreBean getMore() {
            return more;
        }

        public void setMore(MoreBean more) {
            this.more = more;
        }

        public BaseBean getBase() {
            return base;
        }

        public void setBase(BaseBean base) {
            this.base = base;
        }

        /**
         * Holds the values under the keys week, y and j as strings, with no parsing.
         */
        public static class MoreBean {
            private String week;
            private String y;
            private String j;

            public String getWeek() {
                return week;
            }

            public void setWeek(String week) {
                this.week = week;
            }

            public String getY() {
                return y;
            }

            public void setY(String y) {
                this.y = y;
            }

            public String getJ() {
                return j;
            }

            public void setJ(String j) {
                this.j = j;
            }
        }

        /**
         * Only month_text and day_text; the same two keys also appear flat in NlBeanX.
         */
        public static class BaseBean {
            private String month_text;
            private String day_text;

            public String getMonth_text() {
                return month_text;
            }

            public void setMonth_text(String month_text) {
                this.month_text = month_text;
            }

            public String getDay_text() {
                return day_text;
            }

            public void setDay_text(String day_text) {
                this.day_text = day_text;
            }
        }
    }

    /**
     * Previous day's summary. Unlike the per-day bean it has no weather_day key, only weather and
     * weather_night.
     */
    public static class YesterdayBean {
        private String date;
        private String htemp;
        private String ltemp;
        private String weather;
        private String weather_night;
        /**
         * Same WD/wD mapping for both parsers.
         */
        @SerializedName(value = "WD", alternate = {"wD"})
        @JSONField(name = "WD", alternateNames = {"wD"})
        private String WD;
        /**
         * Same mapping for "WS" and "wS".
         */
        @SerializedName(value = "WS", alternate = {"wS"})
        @JSONField(name = "WS", alternateNames = {"wS"})
        private String WS;
        private String aqi;
        private String img_num;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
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

        public String getWeather_night() {
            return weather_night;
        }

        public void setWeather_night(String weather_night) {
            this.weather_night = weather_night;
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

        public String getAqi() {
            return aqi;
        }

        public void setAqi(String aqi) {
            this.aqi = aqi;
        }

        public String getImg_num() {
            return img_num;
        }

        public void setImg_num(String img_num) {
            this.img_num = img_num;
        }
    }
}
