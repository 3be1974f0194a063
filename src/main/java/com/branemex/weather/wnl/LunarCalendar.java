/*
 * Computes a day's Chinese almanac data for a Gregorian date and returns it as nested maps and
 * lists of strings. calendarint turns the date into a local day count. The remainders of that
 * count mod 10 and mod 12 select stem and branch entries, and the lookup helpers below use them to
 * index the tables in LunarCalendarData. It also reads two LitePal tables through getdayyiji and
 * getshensha. info builds a separate twelve-entry per-hour list from the same day count. Every
 * call to Ymd2Jd rewrites the February entry of the shared static LunarCalendarData.SolarMonth
 * array.
 */
package com.branemex.weather.wnl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Has no fields of its own, so results depend only on the arguments, the default time zone, the
 * static tables and the database, and one instance can be reused for any number of dates.
 */
public class LunarCalendar {

    /**
     * Month is 1-based here, because calendarint subtracts one before passing it to Calendar.set.
     */
    public HashMap<String, Object> getBaseInfo(int year, int month, int day) {
        return calendarint(
                year,  // 年
                month,    // 月
                day); // 日
    }

    /**
     * Fills one map with the keys childofGod, pengzhu, shichen, wuxing, chongsha, zhishen,
     * jianchuri, xishen, fushen, caishen, minglu, xingxiu, yiji, shensha and oldtime, each
     * produced by the helpers further down.
     */
    public HashMap<String, Object> calendarint(
            int cyear, int cmonth, int cday) {
        HashMap<String, Object> gnlDates = new HashMap<String, Object>();
        String Nstr1;    //  干支

        // (cyear - 1900) * 12 is a multiple of 12, so this value mod 12 is just cmonth mod 12:
        // January gives 1, February 2, December 0. For 2024-03 it is 1503, which gives 3 both mod
        // 12 and mod 10.
        int monthSpringTize = (cyear - 1900) * 12 + cmonth + 12;

        Calendar calendar = Calendar.getInstance();
        // set only replaces year, month and day, so the current hour and minute stay in the
        // calendar; the later division by a day's milliseconds drops them again.
        calendar.set(cyear, cmonth - 1, cday);
        // The local date's day count: the zone offset is added before the division by a day.
        Long timeStr = calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
        // Whole local days since the epoch, shifted by the added constants so that the remainder
        // mod 10 indexes Gan and the remainder mod 12 indexes Zhi; a count of 100 gives Gan[0]
        // with Zhi[4].
        Long nowDayJD = (timeStr / 86400000) + 25567 + 10;
        HashMap<String, String> childofGod = getcyclicaltaishen(nowDayJD);
        gnlDates.put("childofGod", childofGod);

        int nDateGanZhi = (int) (nowDayJD % 10);
        String LaoHuCan = "";

        // Remainders 1, 4, 7 and 10 have no case and leave LaoHuCan empty, so minglu then ends
        // right after 命互禄; remainder 8, for example, picks Gan[6].
        switch ((int) (nowDayJD % 12)) {
            case 0:
                LaoHuCan = LunarCalendarData.Gan[9] + "命进禄 ";
                break;
            case 2:
                LaoHuCan = LunarCalendarData.Gan[0] + "命进禄 ";
                break;
            case 3:
                LaoHuCan = LunarCalendarData.Gan[1] + "命进禄 ";
                break;
            case 5:
                LaoHuCan = LunarCalendarData.Gan[2] + "命进禄 ";
                break;
            case 6:
                LaoHuCan = LunarCalendarData.Gan[3] + "命进禄 ";
                break;
            case 8:
                LaoHuCan = LunarCalendarData.Gan[6] + "命进禄 ";
                break;
            case 9:
                LaoHuCan = LunarCalendarData.Gan[7] + "命进禄 ";
                break;
            case 11:
                LaoHuCan = LunarCalendarData.Gan[8] + "命进禄 ";
                break;
        }

        // 天干序号与地支序号拼接成的字符串
        String NStrNum = "" + nowDayJD % 10 + nowDayJD % 12;
        // NStrNum is built by string concatenation, not addition, so stem 0 with branch 10 gives
        // "010" and stem 1 with branch 11 gives "111"; jzny matches these exact strings.
        HashMap<String, String> warr = jzny(NStrNum);
        int chongsha = (int) (nowDayJD % 10);
        int sa2 = (int) (nowDayJD % 12);
        // Only the second argument, the branch remainder, is read by CalConv to choose the animal
        // and the direction.
        HashMap<String, Object> shichens = CalConv(chongsha, sa2);
        // Despite its name, this holds the remainder mod 12, the same value as sa2.
        int DayGanIdx = (int) (nowDayJD % 12);

        // Month index 2 (February) selects ZrxName1, and the tables rotate from there, so January
        // (1) selects ZrxName12.
        String zhishen = cyclical7(monthSpringTize % 12, DayGanIdx);
        String zhishenjieshi = LunarCalendarData.Zhishenjieshi.get(zhishen);

        HashMap<String, String> zhishen1 = new HashMap<String, String>();
        zhishen1.put("zhishen", zhishen);
        zhishen1.put("modern_zhishen", zhishenjieshi);

        HashMap<String, String> jianchuri = new HashMap<String, String>();
        // The month index picks JcName0 to JcName11 directly, December using JcName0; the branch
        // remainder indexes within that table.
        String jianchuri1 = cyclical6(monthSpringTize % 12, DayGanIdx);
        String jianchuri2 = LunarCalendarData.Jianchu.get(jianchuri1);
        jianchuri.put("jianchuri", jianchuri1);
        jianchuri.put("modern_jianchuri", jianchuri2);
        String ximing = "";
        String caim = "";
        String fum = "";
        // Dayglk is indexed by the stem remainder, and the LaoHuCan text chosen by branch is
        // appended after it.
        String minglu = LunarCalendarData.Dayglk[(int) (nowDayJD % 10)] + "命互禄" + LaoHuCan;
        // Pairs stems five apart (0 and 5, 1 and 6, and so on), and all ten remainders have a
        // case.
        switch (nDateGanZhi) {
            case 0:
            case 5:
                ximing = "东北";
                break;
            case 1:
            case 6:
                ximing = "西北";
                break;
            case 2:
            case 7:
                ximing = "西南";
                break;
            case 3:
            case 8:
                ximing = "正南";
                break;
            case 4:
            case 9:
                ximing = "东南";
                break;
        }
        // The final else is reached only for a negative remainder, since every value from 0 to 9
        // has a branch.
        if (nowDayJD % 10 == 0 || nowDayJD % 10 == 1) {
            fum = "东南";
        } else if (nowDayJD % 10 == 2 || nowDayJD % 10 == 3) {
            fum = "正东";
        } else if (nowDayJD % 10 == 4) {
            fum = "正北";
        } else if (nowDayJD % 10 == 5) {
            fum = "正南";
        } else if (nowDayJD % 10 == 6 || nowDayJD % 10 == 7) {
            fum = "西南";
        } else if (nowDayJD % 10 == 8) {
            fum = "西北";
        } else if (nowDayJD % 10 == 9) {
            fum = "正西";
        } else {
            fum = "";
        }
        if (nowDayJD % 10 == 0 || nowDayJD % 10 == 1) {
            caim = "东北";
        } else if (nowDayJD % 10 == 2 || nowDayJD % 10 == 3) {
            caim = "西南";
        } else if (nowDayJD % 10 == 4 || nowDayJD % 10 == 5) {
            caim = "正北";
        } else if (nowDayJD % 10 == 6 || nowDayJD % 10 == 7) {
            caim = "正东";
        } else if (nowDayJD % 10 == 8 || nowDayJD % 10 == 9) {
            caim = "正南";
        } else {
            caim = "";
        }
        // Stored as its own nested map with pengzhu and modern_pengzhu keys.
        HashMap<String, Object> pengzhu = cyclical3(nowDayJD);
        gnlDates.put("pengzhu", pengzhu);
        //时辰
        String shichen = cyclical4(nowDayJD);
        //吉凶
        String jixiong = cyclical8(nowDayJD);
        //数组
        String shichenarr[] = shichen.split(" ");
        // The loop reads twelve words from each split string, so Gan3 and Gan6 entries must each
        // hold at least twelve space-separated words, or indexing fails.
        String jixiongarr[] = jixiong.split(" ");
        List<HashMap<String, String>> result = new ArrayList<HashMap<String, String>>();
        // Entry i pairs the i-th hour name from the stem table with the i-th verdict from the
        // branch table.
        for (int i = 0; i < 12; i++) {
            HashMap<String, String> shichendata = new HashMap<String, String>();
            shichendata.put("shichen", shichenarr[i]);
            shichendata.put("xiongji", jixiongarr[i]);
            result.add(shichendata);
        }
        gnlDates.put("shichen", result);
        gnlDates.put("wuxing", warr);
        gnlDates.put("chongsha", shichens);

        gnlDates.put("zhishen", zhishen1);
        gnlDates.put("jianchuri", jianchuri);
        gnlDates.put("xishen", ximing);
        gnlDates.put("fushen", fum);
        gnlDates.put("caishen", caim);
        gnlDates.put("minglu", minglu);
        // The lunar mansion uses a separate Julian-style day number from Ymd2Jd, truncated to int,
        // not nowDayJD.
        gnlDates.put("xingxiu", GetSukuD((int) Ymd2Jd(cyear, cmonth, cday)));

        // The day's stem-branch text is reused below both as the almanac lookup key and as
        // oldtime.day.
        Nstr1 = cyclical(nowDayJD) ;
        // getdayyiji returns an empty map when no row matches, and that empty map is still stored
        // under yiji.
        HashMap<String, Object> oldtimeyiji = getdayyiji(Nstr1, (int) (nowDayJD % 12));
        gnlDates.put("yiji", oldtimeyiji);

        HashMap<String, String> shensha = getshensha(cyear, cmonth, cday);
        gnlDates.put("shensha", shensha);
        HashMap<String, String> oldtimeusual = new HashMap<String, String>();

        // The year is stored as the plain Gregorian number, while month and day below are
        // stem-branch texts.
        oldtimeusual.put("year", cyear + "");

        // The month's stem-branch comes from the month counter, not from the day count; for
        // 2024-03 it is Gan[3] plus Zhi[3].
        oldtimeusual.put("month", cyclical((long) monthSpringTize));
        oldtimeusual.put("day", Nstr1);

        gnlDates.put("oldtime", oldtimeusual);


        return gnlDates;
    }

    /**
     * Returns twelve maps, one per double-hour of the day, each with yi, ji, xiongji, caishen,
     * xishen, fushen, shichen, chong and sha, built from the same day count as calendarint.
     */
    public List<HashMap<String, String>> info(int cyear, int cmonth, int cday) {
        List<HashMap<String, String>> hashList = new ArrayList<HashMap<String, String>>();
        Calendar calendar = Calendar.getInstance();
        calendar.set(cyear, cmonth - 1, cday);
        Long timeStr = calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
        Long nowDayJD = (timeStr / 86400000) + 25567 + 10;
        int DayGanIdx = (int) (nowDayJD % 10);
        int DayZhiIdx = (int) (nowDayJD % 12);
        // Verdicts come from the branch table and hour names from the stem table; both must split
        // into at least twelve words.
        String[] JxArray = LunarCalendarData.Gan6[DayZhiIdx].split(" ");
        String[] sc = LunarCalendarData.Gan3[DayGanIdx].split(" ");

        for (int i = 1; i <= 12; i++) {
            HashMap<String, String> hm = new HashMap<String, String>();
            // Ranges from 0 to 18; with stem remainder 7 and i = 5 it is 11, so JcName0[1],
            // Xishen[1] and Fushen[1] are used for that hour.
            int JcMonthIdx = (DayGanIdx % 10) + i - 1;
            // == compares references, so this is true at least for the hour whose index i-1 equals
            // the day's branch remainder; that hour gets 无 and 诸事不宜 instead of a 建除 name.
            if (LunarCalendarData.AnimalIdx2[i - 1] == LunarCalendarData.AnimalIdx2[(int) (nowDayJD % 12)]) {
                hm.put("yi", "无");
                hm.put("ji", "诸事不宜");
            } else {
                // Only JcName0 entries 0 to 9 are reachable here; if the name matches none of the
                // twelve checks, yi and ji stay absent from the map.
                String Jc10 = LunarCalendarData.JcName0[JcMonthIdx % 10];
                if (Jc10.equals("建")) {
                    hm.put("yi", "出行 上任 会友 上书 见工");
                    hm.put("ji", "动土 开仓 嫁娶 纳采");
                }
                if (Jc10.equals("除")) {
                    hm.put("yi", "除服 疗病 出行 拆卸 入宅");
                    hm.put("ji", "求官 上任 开张 搬家 探病");
                }
                if (Jc10.equals("满")) {
                    hm.put("yi", "祈福 祭祀 结亲 开市 交易");
                    hm.put("ji", "服药 求医 栽种 动土 迁移");
                }
                if (Jc10.equals("平")) {
                    hm.put("yi", "祭祀 修墳 涂泥 餘事勿取");
                    hm.put("ji", "移徙.入宅.嫁娶.开市.安葬");
                }
                if (Jc10.equals("定")) {
                    hm.put("yi", "交易 立券 会友 签約 納畜");
                    hm.put("ji", "种植 置业 卖田 掘井 造船");
                }
                if (Jc10.equals("执")) {
                    hm.put("yi", "祈福 祭祀 求子 结婚 立约");
                    hm.put("ji", "开市 交易 搬家 远行");
                }
                if (Jc10.equals("破")) {
                    hm.put("yi", "求医 赴考 祭祀 餘事勿取");
                    hm.put("ji", "动土 出行 移徙 开市 修造");
                }
                if (Jc10.equals("危")) {
                    hm.put("yi", "经营 交易 求官 納畜 動土");
                    hm.put("ji", "登高 行船.安床.入宅.博彩");
                }
                if (Jc10.equals("成")) {
                    hm.put("yi", "祈福 入学 开市 求医 成服");
                    hm.put("ji", "词讼 安門 移徙");
                }
                if (Jc10.equals("收")) {
                    hm.put("yi", "祭祀 求财 签约 嫁娶 订盟");
                    hm.put("ji", "开市.安床.安葬.入宅.破土");
                }
                if (Jc10.equals("开")) {
                    hm.put("yi", "疗病 结婚 交易 入仓 求职");
                    hm.put("ji", "安葬 动土 针灸");
                }
                if (Jc10.equals("闭")) {
                    hm.put("yi", "祭祀 交易 收财 安葬");
                    hm.put("ji", "宴会 安床 出行 嫁娶 移徙");
                }
            }
            // These fields are set for every hour, including the one marked 诸事不宜.
            hm.put("xiongji", JxArray[i - 1]);
            hm.put("caishen", getshigan(sc[i - 1]));
            hm.put("xishen", shichen(JcMonthIdx));
            hm.put("fushen", fushen(JcMonthIdx));
            hm.put("shichen", sc[i - 1]);
            // chong and sha are indexed by the hour's position i-1, not by the day's branch.
            hm.put("chong", LunarCalendarData.AnimalIdx2[i - 1]);
            hm.put("sha", LunarCalendarData.Sfw[i - 1]);
            hashList.add(hm);
        }
        return hashList;
    }

    public void sTerm() {}

    /**
     * Stem remainder indexes Gan and branch remainder indexes Zhi, so a count of 13 gives Gan[3]
     * with Zhi[1].
     */
    public String cyclical(Long nowDayJD) {
        int DayGanIdx = (int) (nowDayJD % 10);
        int DayZhiIdx = (int) (nowDayJD % 12);
        return LunarCalendarData.Gan[DayGanIdx] + LunarCalendarData.Zhi[DayZhiIdx];
    }

    /**
     * 彭祖百忌
     */
    public HashMap<String, Object> cyclical3(Long nowDayJD) {
        // Returns the stem and branch taboo texts joined by a space, plus a two-entry list
        // explaining each half through Pengzhu, stem first.
        int DayGanIdx = (int) (nowDayJD % 10);
        int DayZhiIdx = (int) (nowDayJD % 12);
        String Nstr2 = LunarCalendarData.Gan2[DayGanIdx] + " " + LunarCalendarData.Zhi2[DayZhiIdx];

        HashMap<String, Object> pengzhu = new HashMap<String, Object>();
        pengzhu.put("pengzhu", Nstr2);

        List<HashMap<String, String>> moderData = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> hm1 = new HashMap<String, String>();
        hm1.put("title", LunarCalendarData.Pengzhu.get(LunarCalendarData.Gan2[DayGanIdx]));
        HashMap<String, String> hm2 = new HashMap<String, String>();
        hm2.put("title", LunarCalendarData.Pengzhu.get(LunarCalendarData.Zhi2[DayZhiIdx]));

        moderData.add(hm1);
        moderData.add(hm2);
        pengzhu.put("modern_pengzhu", moderData);
        return pengzhu;
    }

    /**
     * 时辰
     */
    public String cyclical4(Long nowDayJD) {
        // Returns one space-separated string of hour names chosen by the stem remainder; callers
        // split it into twelve parts.
        int DayGanIdx = (int) (nowDayJD % 10);
        return LunarCalendarData.Gan3[DayGanIdx];
    }

    /**
     * Picks one of twelve tables by month index and indexes it by the second argument; any month
     * index outside 0 to 11 returns the initial value of Nstr2 unchanged.
     */
    public String cyclical6(int JcMojntIdx, int DayGanIdx) {
        String Nstr2 = "";
        if (JcMojntIdx == 0) Nstr2 = LunarCalendarData.JcName0[DayGanIdx];
        else if (JcMojntIdx == 1) Nstr2 = LunarCalendarData.JcName1[DayGanIdx];
        else if (JcMojntIdx == 2) Nstr2 = LunarCalendarData.JcName2[DayGanIdx];
        else if (JcMojntIdx == 3) Nstr2 = LunarCalendarData.JcName3[DayGanIdx];
        else if (JcMojntIdx == 4) Nstr2 = LunarCalendarData.JcName4[DayGanIdx];
        else if (JcMojntIdx == 5) Nstr2 = LunarCalendarData.JcName5[DayGanIdx];
        else if (JcMojntIdx == 6) Nstr2 = LunarCalendarData.JcName6[DayGanIdx];
        else if (JcMojntIdx == 7) Nstr2 = LunarCalendarData.JcName7[DayGanIdx];
        else if (JcMojntIdx == 8) Nstr2 = LunarCalendarData.JcName8[DayGanIdx];
        else if (JcMojntIdx == 9) Nstr2 = LunarCalendarData.JcName9[DayGanIdx];
        else if (JcMojntIdx == 10) Nstr2 = LunarCalendarData.JcName10[DayGanIdx];
        else if (JcMojntIdx == 11) Nstr2 = LunarCalendarData.JcName11[DayGanIdx];
        return Nstr2;
    }


    /**
     * Same lookup pattern as cyclical6, but the table numbering is shifted by two months, so index
     * 0 uses ZrxName11.
     */
    public String cyclical7(int ZrxMonthIdx, int DayGanIdx) {
        String Nstr2 = "";
        if (ZrxMonthIdx == 2) Nstr2 = LunarCalendarData.ZrxName1[DayGanIdx];
        else if (ZrxMonthIdx == 3) Nstr2 = LunarCalendarData.ZrxName2[DayGanIdx];
        else if (ZrxMonthIdx == 4) Nstr2 = LunarCalendarData.ZrxName3[DayGanIdx];
        else if (ZrxMonthIdx == 5) Nstr2 = LunarCalendarData.ZrxName4[DayGanIdx];
        else if (ZrxMonthIdx == 6) Nstr2 = LunarCalendarData.ZrxName5[DayGanIdx];
        else if (ZrxMonthIdx == 7) Nstr2 = LunarCalendarData.ZrxName6[DayGanIdx];
        else if (ZrxMonthIdx == 8) Nstr2 = LunarCalendarData.ZrxName7[DayGanIdx];
        else if (ZrxMonthIdx == 9) Nstr2 = LunarCalendarData.ZrxName8[DayGanIdx];
        else if (ZrxMonthIdx == 10) Nstr2 = LunarCalendarData.ZrxName9[DayGanIdx];
        else if (ZrxMonthIdx == 11) Nstr2 = LunarCalendarData.ZrxName10[DayGanIdx];
        else if (ZrxMonthIdx == 0) Nstr2 = LunarCalendarData.ZrxName11[DayGanIdx];
        else if (ZrxMonthIdx == 1) Nstr2 = LunarCalendarData.ZrxName12[DayGanIdx];
        return Nstr2;
    }


    /**
     * Returns the space-separated string of twelve hour verdicts chosen by the branch remainder.
     */
    public String cyclical8(Long nowDayJD) {
        int DayZhiIdx = (int) (nowDayJD % 12);

        return LunarCalendarData.Gan6[DayZhiIdx];
    }

    /**
     * 胎神占方
     */
    public HashMap<String, String> getcyclicaltaishen(Long nowDayJD) {
        // Two-step lookup: Taishen maps the day's stem-branch text to a direction phrase, and
        // Taishen_modern maps that phrase to its explanation.
        HashMap<String, String> taishen = new HashMap<String, String>();
        String Nstr2 = cyclical(nowDayJD);

        String taishen1 = LunarCalendarData.Taishen.get(Nstr2);
        taishen.put("taishen", taishen1);
        taishen.put("modern_taishen", LunarCalendarData.Taishen_modern.get(LunarCalendarData.Taishen.get(Nstr2)));
        return taishen;
    }

    /**
     * 纳音五行
     */
    public HashMap<String, String> jzny(String NStrNum) {
        // Each name covers two consecutive days, because the stem and branch remainders both
        // advance by one per day; "00" and "11" both give 海中金. The stem and branch remainders of
        // one count always share parity, so the 60 listed strings cover every valid pair. If none
        // matches, Nstr2 keeps its initial value.
        HashMap<String, String> naih = new HashMap<String, String>();
        String Nstr2 = "";
        if (NStrNum.equals("00") || NStrNum.equals("11")) {
            Nstr2 = "海中金";
        }
        if (NStrNum.equals("22") || NStrNum.equals("33")) {
            Nstr2 = "炉中火";
        }
        if (NStrNum.equals("44") || NStrNum.equals("55")) {
            Nstr2 = "大林木";
        }
        if (NStrNum.equals("66") || NStrNum.equals("77")) {
            Nstr2 = "路旁土";
        }
        if (NStrNum.equals("88") || NStrNum.equals("99")) {
            Nstr2 = "剑锋金";
        }
        if (NStrNum.equals("010") || NStrNum.equals("111")) {
            Nstr2 = "山头火";
        }
        if (NStrNum.equals("20") || NStrNum.equals("31")) {
            Nstr2 = "涧下水";
        }
        if (NStrNum.equals("42") || NStrNum.equals("53")) {
            Nstr2 = "城头土";
        }
        if (NStrNum.equals("64") || NStrNum.equals("75")) {
            Nstr2 = "白腊金";
        }
        if (NStrNum.equals("86") || NStrNum.equals("97")) {
            Nstr2 = "杨柳木";
        }
        if (NStrNum.equals("08") || NStrNum.equals("19")) {
            Nstr2 = "井泉水";
        }
        if (NStrNum.equals("210") || NStrNum.equals("311")) {
            Nstr2 = "屋上土";
        }
        if (NStrNum.equals("40") || NStrNum.equals("51")) {
            Nstr2 = "霹雷火";
        }
        if (NStrNum.equals("62") || NStrNum.equals("73")) {
            Nstr2 = "松柏木";
        }
        if (NStrNum.equals("84") || NStrNum.equals("95")) {
            Nstr2 = "常流水";
        }
        if (NStrNum.equals("06") || NStrNum.equals("17")) {
            Nstr2 = "沙中金";
        }
        if (NStrNum.equals("28") || NStrNum.equals("39")) {
            Nstr2 = "山下火";
        }
        if (NStrNum.equals("410") || NStrNum.equals("511")) {
            Nstr2 = "平地木";
        }
        if (NStrNum.equals("60") || NStrNum.equals("71")) {
            Nstr2 = "壁上土";
        }
        if (NStrNum.equals("82") || NStrNum.equals("93")) {
            Nstr2 = "金箔金";
        }
        if (NStrNum.equals("04") || NStrNum.equals("15")) {
            Nstr2 = "佛灯火";
        }
        if (NStrNum.equals("26") || NStrNum.equals("37")) {
            Nstr2 = "天河水";
        }
        if (NStrNum.equals("48") || NStrNum.equals("59")) {
            Nstr2 = "大驿土";
        }
        if (NStrNum.equals("610") || NStrNum.equals("711")) {
            Nstr2 = "钗钏金";
        }
        if (NStrNum.equals("80") || NStrNum.equals("91")) {
            Nstr2 = "桑柘木";
        }
        if (NStrNum.equals("02") || NStrNum.equals("13")) {
            Nstr2 = "大溪水";
        }
        if (NStrNum.equals("24") || NStrNum.equals("35")) {
            Nstr2 = "沙中土";
        }
        if (NStrNum.equals("46") || NStrNum.equals("57")) {
            Nstr2 = "天上火";
        }
        if (NStrNum.equals("68") || NStrNum.equals("79")) {
            Nstr2 = "石榴木";
        }
        if (NStrNum.equals("810") || NStrNum.equals("911")) {
            Nstr2 = "大海水";
        }
        naih.put("wx", Nstr2);
        naih.put("modern_wuxing", LunarCalendarData.Wuxing.get(Nstr2));
        return naih;
    }

    /**
     * 冲煞
     */
    public HashMap<String, Object> CalConv(int JcMojntIdx, int DayGanIdx) {
        // Builds the short 冲…煞… text and two explanatory sentences, all from AnimalIdx2 and Sfw at
        // the second argument.
        HashMap<String, Object> chongsha = new HashMap<String, Object>();
        String Nstr2 = "冲" + LunarCalendarData.AnimalIdx2[DayGanIdx] + "煞" + LunarCalendarData.Sfw[DayGanIdx];

        chongsha.put("chongsha", Nstr2);

        List<HashMap<String, String>> moderData = new ArrayList<HashMap<String, String>>();

        HashMap<String, String> hm1 = new HashMap<String, String>();
        hm1.put("title", "本日对属" + LunarCalendarData.AnimalIdx2[DayGanIdx] + "的人不太有利。");

        HashMap<String, String> hm2 = new HashMap<String, String>();
        hm2.put("title", "本日煞神方位在" + LunarCalendarData.Sfw[DayGanIdx] + "方,向" + LunarCalendarData.Sfw[DayGanIdx] + "方行事要小心。");
        moderData.add(hm1);
        moderData.add(hm2);

        chongsha.put("modern_chongsha", moderData);

        return chongsha;
    }

    /**
     * 星宿
     */
    public HashMap<String, String> GetSukuD(int iJdn) {
        // The three parallel Sukuyou arrays are indexed by (iJdn + 12) mod 28; for 2000-01-01,
        // Ymd2Jd gives 2451544, so the index is 2451556 mod 28 = 16.
        HashMap<String, String> sukuD = new HashMap<String, String>();

        int DayZhiIdx = (iJdn + 12) % 28;

        sukuD.put("xingxiu", LunarCalendarData.Sukuyou[DayZhiIdx] + LunarCalendarData.Sukuyou2[DayZhiIdx]);
        sukuD.put("modern_xingxiu", LunarCalendarData.Xingxiu.get(LunarCalendarData.Sukuyou9[DayZhiIdx]));
        return sukuD;
    }

    /**
     * 公历转儒略历
     */
    public float Ymd2Jd(int c_year, int c_month, int c_day) {
        // As a float, a value in the millions keeps only quarter-unit steps, so small fractional
        // terms such as 0.1 are coarse; for 2000-01-01 the result is about 2451544.8.
        float julianday = 0;
        float GregorianChangeoverDay = (float) 2299160.0;
        // Writes the shared static month table before use; the code below reads February's length
        // from it.
        LunarCalendarData.SolarMonth[1] = 28;

        // 闰年判断使用当前年份
        if (c_year % 4 == 0) {
            // Years divisible by 4 get 29 days; after 1582, century years get 28 unless they are
            // divisible by 400.
            LunarCalendarData.SolarMonth[1] = 29;
            if (c_year > 1582 && c_year % 100 == 0) {
                LunarCalendarData.SolarMonth[1] = 28;
                if (c_year % 400 == 0) LunarCalendarData.SolarMonth[1] = 29;
            }
        }
        // The year is decremented so that only whole years before the given one are counted, each
        // as 365.25 days.
        c_year--;
        julianday = (float) (1721422.0 + (c_year * 365.25 + 0.1));
        // Adds the lengths of all months before c_month from the table just adjusted.
        for (int month = 0; month < c_month - 1; julianday += LunarCalendarData.SolarMonth[month++]) {
            ;
        }
        julianday = julianday + c_day;

        // Dates at or past the GregorianChangeoverDay threshold lose ten days.
        if (julianday >= GregorianChangeoverDay) julianday -= 10;

        // Uses the decremented year, so the century correction starts one year later than the leap
        // rule above.
        if (c_year >= 1600)
            julianday = (float) ((float) (julianday - (c_year - 1600 + 0.1) / 100.0)
                    + (c_year - 1600 + 0.1) / 400.0);
        return julianday;
    }

    /**
     * 时辰财神
     */
    public String getshigan(String time) {
        // Keyed by the exact hour-name string from Gan3, so the names there must match the map's
        // keys.
        return LunarCalendarData.Shichencaishen.get(time);
    }

    /**
     * 喜神
     */
    public String shichen(int data) {
        // Reduces the index mod 10; info passes values up to 18.
        return LunarCalendarData.Xishen[data % 10];
    }

    /**
     * 福神
     */
    public String fushen(int data) {
        // Same mod-10 reduction as shichen, but indexes the Fushen table.
        return LunarCalendarData.Fushen[data % 10];
    }

    /**
     * 宜忌
     **/
    public HashMap<String, Object> getdayyiji(String gz, int zhi) {
        // The stem-branch text is mapped through Sixshichen first, and the result and the branch
        // remainder are matched against the gz and jx columns. Only the first matching row is
        // used.
        gz = LunarCalendarData.Sixshichen.get(gz);

        HashMap<String, Object> oldTimeusualdata = new HashMap<String, Object>();
        List<YijiBean> yiJilist = DataSupport.where("gz=? and jx=?", gz, String.valueOf(zhi)).find(YijiBean.class);
        if (yiJilist == null || yiJilist.size() == 0) return oldTimeusualdata;
        String Nstryi = yiJilist.get(0).getYi();
        String Nstrji = yiJilist.get(0).getJi();
        oldTimeusualdata.put("yi", Nstryi);
        oldTimeusualdata.put("ji", Nstrji);
        // Each space-separated activity becomes a title with its Jieshi explanation, keeping the
        // stored order.
        String[] Nstryiarr = Nstryi.split(" ");
        String[] Nstrjiarr = Nstrji.split(" ");
        List<HashMap<String, String>> yi = new ArrayList<HashMap<String, String>>();
        for (String i : Nstryiarr) {
            HashMap<String, String> yi1 = new HashMap<String, String>();
            yi1.put("title", i);
            yi1.put("describe", LunarCalendarData.Jieshi.get(i));
            yi.add(yi1);
        }
        List<HashMap<String, String>> ji = new ArrayList<HashMap<String, String>>();
        for (String i : Nstrjiarr) {
            HashMap<String, String> ji1 = new HashMap<String, String>();
            ji1.put("title", i);
            ji1.put("describe", LunarCalendarData.Jieshi.get(i));
            ji.add(ji1);
        }
        oldTimeusualdata.put("modern_yi", yi);
        oldTimeusualdata.put("modern_ji", ji);
        return oldTimeusualdata;
    }

    /**
     * 神煞
     **/
    public HashMap<String, String> getshensha(int year, int month, int day) {
        // Builds a key such as d0307 for March 7 by zero-padding month and day, then uses the
        // first row for that year and key; with no row the map stays empty.
        HashMap<String, String> oldTimeusualdata = new HashMap<String, String>();
        String dateTime = "d" + (("" + month).length() < 2 ? "0" + month : month + "") + (("" + day).length() < 2 ? "0" + day : day + "");
        List<ShenshaBean> shenshaList = DataSupport.where("year=? and datetime=?", String.valueOf(year), dateTime).find(ShenshaBean.class);
        if (shenshaList != null && shenshaList.size() != 0) {
            oldTimeusualdata.put("jishen", shenshaList.get(0).getYq());
            oldTimeusualdata.put("xiongshen", shenshaList.get(0).getXs());
        }
        return oldTimeusualdata;
    }

}
