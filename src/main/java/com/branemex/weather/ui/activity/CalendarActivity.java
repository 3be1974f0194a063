/*
 * Shows a month calendar with the Chinese almanac for the chosen day, together with holiday marks,
 * a news list and a grid of lucky and unlucky hours. At start and on every day selection the same
 * steps run in order: the lunar date label, the local yi/ji text and heading from LunarCalendar, a
 * server yi/ji request, and then requestCalendar, which parses the full almanac into the
 * CalendarBean field info and refreshes the text views and the hour grid. Tapping an almanac row
 * builds ten detail pages from info and opens ModernTextActivity on the matching page. The
 * presenter's view callbacks fill the news list and the holiday marks. A saved task list may start
 * a browse service, which onDestroy stops.
 */
package com.branemex.weather.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.divider.HorizontalDividerItemDecoration;
import com.soldetec.commonlibrary.util.BarUtils;
import com.haibin.calendarview.CalendarView;
import com.branemex.weather.R;
import com.branemex.weather.entity.ConstellationBean;
import com.branemex.weather.entity.HolidayEntity;
import com.branemex.weather.entity.ModernTextBean;
import com.branemex.weather.entity.TaskCenterBean;
import com.branemex.weather.entity.YiJiBean;
import com.branemex.weather.entity.ZixunListInfo;
import com.branemex.weather.manager.PageSwitcher;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.model.mvp.CalendarContract;
import com.branemex.weather.model.mvp.CalendarPresenter;
import com.branemex.weather.servers.BrowseActivityServers;
import com.branemex.weather.ui.dialog.SelectDateDialog;
import com.branemex.weather.ui.main.home.ZixunContentAdapter;
import com.branemex.weather.util.Lunar;
import com.branemex.weather.util.UIUtils;
import com.branemex.weather.util.UserOperateManage;
import com.branemex.weather.widget.MyLinearLayoutManager;
import com.branemex.weather.wnl.CalendarBean;
import com.branemex.weather.wnl.CalendarUtil;
import com.branemex.weather.wnl.HttpCallback;
import com.branemex.weather.wnl.LunarCalendar;
import com.branemex.weather.wnl.RequestNIManage;
import com.cyrerio.userlibrary.utils.ViewUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Serves as the presenter's view, the date dialog's listener and the calendar widget's selection
 * listener. Each of these routes ends by updating the almanac for one day.
 */
public class CalendarActivity extends BaseActivity implements CalendarContract.CalendarView, SelectDateDialog.onSelectDate, CalendarView.OnCalendarSelectListener {
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.tv_sel_date)
    TextView tvSelectDate;
    @BindView(R.id.nsv_scroll)
    NestedScrollView mNsvScroll;
    @BindView(R.id.rl_bar)
    RelativeLayout mRlBar;
    @BindView(R.id.tv_launar_day)
    TextView tvLaunarDay;
    @BindView(R.id.wuxing_text)
    TextView wuxingText;
    @BindView(R.id.chongsha_text)
    TextView chongshaText;
    @BindView(R.id.zhisheng_text)
    TextView zhishenText;
    @BindView(R.id.pzbj_text)
    TextView pzbjText;
    @BindView(R.id.jcses_text)
    TextView jcsesText;
    @BindView(R.id.esbxx_text)
    TextView esbxxText;
    @BindView(R.id.jsyq_text)
    TextView jsyqText;
    @BindView(R.id.xsyj_text)
    TextView xsyjText;
    @BindView(R.id.jrts_text)
    TextView jrtsText;
    @BindView(R.id.yi_text)
    TextView yiText;
    @BindView(R.id.ji_text)
    TextView jiText;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.scyj_view)
    RecyclerView scyjView;
    @BindView(R.id.ymd_week)
    TextView   ymdWeek;

    /**
     * Holds the moment the screen opened. It is used only inside initView, for the first title,
     * lunar label, yi/ji text and heading.
     */
    private Calendar calendar;

    /**
     * Shared by getYiJiData and requestCalendar. Both read its getBaseInfo result for a year, a
     * 1-based month and a day.
     */
    LunarCalendar lunarCalendar = new LunarCalendar();

    private CalendarContract.Presenter presenter;
    private ZixunContentAdapter        adapterWeatherLife;
    private List<ZixunListInfo>        listWeatherLife    = new ArrayList<>();
    /**
     * Replaced in getYiJiData for each date shown, so it holds the cyclical year of the last date
     * whose heading was built.
     */
    CalendarUtil               util;
    /**
     * Maps the last character of a shichen label to its clock range. It is filled once in initData
     * and read by the hour grid.
     */
    private HashMap<String, String> shichenTable       = new HashMap<>();
    /**
     * Backing list of mAdapter. parseData refills it in place with clear and addAll, because the
     * adapter keeps a reference to this same list object.
     */
    private List<HashMap<String, String>>                hourYjList         = new ArrayList<HashMap<String, String>>();
    /**
     * Kept so that onDestroy can stop the browse service that startBrowseTask started.
     */
    private Intent browseActivityServers;
    //时辰Adapter
    private CommonAdapter<HashMap<String, String>> mAdapter;
    Calendar                               mcCalendar;
    /**
     * Null until the first parseData call. onViewClicked opens the detail screen only once it is
     * set.
     */
    private CalendarBean                           info;
    /**
     * The date that requestCalendar parses and startCkxdw prints. It is created in initData and
     * updated in onCalendarSelect before requestCalendar runs.
     */
    private Calendar                               calDay;
    /**
     * Counts server yi/ji requests. Each callback compares its own number with this counter, so
     * replies that arrive after a newer request are dropped.
     */
    private int                                    yiJiRequestId;
    /**
     * Reused by startCkxdw on each tap, together with the title list below. Both are cleared and
     * refilled in the same order, so index i of the pages always matches index i of the titles.
     */
    private List<ModernTextBean> listModernTextEntities = new ArrayList<>();
    private ArrayList<String>    listModernTextStr      = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        ButterKnife.bind(this);
        // Hides the navigation bar and makes the status bar transparent with dark icons. The top
        // bar then gets a top margin equal to the status bar height, so it is not drawn under the
        // bar.
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.transparent));
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.addMarginTopEqualStatusBarHeight(mRlBar);
        initView();
        // Checks for a pending browse task after the views are set up. It reads only preferences,
        // not date state.
        openTask();
    }

    private void initView() {
        // Builds the screen for today. The whole body sits in one try, so an exception at any step
        // skips every later step, including the news list setup and initOldCalendarData.
        try {
            calendar = Calendar.getInstance();
            presenter = new CalendarPresenter(this);

            // Weeks start on Monday. The month listener rewrites the title as year年month月 whenever
            // the widget moves to another month.
            calendarView.setWeekStarWithMon();
            calendarView.setOnMonthChangeListener((year, month) -> tvSelectDate.setText(year + "年" + month + "月"));
            calendarView.setOnCalendarSelectListener(this);

            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is 0-based, so January reads 0 and is shown as 1.
            int month = calendar.get(Calendar.MONTH) + 1;

            tvSelectDate.setText(year + "年" + month + "月");
            //拿到系统的农历
            setlunarDate(calendar);
            //星座运势
            presenter.getConstellation(this);
            //传入当前日期
            util = new CalendarUtil(calendar);
            //拿到宜忌
            getYiJiData(calendar);
            // The server reply comes back after the synchronous writes of getYiJiData and
            // parseData. When it is still the newest request, it sets the final yi/ji text.
            getYiJiDataServer(calendar);
            //拿到假期
            presenter.getJijiari();

            // News entries start empty and are appended later in showConstellation.
            adapterWeatherLife = new ZixunContentAdapter(listWeatherLife);
            adapterWeatherLife.setContext(this);
            adapterWeatherLife.setZiXunList(true);
            // Tapping an item child puts that entry's id, title and picture into a Bundle and
            // switches to PageSwitcher page 35.
            adapterWeatherLife.setOnItemChildClickListener((adapter, view, position) -> {
                ZixunListInfo info = listWeatherLife.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("ZIXUNID", info.getId());
                bundle.putString("ZIXUNTITLE", info.getTitle());
                bundle.putString("ZIXUNURL", info.getPicture());
                PageSwitcher.switchToPage(this, 35, bundle);
            });

            MyLinearLayoutManager manager = new MyLinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
            recyclerView.addItemDecoration(
                    new HorizontalDividerItemDecoration.Builder(this).color(getResources().getColor(R.color.line_divede_color_light)).size(2).build());
            recyclerView.setAdapter(adapterWeatherLife);

            // Nested scrolling is turned off, so the list moves with the outer NestedScrollView
            // instead of scrolling by itself.
            recyclerView.setNestedScrollingEnabled(false);

            // Must run last, because it creates calDay and the hour grid adapter that
            // requestCalendar and parseData depend on.
            initOldCalendarData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initOldCalendarData() {
        // Order matters here. initData creates calDay and setScyjAdapter creates mAdapter. Only
        // after both can requestCalendar read calDay and parseData notify mAdapter.
        initData();
        // Six columns with vertical scrolling disabled, so the grid takes its full height inside
        // the scroll view. For example, twelve hour entries fill two rows.
        GridLayoutManager lay = new GridLayoutManager(this, 6) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        scyjView.setLayoutManager(lay);
        scyjView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this).color(getResources().getColor(R.color.translucent_bg)).size(20).build());
        //设置宜忌适配器
        setScyjAdapter();

        requestCalendar();
    }

    @OnClick({R.id.img_realtime_back, R.id.img_sel_date, R.id.tv_sel_date, R.id.ckxdw_text, R.id.yi_ji_layout, R.id.lly_wuxing, R.id.lly_chongsha,
            R.id.lly_zhisheng, R.id.lly_jisheng, R.id.lly_taisheng, R.id.lly_xiongsheng, R.id.jcses_layout, R.id.esbxx_layout, R.id.lly_pengzhu})
    public void onViewClicked(View view) {
        // Back closes the screen. The date icon and the title both open the picker dialog, whose
        // choice comes back through showSelectDate.
        switch (view.getId()) {
            case R.id.img_realtime_back://返回
                finish();
                break;
            case R.id.img_sel_date://选择年月日
            case R.id.tv_sel_date:
                SelectDateDialog dialog = new SelectDateDialog(this);
                dialog.setOnSelectDate(this);
                dialog.showDialog();
                break;

            case R.id.yi_ji_layout:
            case R.id.lly_wuxing:
            case R.id.lly_chongsha:
            case R.id.lly_zhisheng:
            case R.id.lly_jisheng:
            case R.id.lly_taisheng:
            case R.id.lly_xiongsheng:
            case R.id.jcses_layout:
            case R.id.esbxx_layout:
            case R.id.lly_pengzhu:
            // ckxdw_text matches no case in the switch inside startCkxdw, so it opens the first
            // page.
            case R.id.ckxdw_text:
                // Almanac rows do nothing until parseData has created info. Exceptions thrown
                // while building the pages are caught and only logged.
                if (info != null) {
                    try {
                        startCkxdw(view.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
        }
    }

    @Override
    public void showSelectDate(int year, int month, int day) {
        // Moves the calendar widget to the day picked in SelectDateDialog. The month is passed on
        // exactly as the dialog gives it.
        calendarView.scrollToCalendar(year, month, day);
    }

    //日历选择
    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {//超过范围
    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendarSelect, boolean isClick) {
        // Rebuilds every date-dependent view for the selected day, in the same order that initView
        // uses.
        try {
            // A fresh Calendar keeps the current time of day, and only year, month and day are
            // replaced. The widget month is 1-based, so month 3 becomes Calendar.MONTH 2.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, calendarSelect.getYear());
            calendar.set(Calendar.MONTH, calendarSelect.getMonth() - 1);
            calendar.set(Calendar.DAY_OF_MONTH, calendarSelect.getDay());
            //拿到农历
            setlunarDate(calendar);
            //拿到宜忌
            getYiJiData(calendar);
            getYiJiDataServer(calendar);
            // calDay is null only before initData has run. Updating it before requestCalendar
            // makes both the full almanac and the detail page date follow the selection.
            if (calDay != null) {
                calDay.set(Calendar.YEAR, calendarSelect.getYear());
                calDay.set(Calendar.MONTH, calendarSelect.getMonth() - 1);
                calDay.set(Calendar.DAY_OF_MONTH, calendarSelect.getDay());
            }

            //拿到农历历史信息
            requestCalendar();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //拿到系统的农历
    private void setlunarDate(Calendar calendar) {
        // The label is the lunar month text followed by the lunar day text, as Lunar returns them.
        // If Lunar throws, the previous label stays.
        try {
            Lunar lunar = new Lunar(calendar);
            tvLaunarDay.setText(lunar.getlunarMonth() + lunar.getlunarDay());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //拿到宜忌
    private void getYiJiData(Calendar calendar) {
        try {
            // Round-trips getBaseInfo through fastjson so that nested objects can be read by key.
            // yiji supplies yi and ji, and oldtime supplies the month and day used in the heading.
            // A missing object throws, and the old texts stay.
            String s = JSON.toJSONString(lunarCalendar.getBaseInfo(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE)));

            JSONObject object = JSON.parseObject(s);

            String m = object.getJSONObject("yiji").getString("yi");
            String n = object.getJSONObject("yiji").getString("ji");

            String yi = object.getJSONObject("oldtime").getString("month");
            String ji = object.getJSONObject("oldtime").getString("day");

            yiText.setText(m);
            jiText.setText(n);
            // The week number comes from WEEK_OF_YEAR of the passed Calendar, so week 10 gives
            // 第10周. The heading then shows the week, the cyclical year with its animal in
            // brackets, and the month and day.
            String week = "第" + calendar.get(Calendar.WEEK_OF_YEAR) + "周";
            // the cyclical year of the shown date, not of the day the screen opened
            util = new CalendarUtil(calendar);
            ymdWeek.setText(week + "  " + util.cyclical() + "[" + util.animalsYear() + "]年 " + yi + "月  " + ji + "日");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //拿到宜忌
    private void getYiJiDataServer(Calendar calendar) {
        // Sends the year, the 1-based month and the day as strings. Only the reply to the most
        // recent call changes the yi and ji text. Errors are ignored, so the local text stays.
        try {
            // Incrementing before capturing gives each call its own number. For example, if calls
            // 1 and 2 go out and reply 1 arrives while yiJiRequestId is 2, the check below returns
            // early.
            final int requestId = ++yiJiRequestId;
            RequestNIManage.AuspiciousDay(String.valueOf(calendar.get(Calendar.YEAR)), String.valueOf(calendar.get(Calendar.MONTH) + 1),
                    String.valueOf(calendar.get(Calendar.DATE)), new HttpCallback() {
                        @Override
                        public void onSucceed(int what, String result, JSONObject jsonObject) {
                            if (requestId != yiJiRequestId) {
                                return;
                            }
                            // The reply body is mapped onto YiJiBean, and its getY and getJ values
                            // replace the yi and ji text.
                            YiJiBean bean = JSON.parseObject(result, YiJiBean.class);
                            yiText.setText(bean.getY());
                            jiText.setText(bean.getJ());
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //拿到星座
    @Override
    public void showConstellation(ConstellationBean result) {
        // Appends the getZx entries to the news list only when the result and its getYs are
        // non-null. Nothing is cleared first, so entries from each call accumulate.
        if (result != null && result.getYs() != null) {
            try {
                listWeatherLife.addAll(result.getZx());
                adapterWeatherLife.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //拿到假期
    @Override
    public void showHolidayList(List<HolidayEntity> list) {
        try {
            // Builds one scheme map for the calendar widget. Each getFjtime date is marked 假 and
            // each getBxtime date is marked 班. Entries are keyed by the widget Calendar's
            // toString, so a later entry with the same key replaces the earlier one.
            HashMap<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
            for (HolidayEntity bean : list) {
                // Each holiday has its own try blocks. A bad date string therefore skips only the
                // rest of that holiday's list of the same kind.
                try {
                    for (String fj : bean.getFjtime()) {
                        // Dates are split on - and the parts are parsed as year, month and day in
                        // that order. A string with fewer than three parts throws into the catch
                        // below.
                        String[] strarray = fj.split("-");
                        if (strarray != null && strarray.length != 0) {
                            com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
                            calendar.setYear(Integer.parseInt(strarray[0]));
                            calendar.setMonth(Integer.parseInt(strarray[1]));
                            calendar.setDay(Integer.parseInt(strarray[2]));
                            calendar.setSchemeColor(Color.parseColor("#FFEA00"));
                            calendar.setScheme("假");
                            map.put(calendar.toString(), calendar);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // A holiday with no bxtime list goes straight on to the next holiday.
                    if (bean.getBxtime() == null || bean.getBxtime().size() == 0) {
                        continue;
                    } else {
                        for (String bx : bean.getBxtime()) {
                            String[] strarray = bx.split("-");
                            if (strarray != null && strarray.length != 0) {
                                com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
                                calendar.setYear(Integer.parseInt(strarray[0]));
                                calendar.setMonth(Integer.parseInt(strarray[1]));
                                calendar.setDay(Integer.parseInt(strarray[2]));
                                calendar.setSchemeColor(Color.parseColor("#FF485B"));
                                calendar.setScheme("班");
                                map.put(calendar.toString(), calendar);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The map is handed to the widget once, after every holiday has been processed.
            calendarView.setSchemeDate(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //时辰
    private void initData() {
        // Twelve two-hour periods keyed by a single character. The first range crosses midnight.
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

        //写点默认值进去
        calDay = Calendar.getInstance();
    }

    //设置时辰适配器
    private void setScyjAdapter() {
        // Each cell shows the hour label, its clock range and one of two icon-font marks. The ji
        // mark shows when xiongji is 吉, and the xiong mark shows for any other value, including
        // null.
        mAdapter = new CommonAdapter<HashMap<String, String>>(CalendarActivity.this, R.layout.item_hour_yj_item_layout, hourYjList) {
            @Override
            protected void convert(ViewHolder holder, HashMap<String, String> bean, int position) {
                TextView hourJiText = holder.getView(R.id.hour_ji_text);
                hourJiText.setTypeface(ViewUtil.setIconFont(mContext));
                TextView hourXiongText = holder.getView(R.id.hour_xiong_text);
                hourXiongText.setTypeface(ViewUtil.setIconFont(mContext));

                if ("吉".equals(bean.get("xiongji"))) {
                    hourXiongText.setVisibility(View.GONE);
                    hourJiText.setVisibility(View.VISIBLE);
                } else {
                    hourXiongText.setVisibility(View.VISIBLE);
                    hourJiText.setVisibility(View.GONE);
                }
                holder.setText(R.id.old_hour_text, bean.get("shichen"));
                // The label's first character is dropped and the rest is looked up in
                // shichenTable. For example, a label X子 gives 子 and so 23时-1时. A key missing from
                // the table gives null text.
                holder.setText(R.id.new_hour_text, shichenTable.get(bean.get("shichen").substring(1)));
            }
        };

        scyjView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // Taps are accepted but do nothing. Long presses return false, so they are not consumed.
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

    //拿到农历的详细内容
    private void requestCalendar() {
        // Reads LunarCalendar for calDay, with Calendar.MONTH shifted to 1-based, and passes the
        // JSON to parseData. Any error from parsing is only logged.
        if (mcCalendar == null) {
            mcCalendar = Calendar.getInstance();
        }
        try {
            String s = JSON.toJSONString(lunarCalendar.getBaseInfo(calDay.get(Calendar.YEAR), calDay.get(Calendar.MONTH) + 1, calDay.get(Calendar.DATE)));
            JSONObject jsonObject = JSON.parseObject(s);
            parseData(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void parseData(JSONObject result) throws Exception {
        // Replaces info with a new CalendarBean before reading anything, so an exception part way
        // through leaves info partly filled. Most sections are stored as classicalChinese and
        // modernText pairs for the detail pages. The text views are filled from info at the end.
        info = new CalendarBean();
        info.setCaishen(result.getString("caishen"));
        info.setChongsha(result.getJSONObject("chongsha").getString("chongsha"));
        info.setFushen(result.getString("fushen"));
        info.setMinglu(result.getString("minglu"));
        info.setXishen(result.getString("xishen"));

        info.setPengzhu(result.getJSONObject("pengzhu").getString("pengzhu"));
        List<HashMap<String, String>> pzmodernList = new ArrayList<>();
        JSONArray pengzhu_modern = result.getJSONObject("pengzhu").getJSONArray("modern_pengzhu");
        for (int i = 0; i < pengzhu_modern.size(); i++) {
            HashMap<String, String> pz = new HashMap<>();
            pz.put("title", pengzhu_modern.getJSONObject(i).getString("title"));
            pzmodernList.add(pz);
        }
        info.setPengzhu_modern(pzmodernList);

        List<HashMap<String, String>> chmodernList = new ArrayList<>();
        JSONArray chongsha_modern = result.getJSONObject("chongsha").getJSONArray("modern_chongsha");
        for (int i = 0; i < chongsha_modern.size(); i++) {
            HashMap<String, String> ch = new HashMap<>();
            ch.put("title", chongsha_modern.getJSONObject(i).getString("title"));
            chmodernList.add(ch);
        }
        info.setChongsha_modern(chmodernList);

        List<HashMap<String, String>> shichenList = new ArrayList<>();
        JSONArray hourArray = result.getJSONArray("shichen");
        for (int i = 0; i < hourArray.size(); i++) {
            HashMap<String, String> shichen = new HashMap<>();
            shichen.put("shichen", hourArray.getJSONObject(i).getString("shichen"));
            shichen.put("xiongji", hourArray.getJSONObject(i).getString("xiongji"));
            shichenList.add(shichen);
        }
        info.setShichen(shichenList);
        // The hour grid is refreshed here, in the middle of parsing, so it updates even if a later
        // section throws.
        hourYjList.clear();
        hourYjList.addAll(shichenList);
        mAdapter.notifyDataSetChanged();

        HashMap<String, String> childofGod = new HashMap<>();
        childofGod.put("classicalChinese", result.getJSONObject("childofGod").getString("taishen"));
        childofGod.put("modernText", result.getJSONObject("childofGod").getString("modern_taishen"));
        info.setChildofGod(childofGod);

        HashMap<String, String> zhishen = new HashMap<>();
        zhishen.put("classicalChinese", result.getJSONObject("zhishen").getString("zhishen"));
        zhishen.put("modernText", result.getJSONObject("zhishen").getString("modern_zhishen"));
        info.setZhishen(zhishen);

        HashMap<String, String> wuxing = new HashMap<>();
        wuxing.put("classicalChinese", result.getJSONObject("wuxing").getString("wx"));
        wuxing.put("modernText", result.getJSONObject("wuxing").getString("modern_wuxing"));
        info.setWuxing(wuxing);

        HashMap<String, String> jianchuri = new HashMap<>();
        jianchuri.put("classicalChinese", result.getJSONObject("jianchuri").getString("jianchuri"));
        jianchuri.put("modernText", result.getJSONObject("jianchuri").getString("modern_jianchuri"));
        info.setJianchuri(jianchuri);

        HashMap<String, String> xingxiu = new HashMap<>();
        xingxiu.put("classicalChinese", result.getJSONObject("xingxiu").getString("xingxiu"));
        xingxiu.put("modernText", result.getJSONObject("xingxiu").getString("modern_xingxiu"));
        info.setXingxiu(xingxiu);

        HashMap<String, String> yiji = new HashMap<>();
        yiji.put("yi", result.getJSONObject("yiji").getString("yi"));
        yiji.put("ji", result.getJSONObject("yiji").getString("ji"));
        info.setYiji(yiji);

        List<HashMap<String, String>> yilist = new ArrayList<>();
        JSONArray yiarray = result.getJSONObject("yiji").getJSONArray("modern_yi");
        for (int i = 0; yiarray != null && i < yiarray.size(); i++) {
            HashMap<String, String> yi = new HashMap<>();
            yi.put("title", yiarray.getJSONObject(i).getString("title"));
            yi.put("describe", yiarray.getJSONObject(i).getString("describe"));
            yilist.add(yi);
        }
        info.setYiji_yi(yilist);

        List<HashMap<String, String>> jilist = new ArrayList<>();
        JSONArray jiarray = result.getJSONObject("yiji").getJSONArray("modern_ji");
        for (int i = 0; jiarray != null && i < jiarray.size(); i++) {
            HashMap<String, String> ji = new HashMap<>();
            ji.put("title", jiarray.getJSONObject(i).getString("title"));
            ji.put("describe", jiarray.getJSONObject(i).getString("describe"));
            jilist.add(ji);
        }
        info.setYiji_ji(jilist);

        HashMap<String, String> oldtime = new HashMap<>();
        oldtime.put("year", result.getJSONObject("oldtime").getString("year"));
        oldtime.put("month", result.getJSONObject("oldtime").getString("month"));
        oldtime.put("day", result.getJSONObject("oldtime").getString("day"));
        oldtime.put("week", result.getJSONObject("oldtime").getString("week"));
        info.setOldtime(oldtime);

        HashMap<String, String> jishen = new HashMap<>();
        jishen.put("jishen", result.getJSONObject("shensha").getString("jishen"));
        jishen.put("xiongshen", result.getJSONObject("shensha").getString("xiongshen"));
        info.setJishen(jishen);

        //老黄历
        wuxingText.setText(info.getWuxing().get("classicalChinese"));
        chongshaText.setText(info.getChongsha());
        zhishenText.setText(info.getZhishen().get("classicalChinese"));
        pzbjText.setText(info.getPengzhu());
        jcsesText.setText(info.getJianchuri().get("classicalChinese"));
        esbxxText.setText(info.getXingxiu().get("classicalChinese"));
        jrtsText.setText(info.getChildofGod().get("classicalChinese"));
        yiText.setText(info.getYiji().get("yi"));
        jiText.setText(info.getYiji().get("ji"));
        StringBuffer sb = new StringBuffer();
        String[] jisheng = null;
        // jishen and xiongshen are space-separated names, and the loops lay them out two per line.
        // For example, a b c becomes a b, a newline, then c with a trailing space.
        if (info.getJishen().get("jishen") != null) {
            jisheng = info.getJishen().get("jishen").split(" ");
        }
        for (int i = 0; jisheng != null && i < jisheng.length; i++) {
            HashMap<String, String> lishishijian = new HashMap<>();
            sb.append(jisheng[i] + (i % 2 == 1 && i != 0 ? "\n" : " "));
        }
        jsyqText.setText(sb);
        // sb is reused for the xiongshen text, so it is emptied before that loop.
        sb.setLength(0);
        String[] xiongsheng = null;
        if (info.getJishen().get("xiongshen") != null) {
            xiongsheng = info.getJishen().get("xiongshen").split(" ");
        }
        for (int i = 0; xiongsheng != null && i < xiongsheng.length; i++) {
            HashMap<String, String> lishishijian = new HashMap<>();
            sb.append(xiongsheng[i] + (i % 2 == 1 && i != 0 ? "\n" : " "));
        }
        xsyjText.setText(sb);
        sb.setLength(0);
    }

    private void startCkxdw(int id) throws Exception {
        // Builds ten ModernTextBean pages from info in a fixed order: 宜忌, 五行, 冲煞, 值神, 吉神, 胎神, 凶神,
        // 建除, 星宿, 彭祖. Their titles go into a parallel list, and ModernTextActivity then opens at
        // the index of the tapped row.
        listModernTextEntities.clear();
        listModernTextStr.clear();
        Intent intent = new Intent(this, ModernTextActivity.class);
        //拿到宜忌
        ModernTextBean yiJiBean = new ModernTextBean();
        // The yi/ji page keeps yi items in getItems and ji items in getItems2. Each item is built
        // from a title and a describe value.
        for (int i = 0; i < info.getYiji_yi().size(); i++) {
            HashMap<String, String> value = info.getYiji_yi().get(i);
            yiJiBean.getItems().add(yiJiBean.new ItemValue(value.get("title"), value.get("describe")));
        }
        for (int i = 0; i < info.getYiji_ji().size(); i++) {
            HashMap<String, String> value = info.getYiji_ji().get(i);
            yiJiBean.getItems2().add(yiJiBean.new ItemValue(value.get("title"), value.get("describe")));
        }
        listModernTextEntities.add(yiJiBean);
        listModernTextStr.add("宜忌");
        //五行现部分
        //拿到五行
        ModernTextBean wxbean = new ModernTextBean();
        wxbean.getItems().add(wxbean.new ItemValue(info.getWuxing().get("classicalChinese"), info.getWuxing().get("modernText")));
        listModernTextEntities.add(wxbean);
        listModernTextStr.add("五行");
        //冲煞部分
        //拿到冲煞
        ModernTextBean chongShaBean = new ModernTextBean();
        for (int i = 0; i < info.getChongsha_modern().size(); i++) {
            HashMap<String, String> value = info.getChongsha_modern().get(i);
            // The chongsha, jishen and xiongshen pages have no classical part, so the first value
            // of each item is empty.
            chongShaBean.getItems().add(chongShaBean.new ItemValue("", value.get("title")));
        }
        listModernTextEntities.add(chongShaBean);
        listModernTextStr.add("冲煞");
        //值神信息
        //拿到值神
        ModernTextBean zhishenBean = new ModernTextBean();
        zhishenBean.getItems().add(zhishenBean.new ItemValue(info.getZhishen().get("classicalChinese"), info.getZhishen().get("modernText")));
        listModernTextEntities.add(zhishenBean);
        listModernTextStr.add("值神");
        //吉神信息
        ModernTextBean jishenBean = new ModernTextBean();//吉神
        jishenBean.getItems().add(jishenBean.new ItemValue("", info.getJishen().get("jishen")));
        listModernTextEntities.add(jishenBean);
        listModernTextStr.add("吉神");
        //胎神现部分
        //拿到胎神
        ModernTextBean taishengBean = new ModernTextBean();
        taishengBean.getItems().add(taishengBean.new ItemValue(info.getChildofGod().get("classicalChinese"), info.getChildofGod().get("modernText")));
        listModernTextEntities.add(taishengBean);
        listModernTextStr.add("胎神");
        //凶神宜忌
        ModernTextBean xiongshenBean = new ModernTextBean();//凶神
        xiongshenBean.getItems().add(xiongshenBean.new ItemValue("", info.getJishen().get("xiongshen")));
        listModernTextEntities.add(xiongshenBean);
        listModernTextStr.add("凶神");
        //建除部分
        //拿到建除
        ModernTextBean jianchuBean = new ModernTextBean();
        jianchuBean.getItems().add(jianchuBean.new ItemValue(info.getJianchuri().get("classicalChinese"), info.getJianchuri().get("modernText")));
        listModernTextEntities.add(jianchuBean);
        listModernTextStr.add("建除");
        //星宿部分
        //拿到星宿
        ModernTextBean xingxiuBean = new ModernTextBean();
        xingxiuBean.getItems().add(xingxiuBean.new ItemValue(info.getXingxiu().get("classicalChinese"), info.getXingxiu().get("modernText")));
        listModernTextEntities.add(xingxiuBean);
        listModernTextStr.add("星宿");
        //彭祖现部分
        //拿到彭祖
        ModernTextBean pengzhuBean = new ModernTextBean();
        for (int i = 0; i < info.getPengzhu_modern().size(); i++) {
            HashMap<String, String> pz = info.getPengzhu_modern().get(i);
            // Each title is split on the full-width colon. A：B gives A and B, and a title without
            // the colon gives the same text for both values.
            String[] split = pz.get("title").split("：");
            pengzhuBean.getItems().add(pengzhuBean.new ItemValue(split.length > 0 ? split[0] : "", split.length > 1 ? split[1] : split[0]));
        }
        listModernTextEntities.add(pengzhuBean);
        listModernTextStr.add("彭祖");

        // These indices match the order in which the pages were added above. yi_ji_layout and
        // ckxdw_text both keep 0.
        int selId = 0;
        switch (id) {
            case R.id.yi_ji_layout://    0
                break;
            case R.id.lly_wuxing://    1
                selId = 1;
                break;
            case R.id.lly_chongsha://    2
                selId = 2;
                break;
            case R.id.lly_zhisheng://    3
                selId = 3;
                break;
            case R.id.lly_jisheng://    4
                selId = 4;
                break;
            case R.id.lly_taisheng://    5
                selId = 5;
                break;
            case R.id.lly_xiongsheng://    6
                selId = 6;
                break;
            case R.id.jcses_layout://    7
                selId = 7;
                break;
            case R.id.esbxx_layout://    8
                selId = 8;
                break;
            case R.id.lly_pengzhu://    9
                selId = 9;
                break;
        }

        intent.putExtra("selId", selId);
        // The list is passed as Serializable, so ModernTextBean and its items must be serializable
        // for the Intent to carry them.
        intent.putExtra("list", (Serializable) listModernTextEntities);
        intent.putStringArrayListExtra("str", listModernTextStr);
        // The date text is built from calDay, with the 0-based month shifted up, so month index 2
        // shows as 3月.
        intent.putExtra("data", calDay.get(Calendar.YEAR) + "年" + (calDay.get(Calendar.MONTH) + 1) + "月" + calDay.get(Calendar.DATE) + "日");
        startActivity(intent);
    }

    // 开启Service后台返回浏览服务
    private void startBrowseTask(TaskCenterBean.TaskBean task) {
        // Passes the task's duration and urlid to BrowseActivityServers. A null task starts
        // nothing.
        Log.d("startBrowseTask", "星座");
        if (task != null) {
            browseActivityServers = new Intent(this, BrowseActivityServers.class);
            Bundle bundle = new Bundle();
            bundle.putString("duration", task.getDuration());
            bundle.putString("urlid", task.getUrlid());
            browseActivityServers.putExtras(bundle);
            startService(browseActivityServers);
        }
    }

    private void openTask() {
        Log.d("openTask", "openTask");

        // Reads the cached task list JSON from preferences and returns at once when nothing is
        // saved.
        String task = SharePrefManager.getString("task_result", "");
        if (UIUtils.isEmpty(task)) return;
        TaskCenterBean taskCenterBean = JSON.parseObject(task, TaskCenterBean.class);
        List<TaskCenterBean.TaskBean> taskBeanList = taskCenterBean.getTask();
        for (TaskCenterBean.TaskBean t : taskBeanList) {
            // A browse service starts for each task of type 2 whose complete value is 0 and whose
            // urlid is one of the two controller ids, but only while the user is logged in.
            // getComplete and getUrlid are only evaluated after the type and login checks pass.
            if (TextUtils.equals(t.getType(), "2") && UserOperateManage.isLogin() && t.getComplete().equals("0") && (t.getUrlid().equals(
                    "WECalendarViewController") || t.getUrlid().equals("WEZodiacController"))) {
                startBrowseTask(t);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopService identifies the service by its component. The last stored intent therefore
        // stops it even when several tasks started it.
        if (browseActivityServers != null) {
            stopService(browseActivityServers);
        }
    }

}
