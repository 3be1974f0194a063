// Part of the server stand-in (stands in for the news services): App.Zixun.GetCategory answers
// the held categories in data/news_categories.json, with the asking city's local channel.
package com.branemex.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class NewsServices {

    private final StandInData data;

    public NewsServices(StandInData data) {
        this.data = data;
    }

    public void register(ServiceTable table) {
        table.add("App.Zixun.GetCategory", this::categories);
    }

    Object categories(StandInRequest request) {
        JSONArray answer = new JSONArray();
        answer.addAll(data.newsCategories());
        JSONObject city = request.get("cityid").isEmpty() ? null : data.cityById(request.get("cityid"));
        if (city != null) {
            JSONObject local = new JSONObject(true);
            local.put("id", "city" + city.getString("cityid"));
            local.put("name", city.getString("cityname"));
            local.put("type", "0");
            local.put("url", "");
            answer.add(1, local);
        }
        return answer;
    }
}
