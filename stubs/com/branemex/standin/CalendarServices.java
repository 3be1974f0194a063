// Part of the server stand-in (stands in for the calendar API api.calendar.example and the main
// API's constellation and history services): the yi/ji table (wnl.YijiBean rows: gz, jx, yi, ji)
// and the shensha rows of this year and the next (wnl.ShenshaBean: year, datetime "dMMDD", yq,
// xs), computed by Almanac from data/almanac.json; Dayrl.Index the almanac of one day (the same
// yi/ji as the table), Dayrl.Festival the public holidays of a year with their make-up work days
// (from the holiday rules and the lunar calendar); Constellation.Constella the 12 signs,
// Constellation.Yunshi one sign's fortune for today, tomorrow, this week, month and year, and
// Constellation.Index today's sign and fortune (data/calendar.json, fixed by sign and date),
// each with articles of the news channel 生活; Note.GetHistory the events held for a month and
// day, 10 a page.
package com.branemex.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.alibaba.fastjson.JSON;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CalendarServices {

    /** The news channel whose articles go with the constellation answers */
    private static final String ARTICLE_CHANNEL = "5";
    private static final String[] ASPECTS = {"summary", "love", "work", "money"};

    private final Almanac almanac;
    private final JSONObject calendar = JSON.parseObject(StandInData.read("calendar.json"));
    private final JSONObject articles = JSON.parseObject(StandInData.read("news_articles.json"));

    public CalendarServices(StandInData data) {
        this.almanac = new Almanac(data);
    }

    public void register(ServiceTable table) {
        table.add("Calendar.Yiji", this::yiji);
        table.add("Calendar.Shensha", this::shensha);
        table.add("Dayrl.Index", this::dayIndex);
        table.add("Dayrl.Festival", this::festival);
        table.add("Constellation.Constella", this::constella);
        table.add("Constellation.Yunshi", this::yunshi);
        table.add("Constellation.Index", this::constellationIndex);
        table.add("Note.GetHistory", this::history);
    }

    Object yiji(StandInRequest request) {
        JSONArray rows = new JSONArray();
        for (int pillar = 0; pillar < 60; pillar++) {
            String gz = Almanac.pillar(pillar);
            for (int jx = 0; jx < 12; jx++) {
                JSONObject row = new JSONObject(true);
                row.put("gz", gz);
                row.put("jx", String.valueOf(jx));
                row.put("yi", almanac.yi(gz, jx));
                row.put("ji", almanac.ji(gz, jx));
                rows.add(row);
            }
        }
        return rows;
    }

    Object shensha(StandInRequest request) {
        JSONArray rows = new JSONArray();
        int year = request.intValue("y", Calendar.getInstance().get(Calendar.YEAR));
        for (int y = year; y <= year + 1; y++) {
            Calendar day = Calendar.getInstance();
            day.clear();
            day.set(y, Calendar.JANUARY, 1, 12, 0);
            while (day.get(Calendar.YEAR) == y) {
                JSONObject row = new JSONObject(true);
                row.put("year", y);
                row.put("datetime", String.format(Locale.US, "d%02d%02d", day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)));
                row.put("yq", almanac.jishen(day));
                row.put("xs", almanac.xiongshen(day));
                rows.add(row);
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        return rows;
    }

    /** The day a request names with y, m (1-12) and d, at noon */
    private static Calendar requestedDay(StandInRequest request) throws StandInException {
        int y = request.intValue("y", 0);
        int m = request.intValue("m", 0);
        int d = request.intValue("d", 0);
        Calendar day = Calendar.getInstance();
        day.clear();
        day.setLenient(false);
        day.set(y, m - 1, d, 12, 0);
        try {
            day.getTimeInMillis();
        } catch (IllegalArgumentException e) {
            throw new StandInException(400, "日期错误");
        }
        if (y < 1901 || y > 2099) {
            throw new StandInException(400, "日期超出范围");
        }
        return day;
    }

    /** The almanac of one day; y and j are the 宜 and 忌 of its pillar and branch in the Yiji table */
    Object dayIndex(StandInRequest request) throws StandInException {
        Calendar day = requestedDay(request);
        int pillar = Almanac.dayPillarIndex(day);
        String gz = Almanac.pillar(pillar);
        int jx = pillar % 12;
        int[] lunar = Almanac.lunar(day);
        String lunarText = Almanac.monthText(lunar) + Almanac.dayText(lunar);
        String yearPillar = Almanac.pillar(lunarYear(day) - 4);
        JSONObject answer = new JSONObject(true);
        answer.put("y", almanac.yi(gz, jx));
        answer.put("j", almanac.ji(gz, jx));
        answer.put("c", lunarText);
        answer.put("s", "");
        answer.put("ch", "");
        answer.put("zc", gz);
        answer.put("ts", "");
        answer.put("xt", almanac.festival(day));
        answer.put("week", String.valueOf(day.get(Calendar.DAY_OF_WEEK) - 1));
        JSONArray nl = new JSONArray();
        nl.add(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime()));
        nl.add(lunarText);
        nl.add(yearPillar + "年[" + "鼠牛虎兔龙蛇马羊猴鸡狗猪".charAt(((lunarYear(day) - 4) % 12 + 12) % 12) + "年]");
        answer.put("nl", nl);
        return answer;
    }

    /** The lunar year a day falls in, numbered like the solar year it begins in */
    private static int lunarYear(Calendar day) {
        int[] lunar = Almanac.lunar(day);
        int year = day.get(Calendar.YEAR);
        return lunar[0] >= 11 && day.get(Calendar.MONTH) < 6 ? year - 1 : year;
    }

    /**
     * The public holidays of a year: 元旦, 春节 (from 除夕, 8 days), 清明, 劳动节 (5 days), 端午, 中秋
     * and 国庆 (7 days). The long ones are made up by working the Sunday before and the Saturday
     * after; the short ones have no work days.
     */
    Object festival(StandInRequest request) throws StandInException {
        int year = request.intValue("y", 0);
        if (year < 1901 || year > 2099) {
            throw new StandInException(400, "年份错误");
        }
        JSONArray answer = new JSONArray();
        answer.add(holiday("元旦", date(year, 1, 1), 1, false));
        Calendar newYear = lunarDay(year, 1, 1);
        newYear.add(Calendar.DAY_OF_MONTH, -1);
        answer.add(holiday("春节", newYear, 8, true));
        answer.add(holiday("清明节", date(year, 4, qingming(year)), 3, false));
        answer.add(holiday("劳动节", date(year, 5, 1), 5, true));
        answer.add(holiday("端午节", lunarDay(year, 5, 5), 3, false));
        answer.add(holiday("中秋节", lunarDay(year, 8, 15), 3, false));
        answer.add(holiday("国庆节", date(year, 10, 1), 7, true));
        return answer;
    }

    private static Calendar date(int y, int m, int d) {
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(y, m - 1, d, 12, 0);
        return day;
    }

    /** The solar day of a lunar month and day (not leap) in a solar year */
    private static Calendar lunarDay(int year, int month, int dayOfMonth) {
        Calendar day = date(year, 1, 1);
        while (day.get(Calendar.YEAR) == year) {
            int[] lunar = Almanac.lunar(day);
            if (lunar[0] == month && lunar[1] == dayOfMonth && lunar[2] == 0) {
                return day;
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        throw new IllegalStateException("no lunar " + month + "-" + dayOfMonth + " in " + year);
    }

    /** The April day of 清明 (the sun at 15 degrees), by the usual approximation */
    private static int qingming(int year) {
        int y = year % 100;
        double c = year >= 2001 ? 4.81 : 5.59;
        return (int) (y * 0.2422 + c) - (year >= 2001 ? y / 4 : (y - 1) / 4);
    }

    private static JSONObject holiday(String name, Calendar first, int days, boolean madeUp) {
        JSONObject holiday = new JSONObject(true);
        holiday.put("name", name);
        JSONArray off = new JSONArray();
        Calendar day = (Calendar) first.clone();
        for (int i = 0; i < days; i++) {
            off.add(ymd(day));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        JSONArray work = new JSONArray();
        if (madeUp) {
            Calendar before = (Calendar) first.clone();
            do {
                before.add(Calendar.DAY_OF_MONTH, -1);
            } while (before.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY);
            work.add(ymd(before));
            Calendar after = (Calendar) day.clone();
            while (after.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                after.add(Calendar.DAY_OF_MONTH, 1);
            }
            work.add(ymd(after));
        }
        holiday.put("fjtime", off);
        holiday.put("bxtime", work);
        return holiday;
    }

    private static String ymd(Calendar day) {
        return day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH);
    }

    private JSONArray signs() {
        return calendar.getJSONArray("signs");
    }

    /** The sign of a pinyin, or null */
    private JSONObject sign(String star) {
        for (int i = 0; i < signs().size(); i++) {
            if (signs().getJSONObject(i).getString("star").equals(star)) {
                return signs().getJSONObject(i);
            }
        }
        return null;
    }

    private static String image(JSONObject sign) {
        return "http://api.weatherapp.example/img/xingzuo/" + sign.getString("star") + ".png";
    }

    /** The 12 signs, 水瓶 first (DateUtils.date2ConstellationNum order) */
    Object constella(StandInRequest request) {
        JSONArray answer = new JSONArray();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());
        for (int i = 0; i < signs().size(); i++) {
            JSONObject sign = signs().getJSONObject(i);
            JSONObject item = new JSONObject(true);
            item.put("name", sign.getString("name"));
            item.put("date", sign.getString("date"));
            item.put("type", sign.getString("type"));
            item.put("img_path", image(sign));
            item.put("star", sign.getString("star"));
            item.put("signs", i + 1);
            item.put("general_txt", fortune(sign, "day", today).getString("general_txt"));
            answer.add(item);
        }
        return answer;
    }

    /** One period's fortune of a sign; the same sign and period always give the same answer */
    private JSONObject fortune(JSONObject sign, String period, String key) {
        JSONObject pools = calendar.getJSONObject("fortune");
        String star = sign.getString("star");
        JSONObject fortune = new JSONObject(true);
        for (String aspect : ASPECTS) {
            fortune.put(aspect + "_star", String.valueOf(1 + (int) (Numbers.unit(star, period, key, aspect) * 5)));
        }
        fortune.put("general_txt", pick(pools.getJSONArray("general"), star, period, key, "general"));
        fortune.put("love_txt", pick(pools.getJSONArray("love"), star, period, key, "love"));
        fortune.put("work_txt", pick(pools.getJSONArray("work"), star, period, key, "work"));
        fortune.put("money_txt", pick(pools.getJSONArray("money"), star, period, key, "money"));
        fortune.put("health_txt", pick(pools.getJSONArray("health"), star, period, key, "health"));
        return fortune;
    }

    private static String pick(JSONArray pool, Object... parts) {
        return pool.getString((int) (Numbers.unit(parts) * pool.size()));
    }

    /** Articles of the news channel 生活, in the list form of Zixun.GetLists */
    private JSONArray news(String salt) {
        JSONArray pool = articles.getJSONObject("categories").getJSONArray(ARTICLE_CHANNEL);
        JSONArray answer = new JSONArray();
        int start = (int) (Numbers.unit("xingzuo-news", salt) * pool.size());
        for (int i = 0; i < 4; i++) {
            int n = (start + i) % pool.size();
            JSONArray pair = pool.getJSONArray(n);
            JSONObject item = new JSONObject(true);
            item.put("id", ARTICLE_CHANNEL + "-" + n);
            item.put("title", pair.getString(0).replace("{city}", ""));
            item.put("digest", pair.getString(1).replace("{city}", ""));
            item.put("category", ARTICLE_CHANNEL);
            item.put("picture", "http://api.weatherapp.example/img/zixun/" + ARTICLE_CHANNEL + "/" + n + ".jpg");
            item.put("picture3", new JSONArray());
            item.put("listtype", "1");
            item.put("is_ad", "0");
            item.put("source", "星座频道");
            item.put("showtime", new SimpleDateFormat("MM-dd HH:mm", Locale.US).format(Calendar.getInstance().getTime()));
            answer.add(item);
        }
        return answer;
    }

    /** One sign's fortune for today, tomorrow, this week, this month and this year (pinyin) */
    Object yunshi(StandInRequest request) throws StandInException {
        JSONObject sign = sign(request.get("pinyin"));
        if (sign == null) {
            throw new StandInException(400, "没有这个星座");
        }
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar now = Calendar.getInstance();
        Calendar tomorrow = (Calendar) now.clone();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        JSONObject data = new JSONObject(true);
        // tomorrow's fortune is tomorrow's day fortune
        data.put("day", fortune(sign, "day", dayFormat.format(now.getTime())));
        data.put("tomorrow", fortune(sign, "day", dayFormat.format(tomorrow.getTime())));
        data.put("week", fortune(sign, "week", now.get(Calendar.YEAR) + "-" + now.get(Calendar.WEEK_OF_YEAR)));
        data.put("month", fortune(sign, "month", new SimpleDateFormat("yyyy-MM", Locale.US).format(now.getTime())));
        data.put("year", fortune(sign, "year", String.valueOf(now.get(Calendar.YEAR))));
        JSONObject xz = new JSONObject(true);
        xz.put("name", sign.getString("name"));
        xz.put("pic", image(sign));
        xz.put("date", sign.getString("date"));
        xz.put("type", sign.getString("type"));
        xz.put("data", data);
        JSONObject answer = new JSONObject(true);
        answer.put("xz", xz);
        answer.put("zx", news(sign.getString("star")));
        return answer;
    }

    /** Today's fortune of the sign asked for (pinyin), else of the sign today falls in */
    Object constellationIndex(StandInRequest request) throws StandInException {
        Calendar now = Calendar.getInstance();
        JSONObject sign = sign(request.get("pinyin"));
        if (sign == null) {
            int month = now.get(Calendar.MONTH) + 1;
            int day = now.get(Calendar.DAY_OF_MONTH);
            int[] firstDay = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
            sign = signs().getJSONObject(((day < firstDay[month - 1] ? month - 2 : month - 1) + 12) % 12);
        }
        JSONObject ys = fortune(sign, "day", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now.getTime()));
        ys.put("name", sign.getString("name"));
        ys.put("img_path", image(sign));
        JSONObject answer = new JSONObject(true);
        answer.put("ys", ys);
        answer.put("zx", news("index-" + sign.getString("star")));
        return answer;
    }

    /** The events held for a month and day, newest first, 10 a page */
    Object history(StandInRequest request) throws StandInException {
        int m = request.intValue("m", 0);
        int d = request.intValue("d", 0);
        if (m < 1 || m > 12 || d < 1 || d > 31) {
            throw new StandInException(400, "日期错误");
        }
        JSONArray held = calendar.getJSONObject("history").getJSONArray(String.format(Locale.US, "%02d-%02d", m, d));
        List<JSONArray> events = new ArrayList<>();
        for (int i = 0; held != null && i < held.size(); i++) {
            events.add(held.getJSONArray(i));
        }
        events.sort((a, b) -> Integer.compare(b.getIntValue(0), a.getIntValue(0)));
        int page = Math.max(1, request.intValue("page", 1));
        JSONArray answer = new JSONArray();
        for (int i = (page - 1) * 10; i < Math.min(events.size(), page * 10); i++) {
            JSONObject event = new JSONObject(true);
            event.put("y", events.get(i).getString(0) + "年");
            event.put("title", events.get(i).getString(1));
            answer.add(event);
        }
        return answer;
    }

    /** The events held for a month and day (to add one while the server runs) */
    public synchronized JSONObject history() {
        return calendar.getJSONObject("history");
    }
}
