// Part of the server stand-in (stands in for the app's main API): the weather area.
// Tianqi.Index / Tianqi.World answer WeatherInformationBean computed from the city (held
// climate in data/cities.json; a place of data/places.json, such as a district, has its nearest
// held city's; else derived from lat/lng), the date and the hour; Query.Taifeng
// answers the held active typhoons. Tianqi.Weatherthr (30 days), Zixun.Getindexzx (the city's
// news line), Life.GetInfo / Life.GetBaike (life index advice) and Air.Air / Air.Airlist (air
// quality and the ranking of the held cities) are computed from the same days.
package com.branemex.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class WeatherServices {

    private static final String[] WINDS = {"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"};
    private static final String[][] LIFE = {
            {"index_co", "舒适度"}, {"index", "穿衣"}, {"index_ag", "过敏"}, {"index_gj", "逛街"}, {"index_tr", "旅游"}, {"index_xc", "洗车"},
            {"index_cl", "晨练"}, {"index_dy", "钓鱼"}, {"index_uv", "紫外线"}, {"index_yu", "雨伞"}};

    private final StandInData data;
    private final Almanac almanac;

    public WeatherServices(StandInData data) {
        this.data = data;
        this.almanac = new Almanac(data);
    }

    public void register(ServiceTable table) {
        table.add("Tianqi.Index", this::index);
        table.add("Tianqi.World", this::index);
        table.add("Query.Taifeng", this::typhoon);
        table.add("Tianqi.Weatherthr", this::thirtyDays);
        table.add("Zixun.Getindexzx", this::indexNews);
        table.add("Life.GetInfo", this::lifeInfo);
        table.add("Life.GetBaike", this::lifeBaike);
        table.add("Air.Air", this::air);
        table.add("Air.Airlist", this::airRank);
    }

    /** One day of one city */
    static class Day {
        Calendar date;
        int high;
        int low;
        String weatherDay;
        int imgDay;
        String weatherNight;
        int imgNight;
        int aqi;
        String windDirection;
        int windLevel;
        double humidityMin;
        double humidityMax;
        int pres;
        double precipitation;
    }

    /** The city a request names: held by id, name or pinyin, a place by id, else made from lat/lng */
    JSONObject city(StandInRequest request) throws StandInException {
        JSONObject city = request.get("cityid").isEmpty() ? null : data.cityById(request.get("cityid"));
        if (city == null && !request.get("pinyin").isEmpty()) {
            city = data.cityByName(request.get("pinyin"));
        }
        JSONObject place = city == null ? data.placeById(request.get("cityid")) : null;
        if (place != null) {
            // the climate of the held city nearest to it (a district's own city), as when asked by
            // lat/lng, under its own name
            city = data.nearestCity(place.getDoubleValue("lat"), place.getDoubleValue("lng")).clone();
            city.put("cityname", place.getString("cityname"));
        }
        double lat = parse(request.get("lat"));
        double lng = parse(request.get("lng"));
        if (city == null && request.get("cityid").isEmpty() && !Double.isNaN(lat) && !Double.isNaN(lng)) {
            city = data.nearestCity(lat, lng);
        }
        if (city != null) {
            return city;
        }
        if (request.get("cityid").isEmpty() && (Double.isNaN(lat) || Double.isNaN(lng))) {
            throw new StandInException(400, "缺少城市参数");
        }
        // A city that is not held: climate from its latitude
        String id = request.get("cityid");
        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            lat = 18 + Numbers.unit("lat", id) * 30;
            lng = 90 + Numbers.unit("lng", id) * 35;
        }
        double north = Math.max(0, Math.abs(lat) - 15);
        JSONObject made = new JSONObject();
        made.put("cityid", id);
        made.put("cityname", request.get("pinyin").isEmpty() ? "当前位置" : request.get("pinyin"));
        made.put("lat", lat);
        made.put("lng", lng);
        made.put("mean", 26 - 0.55 * north);
        made.put("range", 4 + 0.5 * north);
        made.put("wet", 0.2 + Numbers.unit("wet", id) * 0.2);
        made.put("aqi", 40 + (int) (Numbers.unit("aqi", id) * 60));
        made.put("pres", 101000);
        made.put("humidity", 0.5 + Numbers.unit("hum", id) * 0.3);
        made.put("wind", WINDS[(int) (Numbers.unit("wind", id) * 8)]);
        return made;
    }

    Day day(JSONObject city, Calendar date) {
        String id = city.getString("cityid");
        String key = new SimpleDateFormat("yyyyMMdd", Locale.US).format(date.getTime());
        double season = -Math.cos(2 * Math.PI * (date.get(Calendar.DAY_OF_YEAR) - 20) / 365.25);
        if (city.getDoubleValue("lat") < 0) {
            season = -season;
        }
        double mean = city.getDoubleValue("mean") + city.getDoubleValue("range") * season + (Numbers.unit("t", id, key) - 0.5) * 6;
        double wet = city.getDoubleValue("wet");
        double r = Numbers.unit("w", id, key);
        Day day = new Day();
        day.date = date;
        int cloud;
        if (r < wet) {
            double intensity = r / wet;
            day.precipitation = intensity;
            if (mean < 1) {
                day.weatherDay = intensity < 0.6 ? "小雪" : "中雪";
                day.imgDay = intensity < 0.6 ? 14 : 15;
            } else if (mean > 22 && intensity < 0.45) {
                day.weatherDay = intensity < 0.2 ? "阵雨" : "雷阵雨";
                day.imgDay = intensity < 0.2 ? 3 : 4;
            } else if (intensity < 0.45) {
                day.weatherDay = "小雨";
                day.imgDay = 7;
            } else if (intensity < 0.75) {
                day.weatherDay = "中雨";
                day.imgDay = 8;
            } else if (intensity < 0.93) {
                day.weatherDay = "大雨";
                day.imgDay = 9;
            } else {
                day.weatherDay = "暴雨";
                day.imgDay = 10;
            }
            cloud = 2;
        } else if (r < wet + 0.28) {
            day.weatherDay = "多云";
            day.imgDay = 1;
            cloud = 1;
        } else if (r < wet + 0.42) {
            day.weatherDay = "阴";
            day.imgDay = 2;
            cloud = 2;
        } else if (r > 0.975) {
            boolean haze = city.getIntValue("aqi") > 80;
            day.weatherDay = haze ? "霾" : "雾";
            day.imgDay = haze ? 53 : 18;
            cloud = 1;
        } else {
            day.weatherDay = "晴";
            day.imgDay = 0;
            cloud = 0;
        }
        if (day.imgDay == 0 && Numbers.unit("n", id, key) < 0.3) {
            day.weatherNight = "多云";
            day.imgNight = 1;
        } else {
            day.weatherNight = day.weatherDay;
            day.imgNight = day.imgDay;
        }
        day.high = (int) Math.round(mean + 4 + (2 - cloud));
        day.low = (int) Math.round(mean - 4 - (2 - cloud));
        double aqi = city.getDoubleValue("aqi") * (0.55 + Numbers.unit("a", id, key) * 0.9);
        day.aqi = (int) Math.max(8, Math.round(day.precipitation > 0 ? aqi * 0.6 : day.imgDay == 53 ? aqi * 1.8 : aqi));
        day.windDirection = Numbers.unit("wd", id, key) < 0.6 ? city.getString("wind") : WINDS[(int) (Numbers.unit("wd2", id, key) * 8)];
        day.windLevel = 1 + (int) (Numbers.unit("ws", id, key) * 3) + (day.precipitation > 0.5 ? 2 : 0);
        double humidity = city.getDoubleValue("humidity") + (day.precipitation > 0 ? 0.15 : cloud == 0 ? -0.1 : 0);
        day.humidityMax = Math.min(0.98, humidity + 0.12);
        day.humidityMin = Math.max(0.08, humidity - 0.2);
        day.pres = city.getIntValue("pres") + (int) ((Numbers.unit("p", id, key) - 0.5) * 1200) - (day.precipitation > 0 ? 400 : 0);
        return day;
    }

    /** Temperature at an hour of a day: lowest at 5, highest at 14 */
    static int temperatureAt(Day day, int hour) {
        double phase = hour >= 5 && hour <= 14 ? (hour - 5) / 9.0 : hour > 14 ? 1 - (hour - 14) / 15.0 : 1 - (hour + 10) / 15.0;
        return (int) Math.round(day.low + (day.high - day.low) * (0.5 - 0.5 * Math.cos(Math.PI * phase)));
    }

    /** {sunrise, sunset} as "HH:mm" on the city's clock */
    static String[] sun(JSONObject city, Calendar date) {
        double lat = Math.toRadians(city.getDoubleValue("lat"));
        double lng = city.getDoubleValue("lng");
        double declination = Math.toRadians(23.44) * Math.sin(2 * Math.PI * (284 + date.get(Calendar.DAY_OF_YEAR)) / 365.0);
        double cos = -Math.tan(lat) * Math.tan(declination);
        double omega = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cos))));
        double noon = 12 + (zone(city) * 15 - lng) / 15.0;
        return new String[]{clock(noon - omega / 15), clock(noon + omega / 15)};
    }

    /** Hours from UTC of the city's clock: China's time for 101 ids, else by longitude */
    static int zone(JSONObject city) {
        return city.getString("cityid").startsWith("101") ? 8 : (int) Math.round(city.getDoubleValue("lng") / 15);
    }

    private static String clock(double hours) {
        int minutes = (int) Math.round(hours * 60);
        return String.format(Locale.US, "%02d:%02d", (minutes / 60 + 24) % 24, minutes % 60);
    }

    private static String aqiName(int aqi) {
        return aqi <= 50 ? "优" : aqi <= 100 ? "良" : aqi <= 150 ? "轻度污染" : aqi <= 200 ? "中度污染" : aqi <= 300 ? "重度污染" : "严重污染";
    }

    private static String aqiColor(int aqi) {
        return aqi <= 50 ? "#79b800" : aqi <= 100 ? "#ffbb17" : aqi <= 150 ? "#ff8c00" : aqi <= 200 ? "#ff4d4d" : aqi <= 300 ? "#ad2e7a" : "#7e0023";
    }

    private static String aqiAdvice(int aqi) {
        return aqi <= 50 ? "空气很好，可以外出活动，呼吸新鲜空气" : aqi <= 100 ? "空气质量可接受，极少数敏感人群应减少户外活动"
                : "儿童、老年人及心脏病、呼吸系统疾病患者应减少长时间、高强度的户外锻炼";
    }

    private static String lifeLevel(String name, Day day) {
        boolean rain = day.precipitation > 0;
        switch (name) {
            case "index":
                return day.high >= 28 ? "炎热" : day.high >= 22 ? "舒适" : day.high >= 14 ? "较舒适" : day.high >= 5 ? "较冷" : "寒冷";
            case "index_ag":
                return day.windLevel >= 3 && !rain ? "较易发" : "不易发";
            case "index_tr":
                return rain ? "较不宜" : day.high >= 33 ? "一般" : "适宜";
            case "index_xc":
                return rain ? "不宜" : "适宜";
            case "index_cl":
                return rain || day.aqi > 150 ? "不宜" : "适宜";
            case "index_dy":
                return rain || day.windLevel >= 4 ? "不宜" : "较适宜";
            case "index_co":
                return day.high >= 32 || day.low <= 0 ? "不舒适" : day.high >= 28 ? "较舒适" : "舒适";
            case "index_gj":
                return rain ? "较不宜" : "适宜";
            case "index_uv":
                return day.imgDay == 0 && day.high >= 25 ? "强" : day.imgDay <= 1 ? "中等" : "弱";
            default:
                return rain ? "带伞" : "不带伞";
        }
    }

    private JSONObject nl(Calendar date) {
        int[] lunar = Almanac.lunar(date);
        String gz = Almanac.pillar(Almanac.dayPillarIndex(date));
        int jx = (int) (Almanac.julianDay(date) % 12);
        JSONObject nl = new JSONObject(true);
        nl.put("date", new SimpleDateFormat("yyyyMMdd", Locale.US).format(date.getTime()));
        nl.put("yi", almanac.yi(gz, jx));
        nl.put("ji", almanac.ji(gz, jx));
        nl.put("month_text", Almanac.monthText(lunar));
        nl.put("day_text", Almanac.dayText(lunar));
        nl.put("jr", almanac.festival(date));
        return nl;
    }

    private JSONObject dayJson(JSONObject city, Day day, boolean withLifeindex) {
        SimpleDateFormat monthDay = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        String[] sun = sun(city, day.date);
        JSONObject json = new JSONObject(true);
        json.put("date", monthDay.format(day.date.getTime()));
        json.put("week", Almanac.week(day.date));
        json.put("htemp", String.valueOf(day.high));
        json.put("ltemp", String.valueOf(day.low));
        json.put("weather", day.weatherDay.equals(day.weatherNight) ? day.weatherDay : day.weatherDay + "转" + day.weatherNight);
        json.put("weather_day", day.weatherDay);
        json.put("weather_night", day.weatherNight);
        json.put("img_num", String.valueOf(day.imgDay));
        json.put("img_num_day", String.valueOf(day.imgDay));
        json.put("img_num_night", String.valueOf(day.imgNight));
        json.put("aqi", String.valueOf(day.aqi));
        json.put("WD", day.windDirection);
        json.put("WS", day.windLevel + "级");
        json.put("sunup", sun[0]);
        json.put("sundown", sun[1]);
        json.put("pres", String.valueOf(day.pres));
        JSONObject humidity = new JSONObject(true);
        humidity.put("min", String.format(Locale.US, "%.2f", day.humidityMin));
        humidity.put("max", String.format(Locale.US, "%.2f", day.humidityMax));
        json.put("humidity", humidity);
        JSONObject ultraviolet = new JSONObject(true);
        String uv = lifeLevel("index_uv", day);
        ultraviolet.put("desc", uv);
        ultraviolet.put("index", uv.equals("强") ? "7" : uv.equals("中等") ? "4" : "2");
        json.put("ultraviolet", ultraviolet);
        JSONObject temp = new JSONObject(true);
        temp.put("min", String.valueOf(day.low));
        temp.put("max", String.valueOf(day.high));
        temp.put("nmin", String.valueOf(day.low - 1));
        temp.put("nmax", String.valueOf(Math.round((day.high + day.low) / 2.0)));
        json.put("temp", temp);
        if (withLifeindex) {
            JSONArray life = new JSONArray();
            for (String[] index : LIFE) {
                JSONObject item = new JSONObject(true);
                item.put("name", index[0]);
                item.put("t", lifeLevel(index[0], day));
                life.add(item);
            }
            json.put("lifeindex", life);
        }
        json.put("nl", nl(day.date));
        return json;
    }

    Object index(StandInRequest request) throws StandInException {
        JSONObject city = city(request);
        TimeZone zone = TimeZone.getTimeZone(String.format(Locale.US, "GMT%+03d:00", zone(city)));
        Calendar now = Calendar.getInstance(zone, Locale.CHINA);
        Calendar today = (Calendar) now.clone();
        today.set(Calendar.HOUR_OF_DAY, 12);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        Day todayDay = day(city, today);
        int hour = now.get(Calendar.HOUR_OF_DAY);
        String[] sun = sun(city, today);
        boolean night = String.format(Locale.US, "%02d:%02d", hour, now.get(Calendar.MINUTE)).compareTo(sun[1]) >= 0
                || String.format(Locale.US, "%02d:%02d", hour, now.get(Calendar.MINUTE)).compareTo(sun[0]) < 0;
        int stemp = temperatureAt(todayDay, hour);

        JSONObject answer = new JSONObject(true);
        JSONObject base = new JSONObject(true);
        base.put("stemp", String.valueOf(stemp));
        base.put("weather", night ? todayDay.weatherNight : todayDay.weatherDay);
        base.put("img_num", String.valueOf(night ? todayDay.imgNight : todayDay.imgDay));
        base.put("aqi", String.valueOf(todayDay.aqi));
        base.put("pm25", String.valueOf(Math.round(todayDay.aqi * 0.68)));
        int humidity = (int) Math.round(100 * (todayDay.humidityMax - (todayDay.humidityMax - todayDay.humidityMin) * (stemp - todayDay.low) / Math.max(1.0, todayDay.high - todayDay.low)));
        base.put("SD", humidity + "%");
        base.put("WD", todayDay.windDirection);
        base.put("WS", todayDay.windLevel + "级");
        base.put("sunup", sun[0]);
        base.put("sundown", sun[1]);
        base.put("feeltemp", String.valueOf(Math.round(stemp + (humidity > 70 && stemp > 25 ? 2 : 0) - todayDay.windLevel * 0.5)));
        base.put("ltemp", String.valueOf(todayDay.low));
        base.put("htemp", String.valueOf(todayDay.high));
        base.put("pres", String.valueOf(todayDay.pres));
        base.put("ultraviolet", lifeLevel("index_uv", todayDay));
        answer.put("base", base);

        int days = request.intValue("weather30", 0);
        if (days > 0) {
            JSONArray list = new JSONArray();
            for (int i = 0; i < days; i++) {
                Calendar date = (Calendar) today.clone();
                date.add(Calendar.DAY_OF_MONTH, i);
                list.add(dayJson(city, day(city, date), true));
            }
            answer.put("weather30", list);
        }
        if (request.flag("hour24")) {
            JSONArray list = new JSONArray();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:00", Locale.US);
            format.setTimeZone(zone);
            for (int i = 0; i < 24; i++) {
                Calendar time = (Calendar) now.clone();
                time.add(Calendar.HOUR_OF_DAY, i);
                Calendar noon = (Calendar) time.clone();
                noon.set(Calendar.HOUR_OF_DAY, 12);
                Day day = day(city, noon);
                int h = time.get(Calendar.HOUR_OF_DAY);
                boolean dark = h < 6 || h >= 19;
                JSONObject item = new JSONObject(true);
                item.put("hour", String.format(Locale.US, "%02d", h));
                item.put("datetime", format.format(time.getTime()));
                item.put("weather", dark ? day.weatherNight : day.weatherDay);
                item.put("img_num", String.valueOf(dark ? day.imgNight : day.imgDay));
                item.put("stemp", String.valueOf(temperatureAt(day, h)));
                item.put("aqi", String.valueOf(Math.max(5, day.aqi + (int) ((Numbers.unit("ha", city.getString("cityid"), item.getString("datetime")) - 0.5) * 20))));
                item.put("WS", day.windLevel + "级");
                item.put("WD", day.windDirection);
                list.add(item);
            }
            answer.put("hour24", list);
        }
        if (request.flag("lifeindex")) {
            JSONArray list = new JSONArray();
            for (String[] index : LIFE) {
                JSONObject item = new JSONObject(true);
                item.put("name", index[0]);
                item.put("t", lifeLevel(index[0], todayDay));
                item.put("chname", index[1]);
                list.add(item);
            }
            answer.put("lifeindex", list);
        }
        if (request.flag("alarmnews")) {
            answer.put("alarmnews", alarms(city, todayDay, today));
        }
        if (request.flag("nl")) {
            JSONObject dayNl = nl(today);
            JSONObject nl = new JSONObject(true);
            nl.put("date", dayNl.getString("date"));
            JSONObject more = new JSONObject(true);
            more.put("week", Almanac.week(today));
            more.put("y", dayNl.getString("yi"));
            more.put("j", dayNl.getString("ji"));
            nl.put("more", more);
            JSONObject lunarBase = new JSONObject(true);
            lunarBase.put("month_text", dayNl.getString("month_text"));
            lunarBase.put("day_text", dayNl.getString("day_text"));
            nl.put("base", lunarBase);
            answer.put("nl", nl);
        }
        if (request.flag("yesterday")) {
            Calendar date = (Calendar) today.clone();
            date.add(Calendar.DAY_OF_MONTH, -1);
            JSONObject full = dayJson(city, day(city, date), false);
            JSONObject yesterday = new JSONObject(true);
            for (String key : new String[]{"date", "htemp", "ltemp", "weather", "weather_night", "WD", "WS", "aqi", "img_num"}) {
                yesterday.put(key, full.get(key));
            }
            answer.put("yesterday", yesterday);
        }
        if (request.flag("need_city")) {
            JSONObject cityJson = new JSONObject(true);
            cityJson.put("cityid", city.getString("cityid"));
            cityJson.put("cityname", city.getString("cityname"));
            cityJson.put("lat", String.valueOf(city.getDoubleValue("lat")));
            cityJson.put("lng", String.valueOf(city.getDoubleValue("lng")));
            answer.put("city", cityJson);
        }
        if (request.flag("air")) {
            JSONObject air = new JSONObject(true);
            air.put("pm", String.valueOf(todayDay.aqi));
            JSONArray col = new JSONArray();
            col.add(aqiName(todayDay.aqi));
            col.add(aqiColor(todayDay.aqi));
            col.add(aqiAdvice(todayDay.aqi));
            air.put("col", col);
            answer.put("air", air);
        }
        if (request.flag("wind")) {
            JSONObject wind = new JSONObject(true);
            wind.put("speed", String.format(Locale.US, "%.1f", todayDay.windLevel * 1.9 + Numbers.unit("speed", city.getString("cityid"), hour)));
            answer.put("wind", wind);
        }
        boolean raining = !night && todayDay.precipitation > 0 || night && todayDay.imgNight >= 3 && todayDay.imgNight <= 15;
        if (request.flag("precipitation_2h")) {
            JSONArray minutes = new JSONArray();
            for (int i = 0; i < 120; i++) {
                double value = raining ? Math.round((0.1 + todayDay.precipitation * 0.6) * (0.7 + 0.3 * Math.sin(i / 9.0)) * 100) / 100.0 : 0.0;
                minutes.add(value);
            }
            answer.put("precipitation_2h", minutes);
        }
        // the descriptions come without the minutes too (the map and real time ask with precipitation_2h=0)
        answer.put("hourly_description", todayDay.weatherDay + "，" + todayDay.low + "~" + todayDay.high + "℃");
        answer.put("minutely_description", raining ? "未来两小时" + todayDay.weatherDay + "持续，出门请带伞" : "未来两小时不会下雨，放心出门吧");
        if (request.flag("audio_text")) {
            answer.put("audio_text", city.getString("cityname") + "今天" + todayDay.weatherDay + "，气温" + todayDay.low + "到" + todayDay.high + "度，"
                    + todayDay.windDirection + todayDay.windLevel + "级，空气质量" + aqiName(todayDay.aqi));
        }
        answer.put("server_time", String.valueOf(System.currentTimeMillis() / 1000));
        return answer;
    }

    /** The held warnings of the city, plus those its weather today calls for */
    private JSONArray alarms(JSONObject city, Day day, Calendar today) {
        JSONArray list = new JSONArray();
        Calendar issued = (Calendar) today.clone();
        issued.set(Calendar.HOUR_OF_DAY, 8);
        String time = String.valueOf(issued.getTimeInMillis() / 1000);
        String name = city.getString("cityname");
        for (Object held : data.alarms(city.getString("cityid"))) {
            JSONObject alarm = new JSONObject(true);
            alarm.putAll((JSONObject) held);
            alarm.put("time", time);
            list.add(withDetail(alarm));
        }
        if (day.high >= 35) {
            list.add(alarm("高温", day.high >= 38 ? "橙色" : "黄色", time, name + "气象台发布高温预警信号",
                    "预计今天最高气温将达" + day.high + "℃，请注意防暑降温。"));
        }
        if (day.imgDay == 10) {
            list.add(alarm("暴雨", "蓝色", time, name + "气象台发布暴雨蓝色预警信号", "预计未来12小时内降雨量将达50毫米以上，请注意防范。"));
        }
        if (day.low <= -15) {
            list.add(alarm("寒潮", "蓝色", time, name + "气象台发布寒潮蓝色预警信号", "预计最低气温降至" + day.low + "℃，请注意防寒保暖。"));
        }
        return list;
    }

    private static JSONObject alarm(String type, String level, String time, String title, String content) {
        JSONObject alarm = new JSONObject(true);
        alarm.put("type", type);
        alarm.put("level", level);
        alarm.put("time", time);
        alarm.put("title", title);
        alarm.put("content", content);
        return withDetail(alarm);
    }

    private static JSONObject withDetail(JSONObject alarm) {
        JSONObject detail = new JSONObject(true);
        detail.put("content", alarm.getString("content"));
        alarm.put("detail", detail);
        return alarm;
    }

    /** Query.Taifeng: the held active typhoons, with the provinces they reach */
    Object typhoon(StandInRequest request) {
        JSONObject held = data.typhoon();
        JSONArray provid = new JSONArray();
        JSONArray provname = new JSONArray();
        String url = "";
        for (Object item : held.getJSONArray("active")) {
            JSONObject typhoon = (JSONObject) item;
            provid.addAll(typhoon.getJSONArray("provid"));
            provname.addAll(typhoon.getJSONArray("provname"));
            if (url.isEmpty() || typhoon.getJSONArray("provid").contains(request.intValue("provid", -1))) {
                url = held.getString("url") + "?number=" + typhoon.getString("number") + "&provid=" + request.get("provid");
            }
        }
        JSONObject answer = new JSONObject(true);
        answer.put("url", url);
        answer.put("provid", provid);
        answer.put("provname", provname);
        return answer;
    }

    /** Today at noon on the city's clock */
    private static Calendar today(JSONObject city) {
        TimeZone zone = TimeZone.getTimeZone(String.format(Locale.US, "GMT%+03d:00", zone(city)));
        Calendar today = Calendar.getInstance(zone, Locale.CHINA);
        today.set(Calendar.HOUR_OF_DAY, 12);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today;
    }

    private static String monthDay(Calendar date) {
        return String.format(Locale.US, "%02d/%02d", date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH));
    }

    /** Weather family of a day for the 30-day pie: 晴 多云 阴 雨 雪 */
    private static String family(Day day) {
        return day.imgDay == 0 ? "晴" : day.imgDay == 1 || day.imgDay == 18 || day.imgDay == 53 ? "多云" : day.imgDay == 2 ? "阴"
                : day.imgDay == 14 || day.imgDay == 15 ? "雪" : "雨";
    }

    /** Tianqi.Weatherthr: 30 days from today, extremes, weather shares and warming/cooling spells */
    Object thirtyDays(StandInRequest request) throws StandInException {
        JSONObject city = city(request);
        Calendar today = today(city);
        JSONArray days = new JSONArray();
        Day[] list = new Day[30];
        int high = 0;
        int low = 0;
        java.util.Map<String, int[]> shares = new java.util.LinkedHashMap<>();
        for (int i = 0; i < 30; i++) {
            Calendar date = (Calendar) today.clone();
            date.add(Calendar.DAY_OF_MONTH, i);
            Day day = day(city, date);
            list[i] = day;
            JSONObject json = new JSONObject(true);
            json.put("cdate", monthDay(date));
            json.put("stemp", String.valueOf(Math.round((day.high + day.low) / 2.0)));
            json.put("htemp", String.valueOf(day.high));
            json.put("ltemp", String.valueOf(day.low));
            json.put("weather", day.weatherDay.equals(day.weatherNight) ? day.weatherDay : day.weatherDay + "转" + day.weatherNight);
            json.put("img_num", String.valueOf(day.imgDay));
            json.put("nl", nl(date));
            days.add(json);
            if (day.high > list[high].high) {
                high = i;
            }
            if (day.low < list[low].low) {
                low = i;
            }
            int[] share = shares.get(family(day));
            if (share == null) {
                shares.put(family(day), new int[]{1, day.imgDay});
            } else {
                share[0]++;
            }
        }
        JSONObject answer = new JSONObject(true);
        JSONObject htemp = new JSONObject(true);
        htemp.put("cdate", days.getJSONObject(high).getString("cdate"));
        htemp.put("temp", String.valueOf(list[high].high));
        answer.put("htemp", htemp);
        JSONObject ltemp = new JSONObject(true);
        ltemp.put("cdate", days.getJSONObject(low).getString("cdate"));
        ltemp.put("temp", String.valueOf(list[low].low));
        answer.put("ltemp", ltemp);
        answer.put("weather_days", days);
        JSONArray fb = new JSONArray();
        for (java.util.Map.Entry<String, int[]> share : shares.entrySet()) {
            JSONObject item = new JSONObject(true);
            item.put("name", share.getKey());
            item.put("num", share.getValue()[0]);
            item.put("img_num", share.getValue()[1]);
            fb.add(item);
        }
        answer.put("weather_fb", fb);
        answer.put("lowtemp", spells(list, today, false));
        answer.put("uptemp", spells(list, today, true));
        return answer;
    }

    /** Runs of days whose mean temperature rises (or falls) by 4 degrees or more in all */
    private static JSONObject spells(Day[] list, Calendar today, boolean rising) {
        JSONArray data = new JSONArray();
        int i = 0;
        while (i < list.length - 1) {
            int j = i;
            while (j < list.length - 1 && (rising ? mean(list[j + 1]) > mean(list[j]) : mean(list[j + 1]) < mean(list[j]))) {
                j++;
            }
            double change = Math.abs(mean(list[j]) - mean(list[i]));
            if (j > i && change >= 4) {
                JSONObject spell = new JSONObject(true);
                spell.put("temp", Math.round(change * 10) / 10.0);
                spell.put("ltemp", String.valueOf(Math.min(list[i].low, list[j].low)));
                spell.put("htemp", String.valueOf(Math.max(list[i].high, list[j].high)));
                Calendar start = (Calendar) today.clone();
                start.add(Calendar.DAY_OF_MONTH, i);
                Calendar end = (Calendar) today.clone();
                end.add(Calendar.DAY_OF_MONTH, j);
                JSONObject cdate = new JSONObject(true);
                cdate.put("start_date", monthDay(start));
                cdate.put("end_date", monthDay(end));
                spell.put("cdate", cdate);
                data.add(spell);
            }
            i = Math.max(j, i + 1);
        }
        JSONObject answer = new JSONObject(true);
        answer.put("num", data.size());
        answer.put("data", data);
        return answer;
    }

    private static double mean(Day day) {
        return (day.high + day.low) / 2.0;
    }

    /** Zixun.Getindexzx: the city's news line, a page of items written from its coming days */
    Object indexNews(StandInRequest request) throws StandInException {
        JSONObject city = city(request);
        Calendar today = today(city);
        String name = city.getString("cityname");
        String key = new SimpleDateFormat("yyyyMMdd", Locale.US).format(today.getTime());
        int page = Math.max(1, request.intValue("page", 1));
        int limit = Math.max(1, request.intValue("limit", 10));
        JSONArray answer = new JSONArray();
        for (int i = (page - 1) * limit; i < page * limit; i++) {
            Calendar date = (Calendar) today.clone();
            date.add(Calendar.DAY_OF_MONTH, i % 15);
            Day day = day(city, date);
            String when = i == 0 ? "今天" : i == 1 ? "明天" : (date.get(Calendar.MONTH) + 1) + "月" + date.get(Calendar.DAY_OF_MONTH) + "日";
            String title;
            switch (i % 3) {
                case 0:
                    title = name + when + day.weatherDay + "，气温" + day.low + "~" + day.high + "℃";
                    break;
                case 1:
                    title = name + when + "空气质量" + aqiName(day.aqi) + "，" + day.windDirection + day.windLevel + "级";
                    break;
                default:
                    title = name + when + (day.precipitation > 0 ? "有" + day.weatherDay + "，出门记得带伞" : "以" + day.weatherDay + "为主，适宜出行");
                    break;
            }
            JSONObject item = new JSONObject(true);
            item.put("id", city.getString("cityid") + key + i);
            item.put("title", title);
            item.put("category", "city" + city.getString("cityid"));
            item.put("picture", "http://api.weatherapp.example/img/zixun/" + day.imgDay + ".jpg");
            item.put("listtype", "1");
            item.put("is_ad", "0");
            item.put("source", name + "气象台");
            item.put("showtime", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(today.getTime()));
            answer.add(item);
        }
        return answer;
    }

    private static final String[][] ADVICE = {
            {"index", "炎热", "天气炎热，宜穿短衫、短裙、短裤等清凉夏季服装。"},
            {"index", "舒适", "天气舒适，宜穿单层薄衣，如短套装、T恤等。"},
            {"index", "较舒适", "建议穿薄外套或牛仔裤等服装，年老体弱者宜着长袖衬衫。"},
            {"index", "较冷", "建议着厚外套加毛衣等服装，年老体弱者宜着大衣。"},
            {"index", "寒冷", "天气寒冷，宜穿棉衣、羽绒服、冬大衣等厚实保暖的衣物。"},
            {"index_ag", "较易发", "风力较大，花粉等过敏原易飘散，过敏体质人群外出注意防护。"},
            {"index_ag", "不易发", "天气条件不易诱发过敏，可放心外出。"},
            {"index_tr", "适宜", "天气较好，适宜外出旅游，尽情感受大自然的风光吧。"},
            {"index_tr", "一般", "天气炎热，外出旅游请注意防暑降温。"},
            {"index_tr", "较不宜", "有降水，外出旅游请带好雨具，注意出行安全。"},
            {"index_xc", "适宜", "未来无雨，风力不大，适宜洗车，洗后能保持较长时间。"},
            {"index_xc", "不宜", "有降水，洗车后会被雨水再次弄脏，不宜洗车。"},
            {"index_cl", "适宜", "天气不错，适宜晨练，选择适合自己的运动方式吧。"},
            {"index_cl", "不宜", "有降水或空气较差，不宜晨练，可改在室内锻炼。"},
            {"index_dy", "较适宜", "天气尚可，较适合垂钓，注意选择背风的钓位。"},
            {"index_dy", "不宜", "有降水或风力较大，不宜垂钓。"},
            {"index_uv", "强", "紫外线辐射强，外出请涂抹防晒霜，戴遮阳帽和太阳镜。"},
            {"index_uv", "中等", "紫外线强度中等，外出时建议涂抹防晒护肤品。"},
            {"index_uv", "弱", "紫外线强度较弱，外出时可适当涂抹低倍数防晒护肤品。"},
            {"index_yu", "带伞", "有降水，外出请携带雨具。"},
            {"index_yu", "不带伞", "天气较好，外出不需要带雨伞。"}};

    private static final String[][] BAIKE = {
            {"index", "穿衣指数", "穿衣指数根据气温、湿度和风等条件，给出适宜的衣着建议，帮助人们增减衣物。"},
            {"index_ag", "过敏指数", "过敏指数根据气温、湿度、风力及花粉浓度，估计过敏性疾病发作的可能。"},
            {"index_tr", "旅游指数", "旅游指数综合天气、气温和风力，说明当天外出旅游是否适宜。"},
            {"index_xc", "洗车指数", "洗车指数根据过去和未来的降水、风力与沙尘，说明是否适宜洗车。"},
            {"index_cl", "晨练指数", "晨练指数根据天气、气温、风力和空气质量，说明早晨是否适宜户外锻炼。"},
            {"index_dy", "钓鱼指数", "钓鱼指数根据天气、气温、气压和风力，说明是否适宜垂钓。"},
            {"index_uv", "紫外线指数", "紫外线指数是太阳在正午前后到达地面的紫外线辐射强弱的量度，数值越大对皮肤伤害越大。"},
            {"index_yu", "雨伞指数", "雨伞指数根据降水的可能，提醒人们外出是否需要携带雨具。"}};

    /** Life.GetInfo: level and advice of one index for today, tomorrow and the day after (days sent by the app) */
    Object lifeInfo(StandInRequest request) throws StandInException {
        String index = request.get("index_name");
        if (index.isEmpty()) {
            throw new StandInException(400, "缺少指数参数");
        }
        JSONArray answer = new JSONArray();
        String[] keys = {"today", "tomorrow", "after_tomorrow"};
        for (int i = 0; i < keys.length; i++) {
            String level = i == 0 ? request.get("today_index_t") : "";
            if (!request.get(keys[i]).isEmpty()) {
                JSONObject day = com.alibaba.fastjson.JSON.parseObject(request.get(keys[i]));
                JSONArray lifeindex = day.getJSONArray("lifeindex");
                for (int j = 0; lifeindex != null && j < lifeindex.size(); j++) {
                    if (index.equals(lifeindex.getJSONObject(j).getString("name"))) {
                        level = lifeindex.getJSONObject(j).getString("t");
                    }
                }
            }
            String advice = "";
            for (String[] row : ADVICE) {
                if (row[0].equals(index) && row[1].equals(level)) {
                    advice = row[2];
                }
            }
            JSONObject item = new JSONObject(true);
            item.put("index_t", level);
            item.put("index_cont", advice);
            answer.add(item);
        }
        return answer;
    }

    /** Life.GetBaike: what each life index means, with its picture */
    Object lifeBaike(StandInRequest request) {
        JSONArray answer = new JSONArray();
        for (String[] row : BAIKE) {
            JSONObject item = new JSONObject(true);
            item.put("pinyin", row[0]);
            item.put("name", row[1]);
            item.put("baike", row[2]);
            item.put("picture", "http://api.weatherapp.example/img/life/" + row[0] + ".jpg");
            answer.add(item);
        }
        return answer;
    }

    /**
     * The held city an air request names: by its own id, or by a prefecture id (10101 names
     * 101010100: county ids are "10" + prefecture id + two digits)
     */
    private JSONObject airCity(StandInRequest request) throws StandInException {
        String id = request.get("cityid").trim();
        JSONObject city = data.cityById(id);
        if (city == null && id.length() == 5) {
            for (int i = 0; i < 100 && city == null; i++) {
                city = data.cityById("10" + id + String.format(Locale.US, "%02d", i));
            }
        }
        if (city == null) {
            throw new StandInException(404, "没有该城市的空气质量数据");
        }
        return city;
    }

    /** Today's AQI of every held Chinese city, best first: {cityJson, aqi} */
    private java.util.List<Object[]> airTable() {
        java.util.List<Object[]> table = new java.util.ArrayList<>();
        for (Object item : data.cities()) {
            JSONObject city = (JSONObject) item;
            if (city.getString("cityid").startsWith("101")) {
                table.add(new Object[]{city, day(city, today(city)).aqi});
            }
        }
        table.sort((a, b) -> Integer.compare((Integer) a[1], (Integer) b[1]));
        return table;
    }

    private static JSONObject pollutants(String prefix, int aqi, double unit) {
        JSONObject json = new JSONObject(true);
        json.put(prefix + "PM2_5", String.valueOf(Math.round(aqi * 0.68 * (0.9 + unit * 0.2))));
        json.put(prefix + "PM10", String.valueOf(Math.round(aqi * 1.15 * (0.9 + unit * 0.2))));
        json.put(prefix + "NO2", String.valueOf(Math.round(18 + aqi * 0.3 * unit)));
        json.put(prefix + "SO2", String.valueOf(Math.round(4 + aqi * 0.08 * unit)));
        json.put(prefix + "CO", String.format(Locale.US, "%.1f", 0.3 + aqi * 0.008 * unit));
        json.put(prefix + "O3", String.valueOf(Math.round(40 + aqi * 0.4 * (1 - unit))));
        json.put(prefix + "AQI", String.valueOf(aqi));
        return json;
    }

    /** Air.Air: the city's air today, its monitoring points and its place in the ranking */
    Object air(StandInRequest request) throws StandInException {
        JSONObject city = airCity(request);
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone(String.format(Locale.US, "GMT%+03d:00", zone(city))), Locale.CHINA);
        int aqi = day(city, today(city)).aqi;
        java.util.List<Object[]> table = airTable();
        int rank = 1;
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i)[0] == city) {
                rank = i + 1;
            }
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:00:00", Locale.US);
        format.setTimeZone(now.getTimeZone());
        JSONObject answer = new JSONObject(true);
        answer.put("CityName", city.getString("cityname"));
        answer.put("UpDateTime", format.format(now.getTime()));
        String id = city.getString("cityid");
        answer.put("Avg_AQI", pollutants("Real_", aqi, Numbers.unit("air", id, format.format(now.getTime()))));
        answer.put("rank", String.valueOf(rank));
        answer.put("rank_total", String.valueOf(table.size()));
        JSONArray points = new JSONArray();
        String[] names = {"市监测站", "奥体中心", "开发区", "植物园"};
        for (int i = 0; i < names.length; i++) {
            int pointAqi = (int) Math.max(5, Math.round(aqi * (0.8 + Numbers.unit("point", id, i) * 0.4)));
            JSONObject point = pollutants("Real_", pointAqi, Numbers.unit("air", id, i));
            point.put("MonPointName", city.getString("cityname") + names[i]);
            points.add(point);
        }
        answer.put("MonPointList", points);
        return answer;
    }

    /** Air.Airlist: the held cities by today's PM2.5, best first */
    Object airRank(StandInRequest request) {
        JSONArray answer = new JSONArray();
        java.util.List<Object[]> table = airTable();
        for (int i = 0; i < table.size(); i++) {
            JSONObject city = (JSONObject) table.get(i)[0];
            JSONObject item = new JSONObject(true);
            item.put("rank", String.valueOf(i + 1));
            item.put("name", city.getString("cityname"));
            item.put("province", city.getString("provname"));
            item.put("pm25", String.valueOf(Math.round((Integer) table.get(i)[1] * 0.68)));
            answer.add(item);
        }
        return answer;
    }

    private static double parse(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}
