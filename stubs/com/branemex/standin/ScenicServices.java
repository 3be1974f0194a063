// Part of the server stand-in (stands in for the main API's scenic services): the spots, dishes
// and local products held in data/scenic.json (spot ids are those of the app's scenic table).
// Tianqi.Jingdian_detail answers one spot with its air and weather (old scenic page);
// Jingdian.SeasonHot the spots in season this month; Jingdian.RoundJingdian the spots nearest to
// lat/lng (or in cityid); Jingdian.RecommendCity the cities that have spots; Jingdian.GetByCity a
// city's spots; Jingdian.RecommendSearch suggested keywords; Jingdian.Search the spots whose
// name, pinyin or city holds the keywords; Jingdian.GetDetail one spot (or dish/product) with its
// weather; Jingdian.Delicacy / Jingdian.Specialty a city's dishes / products (nearest city to
// lat/lng without cityid). Lists are paged by p, 10 a page. Weather comes from WeatherServices.
package com.branemex.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class ScenicServices {

    static final int PAGE = 10;

    private final JSONArray spots;
    private final JSONArray foods;
    private final WeatherServices weather;

    public ScenicServices(StandInData data) {
        JSONObject held = JSON.parseObject(StandInData.read("scenic.json"));
        spots = held.getJSONArray("spots");
        foods = held.getJSONArray("foods");
        weather = new WeatherServices(data);
    }

    public void register(ServiceTable table) {
        table.add("Tianqi.Jingdian_detail", this::oldDetail);
        table.add("Jingdian.SeasonHot", this::seasonHot);
        table.add("Jingdian.RoundJingdian", this::round);
        table.add("Jingdian.RecommendCity", this::recommendCity);
        table.add("Jingdian.GetByCity", this::byCity);
        table.add("Jingdian.RecommendSearch", this::recommendSearch);
        table.add("Jingdian.Search", this::search);
        table.add("Jingdian.GetDetail", this::detail);
        table.add("Jingdian.Delicacy", request -> foods(request, "delicacy"));
        table.add("Jingdian.Specialty", request -> foods(request, "specialty"));
    }

    private static double parse(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** Great-circle distance in km */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String distance(JSONObject spot, StandInRequest request) {
        double lat = parse(request.get("lat"));
        double lng = parse(request.get("lng"));
        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            return "";
        }
        double km = km(lat, lng, spot.getDoubleValue("lat"), spot.getDoubleValue("lng"));
        return String.format(Locale.US, "%.1fkm", km);
    }

    private static <T> List<T> page(List<T> list, StandInRequest request) {
        int p = Math.max(1, request.intValue("p", 1));
        int from = Math.min(list.size(), (p - 1) * PAGE);
        return list.subList(from, Math.min(list.size(), from + PAGE));
    }

    private List<JSONObject> spots() {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < spots.size(); i++) {
            list.add(spots.getJSONObject(i));
        }
        return list;
    }

    synchronized JSONObject spot(String id) {
        for (JSONObject spot : spots()) {
            if (spot.getString("id").equals(id)) {
                return spot;
            }
        }
        return null;
    }

    private synchronized JSONObject food(String id) {
        for (int i = 0; i < foods.size(); i++) {
            if (foods.getJSONObject(i).getString("id").equals(id)) {
                return foods.getJSONObject(i);
            }
        }
        return null;
    }

    /** Tianqi.Index for the spot's place, with days of weather */
    private JSONObject weatherOf(JSONObject spot, int days) throws StandInException {
        Map<String, String> params = new HashMap<>();
        params.put("cityid", "jingdian" + spot.getString("id"));
        params.put("lat", spot.getString("lat"));
        params.put("lng", spot.getString("lng"));
        params.put("weather30", String.valueOf(days));
        return (JSONObject) weather.index(new StandInRequest("Tianqi.Index", "/V2/", null, params));
    }

    /** Average high and low of the spot's coming days, as the lists show them */
    private JSONObject averages(JSONObject spot) throws StandInException {
        JSONArray days = weatherOf(spot, 3).getJSONArray("weather30");
        int high = 0;
        int low = 0;
        for (int i = 0; i < days.size(); i++) {
            high += Integer.parseInt(days.getJSONObject(i).getString("htemp"));
            low += Integer.parseInt(days.getJSONObject(i).getString("ltemp"));
        }
        JSONObject tianqi = new JSONObject(true);
        tianqi.put("avg_htemp", String.valueOf(Math.round(high / (double) days.size())));
        tianqi.put("avg_ltemp", String.valueOf(Math.round(low / (double) days.size())));
        return tianqi;
    }

    /** A spot as ScenicRoundBean */
    private JSONObject roundItem(JSONObject spot, StandInRequest request) throws StandInException {
        JSONObject item = new JSONObject(true);
        item.put("id", spot.getString("id"));
        item.put("name", spot.getString("title"));
        item.put("picture", "");
        item.put("distance", distance(spot, request));
        item.put("level", spot.getIntValue("level"));
        item.put("tianqi", averages(spot));
        return item;
    }

    private JSONArray roundItems(List<JSONObject> list, StandInRequest request) throws StandInException {
        JSONArray answer = new JSONArray();
        for (JSONObject spot : page(list, request)) {
            answer.add(roundItem(spot, request));
        }
        return answer;
    }

    Object oldDetail(StandInRequest request) throws StandInException {
        JSONObject spot = spot(request.get("id").trim());
        if (spot == null) {
            throw new StandInException(201, "景区不存在");
        }
        JSONObject jingdian = new JSONObject(true);
        jingdian.put("id", spot.getString("id"));
        jingdian.put("cityid", spot.getString("cityid"));
        jingdian.put("name", spot.getString("title"));
        jingdian.put("type", spot.getString("grade"));
        jingdian.put("address", spot.getString("address"));
        jingdian.put("lat", spot.getString("lat"));
        jingdian.put("lng", spot.getString("lng"));
        jingdian.put("bigpicture", "");
        jingdian.put("adpicture", "");
        jingdian.put("intro", spot.getString("intro"));
        jingdian.put("updated_at", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        JSONObject index = weatherOf(spot, 7);
        JSONObject base = index.getJSONObject("base");
        int aqi = Integer.parseInt(base.getString("aqi"));
        JSONObject avg = new JSONObject(true);
        avg.put("Real_AQI", aqi);
        avg.put("Real_PM2_5", Math.round(aqi * 0.68));
        avg.put("Real_PM10", Math.round(aqi * 1.1));
        avg.put("Real_SO2", Math.round(aqi * 0.12));
        avg.put("Real_NO2", Math.round(aqi * 0.35));
        avg.put("Real_O3", Math.round(aqi * 0.8));
        avg.put("Real_CO", Math.round(aqi * 0.9) / 100.0);
        JSONObject air = new JSONObject(true);
        air.put("CityName", spot.getString("cityname"));
        air.put("UpDateTime", new SimpleDateFormat("yyyy-MM-dd HH:00", Locale.US).format(new Date()));
        air.put("Avg_AQI", avg);
        JSONObject tianqi = new JSONObject(true);
        tianqi.put("server_time", index.getString("server_time"));
        tianqi.put("sunup", base.getString("sunup"));
        tianqi.put("sundown", base.getString("sundown"));
        tianqi.put("SD", base.getString("SD"));
        tianqi.put("WD", base.getString("WD"));
        tianqi.put("WS", base.getString("WS"));
        JSONObject ultraviolet = new JSONObject(true);
        ultraviolet.put("desc", base.getString("ultraviolet"));
        tianqi.put("ultraviolet", ultraviolet);
        JSONObject wind = new JSONObject(true);
        wind.put("direction", base.getString("WD"));
        wind.put("speed", base.getString("WS"));
        tianqi.put("wind", wind);
        JSONArray days = new JSONArray();
        JSONArray held = index.getJSONArray("weather30");
        for (int i = 0; i < held.size(); i++) {
            JSONObject day = held.getJSONObject(i);
            JSONObject item = new JSONObject(true);
            for (String key : new String[]{"date", "img_num", "weather", "ltemp", "htemp", "WD", "WS", "sunup", "sundown", "aqi", "week"}) {
                item.put(key, day.getString(key));
            }
            item.put("pm25", String.valueOf(Math.round(day.getIntValue("aqi") * 0.68)));
            days.add(item);
        }
        tianqi.put("weather30", days);
        JSONObject answer = new JSONObject(true);
        answer.put("jingdian", jingdian);
        answer.put("air", air);
        answer.put("tianqi", tianqi);
        return answer;
    }

    Object seasonHot(StandInRequest request) throws StandInException {
        int month = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00")).get(Calendar.MONTH) + 1;
        List<JSONObject> hot = new ArrayList<>();
        for (JSONObject spot : spots()) {
            if (spot.getJSONArray("season").contains(month)) {
                hot.add(spot);
            }
        }
        Collections.sort(hot, (a, b) -> b.getIntValue("level") - a.getIntValue("level"));
        JSONArray data = new JSONArray();
        for (JSONObject spot : hot.subList(0, Math.min(hot.size(), 6))) {
            JSONObject item = new JSONObject(true);
            item.put("id", spot.getString("id"));
            item.put("title", spot.getString("title"));
            item.put("picture", "");
            item.put("level", spot.getIntValue("level"));
            item.put("tianqi", averages(spot));
            data.add(item);
        }
        JSONObject answer = new JSONObject(true);
        answer.put("banner", "");
        answer.put("data", data);
        return answer;
    }

    Object round(StandInRequest request) throws StandInException {
        String cityId = request.get("cityid").trim();
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject spot : spots()) {
            if (cityId.isEmpty() || SkiingServices.inCity(spot, cityId)) {
                list.add(spot);
            }
        }
        final double lat = parse(request.get("lat"));
        final double lng = parse(request.get("lng"));
        if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
            Collections.sort(list, (a, b) -> Double.compare(km(lat, lng, a.getDoubleValue("lat"), a.getDoubleValue("lng")),
                    km(lat, lng, b.getDoubleValue("lat"), b.getDoubleValue("lng"))));
        }
        return roundItems(list, request);
    }

    /** The cities that have spots: {title, cityid}, in the order of the held spots */
    private Map<String, String> cities() {
        Map<String, String> cities = new LinkedHashMap<>();
        for (JSONObject spot : spots()) {
            if (!cities.containsKey(spot.getString("cityname"))) {
                cities.put(spot.getString("cityname"), spot.getString("citypid"));
            }
        }
        return cities;
    }

    Object recommendCity(StandInRequest request) {
        JSONArray answer = new JSONArray();
        for (Map.Entry<String, String> city : cities().entrySet()) {
            JSONObject item = new JSONObject(true);
            item.put("title", city.getKey());
            item.put("cityid", city.getValue());
            answer.add(item);
        }
        return answer;
    }

    Object byCity(StandInRequest request) throws StandInException {
        String cityId = request.get("cityid").trim();
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject spot : spots()) {
            if (SkiingServices.inCity(spot, cityId)) {
                list.add(spot);
            }
        }
        return roundItems(list, request);
    }

    Object recommendSearch(StandInRequest request) {
        // The best-rated spot of each city, then the cities
        JSONArray answer = new JSONArray();
        Map<String, String> cities = cities();
        for (String city : cities.keySet()) {
            JSONObject best = null;
            for (JSONObject spot : spots()) {
                if (spot.getString("cityname").equals(city) && (best == null || spot.getIntValue("level") > best.getIntValue("level"))) {
                    best = spot;
                }
            }
            JSONObject item = new JSONObject(true);
            item.put("title", best.getString("title"));
            item.put("cityid", best.getString("citypid"));
            answer.add(item);
        }
        return answer;
    }

    Object search(StandInRequest request) throws StandInException {
        String keyword = request.get("keywords").trim().toLowerCase(Locale.US);
        List<JSONObject> list = new ArrayList<>();
        if (!keyword.isEmpty()) {
            for (JSONObject spot : spots()) {
                if (spot.getString("title").contains(keyword) || spot.getString("pinyin").contains(keyword)
                        || spot.getString("cityname").contains(keyword)) {
                    list.add(spot);
                }
            }
        }
        return roundItems(list, request);
    }

    Object detail(StandInRequest request) throws StandInException {
        String id = request.get("id").trim();
        JSONObject spot = spot(id);
        JSONObject food = spot == null ? food(id) : null;
        if (spot == null && food == null) {
            throw new StandInException(201, "景区不存在");
        }
        JSONObject answer = new JSONObject(true);
        if (food != null) {
            // A dish or product: its city's first spot gives the place and weather
            for (JSONObject candidate : spots()) {
                if (candidate.getString("citypid").equals(food.getString("citypid"))) {
                    spot = candidate;
                    break;
                }
            }
            answer.put("title", food.getString("title"));
            answer.put("text", "<p>" + food.getString("digest") + "</p>");
            answer.put("address", spot == null ? "" : spot.getString("cityname"));
            answer.put("level", "0");
            answer.put("str1", "");
            answer.put("str6", "");
        } else {
            answer.put("title", spot.getString("title"));
            answer.put("text", "<p>" + spot.getString("intro") + "</p>");
            answer.put("address", spot.getString("address"));
            answer.put("level", String.valueOf(spot.getIntValue("level")));
            answer.put("str1", spot.getString("playtime"));
            answer.put("str6", spot.getString("grade"));
        }
        answer.put("picture", "");
        answer.put("shareurl", "http://api.weatherapp.example/h5/jingdian/" + id);
        if (spot != null) {
            answer.put("distance", distance(spot, request));
            answer.put("lat", spot.getString("lat"));
            answer.put("lng", spot.getString("lng"));
            JSONObject index = weatherOf(spot, 15);
            JSONObject base = index.getJSONObject("base");
            JSONObject shortBase = new JSONObject(true);
            for (String key : new String[]{"weather", "img_num", "ltemp", "htemp", "aqi"}) {
                shortBase.put(key, base.getString(key));
            }
            answer.put("base", shortBase);
            answer.put("weather30", index.getJSONArray("weather30"));
        }
        return answer;
    }

    Object foods(StandInRequest request, String kind) {
        String cityId = request.get("cityid").trim();
        if (cityId.isEmpty()) {
            // The city of the spot nearest to the asking place
            double lat = parse(request.get("lat"));
            double lng = parse(request.get("lng"));
            double best = Double.MAX_VALUE;
            for (JSONObject spot : spots()) {
                if (Double.isNaN(lat) || Double.isNaN(lng)) {
                    break;
                }
                double km = km(lat, lng, spot.getDoubleValue("lat"), spot.getDoubleValue("lng"));
                if (km < best) {
                    best = km;
                    cityId = spot.getString("citypid");
                }
            }
        }
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < foods.size(); i++) {
            JSONObject food = foods.getJSONObject(i);
            if (food.getString("kind").equals(kind) && SkiingServices.inCity(food, cityId)) {
                JSONObject item = new JSONObject(true);
                item.put("id", food.getString("id"));
                item.put("title", food.getString("title"));
                item.put("picture", "");
                item.put("digest", food.getString("digest"));
                list.add(item);
            }
        }
        JSONArray answer = new JSONArray();
        answer.addAll(page(list, request));
        return answer;
    }
}
