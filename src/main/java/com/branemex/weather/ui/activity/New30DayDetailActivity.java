/*
 * Shows a 30-day forecast screen for one cached city passed in the launching intent. onCreate
 * paints the background and header from the cached city, then starts two requests. The 30-day
 * response, kept in weather30Bean, drives the curve chart, the pie chart, the cooling and warming
 * lists, the lunar and weather panel for the first day, and a two-page calendar ViewPager. Taps on
 * a calendar day arrive through changeItemData, and EventBus ShowZiXun events arrive through
 * refreshZiXun; both redraw the panel with initNl and initWeather. The activity registers with
 * EventBus in onCreate and unregisters in onDestroy.
 */
package com.branemex.weather.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.soldetec.commonlibrary.util.BarUtils;
import com.google.gson.Gson;
import com.branemex.weather.R;
import com.branemex.weather.constans.Values;
import com.branemex.weather.entity.TianqiWeather30Bean;
import com.branemex.weather.entity.WeatherAnimationBean;
import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.entity.XingZuoBean;
import com.branemex.weather.entity.ZixunListInfo;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.ui.adapter.CoolingAdapter;
import com.branemex.weather.ui.adapter.ViewPagerFragmentAdapter;
import com.branemex.weather.ui.adapter.WarningAdapter;
import com.branemex.weather.ui.adapter.XingZuoYunSiAdapter;
import com.branemex.weather.ui.fragment.CalendarFragment;
import com.branemex.weather.util.DialogUtils;
import com.branemex.weather.util.TimeFormate;
import com.branemex.weather.util.WeatherUtil;
import com.branemex.weather.widget.CustomCurveChart;
import com.branemex.weather.widget.MyLinearLayoutManager;
import com.branemex.weather.widget.YtPieView;
import com.branemex.weather.wnl.CalendarUtil;
import com.branemex.weather.wnl.LunarCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter opens this screen by its route path, and the class implements the CalendarFragment
 * callback so that day taps land in changeItemData.
 */
@Route(path = "/ui/New30DayDetailActivity")
public class New30DayDetailActivity extends BaseActivity implements CalendarFragment.DaTaItemClink {
    /**
     * Page index (0 = current month, 1 = next month) of the last tapped calendar day.
     * changeItemData writes it and onPageSelected reads it. It starts at 0 because the first day
     * shown comes from page 0.
     */
    private int choosePageNum = 0;
    @BindView(R.id.tv_new30day_location)
    TextView tvLocation;
    @BindView(R.id.ll_day30_chart)
    LinearLayout lineChartView;
    @BindView(R.id.rl_bkg)
    RelativeLayout rlBkg;
    @BindView(R.id.ll_nl_root)
    LinearLayout llNlRoot;
    private LinearLayout chooseItemll;
    @BindView(R.id.tv_ji_1)
    TextView tvJi1;
    @BindView(R.id.tv_ji_2)
    TextView tvJi2;
    @BindView(R.id.tv_ji_3)
    TextView tvJi3;
    @BindView(R.id.tv_ji_4)
    TextView tvJi4;
    @BindView(R.id.tv_ji_5)
    TextView tvJi5;
    @BindView(R.id.tv_yi_1)
    TextView tvYi1;
    @BindView(R.id.tv_yi_2)
    TextView tvYi2;
    @BindView(R.id.tv_yi_3)
    TextView tvYi3;
    @BindView(R.id.tv_yi_4)
    TextView tvYi4;
    @BindView(R.id.tv_yi_5)
    TextView tvYi5;
    @BindView(R.id.tv_oldlunar_)
    TextView tvOldLunar;
    @BindView(R.id.tv_jiejiari)
    TextView tvJieJiaRi;
    @BindView(R.id.tv_chzxy_lunar)
    TextView tvDescOldLunar;
    @BindView(R.id.tv_cxxy_date)
    TextView tvDate;
    @BindView(R.id.tv_cxxy_week)
    TextView tvWeek;
    @BindView(R.id.img_weather30_tem)
    ImageView imgTem;
    @BindView(R.id.tv_temp_tips)
    TextView tvTempTips;
    @BindView(R.id.tv_temp)
    TextView tvTemp;
    @BindView(R.id.tv_new30day_htemp)
    TextView tvNew30dayHtemp;
    @BindView(R.id.tv_new30day_htemp_num)
    TextView tvNew30dayHtempNum;
    @BindView(R.id.tv_new30day_ltemp)
    TextView tvNew30dayLtemp;
    @BindView(R.id.tv_new30day_ltemp_num)
    TextView tvNew30dayLtempNum;
    @BindView(R.id.rv_xingzuo)
    RecyclerView rvXingzuo;
    @BindView(R.id.pie_view)
    YtPieView pieView;
    @BindView(R.id.rv_cooling)
    RecyclerView rvCooling;
    @BindView(R.id.rv_warning)
    RecyclerView rvWarning;
    @BindView(R.id.ll_warming_times)
    LinearLayout llWarmingTimes;
    @BindView(R.id.ll_cooling_times)
    LinearLayout llCoolingTimes;
    @BindView(R.id.rt_cooling_times)
    RoundTextView rtCoolingTimes;
    @BindView(R.id.rt_warming_times)
    RoundTextView rtWarmingTimes;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.img_calendar_left)
    ImageView imgCalendarLeft;
    @BindView(R.id.img_calendar_right)
    ImageView imgCalendarRight;
    @BindView(R.id.tv_calendar_date)
    TextView tvCalendarDate;
    @BindView(R.id.tv_current_temp)
    TextView tvCurrentTemp;
    @BindView(R.id.tv_tigan_wendu)
    TextView tvTiganWendu;
    @BindView(R.id.vp_calendar_viewpager)
    ViewPager viewPager;
    /**
     * String form of the cached city's id, sent as the "cityid" parameter in initData, so it must
     * be assigned before initData runs.
     */
    private String cityId;
    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;
    /**
     * yyyyMMdd date of the day now shown in the lunar panel, updated every time that panel is
     * redrawn.
     */
    private String mCTime;
    /**
     * Parsed 30-day response. It stays null until the request in initData succeeds, and
     * refreshZiXun and changeItemData read it afterwards.
     */
    private TianqiWeather30Bean weather30Bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window flag is set before setContentView, so the inflated views, including the
        // custom chart and pie views, draw in a hardware-accelerated window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        setContentView(R.layout.activity_new_30days_detail);

        // Binding has to follow setContentView because ButterKnife looks up the @BindView ids in
        // the inflated layout. EventBus registration lets refreshZiXun receive events until
        // onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        BarUtils.setNavBarVisibility(this, false);

        // "#00000000" is fully transparent, so the weather background shows behind the status bar.
        // The title bar is pushed down by the status bar height so that it is not covered.
        BarUtils.setStatusBarColor(this, Color.parseColor("#00000000"));
        BarUtils.addMarginTopEqualStatusBarHeight(rlTitle);

        // A missing bundle, a missing city or bad cached JSON throws inside this block. The
        // exception is only printed, and every step after the failing one is skipped.
        try {
            Intent intent = getIntent();
            Bundle bundle = intent.getBundleExtra("mbundle");
            CacheCityBean cacheCity = (CacheCityBean) bundle.getSerializable("cacheCity");
            // Concatenating with "" turns the id into a String whatever its numeric type is.
            cityId = cacheCity.getCityId() + "";
            // A getIsLocation value of 0 shows the stored city name. Any other value shows the
            // district name saved in preferences, or empty text if none is saved.
            if (cacheCity.getIsLocation() == 0) {
                tvLocation.setText(cacheCity.getCityName());
            } else {
                String districtName = SharePrefManager.getString(Values.PREF_CITY_DISTRICT, "");
                tvLocation.setText(districtName);
            }

            // The background colour depends on the city's weather state and on whether it is now
            // day or night, as mapped by WeatherUtil.
            int dayOrNight = TimeFormate.getDayOrNight();
            WeatherAnimationBean weatherBackground = WeatherUtil.getWeatherBackground(cacheCity.getWea_state(), dayOrNight);
            rlBkg.setBackgroundColor(getResources().getColor(weatherBackground.getWeatherBackgroundColor()));
            // "#06FFFFFF" is white with alpha 0x06 (6/255, about 2%), which gives each panel a
            // faint light tint over the weather colour.
            llNlRoot.setBackgroundColor(Color.parseColor("#06FFFFFF"));
            TextView tvrltitle = (TextView) findViewById(R.id.tv_rl_title);
            LinearLayout llstick = (LinearLayout) findViewById(R.id.ll_rl);
            RelativeLayout rlxingzuo = (RelativeLayout) findViewById(R.id.rl_horoscope_title);
            tvrltitle.setBackgroundColor(Color.parseColor("#06FFFFFF"));
            llstick.setBackgroundColor(Color.parseColor("#06FFFFFF"));
            rlxingzuo.setBackgroundColor(Color.parseColor("#06FFFFFF"));
            rvXingzuo.setBackgroundColor(Color.parseColor("#06FFFFFF"));

            // Both calls only start network requests. Their callbacks fill the charts, lists and
            // calendar later, so the header steps below run first.
            initData();
            initXingZuoYunsi();

            // The calendar starts on page 0, so the left arrow is dimmed and disabled and the
            // right arrow is enabled. onPageSelected sets the same state for position 0.
            imgCalendarLeft.setAlpha(0.4f);
            imgCalendarRight.setAlpha(1f);
            imgCalendarLeft.setClickable(false);
            imgCalendarRight.setClickable(true);

            // Calendar.MONTH is zero-based, hence the +1: March is read as 2 and shown as 3.
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH) + 1;
            tvCalendarDate.setText(String.format("%s年 %s月", year, month));
            // The current-condition and feels-like text come from the city's cached result JSON,
            // parsed with Gson, not from the 30-day request. getString fills the string resources'
            // format arguments.
            WeatherInformationBean weatherInforBean = new Gson().fromJson(cacheCity.getResultJson(), WeatherInformationBean.class);
            String str = getResources().getString(R.string.current_temp, weatherInforBean.getBase().getWeather(), weatherInforBean.getBase().getStemp());
            tvCurrentTemp.setText(str);
            String tiganwendu = getResources().getString(R.string.tiganwendu, weatherInforBean.getBase().getFeeltemp());
            tvTiganWendu.setText(tiganwendu);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends cityid to getTianqiWeather and parses the reply with fastjson. Only a non-null result
     * goes on to build the views and then the calendar pager. onError leaves the screen unchanged.
     */
    private void initData() {
        DataManager dataModel = new DataManager();
        HashMap<String, String> map = new HashMap<>();
        map.put("cityid", cityId);
        dataModel.getTianqiWeather(this, map, new HttpOnNextListener() {
            @Override
            public void onNext(String content, String errorMsg) {
                // weather30Bean is assigned here before either builder runs, because both builders
                // and the calendar fragments read it.
                weather30Bean = JSONObject.parseObject(content, TianqiWeather30Bean.class);
                if (weather30Bean != null) {
                    initView();
                    initCalenerView();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Fills the highest and lowest temperature header, shows day 0 in the lunar and weather panel,
     * then builds the chart, the pie and the cooling/warming lists. An empty weather_days list or
     * a missing htemp throws, is printed, and skips the remaining steps.
     */
    private void initView() {

        try {
            String htemp_day = weather30Bean.getHtemp().getCdate();
            String htemp = weather30Bean.getHtemp().getTemp();


            tvNew30dayHtemp.setText(htemp_day + "温度最高");
            tvNew30dayHtempNum.setText(htemp + "°");
            String ltemp_day = weather30Bean.getLtemp().getCdate();
            String ltemp = weather30Bean.getLtemp().getTemp();
            tvNew30dayLtemp.setText(ltemp_day + "温度最低");
            tvNew30dayLtempNum.setText(ltemp + "°");
            List<TianqiWeather30Bean.WeatherDaysBean> weather_days = weather30Bean.getWeather_days();
            // The first entry of weather_days is the day shown initially, and mCTime is set to
            // match it.
            mCTime = weather_days.get(0).getNl().getDate();
            initNl(weather_days.get(0).getNl());
            initWeather(weather_days.get(0));

            initChart(weather30Bean);
            initPieChart(weather30Bean);
            warningOrcooling(weather30Bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pads the Y range by 5 degrees on each side. For example, ltemp "12" and htemp "28" give a
     * range of 7 to 33. Because the values are floats, the axis labels become "12.0°" and "28.0°".
     */
    private void initChart(TianqiWeather30Bean weather30Bean) {
        float ltemp = Float.parseFloat(weather30Bean.getLtemp().getTemp());
        float htemp = Float.parseFloat(weather30Bean.getHtemp().getTemp());
        List<TianqiWeather30Bean.WeatherDaysBean> weather_days = weather30Bean.getWeather_days();
        String[] sDate = new String[weather_days.size()];
        String[] sTemp = new String[2];
        sTemp[0] = ltemp + "°";
        sTemp[1] = htemp + "°";
        float startPointY = ltemp - 5;
        float endPointY = htemp + 5;

        List<Float> mList = new ArrayList<>();

        // Adds one x label and one point per day. A stemp that is not numeric throws
        // NumberFormatException, which initView's try block catches.
        for (int i = 0; i < weather_days.size(); i++) {
            TianqiWeather30Bean.WeatherDaysBean weatherDaysBean = weather_days.get(i);
            sDate[i] = weatherDaysBean.getCdate();
            mList.add(Float.parseFloat(weatherDaysBean.getStemp()));
        }

        // Single-element arrays serve as mutable holders for the chosen dates. Each stays null
        // when its list is missing or empty.
        final TianqiWeather30Bean.LowtempBean.DataBean.CdateBean[] minDate = {null};
        final TianqiWeather30Bean.UptempBean.DataBeanX.CdateBeanX[] maxDate = {null};
        TianqiWeather30Bean.LowtempBean lowtemp = weather30Bean.getLowtemp();
        // Picks the cooling entry with the largest temp. Ties keep the earliest entry because the
        // comparison is strict, and an entry with temp 0 or below is never picked because the
        // search starts at 0. For temps 3, 5, 5 the entry at index 1 wins.
        double maxTempZero = 0;
        if (lowtemp != null && lowtemp.getData() != null) {
            for (int i = 0; i < lowtemp.getData().size(); i++) {
                TianqiWeather30Bean.LowtempBean.DataBean dataBeanX = lowtemp.getData().get(i);
                if (maxTempZero < dataBeanX.getTemp()) {
                    maxTempZero = dataBeanX.getTemp();
                    minDate[0] = dataBeanX.getCdate();
                }
            }
        }
        // Uses the same search over the warming entries, with the same rules on ties and on values
        // of 0 or below.
        TianqiWeather30Bean.UptempBean uptemp = weather30Bean.getUptemp();
        double maxTempOne = 0;
        if (uptemp != null && uptemp.getData() != null) {
            for (int i = 0; i < uptemp.getData().size(); i++) {
                TianqiWeather30Bean.UptempBean.DataBeanX dataBeanXX = uptemp.getData().get(i);
                if (maxTempOne < dataBeanXX.getTemp()) {
                    maxTempOne = dataBeanXX.getTemp();
                    maxDate[0] = dataBeanXX.getCdate();
                }
            }
        }
        // The constructor takes the upper bound before the lower bound, and the warming date
        // before the cooling date. The chart is appended to lineChartView, so each call adds
        // another chart.
        CustomCurveChart iSelfChart = new CustomCurveChart(this, sDate, sTemp, mList, endPointY, startPointY, maxDate[0], minDate[0]);
        lineChartView.addView(iSelfChart);
    }

    /**
     * Builds two CalendarFragment pages, index 0 for the current month and index 1 for the next.
     * Both pages share the same weather30Bean and report taps back to this activity.
     */
    private void initCalenerView() {
        try {
            Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH) + 1;
            tvCalendarDate.setText(String.format("%s年 %s月", mYear, mMonth));
            final CalendarFragment cf1;
            final CalendarFragment cf2;
            List<Fragment> fragmentList = new ArrayList<>();
            cf1 = new CalendarFragment();
            cf1.initViewPageClink(this);
            cf1.setIndex(0);
            cf1.setWeather30Bean(weather30Bean);
            cf2 = new CalendarFragment();
            cf2.initViewPageClink(this);
            cf2.setIndex(1);
            cf2.setWeather30Bean(weather30Bean);
            fragmentList.add(cf1);
            fragmentList.add(cf2);
            viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList);
            viewPager.setAdapter(viewPagerFragmentAdapter);

            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Passes false to the selected page when it holds the last tapped day
                    // (choosePageNum), and true otherwise. It then updates the arrows and the
                    // month label for that page.
                    if (position == 0) {
                        if (choosePageNum == 0) {
                            cf1.setDataNotify(false);
                        } else {
                            cf1.setDataNotify(true);
                        }
                        imgCalendarLeft.setAlpha(0.4f);
                        imgCalendarRight.setAlpha(1f);
                        imgCalendarLeft.setClickable(false);
                        imgCalendarRight.setClickable(true);
                        Calendar c = Calendar.getInstance();
                        int year = c.get(Calendar.YEAR);
                        int month = c.get(Calendar.MONTH) + 1;
                        tvCalendarDate.setText(String.format("%s年 %s月", year, month));
                    } else {
                        if (choosePageNum == 1) {
                            cf2.setDataNotify(false);
                        } else {
                            cf2.setDataNotify(true);
                        }

                        imgCalendarLeft.setAlpha(1f);
                        imgCalendarRight.setAlpha(0.4f);
                        imgCalendarLeft.setClickable(true);
                        imgCalendarRight.setClickable(false);
                        Calendar c = Calendar.getInstance();
                        // Adding a month rolls December over into January, so the year in the
                        // label advances too.
                        c.add(Calendar.MONTH, 1);
                        int mYear = c.get(Calendar.YEAR);
                        int mMonth = c.get(Calendar.MONTH) + 1;
                        tvCalendarDate.setText(String.format("%s年 %s月", mYear, mMonth));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A count of 0 hides the section. Any other count shows the count text and a vertical list
     * built from the entries' data. Cooling and warming run independently, and both share the
     * item_warning_cooling row layout.
     */
    private void warningOrcooling(TianqiWeather30Bean weather30Bean) {
        int lowNum = weather30Bean.getLowtemp().getNum();
        if (lowNum == 0) {
            llCoolingTimes.setVisibility(View.GONE);
        } else {
            llCoolingTimes.setVisibility(View.VISIBLE);
            rtCoolingTimes.setText(lowNum + "次降温");
            MyLinearLayoutManager layoutManagerc = new MyLinearLayoutManager(this);
            layoutManagerc.setOrientation(LinearLayoutManager.VERTICAL);
            rvCooling.setLayoutManager(layoutManagerc);
            CoolingAdapter coolingAdapter = new CoolingAdapter(R.layout.item_warning_cooling, weather30Bean.getLowtemp().getData());
            rvCooling.setAdapter(coolingAdapter);
        }
        int uptemp = weather30Bean.getUptemp().getNum();
        if (uptemp == 0) {
            llWarmingTimes.setVisibility(View.GONE);
        } else {
            llWarmingTimes.setVisibility(View.VISIBLE);
            rtWarmingTimes.setText(uptemp + "次升温");
            MyLinearLayoutManager layoutManagerw = new MyLinearLayoutManager(this);
            layoutManagerw.setOrientation(LinearLayoutManager.VERTICAL);
            rvWarning.setLayoutManager(layoutManagerw);
            WarningAdapter warningAdapter = new WarningAdapter(R.layout.item_warning_cooling, weather30Bean.getUptemp().getData());
            rvWarning.setAdapter(warningAdapter);
        }
    }

    /**
     * Adds one pie slice per weather_fb entry. The slice is weighted by the entry's day count and
     * uses a size-48 icon from WeatherUtil. Its colour is chosen from the entry's name.
     */
    private void initPieChart(TianqiWeather30Bean weather30Bean) {
        List<YtPieView.Data> datas = new ArrayList<>();
        // ARGB values with full alpha. The switch below assigns sunny index 0, cloudy 1, overcast
        // 2, rain 3 and snow 4.
        int colors[] = {0xFF6E58FF, 0xFF00B3FD, 0xFF0FA2EF, 0xFF6BC5F4, 0xFFB3E5FF};
        List<TianqiWeather30Bean.WeatherFbBean> weather_fb = weather30Bean.getWeather_fb();
        for (TianqiWeather30Bean.WeatherFbBean weatherFbBean : weather_fb) {
            String content = weatherFbBean.getName() + " " + weatherFbBean.getNum() + "天";
            int resId = WeatherUtil.getWeatherStateImage(String.valueOf(weatherFbBean.getImg_num()), 48);
            int color;
            String name = weatherFbBean.getName();
            switch (name) {
                case "晴":
                    color = colors[0];
                    break;
                case "雨":
                    color = colors[3];
                    break;
                case "阴":
                    color = colors[2];
                    break;
                case "多云":
                    color = colors[1];
                    break;
                case "雪":
                    color = colors[4];
                    break;
                // Any unlisted weather name gets the same colour as sunny.
                default:
                    color = colors[0];
                    break;

            }
            datas.add(new YtPieView.Data(content, weatherFbBean.getNum(), color, resId));
        }
        pieView.setData(datas);
    }

    /**
     * The arrow cases set the same arrow and label state as onPageSelected. setCurrentItem also
     * fires onPageSelected when the page actually changes, so both paths end in the same state.
     */
    @OnClick({R.id.rl_horoscope_title, R.id.img_calendar_left, R.id.img_calendar_right, R.id.ll_nl_root, R.id.img_new30days_back, R.id.img_new30days_share})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.img_new30days_back:
                finish();
                break;
            case R.id.img_calendar_left:
                viewPager.setCurrentItem(0, true);
                imgCalendarLeft.setAlpha(0.4f);
                imgCalendarRight.setAlpha(1f);
                imgCalendarLeft.setClickable(false);
                imgCalendarRight.setClickable(true);
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH) + 1;
                tvCalendarDate.setText(String.format("%s年 %s月", year, month));
                break;
            case R.id.img_calendar_right:
                viewPager.setCurrentItem(1, true);
                imgCalendarLeft.setAlpha(1f);
                imgCalendarRight.setAlpha(0.4f);
                imgCalendarLeft.setClickable(true);
                imgCalendarRight.setClickable(false);
                c = Calendar.getInstance();
                c.add(Calendar.MONTH, 1);
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH) + 1;
                tvCalendarDate.setText(String.format("%s年 %s月", mYear, mMonth));
                break;
            case R.id.img_new30days_share:
                ZixunListInfo listInfo = new ZixunListInfo();
                listInfo.setTitle("30日天气预报");
                // The share dialog gets a ZixunListInfo with only its title set, and the activity
                // passed as both context and second argument.
                DialogUtils.showShareDialog(this, 10, this, listInfo, "http://share.example/weather/share.html");
                break;
            // A tap on the lunar panel opens the calendar screen. A tap on the horoscope header
            // opens the constellation screen without a bean, unlike the item taps in
            // initXingZuoYunsi.
            case R.id.ll_nl_root:
                ARouter.getInstance()
                        .build("/ui/CalendarActivity")
                        .navigation();
                break;
            case R.id.rl_horoscope_title:
                ARouter.getInstance()
                        .build("/ui/ConstellationDetailActivity")
                        .navigation();
                break;
            default:
                break;
        }
    }

    /**
     * A null dateTime leaves the panel as it is. Otherwise the yyyyMMdd date is turned into
     * month-day text and a weekday, the yi/ji word lists fill the five views each, and the lunar
     * description line is rebuilt.
     */
    private void initNl(TianqiWeather30Bean.WeatherDaysBean.NlBean dateTime) {
        if (dateTime != null) {
            try {
                String convertDate = TimeFormate.timeStringToTimeString(dateTime.getDate(), "yyyyMMdd", "MM月dd日");
                String week = TimeFormate.getWeek(TimeFormate.timeStringToTimeString(dateTime.getDate(), "yyyyMMdd", "yyyy-MM-dd"));
                tvWeek.setText(week);
                tvDate.setText(convertDate);
                TextView[] tvJis = {tvJi1, tvJi2, tvJi3, tvJi4, tvJi5};
                TextView[] tvYis = {tvYi1, tvYi2, tvYi3, tvYi4, tvYi5};

                // Splitting on a single space means "" gives one empty entry, so one view shows
                // empty text. Doubled spaces also produce empty entries.
                String[] YiStr = dateTime.getYi().split(" ");
                String[] JiStr = dateTime.getJi().split(" ");
                // At most five entries fit the five TextViews, so 7 words show 5. Only the first
                // min(n, 5) views are set here. Views past that count are hidden.
                int lenJi = JiStr.length >= 5 ? 5 : JiStr.length;
                for (int i = 0; i < lenJi; i++) {
                    tvJis[i].setVisibility(View.VISIBLE);
                    tvJis[i].setText(JiStr[i]);
                }
                for (int i = lenJi; i < tvJis.length; i++) {
                    tvJis[i].setVisibility(View.GONE);
                }
                int lenYi = YiStr.length >= 5 ? 5 : YiStr.length;
                for (int i = 0; i < lenYi; i++) {
                    tvYis[i].setVisibility(View.VISIBLE);
                    tvYis[i].setText(YiStr[i]);
                }
                for (int i = lenYi; i < tvYis.length; i++) {
                    tvYis[i].setVisibility(View.GONE);
                }
                // The calendar is set to the panel's date. Its year, month (+1) and day go to
                // getBaseInfo, and the result is round-tripped through fastjson so that the
                // "oldtime" month and day can be read by key.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(TimeFormate.stringToDate(dateTime.getDate(), "yyyyMMdd"));
                String oldLunar = dateTime.getMonth_text() + dateTime.getDay_text();
                tvOldLunar.setText(oldLunar);
                tvJieJiaRi.setText(dateTime.getJr());
                LunarCalendar lunarCalendar = new LunarCalendar();
                CalendarUtil td = new CalendarUtil(calendar);
                JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(lunarCalendar.getBaseInfo(calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) + 1, calendar
                                .get(Calendar.DAY_OF_MONTH))));
                String month = jsonObject.getJSONObject("oldtime").getString("month");
                String day = jsonObject.getJSONObject("oldtime").getString("day");
                // WEEK_OF_YEAR follows the default locale's first day of the week and minimal days
                // rules, so the week number can differ between locales.
                String week_num = "第" + calendar.get(Calendar.WEEK_OF_YEAR) + "周";
                // Joins the week number, the two CalendarUtil strings and the lunar month and day
                // from getBaseInfo into one line.
                String content = week_num + "  " + td.cyclical() + "["
                        + td.animalsYear() + "]年 " + month + "月  " + day +
                        "日";
                tvDescOldLunar.setText(content);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initWeather(TianqiWeather30Bean.WeatherDaysBean weatherBean) {
        // The size argument 210 selects the large icon variant, where the pie uses 48. The range
        // is shown as "low~high".
        int imageId = WeatherUtil.getWeatherStateImage(String.valueOf(weatherBean.getImg_num()), 210);
        imgTem.setImageResource(imageId);
        tvTempTips.setText(weatherBean.getWeather());
        tvTemp.setText(weatherBean.getLtemp() + "~" + weatherBean.getHtemp());
    }

    /**
     * 初始化星座运势
     */
    private void initXingZuoYunsi() {
        // Sends an empty parameter map. The reply is parsed as an array of XingZuoBean and shown
        // in a horizontal list whose item taps open the constellation detail screen.
        DataManager dataModel = new DataManager();
        HashMap<String, String> map = new HashMap<>();
        dataModel.getConstellationConstella(this, map, new HttpOnNextListener() {
            @Override
            public void onNext(String content, String errorMsg) {
                List<XingZuoBean> xingzuos = JSONArray.parseArray(content, XingZuoBean.class);

                MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(New30DayDetailActivity.this);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvXingzuo.setLayoutManager(layoutManager);
                // Nested scrolling is turned off only on API 22 and above, so the list does not
                // scroll on its own inside the page.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    rvXingzuo.setNestedScrollingEnabled(false);
                }
                XingZuoYunSiAdapter recommendAdapter = new XingZuoYunSiAdapter(New30DayDetailActivity.this, R.layout.item_horoscope_item, xingzuos);
                rvXingzuo.setAdapter(recommendAdapter);
                recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Relies on the adapter having stored each item's XingZuoBean as the item
                        // view's tag, then passes it on under the "xingzuobean" key.
                        XingZuoBean xingZuoBean = (XingZuoBean) view.getTag();
                        ARouter.getInstance()
                                .build("/ui/ConstellationDetailActivity")
                                .withSerializable("xingzuobean", xingZuoBean)
                                .navigation();
                    }
                });
            }

            @Override
            public void onError(ApiException e) {

            }
        });

    }

    /**
     * Runs on the main thread. Each day whose cdate equals dateStr redraws the panel, so with
     * duplicate dates the last match wins.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshZiXun(EventUtil.ShowZiXun showZiXun) {
        if (showZiXun != null) {
            String dateStr = showZiXun.dateStr;
            List<TianqiWeather30Bean.WeatherDaysBean> weather_days = weather30Bean.getWeather_days();
            for (TianqiWeather30Bean.WeatherDaysBean bean : weather_days) {
                if (TextUtils.equals(bean.getCdate(), dateStr)) {
                    TianqiWeather30Bean.WeatherDaysBean.NlBean infoBean = bean.getNl();
                    mCTime = infoBean.getDate();
                    initNl(infoBean);
                    initWeather(bean);
                }
            }
        }
    }

    /**
     * Records mPosition as choosePageNum even when no day matches s. A null s changes nothing.
     * Matching otherwise works as in refreshZiXun.
     */
    @Override
    public void changeItemData(String s, int mPosition) {
        if (s != null) {
            List<TianqiWeather30Bean.WeatherDaysBean> weather_days = weather30Bean.getWeather_days();
            choosePageNum = mPosition;
            for (TianqiWeather30Bean.WeatherDaysBean bean : weather_days) {
                if (TextUtils.equals(bean.getCdate(), s)) {
                    TianqiWeather30Bean.WeatherDaysBean.NlBean infoBean = bean.getNl();
                    mCTime = infoBean.getDate();
                    initNl(infoBean);
                    initWeather(bean);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching refreshZiXun after the
        // views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
