/*
 * Turns the weather data's codes and texts into what the screens show: icons for national weather
 * codes, an animation type and background color for a weather text, a warning's color, class and
 * icons, an AQI value's band, and the Chinese name of a life index. Most lookups match by code or
 * by substring, and the order of the substring tests decides which case wins. It also reads
 * reports aloud through one shared TextToSpeech engine, created on first use, whose static state
 * lets text asked for before the engine is ready be spoken once it is.
 */
package com.branemex.weather.util;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.branemex.weather.R;
import com.branemex.weather.application.WeatherApplication;
import com.branemex.weather.entity.AqiBean;
import com.branemex.weather.entity.WarningBean;
import com.branemex.weather.entity.WeatherAnimationBean;
import com.branemex.weather.entity.WeatherInformationBean;

import java.util.Locale;

/**
 * Icons, colors and names for weather codes, weather texts, warnings, AQI values and life
 * indexes, and the spoken weather report.
 */
public class WeatherUtil {

    /**
     * Day icon of a weather code (img_num, the national weather codes: 0 晴, 1 多云, 2 阴,
     * 3 阵雨, ... 53 霾). One icon set serves every size the screens draw it at.
     */
    public static int getWeatherStateImage(String imgNum, int size) {
        // Delegates with night set to false, so codes 0, 1, 3 and 13 get their day icons.
        return getWeatherStateImage(imgNum, false, size);
    }

    /**
     * @param night true picks the night icon of the codes that have one (晴, 多云, 阵雨, 阵雪)
     */
    public static int getWeatherStateImage(String imgNum, boolean night, int size) {
        // Example: " 7" parses to 7 and gives weather_ico_xiaoyu, while "abc" becomes -1 and falls
        // to the unknown icon.
        int code = parseCode(imgNum);
        // The ranged codes 21 to 28 share the icon of their heavier end. Codes 18, 32, 49, 57 and
        // 58 share one icon, as do 53 to 56. Codes without a case, such as 33 to 48 and 50 to 52,
        // show the unknown icon.
        switch (code) {
            case 0:
                return night ? R.drawable.weather_ico_qing_night : R.drawable.weather_ico_qing;
            case 1:
                return night ? R.drawable.weather_ico_duoyun_night : R.drawable.weather_ico_duoyun;
            case 2:
                return R.drawable.weather_ico_yin;
            case 3:
                return night ? R.drawable.weather_ico_zhenyu_night : R.drawable.weather_ico_zhenyu;
            case 4:
                return R.drawable.weather_ico_leizhenyu;
            case 5:
                return R.drawable.weather_ico_bingbao;
            case 6:
                return R.drawable.weather_ico_yujiaxue;
            case 7:
                return R.drawable.weather_ico_xiaoyu;
            case 8:
            case 21: // 小到中雨
                return R.drawable.weather_ico_zhongyu;
            case 9:
            case 22: // 中到大雨
                return R.drawable.weather_ico_dayu;
            case 10:
            case 23: // 大到暴雨
                return R.drawable.weather_ico_baoyu;
            case 11:
            case 24: // 暴雨到大暴雨
                return R.drawable.weather_ico_dabaoyu;
            case 12:
            case 25: // 大暴雨到特大暴雨
                return R.drawable.weather_ico_tedabaoyu;
            case 13:
                return night ? R.drawable.weather_ico_zhenxue_night : R.drawable.weather_ico_zhenxue;
            case 14:
                return R.drawable.weather_ico_xiaoxue;
            case 15:
            case 26: // 小到中雪
                return R.drawable.weather_ico_zhongxue;
            case 16:
            case 27: // 中到大雪
                return R.drawable.weather_ico_daxue;
            case 17:
            case 28: // 大到暴雪
                return R.drawable.weather_ico_baoxue;
            case 18:
            case 32: // 浓雾
            case 49:
            case 57:
            case 58:
                return R.drawable.weather_ico_wu;
            case 19:
                return R.drawable.weather_ico_dongyu;
            case 20:
            case 31: // 强沙尘暴
                return R.drawable.weather_ico_shachenbao;
            case 29:
                return R.drawable.weather_ico_fuchen;
            case 30:
                return R.drawable.weather_ico_yangsha;
            case 53:
            case 54:
            case 55:
            case 56:
                return R.drawable.weather_ico_mai;
            default:
                return R.drawable.weather_ico_unknown;
        }
    }

    /**
     * Icon of the scenic-spot pages: the day icon.
     */
    public static int getWeatherScenicStateImage(String imgNum) {
        return getWeatherStateImage(imgNum, false, 70);
    }

    /**
     * Surrounding spaces are trimmed before parsing. Null, empty or non-numeric input gives -1,
     * which matches no icon case.
     */
    private static int parseCode(String imgNum) {
        if (TextUtils.isEmpty(imgNum)) {
            return -1;
        }
        try {
            return Integer.parseInt(imgNum.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Animated scene and background color of a weather text (e.g. 小到中雨).
     *
     * @param state      weather text
     * @param dayOrNight 0 day, 1 night (null counts as day)
     * @return weatherState is the type WeatherAnimationView.setChangeWeatherView takes, time
     * the day/night value, weatherBackgroundColor a color resource
     */
    public static WeatherAnimationBean getWeatherBackground(String state, Integer dayOrNight) {
        // A null value counts as day, and any value other than 1 gets day colors, while time keeps
        // the value as given.
        int time = dayOrNight == null ? 0 : dayOrNight;
        boolean night = time == 1;
        // A null text becomes empty, matches no test and ends as sunny.
        String text = state == null ? "" : state;
        int type;
        int color;
        // Tests run from most to least specific, so their order matters. 雷阵雨 must hit 雷 before 阵雨
        // and 雨; 雨夹雪 must be caught before the rain and snow tests; and 暴雨 is tested before 大雨 so
        // that 大到暴雨 gives 6. Example: 小到中雨 misses every test above 中雨 and gets type 4 with the
        // rain color.
        if (text.contains("冰雹")) {
            type = 15;
            color = R.color.weather_bg_thunder;
        } else if (text.contains("雷")) {
            type = 8;
            color = R.color.weather_bg_thunder;
        } else if (text.contains("雨夹雪") || text.contains("冻雨")) {
            type = 14;
            color = R.color.weather_bg_snow;
        } else if (text.contains("阵雨")) {
            type = 7;
            color = R.color.weather_bg_rain;
        } else if (text.contains("暴雨")) {
            type = 6;
            color = R.color.weather_bg_rain;
        } else if (text.contains("大雨")) {
            type = 5;
            color = R.color.weather_bg_rain;
        } else if (text.contains("中雨")) {
            type = 4;
            color = R.color.weather_bg_rain;
        } else if (text.contains("雨")) {
            type = 3;
            color = R.color.weather_bg_rain;
        } else if (text.contains("暴雪") || text.contains("大雪")) {
            type = 13;
            color = R.color.weather_bg_snow;
        } else if (text.contains("中雪")) {
            type = 12;
            color = R.color.weather_bg_snow;
        } else if (text.contains("雪")) {
            type = 11;
            color = R.color.weather_bg_snow;
        } else if (text.contains("沙") || text.contains("尘")) {
            type = 16;
            color = R.color.weather_bg_sand;
        } else if (text.contains("霾")) {
            type = 10;
            color = R.color.weather_bg_haze;
        } else if (text.contains("雾")) {
            type = 9;
            color = R.color.weather_bg_fog;
        } else if (text.contains("阴")) {
            type = 2;
            color = R.color.weather_bg_overcast;
        } else if (text.contains("云")) {
            type = 1;
            color = night ? R.color.weather_bg_cloudy_night : R.color.weather_bg_cloudy_day;
        } else {
            // 晴 and anything unknown
            type = 0;
            color = night ? R.color.weather_bg_sunny_night : R.color.weather_bg_sunny_day;
        }
        return new WeatherAnimationBean().setWeatherState(type).setTime(time).setWeatherBackgroundColor(color);
    }

    /**
     * Color and class of a warning level (蓝色 1, 黄色 2, 橙色 3, 红色 4; other levels 0).
     * warningColor is a color value.
     */
    public static WarningBean getWarning(Context context, String level) {
        // Example: 橙色 gives class 3, the orange color, the text 橙色预警 and the orange sign icon. A
        // null level gives class 0 and the text 预警.
        int warningClass = warningClass(level);
        int colorRes;
        switch (warningClass) {
            case 1:
                colorRes = R.color.warning_blue;
                break;
            case 2:
                colorRes = R.color.warning_yellow;
                break;
            case 3:
                colorRes = R.color.warning_orange;
                break;
            case 4:
                colorRes = R.color.warning_red;
                break;
            default:
                colorRes = R.color.warning_other;
                break;
        }
        WarningBean bean = new WarningBean()
                .setWarningClass(warningClass)
                .setWarningColor(ContextCompat.getColor(context, colorRes))
                .setWarningString((level == null ? "" : level) + "预警");
        bean.setWraningRes(warningLevelIcon(warningClass));
        return bean;
    }

    /**
     * Icon of a warning: the warning sign in the level's color.
     */
    public static int getWarningRes(WeatherInformationBean.AlarmnewsBean alarm) {
        // Uses the same level parsing as getWarning, so both give the same sign icon for an alarm.
        // The alarm itself must not be null.
        return warningLevelIcon(warningClass(alarm.getLevel()));
    }

    /**
     * Symbol of the warning's kind (台风, 暴雨, ...), drawn over the level's color.
     */
    public static int getWarningType(WeatherInformationBean.AlarmnewsBean alarm) {
        // A null type matches nothing and gives the default symbol. Order decides mixed texts:
        // 雷雨大风 contains 大风, which is tested before 雷, so it shows the wind symbol.
        String type = alarm.getType() == null ? "" : alarm.getType();
        if (type.contains("台风")) {
            return R.drawable.warning_type_taifeng;
        } else if (type.contains("暴雨")) {
            return R.drawable.warning_type_baoyu;
        } else if (type.contains("暴雪")) {
            return R.drawable.warning_type_baoxue;
        } else if (type.contains("寒潮")) {
            return R.drawable.warning_type_hanchao;
        } else if (type.contains("大风")) {
            return R.drawable.warning_type_dafeng;
        } else if (type.contains("沙尘")) {
            return R.drawable.warning_type_shachenbao;
        } else if (type.contains("高温")) {
            return R.drawable.warning_type_gaowen;
        } else if (type.contains("干旱")) {
            return R.drawable.warning_type_ganhan;
        } else if (type.contains("雷")) {
            return R.drawable.warning_type_leidian;
        } else if (type.contains("冰雹")) {
            return R.drawable.warning_type_bingbao;
        } else if (type.contains("霜冻")) {
            return R.drawable.warning_type_shuangdong;
        } else if (type.contains("雾")) {
            return R.drawable.warning_type_dawu;
        } else if (type.contains("霾")) {
            return R.drawable.warning_type_mai;
        } else if (type.contains("结冰")) {
            return R.drawable.warning_type_daolujiebing;
        }
        return R.drawable.warning_type_default;
    }

    /**
     * The first color word found wins, tested in the order 蓝, 黄, 橙, 红. A level with none of them,
     * or null, is class 0.
     */
    private static int warningClass(String level) {
        if (level == null) {
            return 0;
        } else if (level.contains("蓝")) {
            return 1;
        } else if (level.contains("黄")) {
            return 2;
        } else if (level.contains("橙")) {
            return 3;
        } else if (level.contains("红")) {
            return 4;
        }
        return 0;
    }

    /**
     * Class 0 and any value outside 1 to 4 give the other-level sign.
     */
    private static int warningLevelIcon(int warningClass) {
        switch (warningClass) {
            case 1:
                return R.drawable.warning_ico_blue;
            case 2:
                return R.drawable.warning_ico_yellow;
            case 3:
                return R.drawable.warning_ico_orange;
            case 4:
                return R.drawable.warning_ico_red;
            default:
                return R.drawable.warning_ico_other;
        }
    }

    /**
     * Name, color value, badge icon and drawable of an AQI value's band.
     */
    public static AqiBean getAqiBean(Context context, int aqi) {
        // The band limits 50, 100, 150, 200 and 300 must stay in step with Utils.getAqiLevel and
        // Utils.getAqiColor, which supply the name and color. Example: 120 gives 轻度, common_aqi_3
        // and the orange icon. Values below 0 fall in the first band.
        int resId;
        if (aqi <= 50) {
            resId = R.drawable.weather_ico_air_green;
        } else if (aqi <= 100) {
            resId = R.drawable.weather_ico_air_yellow;
        } else if (aqi <= 150) {
            resId = R.drawable.weather_ico_air_orange;
        } else if (aqi <= 200) {
            resId = R.drawable.weather_ico_air_red;
        } else if (aqi <= 300) {
            resId = R.drawable.weather_ico_air_purple;
        } else {
            resId = R.drawable.weather_ico_air_maroon;
        }
        return new AqiBean()
                .setAqi(aqi)
                .setAqiName(Utils.getAqiLevel(aqi))
                .setAqiColor(ContextCompat.getColor(context, Utils.getAqiColor(aqi)))
                .setResId(resId)
                .setAqiDrawable(ContextCompat.getDrawable(context, resId));
    }

    /**
     * Chinese name of a life index key (index_uv → 紫外线); the screens append 指数.
     */
    public static String getLifeString(String indexName) {
        // Null and unknown keys return an empty string, so a caller that appends 指数 shows only
        // that suffix.
        if (indexName == null) {
            return "";
        }
        switch (indexName) {
            case "index":
                return "穿衣";
            case "index_ag":
                return "感冒";
            case "index_tr":
                return "旅游";
            case "index_xc":
                return "洗车";
            case "index_cl":
                return "运动";
            case "index_dy":
                return "钓鱼";
            case "index_uv":
                return "紫外线";
            case "index_yu":
                return "雨伞";
            default:
                return "";
        }
    }

    /**
     * Shared across calls: the one engine, whether its initialisation succeeded, and the latest
     * text waiting for it. Only the newest pending text is kept.
     */
    private static TextToSpeech textToSpeech;
    private static boolean speechReady;
    private static String pendingText;

    /**
     * Reads the text aloud. The key and secret are those of the Huawei cloud voice service,
     * which this build does not reach: the device's text-to-speech engine speaks instead and
     * needs neither; without both the report stays silent, as before.
     */
    public static void broadcastWeatherByHuaWei(String key, String secret, String text) {
        // All three arguments must be non-empty or nothing is spoken; the key and secret are only
        // checked here and are never passed on.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(secret) || TextUtils.isEmpty(text)) {
            return;
        }
        // The first call creates the engine and parks its text. Initialisation completes later in
        // the callback, so any call made before then replaces the parked text rather than adding
        // to it.
        if (textToSpeech == null) {
            pendingText = text;
            textToSpeech = new TextToSpeech(WeatherApplication.getApplication(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    speechReady = status == TextToSpeech.SUCCESS;
                    if (speechReady) {
                        // The language is set before the pending text is spoken, so even the first
                        // report is read in Chinese.
                        textToSpeech.setLanguage(Locale.CHINA);
                        if (pendingText != null) {
                            // pendingText is read at callback time rather than captured, so a
                            // stopPlayMusic call before initialisation finishes cancels the first
                            // report.
                            speak(pendingText);
                            pendingText = null;
                        }
                    }
                }
            });
        } else if (speechReady) {
            speak(text);
        } else {
            pendingText = text;
        }
    }

    private static void speak(String text) {
        // QUEUE_FLUSH drops anything still being spoken, so a new report replaces the current one
        // instead of waiting behind it.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }

    /**
     * Stops a report that is being read.
     */
    public static void stopPlayMusic() {
        // Clearing the pending text cancels a report still waiting for the engine; stop is called
        // only on an engine that initialised.
        pendingText = null;
        if (textToSpeech != null && speechReady) {
            textToSpeech.stop();
        }
    }
}
