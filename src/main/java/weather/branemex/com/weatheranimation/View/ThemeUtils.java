/*
 * Derives display-theme keys from the device clock. getDayOrNight reads the system 12/24-hour
 * setting and the current hour to pick DAY or NIGHT, and getCurrentSeason maps the current month
 * to one of four season keys. The string constants are the only values these two methods return.
 * The two remaining helpers expose the current hour and a formatted time string, and each call
 * reads the clock afresh with nothing cached.
 */
package weather.branemex.com.weatheranimation.View;

import android.content.Context;
import android.provider.Settings;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ThemeUtils {
    public static String DAY = "day";
    public static String NIGHT = "night";
    public static String SPRING = "spring";
    public static String SUMMER = "summer";
    public static String AUTUMN = "autumn";
    public static String WINTER = "winter";

    /**
     * 判断系统是24小时格式还是12小时制 两种格式的时间划分点为 24小时制 [6:00,19:00 ) 为白天，其余为晚上
     * 12小时制 上午：[6:00,12:00) 为白天 [0:00 ,6:00) 为晚上 下午：[12:00,19:00 ) 为白天，[19:00 ,24：00） 为晚上
     * 
     */
    public static String getDayOrNight(Context context) {
        // The setting is null when it was never written; null or any value other than "24" falls
        // to the 12-hour branch.
        String timeStamp = Settings.System.getString(context.getContentResolver(), Settings.System.TIME_12_24);
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        if (timeStamp != null && timeStamp.equals("24")) {
            // HOUR_OF_DAY runs 0–23, so hour 18 (up to 18:59) is DAY and hour 19 is NIGHT.
            return hour <= 18 && hour >= 6 ? DAY : NIGHT;
        } else {
            int am = calendar.get(Calendar.AM_PM);
            // Both branches still test HOUR_OF_DAY, so an AM hour of 6–11 is DAY and 0–5 is NIGHT,
            // while a PM hour of 12–18 is DAY and 19–23 is NIGHT.
            if (am == Calendar.AM) {
                return hour <= 12 && hour >= 6 ? DAY : NIGHT;
            } else {
                return hour <= 18 && hour >= 12 ? DAY : NIGHT;
            }
        }
    }

    /**
     * 获取当前系统时间属于哪个季节
     * 12月至2月为冬季，3月至5月为春季，6月至8月为夏季，其余为秋季
     * 
     * @return 返回当前系统季节
     */
    public static String getCurrentSeason() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date data = new Date();
        String dateStr = simpleDateFormat.format(data);
        String[] date = dateStr.split("-");
        // Index 1 of the split "yyyy-MM-dd" text is the zero-padded month; for example "09" parses
        // to 9 and yields AUTUMN.
        int month = Integer.valueOf(date[1]);

        if (month == 12 || month == 1 || month == 2) {
            return WINTER;
        } else if (month == 3 || month == 4 || month == 5) {
            return SPRING;
        } else if (month == 6 || month == 7 || month == 8) {
            return SUMMER;
        } else {
            return AUTUMN;
        }
    }

    public static int getCurrentHour(Context context){
        // Only the locale is given, so the hour is in the default time zone and runs 0–23; the
        // context argument is not read.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        return hour;
    }

    public static String getTimeShort(){
        // HH gives a 24-hour value, so a quarter past nine at night formats as 21:15:00.
        SimpleDateFormat formatter = new SimpleDateFormat ("HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);
    }
}
