/*
 * Shows the lunar almanac for one selected day, held in calDay. Every change of day (the previous
 * and next buttons, the date popup through handler message 3, or the today button) updates calDay
 * and calls requestCalendar. That method redraws the lunar day and date texts and passes the day's
 * base info to parseData. parseData fills the CalendarBean in info, refills the hourly grid's list
 * and sets the section texts. Tapping a detail section calls startCkxdw, which packs info into ten
 * titled pages and opens ModernTextActivity on the page for the tapped section.
 */
package com.branemex.weather.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.soldetec.commonlibrary.divider.HorizontalDividerItemDecoration;
import com.soldetec.commonlibrary.util.BarUtils;
import com.branemex.weather.R;
import com.branemex.weather.entity.ModernTextBean;
import com.branemex.weather.util.TimeFormate;
import com.branemex.weather.widget.MyScrollView;
import com.branemex.weather.wnl.CalendarBean;
import com.branemex.weather.wnl.CalendarUtil;
import com.branemex.weather.wnl.DatePopup;
import com.branemex.weather.wnl.LunarCalendar;
import com.cyrerio.userlibrary.base.BaseActivity;
import com.cyrerio.userlibrary.utils.ViewUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class OldCalendarActivity extends BaseActivity {
    private LinearLayout yi_ji_layout;
    /**
     * Reference "now" for hiding the today button. In this class it is assigned only once, lazily,
     * on the first requestCalendar call, so later comparisons use the time of that first call.
     */
    Calendar mcCalendar;
    DatePopup datePopup;
    private TextView mOldCalendToday;
    private TextView lunarCalendarText, ymdWeek, oldDateText;
    private LinearLayout oldDealTop;
    private TextView yiText;
    private TextView jiText;
    private TextView wuxingText, chongshaText, zhishenText, jcsesText,
            jsyqText, jrtsText, xsyjText, esbxxText, pzbjText, ckxdwText;
    private RecyclerView scyjView;
    private View mPopView;
    private CommonAdapter mAdapter;
    private LinearLayout mAd15Day;
    private View rlProgressBar, rlCenter;
    /**
     * The selected day. It is created in initData and then changed in place by the handler,
     * beforeData and afterData, so every reader sees the current selection.
     */
    private Calendar calDay;
    private MyScrollView mScrolView;
    /**
     * Backs the hourly grid adapter. parseData clears and refills this same list instead of
     * replacing it, because the adapter keeps a reference to this instance.
     */
    private List<HashMap<String, String>> hourYjList = new ArrayList<>();
    /**
     * Maps the last character of a shichen name to its clock range. It is filled in initData and
     * read when each grid cell is bound.
     */
    private HashMap<String, String> shichenTable = new HashMap<>();
    private RelativeLayout mRlBar;
    private List<ModernTextBean> listModernTextEntities = new ArrayList<>();
    private ArrayList<String> listModernTextStr = new ArrayList<>();
    /**
     * Stays null until the first parseData call. onClick checks it before opening the detail page,
     * and startCkxdw reads all of its sections.
     */
    private CalendarBean info;
    CalendarUtil util;
    LunarCalendar lunarCalendar = new LunarCalendar();
    /**
     * Receives what = 3 with obj as a String array in year, month, day order, where the month is
     * 1-based. Any other what, or a null obj, is ignored. Parse errors such as
     * NumberFormatException are caught and printed, and the displayed day is left unchanged.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 3) {
                try {
                    if (msg.obj == null)
                        return;
                    String[] ymd = (String[]) msg.obj;
                    calDay.set(Calendar.DAY_OF_MONTH, Integer.parseInt(ymd[2]));
                    // Calendar months are zero-based, so a popup month of "3" becomes MONTH 2.
                    calDay.set(Calendar.MONTH, Integer.parseInt(ymd[1]) - 1);
                    calDay.set(Calendar.YEAR, Integer.parseInt(ymd[0]));
                    requestCalendar();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_old_almanac_layout;
    }

    /**
     * Order matters here. initData creates calDay, and initView finds the views, builds the
     * adapter and finds mRlBar. The status bar margin needs mRlBar, and requestCalendar needs all
     * of these, so it runs last.
     */
    @Override
    protected void bindViews() {
        super.bindViews();
        initData();
        initView();
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarColor(this,getResources().getColor(R.color.transparent));
        // Pushes the title bar down by the status bar height, because the status bar is made
        // transparent on the line above.
        BarUtils.addMarginTopEqualStatusBarHeight(mRlBar);
        requestCalendar();
    }

    private void initData() {
        shichenTable.put("子", "23时-1时");
        shichenTable.put("丑", "1时-3时");
        shichenTable.put("寅", "3时-5时");
        shichenTable.put("卯", "5时-7时");
        shichenTable.put("辰", "7时-9时");
        shichenTable.put("巳", "9时-11时");
        shichenTable.put("午", "11时-13时");
        shichenTable.put("未", "13时-15时");
        shichenTable.put("申", "15时-17时");
        shichenTable.put("酉", "17时-19时");
        shichenTable.put("戌", "19时-21时");
        shichenTable.put("亥", "21时-23时");
        // The first day shown is the current date.
        calDay = Calendar.getInstance();
    }

    /**
     * Views registered through the findViewAttach helpers route their clicks to onClick below, and
     * the lly_ and layout sections open the detail page from there.
     */
    private void initView() {
        findViewAttachOnclickIcon(R.id.old_almanac_back);
        mOldCalendToday = findViewAttachOnclickIcon(R.id.old_calendar_today);
        findViewAttachOnclickIcon(R.id.lc_before);
        findViewAttachOnclickIcon(R.id.lc_after);
        findViewAttachOnclick(R.id.yi_ji_layout);
        findViewAttachOnclick(R.id.lly_wuxing);
        findViewAttachOnclick(R.id.lly_chongsha);
        findViewAttachOnclick(R.id.lly_xiongsheng);
        findViewAttachOnclick(R.id.lly_zhisheng);
        findViewAttachOnclick(R.id.lly_jisheng);
        findViewAttachOnclick(R.id.lly_taisheng);
        findViewAttachOnclick(R.id.jcses_layout);
        findViewAttachOnclick(R.id.esbxx_layout);
        findViewAttachOnclick(R.id.lly_pengzhu);

        lunarCalendarText = findView(R.id.lunar_calendar_text);
        ymdWeek = findView(R.id.ymd_week);
        oldDealTop = findViewAttachOnclick(R.id.old_dealTop);
        oldDateText = findView(R.id.old_date_text);
        yiText = findView(R.id.yi_text);
        jiText = findView(R.id.ji_text);
        wuxingText = findView(R.id.wuxing_text);
        chongshaText = findView(R.id.chongsha_text);
        zhishenText = findView(R.id.zhishen_text);
        scyjView = findView(R.id.scyj_view);
        jcsesText = findView(R.id.jcses_text);
        jsyqText = findView(R.id.jsyq_text);
        jrtsText = findView(R.id.jrts_text);
        xsyjText = findView(R.id.xsyj_text);
        esbxxText = findView(R.id.esbxx_text);
        pzbjText = findView(R.id.pzbj_text);
        rlCenter = findView(R.id.rl_center);
        mRlBar = findView(R.id.oid_head_title);
        ckxdwText = findViewAttachOnclick(R.id.ckxdw_text);

        // Six-column grid for the hourly entries. canScrollVertically returns false, so the grid
        // itself never scrolls vertically.
        GridLayoutManager manger = new GridLayoutManager(mContext, 6) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        scyjView.setLayoutManager(manger);
        scyjView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.translucent_bg))
                .size(20)
                .build());

        setScyjAdapter();
        mScrolView = findView(R.id.old_calendar_scrol);
    }

    /**
     * 获取选中时间万年历的信息
     */
    private void requestCalendar() {
        // The today button is hidden when year, month and day all equal mcCalendar's. The time of
        // day is ignored.
        if (mcCalendar == null)
            mcCalendar = Calendar.getInstance();
        if (calDay.get(Calendar.YEAR) == mcCalendar.get(Calendar.YEAR)
                && calDay.get(Calendar.MONTH) == mcCalendar.get(Calendar.MONTH)
                && calDay.get(Calendar.DAY_OF_MONTH) == mcCalendar.get(Calendar.DAY_OF_MONTH)) {
            findView(R.id.old_calendar_today).setVisibility(View.GONE);//当天时间，则不显示今天按钮
        } else {
            findView(R.id.old_calendar_today).setVisibility(View.VISIBLE);//不是当天时间则显示今天按钮，点击改变 为当天
        }
        try {
            util = new CalendarUtil(calDay);
            String day = util.getDay();
            // A lunar day text ending in "正" has that last character replaced by "一", so "X正" is
            // shown as "X一".
            if (day.endsWith("正")) {
                lunarCalendarText.setText(day.substring(0, day.length() - 1) + "一");
            } else
                lunarCalendarText.setText(day);
            oldDateText.setText(calDay.get(Calendar.YEAR) + "年" + (calDay.get(Calendar.MONTH) + 1) + "月" + calDay.get(Calendar.DAY_OF_MONTH) + "日");
            // The base info is requested with a 1-based month, then turned into a JSON string and
            // parsed back, so parseData can read it through JSONObject getters. Any exception from
            // here or from parseData is caught and printed.
            parseData(JSON.parseObject(JSON.toJSONString(lunarCalendar.getBaseInfo(calDay.get(Calendar.YEAR), calDay.get(Calendar.MONTH) + 1, calDay.get(Calendar.DAY_OF_MONTH)))));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds each grid cell from one map of hourYjList. One of two icon-font views is shown: the
     * "ji" icon when xiongji equals "吉", and the "xiong" icon for any other value, including null.
     */
    private void setScyjAdapter() {
        mAdapter = new CommonAdapter<HashMap<String, String>>(mContext, R.layout.item_hour_yj_item_layout, hourYjList) {
            @Override
            protected void convert(ViewHolder holder, HashMap<String, String> value, int position) {
                TextView hourJiText = holder.getView(R.id.hour_ji_text);
                hourJiText.setTypeface(ViewUtil.setIconFont(mContext));
                TextView hourXiongText = holder.getView(R.id.hour_xiong_text);
                hourXiongText.setTypeface(ViewUtil.setIconFont(mContext));
                if ("吉".equals(value.get("xiongji"))) {
                    hourXiongText.setVisibility(View.GONE);
                    hourJiText.setVisibility(View.VISIBLE);
                } else {
                    hourXiongText.setVisibility(View.VISIBLE);
                    hourJiText.setVisibility(View.GONE);
                }
                holder.setText(R.id.old_hour_text, value.get("shichen"));
                // substring(1) drops the first character of the shichen name before the table
                // lookup. For example, "甲子" becomes "子", which shows "23时-1时". A name with no
                // table match shows null text, and a missing shichen value throws
                // NullPointerException.
                holder.setText(R.id.new_hour_text, shichenTable.get(value.get("shichen").substring(1)));
            }
        };
        scyjView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // The click does nothing. The long click returns false, so the long press is not consumed.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.old_almanac_back:
                onBackPressed();
                break;
            // Dims the window to half opacity, then shows the popup. The popup is created once and
            // reused, gets the handler for posting a chosen date, and is preset to calDay with its
            // zero-based month.
            case R.id.old_dealTop:
                backgroundAlpha(0.5f);
                if (datePopup == null) {
                    datePopup = new DatePopup(this);
                }
                datePopup.setHandlerUI(handler);
                datePopup.showAtLocation(oldDealTop, Gravity.CENTER, 0, 0);
                datePopup.updateDate(calDay.get(Calendar.YEAR), calDay.get(Calendar.MONTH), calDay.get(Calendar.DAY_OF_MONTH));
                break;
            case R.id.lc_before:
                beforeData();
                break;
            case R.id.old_calendar_today:
                nowDayData();
                break;
            case R.id.lc_after:
                afterData();
                break;
            // Every detail section leads to startCkxdw, but only after parseData has produced
            // info. Errors while building the intent are caught and printed.
            case R.id.ckxdw_text:
            case R.id.yi_ji_layout:
            case R.id.lly_wuxing:
            case R.id.lly_chongsha:
            case R.id.lly_xiongsheng:
            case R.id.lly_zhisheng:
            case R.id.lly_jisheng:
            case R.id.lly_taisheng:
            case R.id.jcses_layout:
            case R.id.esbxx_layout:
            case R.id.lly_pengzhu:
                if (null != info) {
                    try {
                        startCkxdw(view.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        }
    }

    /**
     * Goes through the same handler path as the popup. The formatted current time is split on "-"
     * and read by the handler as indexes 0, 1 and 2, so the format must give year, month and day
     * in that order. sendMessage queues the message, so the update runs on a later pass of the
     * handler's looper.
     */
    private void nowDayData() {
        String str = TimeFormate.getYMd2(System.currentTimeMillis());
        Message m = new Message();
        m.what = 3;
        m.obj = str.split("-");
        handler.sendMessage(m);
    }

    /**
     * Sets the whole window's alpha, from 0.0 (transparent) to 1.0 (opaque). The popup branch of
     * onClick passes 0.5.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Steps back one day, but returns without change when calDay is already on the lower bound day
     * checked below. Calendar.add handles rollover, so going back from the 1st of a month lands on
     * the last day of the previous month.
     */
    private void beforeData() {
        int year = calDay.get(Calendar.YEAR);
        int month = calDay.get(Calendar.MONTH);
        int day = calDay.get(Calendar.DAY_OF_MONTH);
        if (1901 == year && month == Calendar.JANUARY && day == 1) {
            return;
        }
        calDay.add(Calendar.DAY_OF_MONTH, -1);
        requestCalendar();
    }

    /**
     * Mirror of beforeData. It steps forward one day unless calDay is already on the upper bound
     * day checked below.
     */
    private void afterData() {
        int year = calDay.get(Calendar.YEAR);
        int month = calDay.get(Calendar.MONTH);
        int day = calDay.get(Calendar.DAY_OF_MONTH);
        if (2049 == year && month == Calendar.DECEMBER && day == 31) {
            return;
        }
        calDay.add(Calendar.DAY_OF_MONTH, 1);
        requestCalendar();
    }

    /**
     * Builds a new CalendarBean from nested keys. A missing object such as "chongsha" makes
     * getJSONObject return null, and the NullPointerException propagates to requestCalendar's
     * catch. The modern_yi and modern_ji loops are the only ones that accept a missing array,
     * treating it as empty. Texts are set only after all fields are read.
     */
    private void parseData(JSONObject jsonObject) throws Exception {
        info = new CalendarBean();
        info.setCaishen(jsonObject.getString("caishen"));
        info.setChongsha(jsonObject.getJSONObject("chongsha").getString("chongsha"));
        info.setFushen(jsonObject.getString("fushen"));
        info.setMinglu(jsonObject.getString("minglu"));
        info.setXishen(jsonObject.getString("xishen"));
        info.setPengzhu(jsonObject.getJSONObject("pengzhu").getString("pengzhu"));

        List<HashMap<String, String>> pengzhuList = new ArrayList<>();
        JSONArray pengzhuArray = jsonObject.getJSONObject("pengzhu").getJSONArray("modern_pengzhu");
        for (int i = 0; i < pengzhuArray.size(); i++) {
            HashMap<String, String> map = new HashMap<>();
            map.put("title", pengzhuArray.getJSONObject(i).getString("title"));
            pengzhuList.add(map);
        }
        info.setPengzhu_modern(pengzhuList);

        List<HashMap<String, String>> chongshaList = new ArrayList<>();
        JSONArray chongshaArray = jsonObject.getJSONObject("chongsha").getJSONArray("modern_chongsha");
        for (int i = 0; i < chongshaArray.size(); i++) {
            HashMap<String, String> map = new HashMap<>();
            map.put("title", chongshaArray.getJSONObject(i).getString("title"));
            chongshaList.add(map);
        }
        info.setChongsha_modern(chongshaList);

        List<HashMap<String, String>> shichenList = new ArrayList<>();
        JSONArray shichenArray = jsonObject.getJSONArray("shichen");
        for (int i = 0; i < shichenArray.size(); i++) {
            HashMap<String, String> map = new HashMap<>();
            map.put("shichen", shichenArray.getJSONObject(i).getString("shichen"));
            map.put("xiongji", shichenArray.getJSONObject(i).getString("xiongji"));
            shichenList.add(map);
        }
        info.setShichen(shichenList);
        // Refills the list in place and notifies the adapter, so the grid shows the new day's
        // hours.
        hourYjList.clear();
        hourYjList.addAll(shichenList);
        mAdapter.notifyDataSetChanged();

        HashMap<String, String> childofGod = new HashMap<>();
        childofGod.put("classicalChinese", jsonObject.getJSONObject("childofGod").getString("taishen"));
        childofGod.put("modernText", jsonObject.getJSONObject("childofGod").getString("modern_taishen"));
        info.setChildofGod(childofGod);

        HashMap<String, String> zhishen = new HashMap<>();
        zhishen.put("classicalChinese", jsonObject.getJSONObject("zhishen").getString("zhishen"));
        zhishen.put("modernText", jsonObject.getJSONObject("zhishen").getString("modern_zhishen"));
        info.setZhishen(zhishen);

        HashMap<String, String> wuxing = new HashMap<>();
        wuxing.put("classicalChinese", jsonObject.getJSONObject("wuxing").getString("wx"));
        wuxing.put("modernText", jsonObject.getJSONObject("wuxing").getString("modern_wuxing"));
        info.setWuxing(wuxing);

        HashMap<String, String> jianchuri = new HashMap<>();
        jianchuri.put("classicalChinese", jsonObject.getJSONObject("jianchuri").getString("jianchuri"));
        jianchuri.put("modernText", jsonObject.getJSONObject("jianchuri").getString("modern_jianchuri"));
        info.setJianchuri(jianchuri);

        HashMap<String, String> xingxiu = new HashMap<>();
        xingxiu.put("classicalChinese", jsonObject.getJSONObject("xingxiu").getString("xingxiu"));
        xingxiu.put("modernText", jsonObject.getJSONObject("xingxiu").getString("modern_xingxiu"));
        info.setXingxiu(xingxiu);

        HashMap<String, String> yiji = new HashMap<>();
        yiji.put("yi", jsonObject.getJSONObject("yiji").getString("yi"));
        yiji.put("ji", jsonObject.getJSONObject("yiji").getString("ji"));
        info.setYiji(yiji);

        List<HashMap<String, String>> modern_yi = new ArrayList<>();
        JSONArray yiArray = jsonObject.getJSONObject("yiji").getJSONArray("modern_yi");
        for (int i = 0; yiArray != null && i < yiArray.size(); i++) {
            HashMap<String, String> map = new HashMap<>();
            map.put("title", yiArray.getJSONObject(i).getString("title"));
            map.put("describe", yiArray.getJSONObject(i).getString("describe"));
            modern_yi.add(map);
        }
        info.setYiji_yi(modern_yi);

        List<HashMap<String, String>> modern_ji = new ArrayList<>();
        JSONArray jiArray = jsonObject.getJSONObject("yiji").getJSONArray("modern_ji");
        for (int i = 0; jiArray != null && i < jiArray.size(); i++) {
            HashMap<String, String> map = new HashMap<>();
            map.put("title", jiArray.getJSONObject(i).getString("title"));
            map.put("describe", jiArray.getJSONObject(i).getString("describe"));
            modern_ji.add(map);
        }
        info.setYiji_ji(modern_ji);

        HashMap<String, String> oldtime = new HashMap<>();
        oldtime.put("year", jsonObject.getJSONObject("oldtime").getString("year"));
        oldtime.put("month", jsonObject.getJSONObject("oldtime").getString("month"));
        oldtime.put("day", jsonObject.getJSONObject("oldtime").getString("day"));
        oldtime.put("week", jsonObject.getJSONObject("oldtime").getString("week"));
        info.setOldtime(oldtime);

        HashMap<String, String> jishen = new HashMap<>();
        jishen.put("jishen", jsonObject.getJSONObject("shensha").getString("jishen"));
        jishen.put("xiongshen", jsonObject.getJSONObject("shensha").getString("xiongshen"));
        info.setJishen(jishen);

        // --初始化数据
        wuxingText.setText(info.getWuxing().get("classicalChinese"));
        chongshaText.setText(info.getChongsha());
        zhishenText.setText(info.getZhishen().get("classicalChinese"));
        pzbjText.setText(info.getPengzhu());
        jcsesText.setText(info.getJianchuri().get("classicalChinese"));
        esbxxText.setText(info.getXingxiu().get("classicalChinese"));
        jrtsText.setText(info.getChildofGod().get("classicalChinese"));
        yiText.setText(info.getYiji().get("yi"));
        jiText.setText(info.getYiji().get("ji"));

        // Splits the names on spaces and puts two per line. A newline follows each odd index and a
        // space each even one, so "a b c d" becomes "a b\nc d\n" and "a b c" becomes "a b\nc ".
        StringBuffer sbf = new StringBuffer();
        String[] jishenArray = null;
        if (info != null && info.getJishen() != null && info.getJishen().get("jishen") != null) {
            jishenArray = info.getJishen().get("jishen").split(" ");
        }
        for (int j = 0; jishenArray != null && j < jishenArray.length; j++) {
            HashMap<String, String> map = new HashMap<>();
            sbf.append(jishenArray[j] + (j % 2 == 1 && j != 0 ? "\n" : " "));
        }
        jsyqText.setText(sbf);

        // Reuses the buffer for the second list, so it must be emptied first.
        sbf.setLength(0);
        String[] xiongshenArray = null;
        if (info != null && info.getJishen() != null && info.getJishen().get("xiongshen") != null) {
            xiongshenArray = info.getJishen().get("xiongshen").split(" ");
        }
        for (int j = 0; xiongshenArray != null && j < xiongshenArray.length; j++) {
            HashMap<String, String> linkedItem = new HashMap<>();
            sbf.append(xiongshenArray[j] + (j % 2 == 1 && j != 0 ? "\n" : " "));
        }
        xsyjText.setText(sbf);
        sbf.setLength(0);
        // util was set by requestCalendar before this call, so the cyclical year and animal year
        // match calDay. Month and day come from oldtime, and the weekday comes from calDay.
        ymdWeek.setText(util.cyclical() + "[" + util.animalsYear() + "]年 " + info.getOldtime().get("month") + "月  " + info.getOldtime().get("day") + "日  " + CalendarUtil.getWeek(calDay));
    }

    /**
     * Clears and rebuilds two parallel lists, where entity i is shown under title i. The ten pages
     * are added in a fixed order, 0 to 9, and the switch below maps the tapped view to the same
     * index. Changing the order of pages requires changing the selId values to match.
     */
    private void startCkxdw(int resId) throws Exception {
        listModernTextEntities.clear();
        listModernTextStr.clear();
        Intent intent = new Intent(mContext, ModernTextActivity.class);
        ModernTextBean modernTextEntity = new ModernTextBean();
        int selId = 0;

        // The first page keeps the yi entries in getItems and the ji entries in getItems2.
        for (int yi = 0; yi < info.getYiji_yi().size(); yi++) {
            HashMap<String, String> linkedItem = info.getYiji_yi().get(yi);
            modernTextEntity.getItems().add(modernTextEntity.new ItemValue(linkedItem.get("title"), linkedItem.get("describe")));
        }
        for (int ji = 0; ji < info.getYiji_ji().size(); ji++) {
            HashMap<String, String> linkedItem = info.getYiji_ji().get(ji);
            modernTextEntity.getItems2().add(modernTextEntity.new ItemValue(linkedItem.get("title"), linkedItem.get("describe")));
        }
        listModernTextEntities.add(modernTextEntity);
        listModernTextStr.add("宜忌");

        modernTextEntity = new ModernTextBean();
        modernTextEntity.getItems().add(modernTextEntity.new ItemValue(info.getWuxing().get("classicalChinese"), info.getWuxing().get("modernText")));
        listModernTextEntities.add(modernTextEntity);
        listModernTextStr.add("五行");

        modernTextEntity = new ModernTextBean();
        for (int i = 0; i < info.getChongsha_modern().size(); i++) {
            HashMap<String, String> linkedItem = info.getChongsha_modern().get(i);
            // Chongsha and both shensha pages use an empty title, and their text goes in the
            // second field.
            modernTextEntity.getItems().add(modernTextEntity.new ItemValue("", linkedItem.get("title")));
        }
        listModernTextEntities.add(modernTextEntity);
        listModernTextStr.add("冲煞");

        modernTextEntity = new ModernTextBean();
        modernTextEntity.getItems().add(modernTextEntity.new ItemValue(info.getZhishen().get("classicalChinese"), info.getZhishen().get("modernText")));
        listModernTextEntities.add(modernTextEntity);
        listModernTextStr.add("值神");

        modernTextEntity = new ModernTextBean();
        modernTextEntity.getItems().add(modernTextEntity.new ItemValue("", info.getJishen().get("jishen")));
        listModernTextEntities.add(modernTextEntity);
        listModernTextStr.add("吉神");

        modernTextEntity = new ModernTextBean();
        modernTextEntity.getItems().add(modernTextEntity.new ItemValue(info.getChildofGod().get("classicalChinese"), info.getChildofGod().get("modernText")));
        listModernTextEntities.add(modernTextEntity);
        listModernTextStr.add("胎神");

        modernTextEntity = new ModernTextBean();
        modernTextEntity.getItems().add(modernTextEntity.new ItemValue("", info.getJishen().get("xiongshen")));
        listModernTextEntities.add(modernTextEntity);
        listModernTextStr.add("凶神");

        modernTextEntity = new ModernTextBean();
        modernTextEntity.getItems().add(modernTextEntity.new ItemValue(info.getJianchuri().get("classicalChinese"), info.getJianchuri().get("modernText")));
        listModernTextEntities.add(modernTextEntity);
        listModernTextStr.add("建除");

        modernTextEntity = new ModernTextBean();
        modernTextEntity.getItems().add(modernTextEntity.new ItemValue(info.getXingxiu().get("classicalChinese"), info.getXingxiu().get("modernText")));
        listModernTextEntities.add(modernTextEntity);
        listModernTextStr.add("星宿");

        modernTextEntity = new ModernTextBean();
        for (int i = 0; i < info.getPengzhu_modern().size(); i++) {
            HashMap<String, String> linkedItem = info.getPengzhu_modern().get(i);
            // Splits each title on the full-width colon. "A：B" gives title "A" with text "B", and
            // a title without a colon is used as both title and text.
            String[] pengzhuModules = linkedItem.get("title").split("：");
            modernTextEntity.getItems().add(modernTextEntity.new ItemValue(pengzhuModules.length > 0 ? pengzhuModules[0] : "", pengzhuModules.length > 1 ? pengzhuModules[1] : pengzhuModules[0]));
        }
        listModernTextEntities.add(modernTextEntity);
        listModernTextStr.add("彭祖");

        // Ids not listed leave selId at 0. onClick passes only listed ids, and ckxdw_text shares
        // page 0 with yi_ji_layout.
        switch (resId) {
            case R.id.ckxdw_text:
            case R.id.yi_ji_layout:
                selId = 0;
                break;
            case R.id.lly_wuxing:
                selId = 1;
                break;
            case R.id.lly_chongsha:
                selId = 2;
                break;
            case R.id.lly_zhisheng:
                selId = 3;
                break;
            case R.id.lly_jisheng:
                selId = 4;
                break;
            case R.id.lly_taisheng:
                selId = 5;
                break;
            case R.id.lly_xiongsheng:
                selId = 6;
                break;
            case R.id.jcses_layout:
                selId = 7;
                break;
            case R.id.esbxx_layout:
                selId = 8;
                break;
            case R.id.lly_pengzhu:
                selId = 9;
                break;
        }
        intent.putExtra("selId", selId);
        // The page list is passed as Serializable, the titles go as a string list, and "data"
        // carries the Gregorian date shown on the detail page.
        intent.putExtra("list", (Serializable) listModernTextEntities);
        intent.putStringArrayListExtra("str", listModernTextStr);
        intent.putExtra("data", calDay.get(Calendar.YEAR) + "年" + (calDay.get(Calendar.MONTH) + 1) + "月" + calDay.get(Calendar.DAY_OF_MONTH) + "日");
        startActivity(intent);
    }

    /**
     * setLoad stores a load flag, and showAd reads that flag.
     */
    ISdkAd iSdkAd = new ISdkAd() {
        Boolean isLoadAd = false;

        @Override
        public void setLoad(Boolean load) {
            isLoadAd = load;
        }

        @Override
        public void showAd() {
            if (isLoadAd) {
            }
        }
    };

    /**
     * A callback pair: one reports whether an ad has loaded, the other asks for it to be shown.
     */
    public interface ISdkAd {
        void setLoad(Boolean load);

        void showAd();
    }
}
