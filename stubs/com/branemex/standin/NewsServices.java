// Part of the server stand-in (stands in for the news services): App.Zixun.GetCategory answers
// the held categories in data/news_categories.json, with the asking city's local channel;
// Zixun.GetLists pages through the articles held per category in data/news_articles.json (the
// city channel "city<cityid>" is written for that city); Zixun.GetDetailV2 answers one article
// with its text, counts and the others of its category as recommendations; Zixun.Up counts a like
// (type 1), dislike (2) or share (3) on the article; Tianqi.Push_page answers a city's landing
// page (its weather, two days, nearby scenic spots, culture and life articles).
package com.branemex.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class NewsServices {

    private static final String IMAGES = "http://api.weatherapp.example/img/zixun/";
    private static final String CITY_CHANNEL = "city";

    private final StandInData data;
    private final JSONObject articles = JSON.parseObject(StandInData.read("news_articles.json"));
    private final WeatherServices weather;
    /** Counts per article id: goodnum, badnum, share_num (changed by Zixun.Up) */
    private final Map<String, int[]> counts = new HashMap<>();

    public NewsServices(StandInData data) {
        this.data = data;
        this.weather = new WeatherServices(data);
    }

    public void register(ServiceTable table) {
        table.add("App.Zixun.GetCategory", this::categories);
        table.add("Zixun.GetLists", this::lists);
        table.add("Zixun.GetDetailV2", this::detail);
        table.add("Zixun.Up", this::up);
        table.add("Tianqi.Push_page", this::pushPage);
    }

    Object categories(StandInRequest request) {
        JSONArray answer = new JSONArray();
        answer.addAll(data.newsCategories());
        JSONObject city = request.get("cityid").isEmpty() ? null : data.cityById(request.get("cityid"));
        if (city != null) {
            JSONObject local = new JSONObject(true);
            local.put("id", CITY_CHANNEL + city.getString("cityid"));
            local.put("name", city.getString("cityname"));
            local.put("type", "0");
            local.put("url", "");
            answer.add(1, local);
        }
        return answer;
    }

    /** The held [title, digest] pairs of a category, or null for an unknown one */
    private JSONArray pool(String cid) {
        if (cid.startsWith(CITY_CHANNEL)) {
            return data.cityById(cid.substring(CITY_CHANNEL.length())) == null ? null : articles.getJSONArray("city");
        }
        return articles.getJSONObject("categories").getJSONArray(cid);
    }

    /** One list item: article n of category cid */
    private JSONObject item(String cid, int n) {
        JSONArray pair = pool(cid).getJSONArray(n);
        String cityName = cid.startsWith(CITY_CHANNEL) ? data.cityById(cid.substring(CITY_CHANNEL.length())).getString("cityname") : "";
        String id = cid + "-" + n;
        JSONObject item = new JSONObject(true);
        item.put("id", id);
        item.put("title", pair.getString(0).replace("{city}", cityName));
        item.put("digest", pair.getString(1).replace("{city}", cityName));
        item.put("category", cid);
        String picture = IMAGES + cid + "/" + n + ".jpg";
        item.put("picture", picture);
        item.put("picture2", picture);
        item.put("bigpicture", "");
        // every fourth article has three pictures
        if (n % 4 == 3) {
            JSONArray three = new JSONArray();
            for (int i = 0; i < 3; i++) {
                three.add(IMAGES + cid + "/" + n + "_" + i + ".jpg");
            }
            item.put("picture3", three);
            item.put("listtype", "2");
        } else {
            item.put("picture3", new JSONArray());
            item.put("listtype", "1");
        }
        item.put("is_ad", "0");
        item.put("ad_url", "");
        JSONArray sources = articles.getJSONArray("sources");
        item.put("source", cityName.isEmpty() ? sources.getString((int) (Numbers.unit("source", id) * sources.size())) : cityName + "发布");
        Calendar time = Calendar.getInstance(Locale.CHINA);
        time.add(Calendar.MINUTE, -(n * 47 + 5));
        item.put("showtime", new SimpleDateFormat("MM-dd HH:mm", Locale.US).format(time.getTime()));
        item.put("goodnum", String.valueOf(counts(id)[0]));
        if ("9898".equals(cid)) {
            item.put("videopath", "http://api.weatherapp.example/video/" + n + ".mp4");
            int seconds = 30 + (int) (Numbers.unit("length", id) * 240);
            item.put("video_length", String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            item.put("author_img", IMAGES + "author/" + n + ".png");
        }
        return item;
    }

    private synchronized int[] counts(String id) {
        int[] count = counts.get(id);
        if (count == null) {
            count = new int[]{5 + (int) (Numbers.unit("good", id) * 300), (int) (Numbers.unit("bad", id) * 20), (int) (Numbers.unit("share", id) * 50)};
            counts.put(id, count);
        }
        return count;
    }

    Object lists(StandInRequest request) throws StandInException {
        String cid = request.get("cid");
        JSONArray pool = pool(cid);
        if (pool == null) {
            throw new StandInException(400, "没有这个栏目");
        }
        int page = Math.max(1, request.intValue("page", 1));
        int limit = Math.max(1, request.intValue("limit", 10));
        JSONArray answer = new JSONArray();
        for (int n = (page - 1) * limit; n < Math.min(pool.size(), page * limit); n++) {
            answer.add(item(cid, n));
        }
        return answer;
    }

    /** The category and index an article id names, or an error */
    private Object[] article(String id) throws StandInException {
        int dash = id.lastIndexOf('-');
        if (dash > 0) {
            String cid = id.substring(0, dash);
            JSONArray pool = pool(cid);
            try {
                int n = Integer.parseInt(id.substring(dash + 1));
                if (pool != null && n >= 0 && n < pool.size()) {
                    return new Object[]{cid, n};
                }
            } catch (NumberFormatException ignored) {
                // not an article id
            }
        }
        throw new StandInException(400, "资讯不存在");
    }

    Object detail(StandInRequest request) throws StandInException {
        Object[] article = article(request.get("id"));
        String cid = (String) article[0];
        int n = (Integer) article[1];
        JSONObject item = item(cid, n);
        int[] count = counts(item.getString("id"));
        JSONObject content = new JSONObject(true);
        content.put("text", "<html><body><h2>" + item.getString("title") + "</h2><p>" + item.getString("source") + " "
                + item.getString("showtime") + "</p><p>" + item.getString("digest") + "</p></body></html>");
        content.put("url", "http://api.weatherapp.example/zixun/" + item.getString("id") + ".html");
        content.put("source", item.getString("source"));
        content.put("is_dongfang", "0");
        content.put("goodnum", String.valueOf(count[0]));
        content.put("badnum", String.valueOf(count[1]));
        content.put("share_num", String.valueOf(count[2]));
        JSONArray recommend = new JSONArray();
        int size = pool(cid).size();
        for (int i = 1; i < size && recommend.size() < 8; i++) {
            recommend.add(item(cid, (n + i) % size));
        }
        JSONObject answer = new JSONObject(true);
        answer.put("content", content);
        answer.put("recommend", recommend);
        answer.put("share", "http://api.weatherapp.example/m/article/index/id/" + item.getString("id"));
        return answer;
    }

    Object up(StandInRequest request) throws StandInException {
        String id = request.get("id");
        article(id);
        int type = request.intValue("type", 0);
        if (type < 1 || type > 3) {
            throw new StandInException(400, "类型错误");
        }
        int[] count = counts(id);
        synchronized (this) {
            count[type - 1]++;
        }
        JSONObject answer = new JSONObject(true);
        answer.put("goodnum", String.valueOf(count[0]));
        answer.put("badnum", String.valueOf(count[1]));
        answer.put("share_num", String.valueOf(count[2]));
        return answer;
    }

    /** Likes, dislikes and shares an article holds (for tests and the README) */
    public int[] countsOf(String id) {
        return counts(id).clone();
    }

    Object pushPage(StandInRequest request) throws StandInException {
        JSONObject city = weather.city(request);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("cityid", city.getString("cityid"));
        params.put("weather30", "2");
        JSONObject tianqi = (JSONObject) weather.index(new StandInRequest("Tianqi.Index", request.path, request.originalHost, params));
        JSONObject base = tianqi.getJSONObject("base");

        JSONArray spots = articles.getJSONObject("scenic").getJSONArray(city.getString("cityid"));
        if (spots == null) {
            spots = articles.getJSONArray("scenicFallback");
        }
        JSONArray jingdian = new JSONArray();
        for (int i = 0; i < spots.size(); i++) {
            String name = spots.getString(i);
            String id = city.getString("cityid") + "-" + i;
            JSONObject spot = new JSONObject(true);
            spot.put("id", id);
            spot.put("name", name);
            spot.put("picture", "http://api.weatherapp.example/img/scenic/" + id + ".jpg");
            spot.put("distance", String.format(Locale.US, "%.1fkm", 2 + Numbers.unit("distance", id) * 60));
            JSONObject spotWeather = new JSONObject(true);
            spotWeather.put("server_time", tianqi.getString("server_time"));
            spotWeather.put("stemp", String.valueOf(base.getIntValue("stemp") - (int) (Numbers.unit("height", id) * 4)));
            spotWeather.put("weather", base.getString("weather"));
            spotWeather.put("img_num", base.getString("img_num"));
            spotWeather.put("aqi", base.getString("aqi"));
            spotWeather.put("hourly_description", base.getString("weather") + "，" + base.getString("ltemp") + "~" + base.getString("htemp") + "℃");
            spot.put("tianqi", spotWeather);
            jingdian.add(spot);
        }

        JSONArray wenhua = new JSONArray();
        JSONArray shenghuo = new JSONArray();
        for (int n = 0; n < 3; n++) {
            wenhua.add(item("6", n));
            shenghuo.add(item("5", n));
        }
        JSONObject answer = new JSONObject(true);
        answer.put("tianqi", tianqi);
        answer.put("jingdian", jingdian);
        answer.put("wenhua", wenhua);
        answer.put("shenghuo", shenghuo);
        return answer;
    }
}
