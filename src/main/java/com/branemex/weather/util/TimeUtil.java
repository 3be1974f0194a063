/*
 * Small timing and calendar helpers. countTime runs a CallBack and logs how long it took, and
 * isCurrentInTimeScope picks a greeting for the current time of day. countDay shifts a year, month
 * and day by a day offset, and distanceDay counts the days between two yyyy-MM-dd strings.
 */
package com.branemex.weather.util;

import android.text.format.Time;

import com.orhanobut.logger.Logger;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    public static void countTime(CallBack callBack) {
        // Wall-clock milliseconds around execute. If execute throws, the exception propagates and
        // nothing is logged.
        long start = System.currentTimeMillis();
        callBack.execute();
        long end = System.currentTimeMillis();
        Logger.i(String.format("方法使用时间 %s ms", end - start));
    }

    public static String isCurrentInTimeScope() {
        long currentTime = System.currentTimeMillis();
        Time t = new Time();
        t.set(currentTime);
        int hour = t.hour;    // 0-23
        int minute = t.minute;
        // 按 HHmm 形式组合成整数，例如 9:05 -> 905
        Integer mCurrentTime = hour * 100 + minute;
        Logger.i("===当前时间===:" + hour + ":" + minute);
        String timeStr = null;
        // Each upper bound is inclusive, so 900 stays in the first band and 1200 in the second.
        // Times from 18:01 through 05:59 all reach the last, evening greeting.
        if (mCurrentTime >= 600 && mCurrentTime <= 900) {
            timeStr = "早上好";
        } else if (mCurrentTime > 900 && mCurrentTime <= 1200) {
            timeStr = "上午好";
        } else if (mCurrentTime > 1200 && mCurrentTime <= 1400) {
            timeStr = "中午好";
        } else if (mCurrentTime > 1400 && mCurrentTime <= 1800) {
            timeStr = "下午好";
        } else {
            timeStr = "晚上好";
        }
        Logger.i("====时间段====:" + timeStr);

        return timeStr;
    }

    /**
     * 根据年月日和偏移量，计算出偏移量之后的日期
     *
     * @param year
     * @param mouth
     * @param day
     * @param offsetDay
     * @return
     */
    public static String countDay(int year, int mouth, int day, int offsetDay) {
        // mouth is 1-based and converted to Calendar's 0-based month, while the time of day stays
        // at now and the yyyy-MM-dd output drops it. Adding to DAY_OF_YEAR crosses month and year
        // ends, so 2016, 3, 1 with -1 gives 2016-02-29. Era 0 means before the common era and adds
        // the prefix.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, mouth - 1);
        c.set(Calendar.DAY_OF_MONTH, day);

        // 日期减，加的天数
        c.add(Calendar.DAY_OF_YEAR, offsetDay);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String data = sdf.format(c.getTime());
        if (c.get(Calendar.ERA) == 0) {
            return "公元前 " + data;
        } else {
            return data;
        }
    }

    /**
     * 计算日期之间相差的天数
     *
     * @param startTime
     * @param endTime
     * @return
     */
    public static long distanceDay(String startTime, String endTime) {
        // Positive when startTime is the later date; rounded, so a daylight-saving hour between
        // the dates does not lose a day. A parse failure returns 0.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // For "2016-03-09" and "2016-03-01" the result is 8.
        Date parse1;
        Date parse2;
        long diff;
        try {
            parse1 = df.parse(startTime);
            parse2 = df.parse(endTime);
            diff = parse1.getTime() - parse2.getTime();
            return Math.round(diff / (1000 * 60 * 60 * 24.0));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public interface CallBack {
        void execute();
    }
}
