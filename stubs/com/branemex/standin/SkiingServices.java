// Part of the server stand-in (stands in for the main API's skiing services): the resorts held in
// data/skiing.json. Huaxue.GetList pages through a city's resorts (cityid, page, limit; tianqi=1
// adds each resort's weather today from WeatherServices), Huaxue.GetDetail answers one resort,
// Huaxue.Search the resorts whose name or address holds the keyword.
package com.branemex.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class SkiingServices {

    private final JSONArray resorts = JSON.parseArray(StandInData.read("skiing.json"));
    private final WeatherServices weather;

    public SkiingServices(StandInData data) {
        this.weather = new WeatherServices(data);
    }

    public void register(ServiceTable table) {
        table.add("Huaxue.GetList", this::list);
        table.add("Huaxue.GetDetail", this::detail);
        table.add("Huaxue.Search", this::search);
    }

    /** A city id names a resort's city or its level-2 city (a 9-digit id: digits 3-7 of it) */
    static boolean inCity(JSONObject place, String cityId) {
        if (cityId.isEmpty()) {
            return false;
        }
        return cityId.equals(place.getString("cityid")) || cityId.equals(place.getString("citypid"))
                || cityId.length() == 9 && cityId.substring(2, 7).equals(place.getString("citypid"));
    }

    /** Today's weather at a place: {base, air} as the lists show it */
    JSONObject weatherAt(String key, double lat, double lng) throws StandInException {
        Map<String, String> params = new HashMap<>();
        params.put("cityid", key);
        params.put("lat", String.valueOf(lat));
        params.put("lng", String.valueOf(lng));
        JSONObject index = (JSONObject) weather.index(new StandInRequest("Tianqi.Index", "/V2/", null, params));
        JSONObject base = index.getJSONObject("base");
        JSONObject tianqi = new JSONObject(true);
        JSONObject shortBase = new JSONObject(true);
        shortBase.put("weather", base.getString("weather"));
        shortBase.put("ltemp", base.getString("ltemp"));
        shortBase.put("htemp", base.getString("htemp"));
        tianqi.put("base", shortBase);
        JSONObject air = new JSONObject(true);
        JSONArray col = new JSONArray();
        int aqi = Integer.parseInt(base.getString("aqi"));
        col.add(aqi <= 50 ? "优" : aqi <= 100 ? "良" : aqi <= 150 ? "轻度污染" : "中度污染");
        col.add(String.valueOf(aqi));
        air.put("col", col);
        tianqi.put("air", air);
        return tianqi;
    }

    private JSONObject item(JSONObject resort, boolean withWeather) throws StandInException {
        JSONObject item = new JSONObject(true);
        item.put("id", resort.getString("id"));
        item.put("title", resort.getString("title"));
        item.put("picture", "");
        item.put("lat", resort.getString("lat"));
        item.put("lng", resort.getString("lng"));
        if (withWeather) {
            item.put("tianqi", weatherAt("huaxue" + resort.getString("id"), resort.getDoubleValue("lat"), resort.getDoubleValue("lng")));
        }
        return item;
    }

    synchronized JSONObject resort(String id) {
        for (int i = 0; i < resorts.size(); i++) {
            if (resorts.getJSONObject(i).getString("id").equals(id)) {
                return resorts.getJSONObject(i);
            }
        }
        return null;
    }

    synchronized Object list(StandInRequest request) throws StandInException {
        int page = Math.max(1, request.intValue("page", 1));
        int limit = Math.max(1, request.intValue("limit", 10));
        JSONArray answer = new JSONArray();
        int found = 0;
        for (int i = 0; i < resorts.size(); i++) {
            JSONObject resort = resorts.getJSONObject(i);
            if (inCity(resort, request.get("cityid").trim())) {
                if (found >= (page - 1) * limit && found < page * limit) {
                    answer.add(item(resort, request.flag("tianqi")));
                }
                found++;
            }
        }
        return answer;
    }

    Object detail(StandInRequest request) throws StandInException {
        JSONObject resort = resort(request.get("id").trim());
        if (resort == null) {
            throw new StandInException(201, "滑雪场不存在");
        }
        JSONObject huaxue = new JSONObject(true);
        huaxue.put("id", resort.getString("id"));
        huaxue.put("title", resort.getString("title"));
        huaxue.put("address", resort.getString("address"));
        huaxue.put("lat", resort.getString("lat"));
        huaxue.put("lng", resort.getString("lng"));
        huaxue.put("picture", "");
        huaxue.put("opentime", resort.getString("opentime"));
        huaxue.put("bus", resort.getString("bus"));
        huaxue.put("text", "<p>" + resort.getString("intro") + "</p>");
        huaxue.put("jdlevel", resort.getString("jdlevel"));
        JSONObject answer = new JSONObject(true);
        answer.put("huaxue", huaxue);
        if (request.flag("tianqi")) {
            answer.put("tianqi", weatherAt("huaxue" + resort.getString("id"), resort.getDoubleValue("lat"), resort.getDoubleValue("lng")));
        }
        return answer;
    }

    synchronized Object search(StandInRequest request) throws StandInException {
        String keyword = request.get("keyword").trim();
        JSONArray answer = new JSONArray();
        if (keyword.isEmpty()) {
            return answer;
        }
        for (int i = 0; i < resorts.size(); i++) {
            JSONObject resort = resorts.getJSONObject(i);
            if (resort.getString("title").contains(keyword) || resort.getString("address").contains(keyword)) {
                answer.add(item(resort, false));
            }
        }
        return answer;
    }
}
