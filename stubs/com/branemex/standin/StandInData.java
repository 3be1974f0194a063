// Stands in for the app servers' data store: the cities (and the places of the city list that
// hold no weather of their own), releases, news categories, typhoons, warnings and almanac pools
// that the server stand-in answers from. Loaded from the JSON files
// in data/ beside this class; every part can be read and changed while the server runs.
package com.branemex.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public class StandInData {

    private final JSONArray cities;
    private final JSONArray places;
    private final JSONObject appStart;
    private final JSONArray newsCategories;
    private final JSONObject typhoon;
    private final JSONObject alarms;
    private final JSONObject almanac;

    public StandInData() {
        cities = JSON.parseArray(read("cities.json"));
        places = JSON.parseArray(read("places.json"));
        appStart = JSON.parseObject(read("app_start.json"));
        newsCategories = JSON.parseArray(read("news_categories.json"));
        typhoon = JSON.parseObject(read("typhoon.json"));
        alarms = JSON.parseObject(read("alarms.json"));
        almanac = JSON.parseObject(read("almanac.json"));
    }

    /** Text of one file of the data folder */
    public static String read(String name) {
        try (InputStream in = StandInData.class.getResourceAsStream("data/" + name)) {
            if (in == null) {
                throw new IllegalStateException("stand-in data file missing: " + name);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), Charset.forName("UTF-8"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized JSONObject cityById(String cityId) {
        return byCityId(cities, cityId);
    }

    /** A place of the city list (district, county or city) that holds no weather of its own */
    public synchronized JSONObject placeById(String cityId) {
        return byCityId(places, cityId);
    }

    private static JSONObject byCityId(JSONArray list, String cityId) {
        for (int i = 0; i < list.size(); i++) {
            JSONObject entry = list.getJSONObject(i);
            if (entry.getString("cityid").equals(cityId)) {
                return entry;
            }
        }
        return null;
    }

    public synchronized JSONObject cityByName(String name) {
        for (int i = 0; i < cities.size(); i++) {
            JSONObject city = cities.getJSONObject(i);
            if (city.getString("cityname").equals(name) || city.getString("pinyin").equalsIgnoreCase(name)) {
                return city;
            }
        }
        return null;
    }

    /** The held city nearest to a point */
    public synchronized JSONObject nearestCity(double lat, double lng) {
        JSONObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < cities.size(); i++) {
            JSONObject city = cities.getJSONObject(i);
            double dLat = city.getDoubleValue("lat") - lat;
            double dLng = (city.getDoubleValue("lng") - lng) * Math.cos(Math.toRadians(lat));
            double distance = dLat * dLat + dLng * dLng;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = city;
            }
        }
        return best;
    }

    /** All held cities (a live list) */
    public synchronized JSONArray cities() {
        return cities;
    }

    /** Adds a city, or replaces the one with the same cityid */
    public synchronized void putCity(JSONObject city) {
        JSONObject old = cityById(city.getString("cityid"));
        if (old != null) {
            cities.remove(old);
        }
        cities.add(city);
    }

    public synchronized JSONObject appStart() {
        return appStart;
    }

    public synchronized JSONArray newsCategories() {
        return newsCategories;
    }

    public synchronized JSONObject typhoon() {
        return typhoon;
    }

    /** Warnings issued for one city (a live list: add or remove to change them) */
    public synchronized JSONArray alarms(String cityId) {
        JSONArray list = alarms.getJSONArray(cityId);
        if (list == null) {
            list = new JSONArray();
            alarms.put(cityId, list);
        }
        return list;
    }

    public synchronized JSONObject almanac() {
        return almanac;
    }
}
