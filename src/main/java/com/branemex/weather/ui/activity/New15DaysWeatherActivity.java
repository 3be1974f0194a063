/*
 * Shows one day's detailed forecast for a cached city, picked from a horizontal strip of daily
 * forecasts, along with almanac, life-index, constellation and ad blocks. onCreate reads the city
 * bean and the selected day index from the intent and parses the city's stored result JSON into a
 * WeatherInformationBean. It passes the chosen day to initView, which fills the weather,
 * life-index and lunar views. Tapping another day calls back into onNew15DaysClick, which runs
 * initView again and swaps the ad. chooseIndex is the shared state tying the shown day to the ad:
 * notifyAD picks a CSJ feed ad with it and notifyBaiduAD a Baidu ad three positions lower, both
 * writing into the same rlRoot slot, so the later one to run stays on screen. A GDT express ad is
 * loaded into gdtAd whenever loadXZAd runs.
 */
package com.branemex.weather.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.soldetec.commonlibrary.util.BarUtils;
import com.branemex.weather.R;
import com.branemex.weather.constans.Constants;
import com.branemex.weather.constans.TTAdManagerHolder;
import com.branemex.weather.constans.Values;
import com.branemex.weather.entity.AqiBean;
import com.branemex.weather.entity.WeatherAnimationBean;
import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.entity.XingZuoBean;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.ui.adapter.New15DaysWeatherAdapter;
import com.branemex.weather.ui.adapter.XingZuoYunSiAdapter;
import com.branemex.weather.util.DisplayUtil;
import com.branemex.weather.util.JsonUtil;
import com.branemex.weather.util.TimeFormate;
import com.branemex.weather.util.UIUtils;
import com.branemex.weather.util.WeatherUtil;
import com.branemex.weather.widget.MyLinearLayoutManager;
import com.branemex.weather.widget.weatherView.WeatherModel;
import com.branemex.weather.widget.weatherView.WeatherView2;
import com.branemex.weather.wnl.CalendarUtil;
import com.branemex.weather.wnl.LunarCalendar;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Implements the adapter's day-tap callback so strip taps arrive here, and the GDT express-ad
 * listener so that SDK's load, render and close events come to this activity.
 */
public class New15DaysWeatherActivity extends BaseActivity implements HttpOnNextListener,
        New15DaysWeatherAdapter.OnNew15daysAdapterInterface,
        NativeExpressAD.NativeExpressADListener {

    @BindView(R.id.img_weather_img)
    ImageView imgWeatherImg;
    @BindView(R.id.ll_nl_root)
    LinearLayout llNlRoot;
    private New15DaysWeatherAdapter new15DaysWeatherAdapter;
    /**
     * Parsed form of cacheCityBean's result JSON; when the parse gives null, the day strip is
     * never set up.
     */
    private WeatherInformationBean weatherInformationBean;
    private CacheCityBean cacheCityBean;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_life_cy)
    TextView tvLifeCy;
    @BindView(R.id.tv_life_gm)
    TextView tvLifeGm;
    @BindView(R.id.tv_life_cx)
    TextView tvLifeCx;
    @BindView(R.id.tv_life_xc)
    TextView tvLifeXc;
    @BindView(R.id.tv_life_cl)
    TextView tvLifeCl;
    @BindView(R.id.tv_life_index_ls)
    TextView tvLifeIndexLs;
    @BindView(R.id.tv_life_index_ds)
    TextView tvLifeIndexDs;
    @BindView(R.id.tv_life_dy)
    TextView tvLifedy;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.tv_aqi)
    TextView tvAqi;
    @BindView(R.id.tv_wind)
    TextView tvWind;
    @BindView(R.id.tv_humidity)
    TextView tvHumidity;
    @BindView(R.id.tv_ultraviolet_ray)
    TextView tvUltravioletRay;
    @BindView(R.id.tv_air_pressure)
    TextView tvAirPressure;
    @BindView(R.id.rv_xingzuo)
    RecyclerView rvXingzuo;
    @BindView(R.id.ll_xz)
    LinearLayout ll_xz;
    @BindView(R.id.img_ziXun)
    ImageView imgZiXun;
    @BindView(R.id.img_ziXun2)
    ImageView imgZiXun2;
    @BindView(R.id.tv_ziXunTitle)
    TextView tvZiXunTitle;
    @BindView(R.id.tv_ziXunTitle2)
    TextView tvZiXunTitle2;
    @BindView(R.id.tv_ziXunContent)
    TextView tvZiXunContent;
    @BindView(R.id.tv_ziXunContent2)
    TextView tvZiXunContent2;
    @BindView(R.id.img_close_ad)
    LinearLayout imgCloseAd;
    @BindView(R.id.img_close_ad2)
    LinearLayout imgCloseAd2;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.rl_root2)
    RelativeLayout rlRoot2;
    @BindView(R.id.ll_hour_24)
    LinearLayout llHour24;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_old_lunar)
    TextView tvOldLunar;
    @BindView(R.id.tv_jie_jia_ri)
    TextView tvJieJiaRi;
    @BindView(R.id.tv_desc_old_lunar)
    TextView tvDescOldLunar;
    @BindView(R.id.tv_jx1)
    TextView tvYi1;
    @BindView(R.id.tv_jx2)
    TextView tvYi2;
    @BindView(R.id.tv_jx3)
    TextView tvYi3;
    @BindView(R.id.tv_jx4)
    TextView tvYi4;
    @BindView(R.id.tv_jx5)
    TextView tvYi5;
    @BindView(R.id.tv_jj1)
    TextView tvJi1;
    @BindView(R.id.tv_jj2)
    TextView tvJi2;
    @BindView(R.id.tv_jj3)
    TextView tvJi3;
    @BindView(R.id.tv_jj4)
    TextView tvJi4;
    @BindView(R.id.tv_jj5)
    TextView tvJi5;
    @BindView(R.id.rl_24hour_bkg)
    RelativeLayout rlBkg;
    @BindView(R.id.rl_horoscope_title)
    RelativeLayout rlTitle;
    @BindView(R.id.sunup_sundown)
    TextView tvSunriseSunset;
    @BindView(R.id.sunup)
    TextView tvSunrise;
    @BindView(R.id.sundown)
    TextView tvSunset;
    @BindView(R.id.twenty_four_weatherView)
    WeatherView2 weatherLineChart;
    @BindView(R.id.rv_15days)
    RecyclerView rv15Days;
    @BindView(R.id.tv_temp)
    TextView tvCurrentTemp;
    @BindView(R.id.tv_tiganwendu)
    TextView tvTiganWendu;
    /**
     * Index of the day on display. It starts at the intent's select_day and is refreshed from the
     * adapter on each tap; notifyAD and notifyBaiduAD both read it to choose which ad fills
     * rlRoot.
     */
    private int chooseIndex = 0;
    /**
     * Day index passed in the intent under select_day, defaulting to 0; onCreate uses it to
     * preselect, fill and scroll the strip.
     */
    private int selectDay;
    /**
     * Holder for the GDT express ad: loadGDTAD sizes it, and onADLoaded and onADClosed swap its
     * child view and visibility.
     */
    FrameLayout gdtAd;
    private TTAdNative mTTAdNative;
    private NativeExpressAD nativeExpressAD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_15days_weather);
        ButterKnife.bind(this);
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarColor(this, Color.parseColor("#00000000"));
        BarUtils.addMarginTopEqualStatusBarHeight(rlTitle);
        // The intent must carry a bundle under mbundle holding a CacheCityBean under cacheCity;
        // both are dereferenced with no null check before any view is filled.
        Bundle bundle = getIntent().getBundleExtra("mbundle");
        cacheCityBean = (CacheCityBean) bundle.getSerializable("cacheCity");
        selectDay = getIntent().getIntExtra("select_day", 0);
        // Seeding chooseIndex from selectDay makes the first ad choice match the preselected day
        // rather than day 0.
        chooseIndex = selectDay;
        //穿山甲
        TTAdManagerHolder.init(this);
        mTTAdNative = TTAdManagerHolder.getTTAdNative(this);

        // An isLocation of 0 means the city was searched, so its stored name is shown; any other
        // value shows the district name kept in preferences, or an empty string if none was saved.
        if (cacheCityBean.getIsLocation() == 0) {
            //搜索城市
            tvLocation.setText(cacheCityBean.getCityName());
        } else {
            String response = SharePrefManager.getString(Values.PREF_CITY_DISTRICT, "");
            tvLocation.setText(response);
        }
        int dayOrNight = TimeFormate.getDayOrNight();
        // The header colour depends on both the cached weather state and whether it is currently
        // day or night.
        WeatherAnimationBean weatherBackground = WeatherUtil.getWeatherBackground(cacheCityBean.getWea_state(), dayOrNight);
        rlBkg.setBackgroundColor(getResources().getColor(weatherBackground.getWeatherBackgroundColor()));

        llNlRoot.setBackgroundColor(Color.parseColor("#06FFFFFF"));
        try {
            cacheCityBean.getResultJson();
            // Everything in this try depends on this parse. An exception here or in the setup
            // below skips the strip and the constellation block, but the ad setup after the catch
            // still runs.
            weatherInformationBean = JsonUtil.parseJsonToBean(cacheCityBean.getResultJson(), WeatherInformationBean.class);
            if (weatherInformationBean != null) {

                //未来15天天气
                MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

                rv15Days.setLayoutManager(linearLayoutManager);
                new15DaysWeatherAdapter = new New15DaysWeatherAdapter(R.layout.item_new_15days_weather, weatherInformationBean.getWeather30());
                new15DaysWeatherAdapter.setOnNew15daysAdapterInterface(this);
                //init nl
                if(selectDay<weatherInformationBean.getWeather30().size()){
                    initView(weatherInformationBean.getWeather30().get(selectDay));
                    // The selected position is set before the adapter is attached, so the first
                    // bind already highlights the chosen day.
                    new15DaysWeatherAdapter.setSelectPos(selectDay);
                }

                rv15Days.setAdapter(new15DaysWeatherAdapter);
                // Scrolls the strip so that a preselected day near the end is visible on entry.
                rv15Days.scrollToPosition(selectDay);
            }
            TextView tv_rl_title = findViewById(R.id.tv_rl_title);
            LinearLayout ll_rl = findViewById(R.id.ll_rl);
            RelativeLayout rl_horoscope_title = findViewById(R.id.rl_horoscope_title);
            // An alpha byte of 06 gives a nearly transparent white tint, the same one used on the
            // lunar, 24-hour and constellation panels.
            tv_rl_title.setBackgroundColor(Color.parseColor("#06FFFFFF"));
            ll_rl.setBackgroundColor(Color.parseColor("#06FFFFFF"));
            rl_horoscope_title.setBackgroundColor(Color.parseColor("#06FFFFFF"));

            ll_xz.setVisibility(View.VISIBLE);
            rvXingzuo.setBackgroundColor(Color.parseColor("#06FFFFFF"));
            // Loads asynchronously; the constellation list fills in only when its request returns.
            initXingZuoYunsi();


        } catch (Exception e) {
            e.printStackTrace();
        }
        // The ad slot is shown from the start; its picture and text come later from whichever of
        // the two ad callbacks runs last.
        rlRoot.setVisibility(View.VISIBLE);
        rlRoot2.setVisibility(View.GONE);
        loadBaiduSSpAdHome();
        loadAd();


    }

    /**
     * Lunar-data date (yyyyMMdd, as initNl parses it) of the day on display; initView compares it
     * with the top-level date to decide whether that day is today.
     */
    private String mCTime;

    /**
     * Fills every per-day view from one Weather30Bean. One outer try wraps all steps, so a failure
     * such as a non-numeric aqi or pres stops the later fields from updating and leaves them
     * showing the previous day's values; only humidity has its own try.
     */
    private void initView(WeatherInformationBean.Weather30Bean weather30Bean) {
        try {
            mCTime = weather30Bean.getNl().getDate();
            initNl(weather30Bean);
            // Each known index name goes to its own text view and unknown names are ignored. The
            // ls view shows index_uv and the ds view index_yu, the same pairing onViewClick uses
            // when opening the detail screen.
            for (WeatherInformationBean.Weather30Bean.LifeindexBeanX lifeindexBean : weather30Bean.getLifeindex()) {
                if (TextUtils.equals(lifeindexBean.getName(), "index")) {
                    tvLifeCy.setText(lifeindexBean.getT());
                } else if (TextUtils.equals(lifeindexBean.getName(), "index_ag")) {
                    tvLifeGm.setText(lifeindexBean.getT());
                } else if (TextUtils.equals(lifeindexBean.getName(), "index_tr")) {
                    tvLifeCx.setText(lifeindexBean.getT());
                } else if (TextUtils.equals(lifeindexBean.getName(), "index_xc")) {
                    tvLifeXc.setText(lifeindexBean.getT());
                } else if (TextUtils.equals(lifeindexBean.getName(), "index_cl")) {
                    tvLifeCl.setText(lifeindexBean.getT());
                } else if (TextUtils.equals(lifeindexBean.getName(), "index_dy")) {
                    tvLifedy.setText(lifeindexBean.getT());
                } else if (TextUtils.equals(lifeindexBean.getName(), "index_uv")) {
                    tvLifeIndexLs.setText(lifeindexBean.getT());
                } else if (TextUtils.equals(lifeindexBean.getName(), "index_yu")) {
                    tvLifeIndexDs.setText(lifeindexBean.getT());
                }
            }
            String content = weather30Bean.getSunup() + "/" + weather30Bean.getSundown();
            tvSunriseSunset.setText(content);
            // Low value first, then high: a low of 18 and a high of 27 show as 18~27°.
            String temperatureContent = String.format("%s~%s°", weather30Bean.getLtemp(), weather30Bean.getHtemp());
            tvTemperature.setText(temperatureContent);
            tvWeather.setText(weather30Bean.getWeather());

            // The AQI string is parsed as an int only to look up its level name; the raw string is
            // shown before that name, e.g. "56" followed by its level.
            AqiBean aqiBean = WeatherUtil.getAqiBean(this, Integer.parseInt(weather30Bean.getAqi()));
            String aqiContent = String.format("%s %s", weather30Bean.getAqi(), aqiBean.getAqiName());
            tvAqi.setText(aqiContent);

            String windContent = String.format("%s %s", weather30Bean.getWD(), weather30Bean.getWS());
            tvWind.setText(windContent);

            try {
                // Humidity arrives as fractions: min "0.65" and max "0.8" give 65 and 80, shown as
                // 65%~80%. The int cast truncates, so 0.655 shows as 65. A parse failure here only
                // skips this one field.
                int start = (int) (Float.parseFloat(weather30Bean.getHumidity().getMin()) * 100);
                int end = (int) (Float.parseFloat(weather30Bean.getHumidity().getMax()) * 100);
                tvHumidity.setText(start + "%~" + end + "%");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Shows the UV description, then the index followed by a level suffix.
            String uv = weather30Bean.getUltraviolet().getDesc() + " " + weather30Bean.getUltraviolet().getIndex() + "级";
            tvUltravioletRay.setText(uv);

            // The pressure value is divided by 100 and truncated before the hPa label, so "101325"
            // shows as 1013 hPa.
            String pres = (int) (Float.parseFloat(weather30Bean.getPres()) / 100) + " hPa";
            tvAirPressure.setText(pres);

            int weatherStateImageId = WeatherUtil.getWeatherStateImage(String.valueOf(weather30Bean.getImg_num()), 210);
            imgWeatherImg.setImageResource(weatherStateImageId);


            // The day counts as today when its lunar date equals the top-level one. Only then are
            // the live temperature, feels-like value and 24-hour chart shown, all taken from the
            // top-level base data rather than from weather30Bean.
            if (TextUtils.equals(weatherInformationBean.getNl().getDate(), mCTime)) {
                String tempContent = getResources().getString(R.string.current_temp, weatherInformationBean.getBase().getWeather(), weatherInformationBean.getBase().getStemp());
                tvCurrentTemp.setText(tempContent);
                String tagantempContent = getResources().getString(R.string.tiganwendu, weatherInformationBean.getBase().getFeeltemp());
                tvTiganWendu.setText(tagantempContent);
                llHour24.setVisibility(View.VISIBLE);
                init24hourChartView();

            } else {
                // Other days show their daytime min/max in the current-temperature view and their
                // night min/max in the feels-like view, and the 24-hour panel is hidden.
                String dayContent = getResources().getString(R.string.day_temp, weather30Bean.getTemp().getMin(), weather30Bean.getTemp().getMax());
                String nightTempContent = getResources().getString(R.string.night_temp, weather30Bean.getTemp().getNmin(), weather30Bean.getTemp().getNmax());
                tvCurrentTemp.setText(dayContent);
                tvTiganWendu.setText(nightTempContent);
                llHour24.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each life-index row passes the same index name that initView used to fill it; the header and
     * calendar areas open other screens by route path.
     */
    @OnClick({R.id.img_new15days_back, R.id.rl_horoscope_title, R.id.ll_life_cy, R.id.ll_life_gm, R.id.ll_life_cx, R.id.ll_life_xc, R.id.ll_life_cl, R.id.ll_life_ls, R.id.ll_life_ds, R.id.ll_life_dy, R.id.ll_nl_root})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_new15days_back:
                finish();
                break;
            case R.id.rl_horoscope_title:
                ARouter.getInstance().build("/ui/ConstellationDetailActivity").navigation();
                break;
            case R.id.ll_nl_root:
                ARouter.getInstance().build("/ui/CalendarActivity").navigation();

                break;
            case R.id.ll_life_cy:
                toLifeIndexDetail("index");
                break;
            case R.id.ll_life_gm:
                toLifeIndexDetail("index_ag");
                break;
            case R.id.ll_life_cx:
                toLifeIndexDetail("index_tr");
                break;
            case R.id.ll_life_xc:
                toLifeIndexDetail("index_xc");
                break;
            case R.id.ll_life_cl:
                toLifeIndexDetail("index_cl");
                break;
            case R.id.ll_life_ls:
                toLifeIndexDetail("index_uv");
                break;
            case R.id.ll_life_ds:
                toLifeIndexDetail("index_yu");
                break;
            case R.id.ll_life_dy:
                toLifeIndexDetail("index_dy");
                break;

        }
    }

    /**
     * Looks up the top-level life index matching indexTye and opens the detail screen. The first
     * three daily entries are sent whatever day is selected, so with fewer than three entries get
     * throws, the catch swallows it and nothing opens. The first name match navigates and returns;
     * no match does nothing.
     */
    private void toLifeIndexDetail(String indexTye) {
        try {
            List<WeatherInformationBean.LifeindexBean> lifeindex = weatherInformationBean.getLifeindex();
            String today = JSON.toJSONString(weatherInformationBean.getWeather30().get(0));
            String tomorrow = JSON.toJSONString(weatherInformationBean.getWeather30().get(1));
            String after_tomorrow = JSON.toJSONString(weatherInformationBean.getWeather30().get(2));
            for (WeatherInformationBean.LifeindexBean lifeindexBean : lifeindex) {
                if (TextUtils.equals(lifeindexBean.getName(), indexTye)) {
                    ARouter.getInstance().build("/ui/LivingIndexDetailActivity")
                            .withString("indexname", lifeindexBean.getName())
                            .withString("indexT", lifeindexBean.getT())
                            .withString("today", today)
                            .withString("tomorrow", tomorrow)
                            .withString("after_tomorrow", after_tomorrow)
                            .withString("city", cacheCityBean.getCityName())
                            .navigation();
                    return;

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(ApiException e) {

    }

    @Override
    public void onNext(String resulte, String method) {

    }

    /**
     * A null day is skipped; every step runs in one try, so a failure part way leaves the later
     * views as they were.
     */
    private void initNl(WeatherInformationBean.Weather30Bean weather30Bean) {
        if (weather30Bean != null) {
            try {
                WeatherInformationBean.Weather30Bean.NlBeanX nlBean = weather30Bean.getNl();
                // Reformats the yyyyMMdd date into month and day form for the date view.
                String date = TimeFormate.timeStringToTimeString(nlBean.getDate(), "yyyyMMdd", "MM月dd日");
                String week = weather30Bean.getWeek();
                tvWeek.setText(week);
                tvDate.setText(date);
                TextView[]yiTextView = new TextView[]{tvYi1, tvYi2, tvYi3, tvYi4, tvYi5};
                TextView[]jiTextView = new TextView[]{tvJi1, tvJi2, tvJi3, tvJi4, tvJi5};
                // The good and bad activity lists are space-separated; at most five words show,
                // each in its own view. For example, three words fill views 0 to 2 and hide views
                // 3 and 4. Hiding the rest matters because the views are reused when another day
                // is tapped. An empty string splits into one empty word, so one blank view stays
                // visible.
                String[] yi = nlBean.getYi().split(" ");
                String[] ji = nlBean.getJi().split(" ");
                int maxJi = (ji.length >= 5 ? 5 : ji.length);
                for (int i = 0; i < maxJi; i++) {
                    jiTextView[i].setVisibility(View.VISIBLE);
                    jiTextView[i].setText(ji[i]);
                }
                for (int i = maxJi; i < jiTextView.length; i++) {
                    jiTextView[i].setVisibility(View.GONE);
                }

                int maxYi = (yi.length >= 5 ? 5 : yi.length);
                for (int i = 0; i < maxYi; i++) {
                    yiTextView[i].setVisibility(View.VISIBLE);
                    yiTextView[i].setText(yi[i]);
                }
                for (int i = maxYi; i < yiTextView.length; i++) {
                    yiTextView[i].setVisibility(View.GONE);
                }

                // A Calendar built from the same yyyyMMdd date drives the week number, the
                // cyclical year and the lunar lookup below.
                Calendar e = Calendar.getInstance();
                Date date1 = TimeFormate.stringToDate(nlBean.getDate(), "yyyyMMdd");
                e.setTime(date1);
                String lunar =nlBean.getMonth_text()
                        + nlBean.getDay_text();
                tvOldLunar.setText(lunar);
                tvJieJiaRi.setText(nlBean.getJr());
                LunarCalendar lunarCalendar = new LunarCalendar();

                CalendarUtil calendarUtil = new CalendarUtil(e);
                // One is added because Calendar.MONTH counts from zero. The base-info object is
                // sent through fastjson and parsed back, so its oldtime month and day can be read
                // by key.
                JSONObject baseInfo = JSON.parseObject(JSON.toJSONString(lunarCalendar.getBaseInfo(e.get(Calendar.YEAR), e.get(Calendar.MONTH) + 1, e.get(Calendar.DAY_OF_MONTH))));
                String month = baseInfo.getJSONObject("oldtime").getString("month");
                String day = baseInfo.getJSONObject("oldtime").getString("day");
                // WEEK_OF_YEAR follows the default locale's week rules, because the Calendar comes
                // from getInstance with no locale.
                String weekOfYear = "第" + e.get(Calendar.WEEK_OF_YEAR) + "周";
                String descOldLunar = weekOfYear + "  " + calendarUtil.cyclical() + "[" + calendarUtil.animalsYear() + "]年 " + month + "月 " + " " + day + "日";
                tvDescOldLunar.setText(descOldLunar);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * initView runs first, then the adapter's selected position is read back, so the adapter must
     * already have updated it when it calls here. A position above 12 also starts a new Baidu
     * request. Positions below 3 use the CSJ list and the rest the Baidu list: tapping position 1
     * shows ads.get(1), while tapping 14 re-renders from the old Baidu list at once and again when
     * the new request loads.
     */
    @Override
    public void onNew15DaysClick(WeatherInformationBean.Weather30Bean weather30Bean) {
        initView(weather30Bean);
        chooseIndex = new15DaysWeatherAdapter.getSelectPos();
        if (new15DaysWeatherAdapter.getSelectPos() > 12) {
            loadBaiduSSpAdHome();
        }
        if (new15DaysWeatherAdapter.getSelectPos() < 3) {
            notifyAD();
        } else {
            notifyBaiduAD();
        }
        // A new GDT express ad is requested on every tap.
        loadXZAd();
    }


    /**
     * Sunrise and sunset here come from the top-level base data, not from the selected day. The
     * chart's line settings are applied before setList, and invalidate forces a redraw with the
     * new models.
     */
    private void init24hourChartView() {
        RelativeLayout rl_24hour_top = findViewById(R.id.rl_24hour_top);
        LinearLayout ll_hour_24 = findViewById(R.id.ll_hour_24);
        ll_hour_24.setVisibility(View.VISIBLE);
        rl_24hour_top.setBackgroundColor(Color.parseColor("#06FFFFFF"));
        ll_hour_24.setBackgroundColor(Color.parseColor("#06FFFFFF"));
        WeatherInformationBean.BaseBean base = weatherInformationBean.getBase();
        tvSunrise.setText(base.getSunup());
        tvSunset.setText(base.getSundown());
        weatherLineChart.setLineType(2);
        weatherLineChart.setLineWidth(2);
        weatherLineChart.setDayLineColor(Color.parseColor("#2FDC94"));
        weatherLineChart.setList(generateData(), false);
        weatherLineChart.invalidate();
    }

    /**
     * Builds one chart model per hourly entry. Some fields are reused: the week slot holds the
     * hour, the night-weather slot holds the AQI level name, and the day and night pictures are
     * two variants of the same img_num. A parse failure ends the loop and returns the models built
     * so far.
     */
    private List<WeatherModel> generateData() {
        List<WeatherModel> models = new ArrayList<>();
        try {
            List<WeatherInformationBean.Hour24Bean> hour24Beans = weatherInformationBean.getHour24();
            for (WeatherInformationBean.Hour24Bean hour24Bean : hour24Beans) {
                WeatherModel weatherModel = new WeatherModel();
                weatherModel.setDate("" + hour24Bean.getDatetime());
                weatherModel.setDayWeather("" + hour24Bean.getWeather());
                weatherModel.setWeek("" + hour24Bean.getHour());
                weatherModel.setDayTemp(Integer.parseInt(hour24Bean.getStemp()));
                AqiBean aqiBean = WeatherUtil.getAqiBean(this, Integer.parseInt(hour24Bean.getAqi()));
                weatherModel.setNightWeather("" + aqiBean.getAqiName());
                weatherModel.setWindLevel("" + hour24Bean.getWS());
                weatherModel.setAqiBean(aqiBean);
                weatherModel.setDayPic(WeatherUtil.getWeatherStateImage(hour24Bean.getImg_num(), 48));
                weatherModel.setNightPic(WeatherUtil.getWeatherStateImage(hour24Bean.getImg_num(), true, 48));
                weatherModel.setWindOrientation(hour24Bean.getWD());
                models.add(weatherModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return models;
    }

    private void initXingZuoYunsi() {

        DataManager dataManager = new DataManager();
        // The request passes its own listener, so its results come here rather than to the
        // activity's empty onNext.
        dataManager.getConstellationConstella(this, new HashMap<String, String>(), new HttpOnNextListener() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onNext(String resulte, String method) {
                //星座运势
                List<XingZuoBean> xingZuoBeanList = JSONArray.parseArray(resulte, XingZuoBean.class);
                MyLinearLayoutManager manager = new MyLinearLayoutManager(New15DaysWeatherActivity.this);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvXingzuo.setLayoutManager(manager);
                // Nested scrolling is turned off only on API 22 and above; older devices keep the
                // default.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    rvXingzuo.setNestedScrollingEnabled(false);
                }
                XingZuoYunSiAdapter xingZuoYunSiAdapter = new XingZuoYunSiAdapter(New15DaysWeatherActivity.this, R.layout.item_horoscope_item, xingZuoBeanList);
                rvXingzuo.setAdapter(xingZuoYunSiAdapter);

                xingZuoYunSiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The bean is read from the clicked view's tag, not from position, so the
                        // adapter must store each bean as its item view's tag.
                        XingZuoBean xingZuoBean = (XingZuoBean) view.getTag();
                        ARouter.getInstance().build("/ui/ConstellationDetailActivity")
                                .withSerializable("xingzuobean", xingZuoBean)
                                .navigation();
                    }
                });
            }
        });

    }

    /**
     * Latest CSJ feed ads, replaced on each non-empty load; empty until the first load succeeds.
     */
    private List<TTFeedAd> ads = new ArrayList<>();

    //广告
    private void loadAd() {
        // Requests three CSJ feed ads with a 110x80 image size; a non-empty result replaces ads
        // and is rendered at once through notifyAD.
        Log.d("loadCSJAdMiddle", "loadCSJAdMiddle");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Values.CSJ_AD_PIC_TEXT_DEFAULT)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(110, 80)
                .setAdCount(3)
                .build();
        //请求信息流广告，加载到广告后自定义渲染
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("loadCSJAdMiddle", "message=====" + message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> tt) {
                Log.d("loadCSJAdMiddle", "TTFeedAd=====" + tt.size());
                // An empty or null result returns early and keeps the previous list.
                if (null == tt || tt.isEmpty()) {
                    return;
                }

                ads = tt;
                notifyAD();
            }
        });
    }

    //更新广告
    private void notifyAD() {
        // Nothing is shown when no CSJ ads have loaded or chooseIndex is past the end of the list.
        // The first image of the chosen ad fills the shared slot, with a placeholder drawable on
        // error.
        try {
            if(UIUtils.isEmpty(ads)){
                return;
            }
            if(chooseIndex>=ads.size()){
                return;
            }
            Glide.with(this).load(ads.get(chooseIndex).getImageList().get(0).getImageUrl())
                    .error(R.drawable.home_img_picture).into(imgZiXun);
            tvZiXunTitle.setText(ads.get(chooseIndex).getTitle() + "");
            tvZiXunContent.setText(ads.get(chooseIndex).getDescription() + "");

            // rlRoot is registered as both the ad container and its only clickable view; the
            // creative-click list is empty.
            List<View> list = new ArrayList<>();
            list.add(rlRoot);
            ArrayList<View> clickViewList = new ArrayList<View>();
            ads.get(chooseIndex).registerViewForInteraction(rlRoot, list, clickViewList, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {

                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {

                }

                @Override
                public void onAdShow(TTNativeAd ad) {

                }
            });
            // Closing hides the slot. Nothing after onCreate makes it visible again, so later ad
            // updates change its content while it stays hidden.
            imgCloseAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rlRoot.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Latest Baidu native ads, replaced on each non-empty load.
     */
    private List<NativeResponse> baiduAds=new ArrayList<>();
    //百度广告
    private void loadBaiduSSpAdHome() {
        // On a non-empty load, the list is replaced, rendered through notifyBaiduAD, and a GDT
        // express ad is requested too; a failure only logs the error code.
        BaiduNative baidu = new BaiduNative(this, Values.BAIDU_AD_PIC_TEXT_DEFAULT,
                new BaiduNative.BaiduNativeNetworkListener() {

                    @Override
                    public void onNativeFail(NativeErrorCode errorCode) {
                        Log.w("ad_debug", "onNativeFail reason:" + errorCode.name());
                    }

                    @Override
                    public void onNativeLoad(List<NativeResponse> responses) {
                        if (responses!=null&& responses.size()>0) {
                            baiduAds = responses;
                            notifyBaiduAD();
                            loadXZAd();
                        }

                    }
                });
        RequestParameters requestParameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(1)
                .build();
        baidu.makeRequest(requestParameters);//配置类请求广告
    }



    /**
     * Maps the day position to a Baidu ad three slots lower, e.g. day 5 shows baiduAds.get(2). If
     * that offset is negative (days 0 to 2) or past the list end, a random ad is picked; with two
     * ads, day 5 gives p = 2, which is out of range, so 0 or 1 is used.
     */
    private void notifyBaiduAD() {
        try {
            if(UIUtils.isEmpty(baiduAds)){
                return;
            }
            int p=chooseIndex-3;
            if(p>=baiduAds.size()||p<0){
                Random random=new Random();
                 p=random.nextInt(baiduAds.size());
            }
            final NativeResponse unifiedNativeAd = baiduAds.get(p);
            Glide.with(this).load(unifiedNativeAd.getImageUrl())
                    .error(R.drawable.home_img_picture).into(imgZiXun);
            tvZiXunTitle.setText(unifiedNativeAd.getTitle() + "");
            tvZiXunContent.setText(unifiedNativeAd.getDesc() + "");
            // An impression is recorded on each call, including repeat taps on the same day and
            // while the slot is hidden.
            unifiedNativeAd.recordImpression(rlRoot);
            // A tap on the slot is handed to the SDK for the ad's click handling.
            rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    unifiedNativeAd.handleClick(rlRoot);
                }
            });

            imgCloseAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rlRoot.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Entry point for the express ad; it is called after each Baidu load and each day tap.
     */
    private void loadXZAd() {

        loadGDTAD();

    }
    /**
     * Sizes the holder to the screen width minus 20dp, with height at 56% of that width. On a
     * 1080px screen at density 3, 1080 − 60 gives 1020 wide and 1020 × 56 / 100 = 571 high in
     * integer maths. Each call builds a new NativeExpressAD and asks for one ad.
     */
    public void loadGDTAD() {
        int adWidth = DisplayUtil.getScreenWidth(this) - DisplayUtil.dp2px(this, 20);
        gdtAd.getLayoutParams().width = adWidth;
        gdtAd.getLayoutParams().height = adWidth * 56 / 100;
        nativeExpressAD = new NativeExpressAD(this, getMyADSize(), "YOUR_GDT_APP_ID", Constants.AD_GDT_DT, this);
        nativeExpressAD.loadAD(1);
    }

    private ADSize getMyADSize() {
        return new ADSize(-2, -2);
    }


    //广点通广告回调
    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // An empty list hides the holder instead of keeping an old ad.
        if (UIUtils.isEmpty(list) || list.size() <= 0) {
            gdtAd.setVisibility(View.GONE);
            return;
        }
        Log.d("NativeExpressADView", "" + list.size());
        if (gdtAd.getVisibility() != View.VISIBLE) {
            gdtAd.setVisibility(View.VISIBLE);
        }
        // Old children are removed so only the newest ad is shown; render is called after the view
        // is attached.
        if (gdtAd.getChildCount() > 0) {
            gdtAd.removeAllViews();
        }
        gdtAd.addView(list.get(0));
        list.get(0).render();
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        Log.d("NativeExpressADView", "onRenderFail");
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        Log.d("NativeExpressADView", "onRenderSuccess");
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        Log.d("NativeExpressADView", "onADExposure");
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        Log.d("NativeExpressADView", "onADClicked");
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        // The holder is cleared and hidden only when it holds an ad view.
        if (gdtAd != null) {
            if (gdtAd.getChildCount() > 0) {
                gdtAd.removeAllViews();
                gdtAd.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        Log.d("NativeExpressADView", "onADLeftApplication");
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
        Log.d("NativeExpressADView", "onADOpenOverlay");
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
        Log.d("NativeExpressADView", "onADCloseOverlay");
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.d("NativeExpressADView", "onNoAD");
    }


}
