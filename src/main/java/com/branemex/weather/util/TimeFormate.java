/*
 * Formats and parses dates for display. It turns epoch seconds or milliseconds into patterned
 * strings, relative labels such as minutes or hours ago, and weekday names, and decides day or
 * night against a fixed 18:00 or cached sunrise and sunset times. Most methods build a fresh
 * SimpleDateFormat per call; only getListTime keeps static formatters and a Calendar that persist
 * between calls. Parse failures come back as sentinel results: -1 from getTimeLong, 0 from
 * StringTolongTime and "" from timeStringToTimeString. isToday(long) and isDay both test for the
 * -1.
 */
package com.branemex.weather.util;

import android.content.res.Resources;

import com.branemex.weather.R;
import com.orhanobut.logger.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeFormate {

    /**
     * getListTime creates these lazily and reuses them on later calls, re-targeting msgCalendar to
     * each message time. dateFormat and yearFormat keep the patterns read from the Resources
     * passed when they were first created.
     */
    private static SimpleDateFormat dateFormat;
    private static SimpleDateFormat yearFormat;
    private static SimpleDateFormat dayFormat;
    private static Calendar msgCalendar;


    /**
     * 判断一个时间是否大于另外一个时间
     *
     * @param dateB
     */
    public static boolean judgeTime(String dateA, String dateB) {
        // True only when dateA is a strictly later day than dateB. Equal days, or either string
        // failing to parse as yyyy-MM-dd, give false. Any time of day after the date is ignored,
        // because parsing stops once the pattern is matched.
        boolean greaterDate = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            long timeA = sdf.parse(dateA).getTime();
            long timeB = sdf.parse(dateB).getTime();
            if (timeA > timeB) {
                greaterDate = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return greaterDate;
    }

    public static String getTime(long timeMillis, String format) {
        // Non-letter characters in format pass through literally, which isDay and getDayChange use
        // to pin a fixed 18:00:00 onto today's date.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Date date = new Date(timeMillis);
        return formatter.format(date);
    }

    public static long getTimeLong(String time, String format) {
        // Returns -1 when time does not match format; isToday(long) and isDay treat that value as
        // a failed parse.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            return sdf.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1L;
    }

    public static long getNowTimeLong() {
        return System.currentTimeMillis();
    }

    public static String getNowTimeString() {
        return System.currentTimeMillis() + "";
    }

    public static String getStrTime_ymd(String cc_time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // cc_time holds epoch seconds as decimal text, multiplied by 1000L into milliseconds; the
        // two methods below follow the same rule. Non-numeric text makes Long.valueOf throw
        // NumberFormatException.
        long lcc_time = Long.valueOf(cc_time);
        return sdf.format(new Date(lcc_time * 1000L));
    }

    public static String getStrTime_MDHM(String cc_time) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        long lcc_time = Long.valueOf(cc_time);
        return sdf.format(new Date(lcc_time * 1000L));
    }

    public static String getStrTime_HM(String cc_time) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        long lcc_time = Long.valueOf(cc_time);
        return sdf.format(new Date(lcc_time * 1000L));
    }

    /**
     * 根据日期获取当前的时间(各种格式)
     *
     * @param dateDemo 需要获取的date
     * @param type     0 yyyy-MM-dd HH:mm:ss
     *                 1 yyyy/MM/dd HH/mm/ss
     *                 2 yyyy-MM-dd HH:mm
     *                 3 yyyy-MM-dd
     * @return
     */
    public static String getTimeForDate(Date dateDemo, int type) {
        // A null date yields the literal text "is null" rather than an exception.
        if (dateDemo == null)
            return "is null";
        Date date = dateDemo;
        SimpleDateFormat simpleDateFormat = null;
        if (type == 0) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        } else if (type == 1) {
            simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH/mm/ss");
        } else if (type == 2) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        } else if (type == 3) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        }
        return simpleDateFormat.format(date);
    }

    public static String getTimeForDate(Date dateDemo, String format) {
        Date date = dateDemo;
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * 格式化输出规则:
     * 1、今天一小时内，精确到分，例如：3分钟前；
     * 2、今天一小时后，精确到小时，例如：2小时前；
     * 3、昨天，显示：昨天；
     * 4、更早的直接显示具体年月日:2016-03-09.
     */
    public static String longFormatTime(long cc_time) {
        // Same-day times under 60 minutes show minutes, where 0 or 1 minute, or any future time
        // (its difference is negative), gives the just-now text. Later same-day times show whole
        // hours, so 90 minutes ago gives "1小时前". The previous calendar day gives the yesterday
        // label with a trailing space, and anything else gives yyyy-MM-dd from getYMd2.
        String re_StrTime = null;
        Date tmpDate = new Date();
        tmpDate.setTime(cc_time);
        if (isToday(tmpDate)) {
            // 时间差，多少分钟前
            int times = minutesAgo(cc_time);
            if (times < 60) {
                if (times <= 1) {
                    re_StrTime = "刚刚";
                } else {
                    re_StrTime = times + "分钟前";
                }
            } else {
                re_StrTime = hoursAgo(cc_time) + "小时前";
            }
        } else if (isYestYesterday(tmpDate)) {
            re_StrTime = "昨天 ";
        } else {
            //大于1天的时间
            re_StrTime = getYMd2(cc_time);
        }
        return re_StrTime;
    }

    /**
     * 多少天前
     *
     * @param ccTime
     * @return
     */
    private static int dayAgo(long ccTime) {
        // Whole days elapsed, truncated: 47 hours ago gives 1.
        long times = (System.currentTimeMillis() - ccTime) / 1000 / 60 / 60 / 24;
        return (int) times;
    }

    /**
     * 或者是昨天
     *
     * @param tmpDate
     * @return
     */
    private static boolean isYestYesterday(Date tmpDate) {
        // Matches only when the year, month and day of month equal those of the previous
        // calendar day.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -1);
        Date now = c.getTime();
        return tmpDate.getYear() == now.getYear()
                && tmpDate.getMonth() == now.getMonth()
                && tmpDate.getDate() == now.getDate();
    }

    private static boolean isToday(Date tmpDate) {
        // Compares year, month and day of month in the default time zone, so 23:59 yesterday and
        // 00:01 today count as different days though two minutes apart.
        Date now = new Date();
        return tmpDate.getYear() == now.getYear()
                && tmpDate.getMonth() == now.getMonth()
                && tmpDate.getDate() == now.getDate();
    }

    /*
     * 分钟前
     */
    private static int minutesAgo(long ccTime) {
        // Division truncates, so 119 seconds ago counts as 1 minute.
        long times = (System.currentTimeMillis() - ccTime) / 1000 / 60;
        return (int) times;
    }

    /**
     * 小时前
     *
     * @param ccTime
     * @return
     */
    private static int hoursAgo(long ccTime) {
        // Truncated like minutesAgo: 119 minutes ago gives 1.
        long times = (System.currentTimeMillis() - ccTime) / 1000 / 60 / 60;
        return (int) times;
    }

    /**
     * 获取聊天时间
     * 今天 HH:mm
     * 昨天 HH:mm
     * 其他 yyyy-MM-dd HH:mm:ss
     */
    public static String getChatTime(long timesamp) {
        String result = null;
        Date otherDay = new Date(timesamp);
        try {
            // The calendar days are compared. 0 gives today, 1 gives yesterday, and
            // anything else gives the full timestamp from getLongTime.
            int temp = isToday(otherDay) ? 0
                    : (isYestYesterday(otherDay) ? 1 : 2);
            switch (temp) {
                case 0:
                    result = "今天" + getHM(timesamp);
                    break;
                case 1:
                    result = "昨天" + getHM(timesamp);
                    break;
                default:
                    result = getLongTime(timesamp);
                    break;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getHM(long timesamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date otherDay = new Date(timesamp);
        return sdf.format(otherDay);
    }

    public static String getymd2(long timesamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date otherDay = new Date(timesamp);
        return sdf.format(otherDay);
    }

    public static String getLongTime(long time) {
        Logger.i(" time = " + time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date otherDay = new Date(time);
        return sdf.format(otherDay);
    }

    public static String getYMd(long timesamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Date otherDay = new Date(timesamp);
        return sdf.format(otherDay);
    }

    public static String getYMd2(long timesamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date otherDay = new Date(timesamp);
        return sdf.format(otherDay);
    }

    public static String getMouthAndDay(long timesamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        Date otherDay = new Date(timesamp);
        return sdf.format(otherDay);
    }

    public static String getHMS(long timesamp) {
        // Uses the same HH:mm pattern as getHM, so no seconds appear; getMouthAndDay_ relies on it
        // for same-day times.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date otherDay = new Date(timesamp);
        return sdf.format(otherDay);
    }

    /**
     * 获取日
     *
     * @param timesamp
     * @return
     */
    public static String getDay(long timesamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        Date otherDay = new Date(timesamp);
        return sdf.format(otherDay);
    }

    /**
     * 获取月
     *
     * @param timesamp
     */
    public static String getMonth(long timesamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM");
        Date otherDay = new Date(timesamp);
        return sdf.format(otherDay);
    }

    /**
     * 获取年
     *
     * @param timesamp
     */
    public static String getYear(long timesamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date otherDay = new Date(timesamp);
        return sdf.format(otherDay);
    }

    /**
     * 获取一年中的第几周
     *
     * @param date
     */
    public static int getWeekOfYear(long date) {
        // Weeks start on Monday. The number of days the first week needs comes from the default
        // locale's Calendar, so the week number of early January dates depends on that setting.
        // The Date overload below computes the same value.
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setTimeInMillis(date);
        return c.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * 格式化时间 获取一年中的第几周
     *
     * @param date
     */
    public static int getWeekOfYear(Date date) {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setTime(date);
        return c.get(Calendar.WEEK_OF_YEAR);
    }

    public static int distanceDayNum(long taskEndTime) {
        // Remaining days rounded up: 1.2 days left gives 2, exactly 3 days gives 3, and half a day
        // past gives ceil(-0.5), which casts to 0.
        float days = (taskEndTime - System.currentTimeMillis()) / 1000f / 60f / 60f / 24f;
        return (int) Math.ceil(days);
    }


    /**
     * 当天显示时分，否则显示月日
     */
    public static String getMouthAndDay_(long timesamp) {
        Date otherDay = new Date(timesamp);
        // Same calendar-day comparison as getChatTime. 0 shows HH:mm, and anything else shows
        // MM-dd.
        int temp = isToday(otherDay) ? 0 : 1;
        switch (temp) {
            case 0:
                return getHMS(timesamp);
            default:
                return getMouthAndDay(timesamp);
        }
    }

    /**
     * 时间转时间戳
     */
    public static long StringTolongTime(String time, String format) {
        // Parses like getTimeLong, but any exception from parsing, including a null time, gives 0
        // rather than -1.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            Date date = sdf.parse(time);
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /********************************************聊天*****************************************************/
    /**
     * 获取消息列表的时间显示字符串
     *
     * @param res
     * @param time 毫秒数
     * @return
     */
    public static String getListTime(Resources res, long time) {
        // Label for a message list. The gap is stepped up through seconds, minutes, hours, days,
        // 31-day months and years, returning at the first unit that fits. Under a minute gives
        // just now (exactly 0 s) or N seconds, and under an hour gives N minutes. One hour gives N
        // hours. 2 to 23 hours on the same day gives today HH:mm. A time 20 hours back on the
        // previous day falls through to 0 days and becomes yesterday HH:mm.
        long localTime = System.currentTimeMillis();
        Calendar localCalendar = Calendar.getInstance();
        if (msgCalendar == null) {
            msgCalendar = Calendar.getInstance();
        }
        msgCalendar.setTimeInMillis(time);

        // Whole seconds elapsed; each later division reuses this variable, so every step truncates
        // the unit before it.
        long intervalTime = (localTime - time) / 1000;

        if (intervalTime < 60) {
            if (intervalTime == 0) {
                return res.getString(R.string.justnow);
            }
            return intervalTime + res.getString(R.string.sec);
        }

        intervalTime = intervalTime / 60;
        if (intervalTime < 60) {
            return intervalTime + res.getString(R.string.min);
        }

        intervalTime = intervalTime / 60;
        if (intervalTime < 24) {
            if (intervalTime <= 1) {
                return intervalTime + res.getString(R.string.hour);
            }
            if (isSameDay(localCalendar, msgCalendar)) {
                if (dayFormat == null) {
                    dayFormat = new SimpleDateFormat("HH:mm");
                }
                String time2 = dayFormat.format(msgCalendar.getTime());
                return res.getString(R.string.today) + ' ' + time2;
            }
        }

        intervalTime = intervalTime / 24;
        // Under 31 days, yesterday and the day before show their label plus HH:mm; other days use
        // the date_format resource pattern.
        if (intervalTime < 31) {
            if (isYesterDay(localCalendar, msgCalendar)) {
                if (dayFormat == null) {
                    dayFormat = new SimpleDateFormat("HH:mm");
                }
                String hCount = dayFormat.format(msgCalendar.getTime());

                return new StringBuilder(res.getString(R.string.yesterday))
                        .append(' ').append(hCount).toString();
            }

            if (isTheDayBeforeYesterDay(localCalendar, msgCalendar)) {
                if (dayFormat == null) {
                    dayFormat = new SimpleDateFormat("HH:mm");
                }
                String hCount = dayFormat.format(msgCalendar.getTime());

                return new StringBuilder(
                        res.getString(R.string.the_day_before_yesterday))
                        .append(' ').append(hCount).toString();
            }
            if (dateFormat == null) {
                dateFormat = new SimpleDateFormat(
                        res.getString(R.string.date_format));
            }

            String dateString = dateFormat.format(msgCalendar.getTime());
            return new StringBuilder(dateString).toString();
        }

        intervalTime = intervalTime / 31;
        // Counted in 31-day blocks: under 12 blocks shows date_format, and anything older shows
        // year_format.
        if (intervalTime < 12) {
            if (dateFormat == null) {
                dateFormat = new SimpleDateFormat(
                        res.getString(R.string.date_format));
            }
            return dateFormat.format(msgCalendar.getTime()) + "";
        }

        if (yearFormat == null) {
            yearFormat = new SimpleDateFormat(
                    res.getString(R.string.year_format));
        }

        return yearFormat.format(msgCalendar.getTime()) + "";
    }

    private static boolean isSameDay(Calendar che, Calendar checkMsg) {
        // Compares day of year alone; getListTime calls it only for gaps under 24 hours.
        return che.get(Calendar.DAY_OF_YEAR) == checkMsg
                .get(Calendar.DAY_OF_YEAR);
    }

    private static boolean isYesterDay(Calendar che, Calendar checkMsg) {
        return isDaysBefore(che, checkMsg, 1);
    }

    private static boolean isTheDayBeforeYesterDay(Calendar che,
                                                   Calendar checkMsg) {
        return isDaysBefore(che, checkMsg, 2);
    }

    /** Compares the year and day of year of the calendar day that lies days before che. */
    private static boolean isDaysBefore(Calendar che, Calendar checkMsg, int days) {
        // Cloning leaves che unchanged for the caller, which passes the same calendar to several
        // checks. Adding to DAY_OF_YEAR rolls across year ends, so 1 January minus 1 day is 31
        // December of the year before.
        Calendar day = (Calendar) che.clone();
        day.add(Calendar.DAY_OF_YEAR, -days);
        return day.get(Calendar.YEAR) == checkMsg.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == checkMsg.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isToday(long strDate) {
        // -1 is the failure value of getTimeLong, so a failed parse is never today; otherwise year
        // and day of year must equal the current ones.
        if (strDate == -1) {
            return false;
        }

        Calendar c = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(strDate);
        if (c.get(Calendar.YEAR) == c2.get(Calendar.YEAR)) {
            if (c.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 是否到中午了
     *
     * @return
     */
    public static boolean isNoonAfter() {
        // Hour of day 0 to 23 from pattern H. Only 13:00 onwards counts, so any time from 12:00 to
        // 12:59 gives false.
        int hour = Integer.parseInt(getTime(System.currentTimeMillis(), "H"));
        if (hour > 12) {
            return true;
        }
        return false;
    }


    public static boolean isDay() {
        long time = System.currentTimeMillis();
        // 18:00 today in milliseconds, built by formatting today's date with a fixed time and
        // parsing it back. A failed parse (-1) counts as daytime; otherwise any time before 18:00
        // is day.
        long todayTime_20 = getTimeLong(getTime(time, "yyyy-MM-dd 18:00:00"), "yyyy-MM-dd HH:mm:ss");
        if (todayTime_20 == -1) {
            return true;
        }
        if (time >= todayTime_20) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * 获取两点时间间隔 毫秒
     *
     * @return
     */
    public static long getDayChange() {
        Calendar calendar = Calendar.getInstance();
        //当前时间
        long time = calendar.getTimeInMillis();
        // Returns milliseconds until the next switch point. Before 18:00 that is 18:00 today; from
        // 18:00 on, 13 hours are added to reach 07:00 the next day, so at 20:00 the result is 11
        // hours.
        long todayTime_20 = getTimeLong(getTime(time, "yyyy-MM-dd 18:00:00"), "yyyy-MM-dd HH:mm:ss");
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(todayTime_20);
        if (calendar.getTimeInMillis() >= calendar2.getTimeInMillis()) {
            //如果现在时间已过晚上6点，则计算到次日早上7点
            calendar2.add(Calendar.HOUR, 13);
        }
        return calendar2.getTimeInMillis() - System.currentTimeMillis();
    }

    //将时间戳转为字符串
    public static String getStrTime(long time) {
        // time is in epoch seconds, and the returned text is the HH:mm of that moment.
        Long timeLong = Long.valueOf(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String d = sdf.format(new Date(timeLong * 1000));   //单位毫秒

        sdf = new SimpleDateFormat("HH:mm");
        d = sdf.format(new Date(timeLong * 1000));   //单位毫秒
        return d;
    }

    /**
     * 获取星期几
     *
     * @param time
     * @return
     */
    public static String getWeek(long time) {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday and maps to the short weekday
        // names; getWeek2 maps the same numbers to the longer forms.
        Calendar cd = Calendar.getInstance();
        cd.setTime(new Date(time));
        int i = cd.get(Calendar.DAY_OF_WEEK);
        if (i == 1) {
            return "周日";
        } else if (i == 2) {
            return "周一";
        } else if (i == 3) {
            return "周二";
        } else if (i == 4) {
            return "周三";
        } else if (i == 5) {
            return "周四";
        } else if (i == 6) {
            return "周五";
        } else if (i == 7) {
            return "周六";
        }
        return null;
    }

    /**
     * 获取星期几，带汉字
     *
     * @param time
     * @return
     */
    public static String getWeek2(long time) {
        Calendar cd = Calendar.getInstance();
        cd.setTime(new Date(time));
        int i = cd.get(Calendar.DAY_OF_WEEK);
        if (i == 1) {
            return "星期天";
        } else if (i == 2) {
            return "星期一";
        } else if (i == 3) {
            return "星期二";
        } else if (i == 4) {
            return "星期三";
        } else if (i == 5) {
            return "星期四";
        } else if (i == 6) {
            return "星期五";
        } else if (i == 7) {
            return "星期六";
        }
        return null;
    }

    /**
     * 将时间戳转为代表"周..."的格式
     *
     * @param cc_time
     * @return
     */
    public static String getStrTime_week(String cc_time) {
        // cc_time is in epoch seconds. Pattern EEEE gives the weekday name of the default locale,
        // and only the seven full Chinese names are shortened, so under another locale the name is
        // returned unchanged.
        String re_StrTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
        long lcc_time = Long.valueOf(cc_time);
        re_StrTime = sdf.format(new Date(lcc_time * 1000L));
        if (re_StrTime.equals("星期一")) {
            re_StrTime = "周一";
        } else if (re_StrTime.equals("星期二")) {
            re_StrTime = "周二";
        } else if (re_StrTime.equals("星期三")) {
            re_StrTime = "周三";
        } else if (re_StrTime.equals("星期四")) {
            re_StrTime = "周四";
        } else if (re_StrTime.equals("星期五")) {
            re_StrTime = "周五";
        } else if (re_StrTime.equals("星期六")) {
            re_StrTime = "周六";
        } else if (re_StrTime.equals("星期日")) {
            re_StrTime = "周日";
        }
        return re_StrTime;
    }

    /**
     * 判断当前时间段是白天还是夜晚
     * 1为夜晚，0为白天
     *
     * @return
     */
    public static Integer getDayOrNight() {
        // Compares the current HH:mm with the cached sunrise and sunset strings, giving 0 for day
        // and 1 for night. With sunrise 06:30 and sunset 18:45, 06:10 gives 1, 06:30 gives 0,
        // 18:44 gives 0, and 18:45 or later gives 1. Both cached strings must hold an hour:minute
        // pair, or getTime throws.
        String sunupTime = ACacheUtil.getSunupTime();
        String sunsetTime = ACacheUtil.getSunsetTime();
        Integer day = 1;//0为白天，1为黑夜

        //获取当前时间
        String currentTime = getHM(System.currentTimeMillis());

        int[] getcurrTime = getTime(currentTime);
        int[] getupTime = getTime(sunupTime);
        int[] getsetTime = getTime(sunsetTime);

        if (getcurrTime[0] < getupTime[0]) {
            day = 1;
        } else if (getcurrTime[0] == getupTime[0]) {
            if (getcurrTime[1] < getupTime[1]) {
                day = 1;
            } else {
                day = 0;
            }
        } else if (getcurrTime[0] > getupTime[0]) {
            if (getcurrTime[0] >= getsetTime[0]) {
                if (getcurrTime[0] == getsetTime[0]) {
                    if (getcurrTime[1] >= getsetTime[1]) {
                        day = 1;
                    } else {
                        day = 0;
                    }
                } else {
                    day = 1;
                }
            } else {
                day = 0;
            }
        }

        return day;
    }


    /**
     * 将传来的 15:00 格式的时间转换为时和分
     *
     * @return
     */
    public static int[] getTime(String sunsetTime) {
        // Splits "15:00" into {15, 0} after trimming. Text without a colon throws
        // ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
        int[] time = new int[2];
        time[0] = Integer.parseInt(sunsetTime.trim().split(":")[0]);
        time[1] = Integer.parseInt(sunsetTime.trim().split(":")[1]);
        return time;
    }


    /**
     * 获取当前日期的前面或者后面day的日期
     *
     * @param day
     * @return
     */
    public static String getOldDate(int day, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Setting DATE past the month's end relies on the lenient Calendar rolling over, so day 30
        // plus 5 in a 31-day month becomes the 4th of the next month; a negative day moves back
        // the same way.
        int select_day = calendar.get(Calendar.DATE) + day;
        calendar.set(Calendar.DATE, select_day);
        Date old_date = null;
        try {
            // Formatting and then parsing drops whatever the pattern leaves out, such as the time
            // of day under yyyy-MM-dd, before the final format.
            old_date = dateFormat.parse(dateFormat.format(calendar.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateFormat.format(old_date);
    }

    public static String getWeek(String dateTime) {
        String week = "星期";
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // If dateTime does not parse, the calendar keeps the current time and today's weekday
            // is returned.
            Date date = sdf.parse(dateTime);
            calendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (calendar.get(calendar.DAY_OF_WEEK) == 1) {
            week = week + "天";
        }
        if (calendar.get(calendar.DAY_OF_WEEK) == 2) {
            week = week + "一";
        }
        if (calendar.get(calendar.DAY_OF_WEEK) == 3) {
            week = week + "二";
        }
        if (calendar.get(calendar.DAY_OF_WEEK) == 4) {
            week = week + "三";
        }
        if (calendar.get(calendar.DAY_OF_WEEK) == 5) {
            week = week + "四";
        }
        if (calendar.get(calendar.DAY_OF_WEEK) == 6) {
            week = week + "五";
        }
        if (calendar.get(calendar.DAY_OF_WEEK) == 7) {
            week = week + "六";
        }
        return week;
    }

    /**
     * Unlike the methods above, a parse failure reaches the caller as ParseException.
     */
    public static Date stringToDate(String dateStr, String formatStr) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        return sdf.parse(dateStr);
    }

    public static String dateToString(Date date, String formatStr) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        return sdf.format(date);
    }

    public static String timeStringToTimeString(String paramString1, String paramString2, String paramString3) {
        // Reformats paramString1 from pattern paramString2 into paramString3, so "2016-03-09" with
        // yyyy-MM-dd and MM/dd gives "03/09"; a parse failure gives "".
        SimpleDateFormat sdf1 = new SimpleDateFormat(paramString2);
        String str;
        try {
            Date date = sdf1.parse(paramString1);
            SimpleDateFormat sdf2 = new SimpleDateFormat(paramString3);
            str = sdf2.format(date);
        } catch (ParseException pe) {
            pe.printStackTrace();
            return "";
        }
        return str;
    }
}
