/*
 * Shows one city's weather page inside a HomeFragment2 pager: current conditions, hourly and
 * 15-day charts with list views, lunar calendar, alerts, a rotating news line, life indexes,
 * gold-coin tasks and several native ad slots. onLazyBindView picks the city, prepares the views
 * and calls initData, which either renders cached JSON at once or asks WeatherPresenter; its
 * results return through showWeatherInformation and the other WeatherContract.WeatherView
 * callbacks. showWeatherInformation stores the weather bean and city in fields that every init
 * method and click listener reads later. One Handler drives chart redraws and the timed rotation
 * of the top ad and news line, and EventBus events trigger refreshes and coin redraws.
 */
package com.branemex.weather.ui.weather.weatherfragment;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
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
import com.soldetec.commonlibrary.base.BaseFragment;
import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.igexin.push.util.EncryptUtils;
import com.branemex.weather.R;
import com.branemex.weather.constans.TTAdManagerHolder;
import com.branemex.weather.constans.Values;
import com.branemex.weather.entity.AqiBean;
import com.branemex.weather.entity.LoginInfo;
import com.branemex.weather.entity.MainZixunReadBean;
import com.branemex.weather.entity.NewMainAdvert;
import com.branemex.weather.entity.TyphoonBean;
import com.branemex.weather.entity.WarningBean;
import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.entity.ZixunListInfo;
import com.branemex.weather.entity.greendaoentity.AllCityBean;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.manager.DefaultSharePrefManager;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.manager.PageSwitcher;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.ui.WeatherFifteenDayAdapter;
import com.branemex.weather.ui.activity.IntegralActivity;
import com.branemex.weather.ui.activity.New15DaysWeatherActivity;
import com.branemex.weather.ui.activity.New30DayDetailActivity;
import com.branemex.weather.ui.activity.RealTimeWeatherActivity;
import com.branemex.weather.ui.adapter.HomeLifeGridAdapter;
import com.branemex.weather.ui.adapter.WeatherHourAdapter;
import com.branemex.weather.ui.citymanagement.addcity.AddCityActivity;
import com.branemex.weather.ui.dialog.GetGoldDialog;
import com.branemex.weather.ui.fragment.map.MapNewActivity;
import com.branemex.weather.ui.main.home.HomeFragment2;
import com.branemex.weather.ui.weather.weatherfragment.mvp.WeatherContract;
import com.branemex.weather.ui.weather.weatherfragment.mvp.WeatherPresenter;
import com.branemex.weather.util.ACacheUtil;
import com.branemex.weather.util.DisplayUtil;
import com.branemex.weather.util.JsonUtil;
import com.branemex.weather.util.NetUtil;
import com.branemex.weather.util.NotificationChannels;
import com.branemex.weather.util.TimeFormate;
import com.branemex.weather.util.ToastUtil;
import com.branemex.weather.util.UIUtils;
import com.branemex.weather.util.UserOperateManage;
import com.branemex.weather.util.WeatherUtil;
import com.branemex.weather.widget.CustomCoinView;
import com.branemex.weather.widget.GuideView;
import com.branemex.weather.widget.MyGridView;
import com.branemex.weather.widget.weatherView.WeatherItemView;
import com.branemex.weather.widget.weatherView.WeatherModel;
import com.branemex.weather.widget.weatherView.WeatherView2;
import com.branemex.weather.widget.weatherView.WeatherView3;
import com.branemex.weather.wnl.CalendarUtil;
import com.branemex.weather.wnl.HttpCallback;
import com.branemex.weather.wnl.LunarCalendar;
import com.branemex.weather.wnl.RequestNIManage;
import com.orhanobut.logger.Logger;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * Acts as the presenter's view, as the listener for express ads shown in container, and as
 * HomeFragment2's scroll listener, whose slChange reloads ads that scrolled out of sight. Most
 * view fields are read without null checks, so the init methods must only run after onLazyBindView
 * has set things up; setUserVisibleHint is the one place that checks views for null first.
 */
public class WeatherNewFragment extends BaseFragment implements WeatherContract.WeatherView, NativeExpressAD.NativeExpressADListener, HomeFragment2.HomeScrollChange {
    /**
     * Bundle key under which newInstance stores the city and onLazyBindView reads it back.
     */
    private static final String ARGUMENT = "WeatherFragment";
    LinearLayout llTopAd;
    TextView tvAdTop;
    CustomCoinView customCoinView;
    RelativeLayout rl_custom;
    /**
     * Ads from the last fetchAd load; the top bar shows the one at baisuSSpAdIndex, and each
     * CHANGE_BAIDUSSP message advances that index with wrap-around.
     */
    private List<NativeResponse> baiduSSpAds;
    private int baisuSSpAdIndex = 0;
    private int _index2 = 0;

    /**
     * Mirrors the "yy_zdbb" preference; the ll_radio branch of onViewClick flips it and the
     * preference together.
     */
    private boolean isPlayer = false;
    /**
     * Set by initData through UIUtils.checkWorldCity and again by showWeatherInformation; when
     * true, air-quality, lunar and 30-day rows are hidden and most detail-page clicks do nothing.
     */
    private boolean isWorld = false;

    /**
     * Both fields are read by click listeners at click time rather than captured, so a listener
     * set for an earlier render still opens pages for the latest city and data.
     */
    private CacheCityBean cacheCityBean;
    private WeatherInformationBean weatherInformationBean;

    private TTAdNative mTTAdNative;

    /**
     * Handler message codes for the timed ad and news rotations; the codes 1 and 2 used as
     * literals for chart redraws must stay different from these.
     */
    private final int CHANGE_BAIDUSSP = 3;
    private final int CHANGE_ZIXUN = 4;

    FrameLayout container;

    private WeatherHourAdapter weatherHourAdapter;
    private WeatherFifteenDayAdapter weatherFifteenDayAdapter;

    private DataManager dataManager;
    private WeatherContract.Presenter presenter;

    /**
     * Defaults until onLazyBindView reads the real screen width and height; initWeatherHeight uses
     * their ratio and do15DayLineChart uses the width for its scroll offset.
     */
    private int p_width = 1080;
    private int p_height = 1920;

    private GuideView guideView;

    /**
     * Index of the next news item changeZiXun will show; it wraps to 0 at the list end.
     */
    private int index_change_zixun = 0;
    /**
     * Kept so onADLoaded can destroy the previous express ad view before showing a new one.
     */
    private NativeExpressADView nativeExpressADView;
    private String adType;
    private List<ZixunListInfo> zixunListInfoList;
    /**
     * Stored by showTyphoon and read when adLeft1 is clicked, so the click always opens the latest
     * typhoon page.
     */
    private String typhoonUrl;
    private List<NewMainAdvert> advertList;

    RelativeLayout adLeft1;
    ImageView adLeft2;
    ImageView adRight2;
    MyGridView gd_life;
    LinearLayout imgCloseAd;
    LinearLayout imgCloseAd2;
    RelativeLayout imgCloseAd3;
    ImageView imgSearch;
    ImageView imgWarning;
    ImageView imgZiXun;
    ImageView imgZiXun2;
    ImageView imgZiXun3;
    RelativeLayout itemRl;
    TextView item_top_aqi;
    ImageView iv_weather_info_go_right;
    LinearLayout llMainRoot;
    LinearLayout llTFYuJing;
    LinearLayout llTopFag;
    LinearLayout llWeatherChange;
    LinearLayout llWindHumidity;
    LinearLayout ll_air_zl;
    LinearLayout ll_now_weather;
    LinearLayout ll_today_view_item;
    NestedScrollView nestedScrollView;
    RelativeLayout rlRoot;
    RelativeLayout rlRoot2;
    LinearLayout rlRoot3;
    RoundTextView rtAqiBkg;
    RoundTextView rtTFYuJing;
    LinearLayout tv30DayLookMore;
    TextView tvDate;
    TextView tvDescOldLunar;
    TextView tvJi1, tvJi2, tvJi3, tvJi4, tvJi5, tvJi6;
    TextView tvJieJiaRi;
    TextView tvLifeIndexAd;
    TextView tvOldLunar;
    TextView tvSendibleTempreature;
    TextView tvSunrise;
    TextView tvSunset;
    TextView tvTemperature;
    TextView tvTemperatureHumidity;
    TextView tvTemperatureTips;
    TextView tvTemperatureWind;
    TextView tvTwoHourHaveRain;
    TextView tvWarning;
    TextView tvWeek;
    TextView tvYUjing;
    TextView tvYi1, tvYi2, tvYi3, tvYi4, tvYi5, tvYi6;
    TextView tvZiXunContent, tvZiXunContent2, tvZiXunContent3;
    TextView tvZiXunTitle, tvZiXunTitle2, tvZiXunTitle3;
    RelativeLayout tv_ditu;
    WeatherView3 weather15dayLineChart;
    WeatherView2 weatherLineChart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. A pager page that is removed and added again
        // comes back through onCreate, while onBindView runs only once per instance.
        EventBus.getDefault().register(this);
    }

    /**
     * Creates the presenter only once, so repeated binding keeps the same presenter, while
     * dataManager is replaced on each call.
     */
    @Override
    public void onBindView() {
        // Views are bound here. The @Subscribe methods below all run on the main thread, so they
        // can touch views directly.
        ButterKnife.bind(this, mRootView);
        dataManager = new DataManager();
        if (presenter == null) {
            presenter = new WeatherPresenter(this);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_new_weather;
    }


    /**
     * Loads native ads for the top bar. On success the list replaces baiduSSpAds, setTopAds shows
     * the ad at the current index and starts the 8-second rotation, and the last ad's title fills
     * tvLifeIndexAd with its own click handling. A failure is only logged, so the bar keeps its
     * previous content. initData clears any pending rotation message and resets the index to 0
     * before calling this, so a fresh list never inherits an index past its end.
     */
    public void fetchAd(Activity activity) {
        BaiduNative baidu = new BaiduNative(activity, Values.BAIDU_AD_ZIXUN_DEFAULT,
                new BaiduNative.BaiduNativeNetworkListener() {
                    @Override
                    public void onNativeFail(NativeErrorCode arg0) {
                        Log.w("husong", "onNativeFail reason:" + arg0.name());
                    }

                    @Override
                    public void onNativeLoad(List<NativeResponse> arg0) {
                        baiduSSpAds = arg0;
                        if (baiduSSpAds != null && baiduSSpAds.size() > 0) {
                            setTopAds();
                            // Takes the last ad for the life-index text; when only one ad arrives,
                            // the top bar and this slot show the same ad.
                            final NativeResponse nativeResponse = baiduSSpAds.get(baiduSSpAds.size() - 1);
                            tvLifeIndexAd.setText(nativeResponse.getTitle());
                            nativeResponse.recordImpression(llTopAd);
                            tvLifeIndexAd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    nativeResponse.handleClick(tvLifeIndexAd);
                                }
                            });
                        }
                    }
                });
        baidu.makeRequest(new RequestParameters.Builder()
                .downloadAppConfirmPolicy(1)
                .build());
    }

    /**
     * Shows the ad at baisuSSpAdIndex in the top bar and always schedules message 3, which is
     * CHANGE_BAIDUSSP, eight seconds later, even when showing the ad throws. The Handler's
     * CHANGE_BAIDUSSP case advances the index and calls back here, so the rotation runs as a loop
     * until removeMessages stops it in initData, onDestroy or the Handler's catch.
     */
    private void setTopAds() {
        try {
            llTopAd.setVisibility(View.VISIBLE);
            tvAdTop.setVisibility(View.VISIBLE);
            final NativeResponse nativeResponse = baiduSSpAds.get(baisuSSpAdIndex);
            String title = nativeResponse.getTitle();
            // A title of 15 characters or fewer is kept whole with "..." appended; a longer one
            // keeps only its first 11 characters. Example: a 10-character title shows as 10
            // characters plus "...", a 20-character title as its first 11 plus "...". A null title
            // throws and is caught below.
            if (title.length() <= 15) {
                title = title + "...";
            } else {
                title = title.substring(0, 11) + "...";
            }
            tvAdTop.setText(title);
            nativeResponse.recordImpression(llTopAd);
            llTopAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    nativeResponse.handleClick(llTopAd);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        mHandler.sendEmptyMessageDelayed(3, 8000);
    }


    private void initTopView() {
        // A "hw_state" value other than "1" (or missing but defaulted) hides the voice control and
        // also turns the auto-broadcast preference off, so broadcastWeather is not triggered later
        // by a stale setting.
        String hw_state = SharePrefManager.getString("hw_state", "1");
        if (UIUtils.isEmpty(hw_state) || !hw_state.equals("1")) {
            ll_radio.setVisibility(View.GONE);
            SharePrefManager.putBoolean("yy_zdbb", false);
        } else {
            ll_radio.setVisibility(View.VISIBLE);
        }
        try {
            // Returning here also skips the layout Runnable at the end, so the height, coin and
            // width work and clearing isFirst only happen once weather data exists.
            if (weatherInformationBean == null) return;

            if (weatherInformationBean.getBase() != null) {

                WeatherInformationBean.BaseBean baseBean = weatherInformationBean.getBase();
                tvTemperature.setText(baseBean.getStemp() + "°");
                tvTemperatureTips.setText(baseBean.getWeather());

                // Tip priority: the server's hourly description; otherwise today's and tomorrow's
                // weather from weather30 index 1; otherwise today's weather alone. With a single
                // weather30 entry, get(1) throws, and the catch below skips every later step in
                // this try.
                if (!UIUtils.isEmpty(weatherInformationBean.getHourly_description())) {
                    tv_home_today_tips.setText("" + weatherInformationBean.getHourly_description());
                } else {
                    if (!UIUtils.isEmpty(weatherInformationBean.getWeather30()) && !UIUtils.isEmpty(weatherInformationBean.getWeather30().get(1))) {
                        tv_home_today_tips.setText("今天白天" + baseBean.getWeather() + ",明天白天" + weatherInformationBean.getWeather30().get(1).getWeather());
                    } else {
                        tv_home_today_tips.setText("白天" + baseBean.getWeather());
                    }
                }
                // The AQI text is trimmed and parsed; an empty or non-numeric value throws
                // NumberFormatException, which also leaves the air-quality, humidity, wind, search
                // and rain-forecast parts below unset for this render.
                int aqi = Integer.parseInt(baseBean.getAqi().trim());
                AqiBean aqiBean = WeatherUtil.getAqiBean(mActivity, aqi);
                item_top_aqi.setText(aqiBean.getAqiName() + " " + aqi);
                rtAqiBkg.getDelegate().setBackgroundColor(aqiBean.getAqiColor());
                ll_air_zl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(mActivity, "weather_airQuality.click");
                        // The city id and wea_state come from cacheCityBean at click time, not
                        // from this render's bean.
                        ARouter.getInstance()
                                .build("/air/aqi")
                                .withString("cityId", "" + cacheCityBean.getCityId())
                                .withString("weatherState", cacheCityBean.getWea_state())
                                .navigation();
                    }
                });

                String hum = mActivity.getResources().getString(R.string.humidity_str, baseBean.getSD());
                tvTemperatureHumidity.setText(hum);
                tvTemperatureWind.setText(baseBean.getWD() + " " + baseBean.getWS());

                imgSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(mActivity, AddCityActivity.class);
                        mActivity.startActivity(intent);
                    }
                });

                // Any nonzero value in the two-hour precipitation list means rain. Example: [0, 0,
                // 0.3] stops at the third value and shows "两小时内有雨"; an empty list shows "两小时内无雨";
                // a null list throws into the catch below.
                List<Double> precipitation_2h = weatherInformationBean.getPrecipitation_2h();
                boolean isReain = false;

                for (int i = 0; i < precipitation_2h.size(); i++) {
                    if (!(precipitation_2h.get(i).doubleValue() == 0)) {
                        isReain = true;
                        break;
                    }
                }
                tvTwoHourHaveRain.setText(isReain ? "两小时内有雨" : "两小时内无雨");
                llWindHumidity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                llWeatherChange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(mActivity, "weather_rainForecast.click");
                        // Same guards as goToRealTimeWeatherActivity: a city must be set, the bean
                        // must carry city info, and coordinates of exactly 0,0 are treated as
                        // missing, so no page opens.
                        if (cacheCityBean == null) return;
                        if (UIUtils.isEmpty(weatherInformationBean.getCity())) return;
                        double lat = Double.parseDouble(weatherInformationBean.getCity().getLat());
                        double lng = Double.parseDouble(weatherInformationBean.getCity().getLng());
                        if (lat == 0 && lng == 0) {
                            return;
                        }
                        Intent intent = new Intent();
                        intent.setClass(mActivity, RealTimeWeatherActivity.class);
                        Bundle mbundle = new Bundle();
                        mbundle.putSerializable("cacheCity", cacheCityBean);
                        intent.putExtra("mbundle", mbundle);
                        mActivity.startActivity(intent);
                    }
                });

            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posted so it runs after ll_today_view_item and its siblings have been laid out, because
        // every step reads measured sizes. The order matters: the header height is set first,
        // coins then use rl_custom's size, isFirst is cleared only after this first full render,
        // and the four weather texts are equalized last.
        ll_today_view_item.post(new Runnable() {
            @Override
            public void run() {
                try {

                    initWeatherHeight();
                    initCustomCoinView();
                    isFirst = false;
                    customWeatherUI();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Positions of up to three coins placed in the current pass; each new coin is compared with
     * the previous one to keep them apart.
     */
    private int[] randxx = new int[]{0, 0, 0};
    private int[] randyy = new int[]{0, 0, 0};

    /**
     * Redraws the floating gold coins from the "GoldCoinKey" preference, whose entries are
     * separated by "=" and each hold a task JSON that is handed to the coin view unchanged.
     * Logged-out users get only the first entry and no one gets more than three. Positions are
     * random inside rl_custom's measured width and height; Random.nextInt needs a positive bound,
     * so this relies on rl_custom already being laid out.
     */
    private void initCustomCoinView() {
        customCoinView.removeAllView();

        String gsson = DefaultSharePrefManager.getString("GoldCoinKey", "");
        if (!UIUtils.isEmpty(gsson)) {
            // String.split drops trailing empty strings, so "A=B=" gives two entries, A and B, not
            // three.
            String[] gss = gsson.split("=");
            if (!UIUtils.isEmpty(gss) && gss.length > 0) {
                int sw = rl_custom.getWidth();
                int sh = rl_custom.getHeight();
                int isfor = gss.length;
                if (!UserOperateManage.isLogin() && gss.length > 1) {
                    isfor = 1;
                }
                for (int i = 0; i < isfor; i++) {
                    if (!UIUtils.isEmpty(gss[i]) && i < 3) {
                        Random random1 = new Random();
                        int x = random1.nextInt(sw);
                        int y = random1.nextInt(sh);

                        randxx[i] = x;
                        randyy[i] = y;
                        // Each coin after the first is redrawn until its x is at least 100 px from
                        // the previous coin's x; its y is kept 180 px apart only when it falls
                        // above sh minus 180. Example: previous x 300, new x 350, difference 50,
                        // so x is drawn again.
                        if (i > 0) {
                            while (Math.abs(randxx[i] - randxx[i - 1]) < 100) {
                                x = random1.nextInt(sw);
                                randxx[i] = x;
                            }
                            if (y < sh - 180) {
                                while (Math.abs(randyy[i] - randyy[i - 1]) < 180) {
                                    y = random1.nextInt(sh);
                                    randyy[i] = y;
                                }
                            }
                        }
                        Log.d("infow", "=" + sw + "=" + sh + "=" + mActivity.getWindowManager().getDefaultDisplay().getWidth() + "=" + UIUtil.dip2px(mActivity, 100));
                        customCoinView.randomCustomCoinView(gss[i], sw, sh, x, y);
                    }
                }
            }
        }

        // On a tap, the tapped entry plus its "=" is removed from the preference so it does not
        // return on the next redraw, then the reward is claimed. Example: stored "A=B=", tap A,
        // stored value becomes "B=".
        customCoinView.SetViewClink(new CustomCoinView.ViewClink() {
            @Override
            public void itemClink(String item, int rankId) {
                String gsson2 = DefaultSharePrefManager.getString("GoldCoinKey", "");
                if (!UIUtils.isEmpty(gsson2) && !UIUtils.isEmpty(item)) {
                    String llaa = gsson2.replace(item + "=", "");
                    Log.d("GoldCoinKey", llaa);
                    DefaultSharePrefManager.putString("GoldCoinKey", llaa);
                }
                getGoldCoin(item, rankId);
            }
        });
    }


    /**
     * Parses a coin's task JSON and sends the matching report; "TaskScan", "TaskRead",
     * "TaskActive" and "TaskClink" each map to one call, and any other type does nothing. coin is
     * the view's rankId, shown later as the reward amount. org.json's optString returns an empty
     * string for missing keys, so absent fields are sent empty, while malformed JSON is only
     * logged.
     */
    private void getGoldCoin(String json, int coin) {
        if (!UIUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String task_type = jsonObject.optString("task_type");
                if (!UIUtils.isEmpty(task_type)) {
                    //在线浏览
                    if (task_type.equals("TaskScan")) {
                        commitTaskBrowse("在线浏览", "" + coin, jsonObject.optString("page"), jsonObject.optString("id"), jsonObject.optString("active_time"));
                    }
                    //在线阅读
                    if (task_type.equals("TaskRead")) {
                        commitTaskRead("在线阅读", "" + coin, jsonObject.optString("page"), jsonObject.optString("id"), jsonObject.optString("active_time"));
                    }

                    //在线时长
                    if (task_type.equals("TaskActive")) {
                        commitOnlineTimeTask("在线时长", "" + coin, jsonObject.optString("id"), jsonObject.optString("active_time"));
                    }
                    //点击有奖
                    if (task_type.equals("TaskClink")) {
                        doTask("点击有奖", "" + coin, jsonObject.optString("id"), jsonObject.optString("page"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 在线时长
     */
    private void commitOnlineTimeTask(String obj, String coin, String taskID, String t) {
        // Reports an online-duration task. uid and login_key are added only when cached user info
        // exists; pid "4", os "1" and the version are sent the same way by all four task reports.
        // Success shows GetGoldDialog with the amount and label; onError does nothing, and the
        // coin's preference entry, already removed in itemClink, stays removed.
        HashMap<String, String> paramMap = new HashMap<>();
        LoginInfo userInfo = ACacheUtil.getUserInfo();
        if (userInfo != null) {
            paramMap.put("uid", userInfo.getUid());
            paramMap.put("login_key", userInfo.getLogin_key());
        }
        paramMap.put("id", taskID);
        paramMap.put("active_time", t);//时长
        paramMap.put("pid", "4");
        paramMap.put("os", "1");
        paramMap.put("version", EncryptUtils.getVersion());
        RequestNIManage.commitAppTaskSuccessActiveTwo(paramMap, new HttpCallback() {
            @Override
            public void onSucceed(int code, String msg, com.alibaba.fastjson.JSONObject result) {
                GetGoldDialog getGoldDialog = new GetGoldDialog(mActivity);
                getGoldDialog.setGoldNum(coin);
                getGoldDialog.setGoldDesc(obj);
                getGoldDialog.setGetVisibilityGone();
                getGoldDialog.showDialog();
            }

            @Override
            public void onError(Call call, Exception ex) {
            }
        });
    }

    /**
     * Unlike the other three task reports, this one requires login: a logged-out user is sent to
     * PageSwitcher page 17 and nothing is reported.
     */
    private void commitTaskRead(String task_id, String coin, String page, String id, String t) {
        if (!UserOperateManage.isLogin()) {
            PageSwitcher.switchToPage(mActivity, 17);
            return;
        }

        HashMap<String, String> paramMap = new HashMap<>();
        LoginInfo userInfo = ACacheUtil.getUserInfo();
        if (userInfo != null) {
            paramMap.put("uid", userInfo.getUid());
            paramMap.put("login_key", userInfo.getLogin_key());
        }
        paramMap.put("page", page);
        paramMap.put("id", id);
        paramMap.put("active_time", t);//时长
        paramMap.put("pid", "4");
        paramMap.put("os", "1");
        paramMap.put("version", EncryptUtils.getVersion());
        RequestNIManage.getAppTaskSuccessReadTwo(paramMap, new HttpCallback() {
            @Override
            public void onSucceed(int code, String msg, com.alibaba.fastjson.JSONObject result) {
                GetGoldDialog getGoldDialog = new GetGoldDialog(mActivity);
                getGoldDialog.setGoldNum(coin);
                getGoldDialog.setGoldDesc(task_id);
                getGoldDialog.setGetVisibilityGone();
                getGoldDialog.showDialog();
            }

            @Override
            public void onError(Call call, Exception ex) {
            }
        });
    }

    /**
     * The parameters arrive shifted from their names: pid carries the task's "page" value and pt
     * carries its "id", as getGoldCoin passes them.
     */
    private void commitTaskBrowse(String task_id, String coin, String pid, String pt, String t) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("id", pt);
        paramMap.put("page", pid);
        paramMap.put("active_time", t);
        LoginInfo userInfo = ACacheUtil.getUserInfo();
        if (userInfo != null) {
            paramMap.put("uid", userInfo.getUid());
            paramMap.put("login_key", userInfo.getLogin_key());
        }
        paramMap.put("pid", "4");
        paramMap.put("os", "1");
        paramMap.put("version", EncryptUtils.getVersion());
        RequestNIManage.getAppTaskSuccessScanTwo(paramMap, new HttpCallback() {
            @Override
            public void onSucceed(int code, String msg, com.alibaba.fastjson.JSONObject result) {
                GetGoldDialog getGoldDialog = new GetGoldDialog(mActivity);
                getGoldDialog.setGoldNum(coin);
                getGoldDialog.setGoldDesc(task_id);
                getGoldDialog.setGetVisibilityGone();
                getGoldDialog.showDialog();
            }

            @Override
            public void onError(Call call, Exception ex) {
            }
        });
    }

    /**
     * Reports a click task; unlike the others it sends no active_time, only the task id and page.
     */
    private void doTask(String task_id, String coin, String pid, String page) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("id", pid);
        paramMap.put("page", page);
        LoginInfo userInfo = ACacheUtil.getUserInfo();
        if (userInfo != null) {
            paramMap.put("uid", userInfo.getUid());
            paramMap.put("login_key", userInfo.getLogin_key());
        }
        paramMap.put("pid", "4");
        paramMap.put("os", "1");
        paramMap.put("version", EncryptUtils.getVersion());
        RequestNIManage.getAppTaskSuccessClickTwo(paramMap, new HttpCallback() {
            @Override
            public void onSucceed(int code, String msg, com.alibaba.fastjson.JSONObject result) {
                GetGoldDialog getGoldDialog = new GetGoldDialog(mActivity);
                getGoldDialog.setGoldNum(coin);
                getGoldDialog.setGoldDesc(task_id);
                getGoldDialog.setGetVisibilityGone();
                getGoldDialog.showDialog();

            }

            @Override
            public void onError(Call call, Exception ex) {
            }
        });
    }


    /**
     * Horizontal list form of the hourly forecast; init24hourChartView fills it. It must exist
     * before showWeatherInformation runs, which calls weatherHourAdapter.isWorld on world cities.
     */
    private void initRecycleHour() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_24_hour.setLayoutManager(linearLayoutManager);
        weatherHourAdapter = new WeatherHourAdapter(R.layout.item_weather_home_style_list_24_hour);
        recycler_24_hour.setAdapter(weatherHourAdapter);
    }


    /**
     * The forecast day shown at a row or column of the 15-day list and chart: generate15dayData
     * puts yesterday first when the server sent it.
     */
    private int fifteenDayOf(int position) {
        // Example: with yesterday present, position 3 maps to day 2 and position 0 to -1, which
        // callers treat as no day; without yesterday, positions map unchanged.
        return UIUtils.isEmpty(weatherInformationBean.getYesterday()) ? position : position - 1;
    }

    /**
     * List form of the 15-day forecast. When yesterday was sent, row 0 is not a forecast day, so a
     * click on row N opens day N-1 and a click on row 0 does nothing. World cities have no detail page.
     */
    private void initRecycleFifteenDay() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        recycler_15_day.setLayoutManager(linearLayoutManager);
        weatherFifteenDayAdapter = new WeatherFifteenDayAdapter(R.layout.item_weather_home_style_list_15_days);
        recycler_15_day.setAdapter(weatherFifteenDayAdapter);
        weatherFifteenDayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isWorld) {
                    int day = fifteenDayOf(position);
                    if (day < 0) return;
                    Intent intent = new Intent();
                    intent.setClass(mActivity, New15DaysWeatherActivity.class);
                    intent.putExtra("select_day", day);
                    Bundle mbundle = new Bundle();
                    mbundle.putSerializable("cacheCity", cacheCityBean);
                    intent.putExtra("mbundle", mbundle);
                    mActivity.startActivity(intent);
                }
            }
        });
    }


    /**
     * Acts only on adverts with address "2" and stat "1": each one shows adLeft2 and replaces its
     * click listener, so when several match, the last in the list decides where a tap goes.
     */
    private void doTopAllAd() {
        if (advertList != null && advertList.size() > 0) {
            for (NewMainAdvert advertBean : advertList) {
                final String address = advertBean.getAddress();
                final String category = advertBean.getCategory();
                final String stat = advertBean.getStat();
                if (TextUtils.equals(address, "2") && TextUtils.equals(stat, "1")) {
                    adLeft2.setVisibility(View.VISIBLE);
                    setAdClick(adLeft2, category, advertBean);

                }
            }
        }
    }

    /**
     * Shows one news title in the warning line, advances the index and schedules itself again five
     * seconds later through CHANGE_ZIXUN. The index wraps before reading, in case the list shrank
     * since the last tick, and again after the increment. Example: three items at index 2 show
     * item 2 and leave the index at 0. removeMessages keeps a single pending tick when doWarning
     * starts it again after a refresh. An empty or null list throws into the catch, which ends the
     * loop.
     */
    private void changeZiXun() {
        try {
            imgWarning.setVisibility(View.VISIBLE);
            imgWarning.setImageResource(R.drawable.laba);
            if (index_change_zixun >= zixunListInfoList.size()) {
                index_change_zixun = 0;
            }
            final ZixunListInfo zx = zixunListInfoList.get(index_change_zixun);
            tvWarning.setText(zx.getTitle());
            imgSearch.setVisibility(View.GONE);
            tvWarning.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mActivity, "weather_rollNews.click");
                    Bundle mbundle = new Bundle();
                    mbundle.putString("ZIXUNID", zx.getId());
                    mbundle.putString("ZIXUNTITLE", zx.getTitle());
                    mbundle.putString("ZIXUNURL", zx.getPicture());
                    PageSwitcher.switchToPage(mActivity, 35, mbundle);
                }
            });
            index_change_zixun++;
            if (index_change_zixun >= zixunListInfoList.size()) {
                index_change_zixun = 0;
            }
            mHandler.removeMessages(CHANGE_ZIXUN);
            mHandler.sendEmptyMessageDelayed(CHANGE_ZIXUN, 5000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after each news request. With news left after filtering, it starts the rotating line;
     * without, it shows the search hint and a tap opens the warning page. Independently, it shows
     * the alert chip when alarmnews has entries, choosing one with Collections.max and a
     * comparator on getTime(), then colouring the chip by that alarm's level through
     * WeatherUtil.getWarning.
     */
    private void doWarning() {
        if (zixunListInfoList != null && zixunListInfoList.size() > 0) {
            changeZiXun();
        } else {
            imgWarning.setVisibility(View.GONE);
            tvWarning.setText(mActivity.getResources().getString(R.string.city_search_edit_hint));
            tvWarning.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance()
                            .build("/warning/warning")
                            .withString("cityName", cacheCityBean.getCityName())
                            .navigation();
                }
            });
        }
        if (weatherInformationBean.getAlarmnews() == null || weatherInformationBean.getAlarmnews().size() == 0) {
            llTFYuJing.setVisibility(View.GONE);
        } else {
            WeatherInformationBean.AlarmnewsBean beanMax = Collections.max(weatherInformationBean.getAlarmnews(), new Comparator<WeatherInformationBean.AlarmnewsBean>() {
                @Override
                public int compare(WeatherInformationBean.AlarmnewsBean o1, WeatherInformationBean.AlarmnewsBean o2) {
                    Double value = Double.valueOf(o1.getTime()) - Double.valueOf(o2.getTime());
                    if (value < 0) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            });
            String level_keys = beanMax.getLevel();
            WarningBean warningBean = WeatherUtil.getWarning(mActivity, level_keys);
            llTFYuJing.setVisibility(View.VISIBLE);
            // Label is the alarm type followed by the "warning" string resource.
            tvYUjing.setText(String.format("%s%s", beanMax.getType(), getResources().getString(R.string.warning)));
            rtTFYuJing.getDelegate().setBackgroundColor(warningBean.getWarningColor());
            llTFYuJing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance()
                            .build("/warning/warning")
                            .withString("cityName", cacheCityBean.getCityName())
                            .navigation();
                }
            });
        }
    }

    /**
     * Requests the first page of ten news items for the current city id. On success, fastjson
     * parses the list, the first item flagged as an ad is dropped, items whose ids appear in the
     * LitePal MainZixunReadBean table are dropped, and doWarning updates the line and alert chip.
     * onError does nothing, so a failed request leaves the line and chip as they were.
     */
    private void getZiXunMsg() {
        String cityId = cacheCityBean.getCityId() + "";
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("limit", "10");
        params.put("cityid", cityId);
        dataManager.getIndexZiXun(mActivity, params, new HttpOnNextListener() {
            @Override
            public void onNext(String data, String method) {
                zixunListInfoList = JSONArray.parseArray(data, ZixunListInfo.class);
                //现在zixunListInfoList 中去掉已经点击过的资讯
                //读取数据库
                List<MainZixunReadBean> readZuixunBeans = DataSupport.findAll(MainZixunReadBean.class);
                // Removing while iterating with for-each would throw
                // ConcurrentModificationException on the next step; the break ends the loop right
                // after the removal, so only the first item with is_ad "1" is dropped.
                for (ZixunListInfo zixunListInfo : zixunListInfoList) {
                    if (TextUtils.equals("1", zixunListInfo.getIs_ad())) {
                        zixunListInfoList.remove(zixunListInfo);
                        break;
                    }
                }

                // For each read record, at most one matching news item is removed, and the inner
                // loop restarts from the front each time.
                for (MainZixunReadBean zuixunBean : readZuixunBeans) {
                    for (ZixunListInfo zixunListInfo : zixunListInfoList) {
                        if (TextUtils.equals(zixunListInfo.getId(), zuixunBean.getZixunId())) {
                            zixunListInfoList.remove(zixunListInfo);
                            break;
                        }
                    }
                }
                doWarning();
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }


    /**
     * Removes pending rotation messages so the ad and news loops stop rescheduling and do not
     * touch views after destruction; the one-shot chart redraw codes 1 and 2 are not removed here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mHandler.hasMessages(CHANGE_BAIDUSSP)) {
            mHandler.removeMessages(CHANGE_BAIDUSSP);
        }

        if (mHandler.hasMessages(CHANGE_ZIXUN)) {
            mHandler.removeMessages(CHANGE_ZIXUN);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Decides where weather comes from. isRefresh true always asks the presenter. Otherwise the
     * order is: cached weather JSON for the city id is parsed and shown at once, with typhoon data
     * from cache or a request; else a city carrying resultJson requests fresh data; else
     * presenter.refresh. Offline, it shows a toast and asks the presenter to show the cached city.
     * With a network, it also restarts the top-bar ad rotation and requests the advert list.
     */
    private void initData(boolean isRefresh) {
        if (cacheCityBean == null) return;
        isWorld = UIUtils.checkWorldCity("" + cacheCityBean.getCityId());

        if (NetUtil.networkEnable(mActivity)) {
            if (isRefresh) {
                presenter.requestCityWeatherInformation(mActivity, cacheCityBean);
            } else {
                if (!UIUtils.isEmpty(ACacheUtil.getLocalWeather("" + cacheCityBean.getCityId()))) {
                    weatherInformationBean = JsonUtil.parseJsonToBean("" + ACacheUtil.getLocalWeather("" + cacheCityBean.getCityId()), WeatherInformationBean.class);
                    showWeatherInformation(isWorld, weatherInformationBean, cacheCityBean);
                    if (!UIUtils.isEmpty(ACacheUtil.getTaiFengInfo())) {
                        showTyphoon(ACacheUtil.getTaiFengInfo());
                    } else {
                        // The city id -404 skips the city lookup and sends an empty province id;
                        // any other id sends the pid of the city's own record.
                        if (cacheCityBean.getCityId() != -404) {
                            presenter.requestHasTyphoon(mActivity, "" + dataManager.searchCityById("" + cacheCityBean.getCityId()).getPid());
                        } else {
                            presenter.requestHasTyphoon(mActivity, "");
                        }
                    }
                } else if (!TextUtils.isEmpty(cacheCityBean.getResultJson())) {
                    presenter.requestCityWeatherInformation(mActivity, cacheCityBean);
                } else {
                    presenter.refresh(mActivity, cacheCityBean);
                }
            }
            // Clearing the pending rotation and resetting the index before fetchAd keeps a single
            // rotation loop and keeps the index inside the new ad list.
            if (mHandler.hasMessages(CHANGE_BAIDUSSP)) {
                mHandler.removeMessages(CHANGE_BAIDUSSP);
            }
            baisuSSpAdIndex = 0;
            fetchAd(mActivity);
            presenter.getAdvertMsg(mActivity);
        } else {
            ToastUtil.showToast("网络不可用");
            presenter.showCacheCityInformation(cacheCityBean);
        }
    }

    /**
     * Called at the end of every showWeatherInformation, so each render reloads both middle ad
     * slots. Any exception from initializing the ad SDK or starting the loads is swallowed without
     * logging.
     */
    private void initAD() {
        try {
            TTAdManagerHolder.init(mActivity);
            mTTAdNative = TTAdManagerHolder.getTTAdNative(mActivity);
            loadCSJAdMiddle();
            loadBaiduSSpAdHome();
        } catch (Exception e) {
        }
    }

    private boolean isFirstScl = true;

    /**
     * The pager may call this before views exist, which is why views are null-checked. A refetch
     * happens only after the first render has finished (isFirst false) and when no cached weather
     * exists for the city, so a page whose cache was cleared reloads when swiped to. The voice
     * icon follows "yy_zdbb" either way. When visible, the hourly and 15-day blocks restore their
     * mode from "hour_type" and "day_type": "0" shows the chart, any other value the list, the
     * same values onViewClick writes.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!UIUtils.isEmpty(cacheCityBean) && !isFirst && UIUtils.isEmpty(ACacheUtil.getLocalWeather("" + cacheCityBean.getCityId()))) {
            Log.d("hour_type", "hour_type_" + "刷新");
            initData(true);
        }
        is_zdbb = SharePrefManager.getBoolean("yy_zdbb", false);
        isPlayer = is_zdbb;
        if (!UIUtils.isEmpty(iv_radio)) {
            if (is_zdbb) {
                iv_radio.setImageResource(R.drawable.home_ico_voice_play);
            } else {
                iv_radio.setImageResource(R.drawable.home_ico_voice);
            }
        }
        if (isVisibleToUser) {

            if (!UIUtils.isEmpty(tv_yb) && !UIUtils.isEmpty(tv_list) && !UIUtils.isEmpty(tv_yb_15) && !UIUtils.isEmpty(tv_list_15)) {
                String hour_type = "" + SharePrefManager.getString("hour_type", "0");
                String day_type = "" + SharePrefManager.getString("day_type", "0");
                if (hour_type.equals("0")) {
                    ll_hour_24.setVisibility(View.VISIBLE);
                    recycler_24_hour.setVisibility(View.GONE);
                    tv_yb.setAlpha(1);
                    tv_list.setAlpha(0.6f);
                } else {
                    ll_hour_24.setVisibility(View.GONE);
                    recycler_24_hour.setVisibility(View.VISIBLE);
                    tv_list.setAlpha(1);
                    tv_yb.setAlpha(0.6f);
                }
                if (day_type.equals("0")) {
                    ll_15_day_weather.setVisibility(View.VISIBLE);
                    recycler_15_day.setVisibility(View.GONE);
                    tv_yb_15.setAlpha(1);
                    tv_list_15.setAlpha(0.6f);
                } else {
                    ll_15_day_weather.setVisibility(View.GONE);
                    recycler_15_day.setVisibility(View.VISIBLE);
                    tv_list_15.setAlpha(1);
                    tv_yb_15.setAlpha(0.6f);
                }
            }
        }

    }

    /**
     * The parent must be a HomeFragment2 because of the cast; it gets this fragment as its scroll
     * listener and shows its loading state until showWeatherInformation closes it. The argument
     * city is replaced by "cache_city_json" whenever that preference is set. initView and both
     * adapters are prepared before initData, because initData can call showWeatherInformation
     * immediately and that uses both adapters.
     */
    @Override
    public void onLazyBindView() {
        HomeFragment2 fragment = (HomeFragment2) getParentFragment();
        fragment.setHomeScrollChange(this);
        fragment.showLoading();
        Bundle bundle = getArguments();
        if (bundle != null) {
            cacheCityBean = (CacheCityBean) bundle.getSerializable(ARGUMENT);
        }
        p_width = getResources().getDisplayMetrics().widthPixels;
        p_height = DisplayUtil.getRealHeight(mActivity);
        String citycache = SharePrefManager.getString("cache_city_json", null);
        if (!TextUtils.isEmpty(citycache)) {
            cacheCityBean = com.alibaba.fastjson.JSONObject.parseObject(citycache, CacheCityBean.class);
        }
        initView();
        initRecycleHour();
        initRecycleFifteenDay();
        initData(false);
    }


    /**
     * Sets itemRl's height so the header fills the first screen. The available height is the full
     * activity height minus the status bar, minus the navigation bar b when
     * DisplayUtil.getBarNavBar returns false, minus 50dp, and minus part of ll_today_view_item's
     * height w1: all of w1 on tall screens, otherwise half of w1 plus 10dp. Any exception leaves
     * the previous height.
     */
    private void initWeatherHeight() {
        try {
            int statusBarHeight = DisplayUtil.getBarHeight(mActivity);
            int b = DisplayUtil.getNavigationBarHeight(mActivity);
            int w1 = ll_today_view_item.getHeight();

            // Tall case example: 1080x2340 gives a ratio of about 2.17. With full height 2200,
            // status bar 80, getBarNavBar true, w1 400 and 50dp as 150 px: 2200-80-400-150 = 1570
            // px.
            if (p_height / (double) p_width > 1.85) {
                int x1 = 0;
                if (Build.VERSION.SDK_INT < 23) {
                    boolean b1 = DisplayUtil.getBarNavBar(mActivity);
                    if (b1) {
                        x1 = DisplayUtil.getFullActivityHeight(mActivity) - statusBarHeight - w1 - DisplayUtil.dp2px(mActivity, 50);
                    } else {
                        x1 = DisplayUtil.getFullActivityHeight(mActivity) - statusBarHeight - b - w1 - DisplayUtil.dp2px(mActivity, 50);
                    }
                } else {
                    boolean b1 = DisplayUtil.getBarNavBar(mActivity);
                    if (b1) {
                        x1 = DisplayUtil.getFullActivityHeight(mActivity) - statusBarHeight - w1 - DisplayUtil.dp2px(mActivity, 50);
                    } else {
                        x1 = DisplayUtil.getFullActivityHeight(mActivity) - statusBarHeight - b - w1 - DisplayUtil.dp2px(mActivity, 50);
                    }
                }
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, x1);
                itemRl.setLayoutParams(llp);
            } else {
                // Other screens example: 1080x1920 gives about 1.78. With full height 1800, status
                // bar 60, navigation bar 120 subtracted, w1 400 and 10dp as 30 px: (400+30)/2 =
                // 215, so 1800-60-120-215-150 = 1255 px.
                int x1 = 0;
                if (Build.VERSION.SDK_INT < 23) {
                    boolean b1 = DisplayUtil.getBarNavBar(mActivity);
                    if (b1) {
                        x1 = DisplayUtil.getFullActivityHeight(mActivity) - statusBarHeight - (w1 + DisplayUtil.dp2px(mActivity, 10)) / 2 - DisplayUtil.dp2px(mActivity, 50);
                    } else {
                        x1 = DisplayUtil.getFullActivityHeight(mActivity) - statusBarHeight - b - (w1 + DisplayUtil.dp2px(mActivity, 10)) / 2 - DisplayUtil.dp2px(mActivity, 50);
                    }
                } else {
                    boolean b1 = DisplayUtil.getBarNavBar(mActivity);
                    if (b1) {
                        x1 = DisplayUtil.getFullActivityHeight(mActivity) - statusBarHeight - (w1 + DisplayUtil.dp2px(mActivity, 10)) / 2 - DisplayUtil.dp2px(mActivity, 50);
                    } else {
                        x1 = DisplayUtil.getFullActivityHeight(mActivity) - statusBarHeight - b - (w1 + DisplayUtil.dp2px(mActivity, 10)) / 2 - DisplayUtil.dp2px(mActivity, 50);
                    }
                }
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, x1);
                itemRl.setLayoutParams(llp);
            }
        } catch (Exception e) {
        }

    }


    /**
     * True until the posted layout pass in initTopView finishes; it gates the automatic voice
     * broadcast and the setUserVisibleHint refetch.
     */
    private boolean isFirst = true;

    private boolean is_zdbb = false;

    /**
     * Counts page openings into "main_skiing_count" and stops at 4: values 0 to 3 are incremented,
     * so the stored value stays 4 from then on, the same value setAdClick's category "5" writes
     * directly.
     */
    private void initView() {
        int zdsk_count = SharePrefManager.getInt("main_skiing_count", 0);
        if (zdsk_count <= 3) {
            zdsk_count++;
            SharePrefManager.putInt("main_skiing_count", zdsk_count);
        }

        nestedScrollView.setNestedScrollingEnabled(false);
    }


    /**
     * Stores the city as a Serializable under ARGUMENT; onLazyBindView reads it back unless the
     * "cache_city_json" preference overrides it.
     */
    public static WeatherNewFragment newInstance(CacheCityBean cacheCityBean) {
        WeatherNewFragment instance = new WeatherNewFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT, cacheCityBean);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Entry point for both the presenter and the cached path in initData. World cities hide air
     * quality, the lunar card and the 30-day row, and switch both adapters to world mode; domestic
     * cities show them and hide rlRoot3, which loadBaiduSSpAdHome fills only for world cities. The
     * block inits share one try, so a throw in one skips the later blocks, while initAD, closing
     * the parent's loading state and the voice setup still run.
     */
    @Override
    public void showWeatherInformation(boolean isWorld, WeatherInformationBean weatherInfoBean, CacheCityBean cacheCityBean) {
        this.isWorld = isWorld;
        if (isWorld) {
            iv_weather_info_go_right.setVisibility(View.GONE);
            //国外城市隐藏空气质量栏
            ll_air_zl.setVisibility(View.GONE);
            weatherHourAdapter.isWorld(true);
            weatherFifteenDayAdapter.isWorld(true);
            item_tv_air_quality_today.setVisibility(View.GONE);
            item_tv_air_quality_tomorrow.setVisibility(View.GONE);
            ll_weather_nl.setVisibility(View.GONE);
            rl_thirty_day.setVisibility(View.GONE);
        } else {
            iv_weather_info_go_right.setVisibility(View.VISIBLE);
            ll_air_zl.setVisibility(View.VISIBLE);
            item_tv_air_quality_today.setVisibility(View.VISIBLE);
            item_tv_air_quality_tomorrow.setVisibility(View.VISIBLE);
            ll_weather_nl.setVisibility(View.VISIBLE);
            rl_thirty_day.setVisibility(View.VISIBLE);
            rlRoot3.setVisibility(View.GONE);

        }
        try {
            EventUtil.postScroll(3, 0);
            // Fields are assigned before the init calls because every init method reads the
            // fields, not these parameters.
            this.weatherInformationBean = weatherInfoBean;
            this.cacheCityBean = cacheCityBean;
            initTopView();
            getZiXunMsg();
            initTwoDay();
            initNl();
            initWeatherOther();
            init24hourChartView();
            do15DayLineChart();
            do30daysWeather();
            doLifeIndex();
            // The status-bar notification is sent only for the located city; Android O and above
            // take the path that receives a NotificationManager.
            if (cacheCityBean.getIsLocation() == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationManager manager = (NotificationManager) mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
                    NotificationChannels.sendCustomViewNotification(mActivity, manager, weatherInformationBean);
                } else {
                    NotificationChannels.showButtonNotify(mActivity, weatherInformationBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        initAD();
        HomeFragment2 fragment = (HomeFragment2) getParentFragment();
        fragment.closeLoading();
        if (weatherInformationBean == null) return;
        is_zdbb = SharePrefManager.getBoolean("yy_zdbb", false);
        isPlayer = is_zdbb;
        if (is_zdbb) {
            iv_radio.setImageResource(R.drawable.home_ico_voice_play);
            // On the first render isFirst is still true here, because it is cleared by the
            // Runnable initTopView posts, which runs after this method returns; later renders do
            // not speak again.
            if (isFirst) {
                broadcastWeather();
            }
        } else {
            iv_radio.setImageResource(R.drawable.home_ico_voice);
        }
    }


    /**
     * Refreshes the header temperature and weather text, then speaks only when both "hw_key" and
     * "hw_sec" preferences are set. The server's audio_text is preferred; otherwise a sentence is
     * built from the city name, current temperature and weather. With no base data only the icon
     * changes.
     */
    private void broadcastWeather() {
        iv_radio.setImageResource(R.drawable.home_ico_voice_play);
        if (weatherInformationBean.getBase() != null) {
            WeatherInformationBean.BaseBean baseBean = weatherInformationBean.getBase();
            tvTemperature.setText(baseBean.getStemp() + "°");
            tvTemperatureTips.setText(baseBean.getWeather());

            final String hw_key = SharePrefManager.getString("hw_key", "");
            final String hw_sec = SharePrefManager.getString("hw_sec", "");
            Log.d("signedRequest=pa=", "" + weatherInformationBean.getAudio_text());
            if (!UIUtils.isEmpty(hw_key) && !UIUtils.isEmpty(hw_sec)) {
                if (!UIUtils.isEmpty(weatherInformationBean.getAudio_text())) {
                    WeatherUtil.broadcastWeatherByHuaWei(hw_key, hw_sec, weatherInformationBean.getAudio_text());
                } else {
                    WeatherUtil.broadcastWeatherByHuaWei(hw_key, hw_sec,
                            "天气君正在为您播报天气 ：" + cacheCityBean.getCityName() + "当前温度  " + baseBean.getStemp() + "度 " + baseBean.getWeather());
                }
            }
        }
    }

    /**
     * Only replaces the stored city; nothing is redrawn.
     */
    @Override
    public void refreshTime(CacheCityBean cacheCityBean) {
        this.cacheCityBean = cacheCityBean;
    }


    /**
     * Replaces the stored city and refetches only when requestLocation is true.
     */
    @Override
    public void locationCityChange(CacheCityBean cacheCityBean, boolean requestLocation) {
        this.cacheCityBean = cacheCityBean;
        if (requestLocation) {
            presenter.requestCityWeatherInformation(mActivity, cacheCityBean);
        }
    }

    /**
     * Shows the typhoon entry adLeft1 when the province list of the typhoon data contains the pid
     * of the city's parent record. Example: the city's record has pid 10, record 10 has pid 1, and
     * getProvid() is [1, 5], so adLeft1 is shown. A lookup that finds nothing throws into the
     * catch and leaves adLeft1 as it was.
     */
    @Override
    public void showTyphoon(TyphoonBean tfbean) {
        try {
            typhoonUrl = tfbean.getUrl();
            AllCityBean bean = dataManager.searchCityById("" + cacheCityBean.getCityId());
            AllCityBean provide = dataManager.searchCityById("" + bean.getPid());
            boolean isTf = false;
            List<Integer> ids = tfbean.getProvid();
            for (int id : ids) {
                if (id == provide.getPid()) {
                    isTf = true;
                    break;
                }
            }
            if (!isTf) {
                adLeft1.setVisibility(View.GONE);
            } else {
                adLeft1.setVisibility(View.VISIBLE);
                adLeft1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/h5/public")
                                .withString("title", mActivity.getResources().getString(R.string.typhoon_h5_title))
                                .withString("url", typhoonUrl)
                                .navigation();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the same scroll event (3, 0) as a successful render, then falls back to the JSON
     * carried on the city when there is any; without it the page keeps its current content.
     */
    @Override
    public void showRequestError() {
        EventUtil.postScroll(3, 0);
        if (!TextUtils.isEmpty(cacheCityBean.getResultJson())) {
            presenter.showCacheCityInformation(cacheCityBean);
        }
    }

    /**
     * Stores the list for doTopAllAd, which only acts on entries with address "2" and stat "1".
     */
    @Override
    public void showAdvertMsg(List<NewMainAdvert> advertList) {
        this.advertList = advertList;
        doTopAllAd();
    }


    /**
     * Created without a Looper argument, so it runs on the looper of the thread that constructs
     * the fragment. Code 1 redraws the 15-day chart, 2 the hourly chart, CHANGE_BAIDUSSP advances
     * the top ad and CHANGE_ZIXUN the news line.
     */
    private Handler mHandler = new Handler() {
        // Overriding dispatchMessage, not handleMessage, means the default path that runs a
        // Message's Runnable callback is skipped, so Runnables posted to this Handler would not
        // run.
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    weather15dayLineChart.invalidate();
                    break;
                case 2:
                    weatherLineChart.invalidate();
                    break;
                case CHANGE_BAIDUSSP:
                    // Example: with three ads and index 2, the index becomes 3, which is past size
                    // minus 1, so it wraps to 0.
                    baisuSSpAdIndex++;
                    if (baiduSSpAds != null && baiduSSpAds.size() > 0) {
                        baisuSSpAdIndex = baisuSSpAdIndex > baiduSSpAds.size() - 1 ? 0 : baisuSSpAdIndex;
                    }
                    try {
                        setTopAds();
                    } catch (Exception e) {
                        e.printStackTrace();
                        tvAdTop.setVisibility(View.GONE);
                        llTopAd.setVisibility(View.GONE);
                        mHandler.removeMessages(CHANGE_BAIDUSSP);
                    }
                    break;
                case CHANGE_ZIXUN:
                    changeZiXun();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Redraws the coins when a ChangeMessage arrives, once the coin view exists; the coin layout
     * reads rl_custom's current size.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeUIMessage(EventUtil.ChangeMessage msg) {
        if (msg != null && !UIUtils.isEmpty(customCoinView)) {
            initCustomCoinView();
        }
    }

    /**
     * Hands the event and the current city to the presenter, which decides which view callbacks
     * follow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cacheCityChage(EventUtil.CityChangeEvent event) {
        if (event != null) {

            presenter.cityChange(event, cacheCityBean);
        }
    }

    /**
     * Requests up to three feed ads and shows one picked at random as a 220dp-high stretched image
     * in container. Registering container as the creative view lets the ad SDK handle taps on it.
     * Any failure, including a missing image list, is caught and logged.
     */
    private void loadCSJAdBottom() {
        Log.d("loadCSJAdMiddle", "loadCSJAdBottom=====");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Values.CSJ_AD_CP_DEFAULT)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(690, 388)
                .setAdCount(3)
                .build();

        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                try {
                    int index = new Random().nextInt(ads.size());//如果服务器返回多条广告，则从中随机展示一条
                    TTFeedAd ad = ads.get(index);

                    ImageView adIMAGeView = new ImageView(mActivity);
                    FrameLayout.LayoutParams flLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            DisplayUtil.dp2px(mActivity, 220));
                    adIMAGeView.setLayoutParams(flLp);
                    adIMAGeView.setScaleType(ImageView.ScaleType.FIT_XY);
                    //展示广告图片
                    Glide.with(mActivity).load(ad.getImageList().get(0).getImageUrl()).error(R.drawable.home_img_picture).into(adIMAGeView);
                    container.removeAllViews();
                    container.addView(adIMAGeView);
                    //广告view的点击事件

                    List<View> creativeViewList = new ArrayList<>();
                    creativeViewList.add(container);
                    List<View> clickViewList = new ArrayList<>();
                    ad.registerViewForInteraction(container, creativeViewList, clickViewList, new TTNativeAd.AdInteractionListener() {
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

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private ADSize getMyADSize() {
        return new ADSize(-2, -2);
    }


    /**
     * 广告获取加载错误时的回调
     */

    @Override
    public void onNoAD(AdError arg0) {
        // No express ad means the container is hidden instead of leaving empty space.
        container.setVisibility(View.GONE);

    }

    @Override
    public void onRenderFail(NativeExpressADView arg0) {
    }

    @Override
    public void onRenderSuccess(NativeExpressADView arg0) {
    }

    @Override
    public void onADExposure(NativeExpressADView arg0) {
    }

    @Override
    public void onADClicked(NativeExpressADView arg0) {
    }

    @Override
    public void onADClosed(NativeExpressADView arg0) {
    }

    @Override
    public void onADLeftApplication(NativeExpressADView arg0) {
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView arg0) {
    }

    /**
     * 广告加载成功时的回调
     */
    @Override
    public void onADLoaded(List<NativeExpressADView> views) {
        // Only the first view is used; the previous one is destroyed before the new view is added
        // to container and rendered.
        if (views == null || views.size() == 0) return;
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        nativeExpressADView = views.get(0);
        if (nativeExpressADView != null) {
            try {

                container.removeAllViews();
                container.addView(nativeExpressADView);
                nativeExpressADView.render();
            } catch (IllegalStateException e) {
                e.printStackTrace();


            }
        }
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView arg0) {
    }


    /**
     * Routes an advert tap by its category. "1", "2" and "3" open the H5 page with the advert's
     * name and url; "4" opens the points page; "5" opens the skiing page for domestic cities only
     * and sets the counter to 4; "6" opens PageSwitcher page 37; "7" posts a gold refresh event
     * with 5. Any other category does nothing.
     */
    private void setAdClick(View view, final String category, final NewMainAdvert advertBean) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (category) {
                    case "1":
                    case "3":
                    case "2": //广告链接
                        ARouter.getInstance().build("/h5/public")
                                .withString("title", advertBean.getName())
                                .withString("url", advertBean.getUrl())
                                .navigation();

                        break;
                    case "4":
                        MobclickAgent.onEvent(mActivity, "click_integral_button");
                        Intent intent = new Intent();
                        intent.setClass(mActivity, IntegralActivity.class);
                        mActivity.startActivity(intent);
                        break;
                    case "5":
                        if (!isWorld) {
                            MobclickAgent.onEvent(mActivity, "main_skiing");
                            ARouter.getInstance()
                                    .build("/ui/SkiingActivity")
                                    .navigation();
                            SharePrefManager.putInt("main_skiing_count", 4);
                        }
                        break;
                    case "6":
                        PageSwitcher.switchToPage(mActivity, 37);
                        break;
                    case "7":
                        MobclickAgent.onEvent(mActivity, "weather_getWelfare.click");
                        EventUtil.postRefreshUserGold(5);
                        break;
                }
            }
        });
    }


    /**
     * Fills the today and tomorrow cards from weather30 entries 0 and 1, so it needs at least two
     * entries. There is no try here: a missing entry or a non-numeric AQI throws into
     * showWeatherInformation's try and skips the blocks after this one. Day text falls back to the
     * overall weather when the day-specific text is empty.
     */
    private void initTwoDay() {
        if (weatherInformationBean != null && weatherInformationBean.getWeather30() != null) {
            WeatherInformationBean.Weather30Bean bean = weatherInformationBean.getWeather30().get(0);
            Log.d("weather30Bean", JsonUtil.toJson(bean));
            WeatherInformationBean.Weather30Bean tomorrowBean = weatherInformationBean.getWeather30().get(1);
            tv_today_wd.setText(String.format("%s/%s°", bean.getLtemp(), bean.getHtemp()));
            tv_tomorrow_wd.setText(String.format("%s/%s°", tomorrowBean.getLtemp(), tomorrowBean.getHtemp()));
            tv_today_weather.setText(bean.getWeather());
            if (!UIUtils.isEmpty(bean.getWeather_day())) {
                tv_today_day_weather.setText(bean.getWeather_day());
            } else {
                tv_today_day_weather.setText(bean.getWeather());
            }
            tv_today_night_weather.setText(bean.getWeather_night());
            tv_tomorrow_weather.setText(tomorrowBean.getWeather());
            if (!UIUtils.isEmpty(tomorrowBean.getWeather_day())) {
                tv_tomorrow_day_weather.setText(tomorrowBean.getWeather_day());
            } else {
                tv_tomorrow_day_weather.setText(tomorrowBean.getWeather());
            }

            tv_tomorrow_night_weather.setText(tomorrowBean.getWeather_night());

            AqiBean aqiBeantoday = WeatherUtil.getAqiBean(mActivity, Integer.parseInt(bean.getAqi()));
            item_tv_air_quality_today.setText(aqiBeantoday.getAqiName());
            item_tv_air_quality_today.getDelegate().setBackgroundColor(aqiBeantoday.getAqiColor());
            AqiBean aqiBeanTomorrow = WeatherUtil.getAqiBean(mActivity, Integer.parseInt(tomorrowBean.getAqi()));
            item_tv_air_quality_tomorrow.setText(aqiBeanTomorrow.getAqiName());
            item_tv_air_quality_tomorrow.getDelegate().setBackgroundColor(aqiBeanTomorrow.getAqiColor());

            // 70 selects the large card icon and 48 the small one; the extra true argument selects
            // the night icon. Day icons prefer img_num_day and fall back to img_num.
            int today_pic_day = WeatherUtil.getWeatherStateImage(bean.getImg_num(), 70);
            WeatherUtil.getWeatherStateImage("2", 48);
            int today_pic_day2 = !UIUtils.isEmpty(bean.getImg_num_day()) ? WeatherUtil.getWeatherStateImage(bean.getImg_num_day(), 48) : WeatherUtil.getWeatherStateImage(bean.getImg_num(), 48);

            int today_pic_night = WeatherUtil.getWeatherStateImage(bean.getImg_num_night(), true, 48);
            iv_weather_today.setImageResource(today_pic_day);
            iv_today_day_pic.setImageResource(today_pic_day2);
            iv_today_night_pic.setImageResource(today_pic_night);


            int tomorrow_pic_day = WeatherUtil.getWeatherStateImage(tomorrowBean.getImg_num(), 70);
            WeatherUtil.getWeatherStateImage("2", 48);
            int tomorrow_pic_night = WeatherUtil.getWeatherStateImage(tomorrowBean.getImg_num_night(), true, 48);
            int tomorrow_pic_day2 = !UIUtils.isEmpty(tomorrowBean.getImg_num_day()) ? WeatherUtil.getWeatherStateImage(tomorrowBean.getImg_num_day(), 48) : WeatherUtil.getWeatherStateImage(tomorrowBean.getImg_num(), 48);
            iv_weather_tomorrow.setImageResource(tomorrow_pic_day);
            iv_tomorrow_day_pic.setImageResource(tomorrow_pic_day2);
            iv_tomorrow_night_pic.setImageResource(tomorrow_pic_night);

            // An empty night icon code hides the whole night row; a later render with a code shows
            // it again.
            if (UIUtils.isEmpty(bean.getImg_num_night())) {
                iv_today_night_pic.setVisibility(View.GONE);
                ll_today_night.setVisibility(View.GONE);
            } else {
                ll_today_night.setVisibility(View.VISIBLE);
                iv_today_night_pic.setVisibility(View.VISIBLE);
            }
            if (UIUtils.isEmpty(tomorrowBean.getImg_num_night())) {
                iv_tomorrow_night_pic.setVisibility(View.GONE);
                ll_tomorrow_night.setVisibility(View.GONE);
            } else {
                ll_tomorrow_night.setVisibility(View.VISIBLE);
                iv_tomorrow_night_pic.setVisibility(View.VISIBLE);
            }

            // Tapping today or tomorrow opens the 15-day page at day 0 or day 1, for domestic
            // cities only.
            ll_today_weather.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isWorld) {
                        MobclickAgent.onEvent(mActivity, "weather_todayWeather.click");
                        if (cacheCityBean == null) return;
                        Intent intent = new Intent();
                        intent.setClass(mActivity, New15DaysWeatherActivity.class);
                        intent.putExtra("select_day", 0);
                        Bundle mbundle = new Bundle();
                        mbundle.putSerializable("cacheCity", cacheCityBean);
                        intent.putExtra("mbundle", mbundle);
                        mActivity.startActivity(intent);
                    }
                }
            });
            ll_tomorrow_weather.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isWorld) {
                        MobclickAgent.onEvent(mActivity, "weather_tomorrowWeather.click");
                        if (cacheCityBean == null) return;
                        Intent intent = new Intent();
                        intent.setClass(mActivity, New15DaysWeatherActivity.class);
                        intent.putExtra("select_day", 1);
                        Bundle mbundle = new Bundle();
                        mbundle.putSerializable("cacheCity", cacheCityBean);
                        intent.putExtra("mbundle", mbundle);
                        mActivity.startActivity(intent);
                    }
                }
            });
        }

    }


    /**
     * Fills the almanac card: server date and weekday, up to six "avoid" and "suitable" words, a
     * lunar description and the holiday text. Any exception is logged and leaves the rest of the
     * card unchanged.
     */
    private void initNl() {
        try {
            if (weatherInformationBean != null) {
                WeatherInformationBean.NlBean nl_bean = weatherInformationBean.getNl();
                // The server date is in yyyyMMdd form and is displayed as MM月dd日.
                String date_str = TimeFormate.timeStringToTimeString(nl_bean.getDate(), "yyyyMMdd", "MM月dd日");
                String week_str = nl_bean.getMore().getWeek();
                tvWeek.setText(week_str);
                tvDate.setText(date_str);
                TextView[] textViewsJ = new TextView[]{
                        tvJi1, tvJi2, tvJi3, tvJi4, tvJi5, tvJi6
                };
                TextView[] textViewsY = new TextView[]{
                        tvYi1, tvYi2, tvYi3, tvYi4, tvYi5, tvYi6
                };
                String[] yStrings = nl_bean.getMore().getY().split(" ");
                String[] jStrings = nl_bean.getMore().getJ().split(" ");


                // At most six words each: eight space-separated words show the first six. With
                // fewer than six, the remaining text views are not hidden or cleared, so they keep
                // what an earlier render gave them.
                int js = jStrings.length >= 6 ? 6 : jStrings.length;
                for (int i = 0; i < js; i++) {
                    textViewsJ[i].setVisibility(View.VISIBLE);
                    textViewsJ[i].setText(jStrings[i]);
                }

                int ys = yStrings.length >= 6 ? 6 : yStrings.length;
                for (int i = 0; i < ys; i++) {
                    textViewsY[i].setVisibility(View.VISIBLE);
                    textViewsY[i].setText(yStrings[i]);
                }

                llNlroot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(mActivity, "weather_calendar_enter.click");

                        ARouter.getInstance()
                                .build("/ui/CalendarActivity")
                                .navigation();
                    }
                });
                // The week of year, cyclical year, zodiac and lunar month and day are computed
                // from the device's current date through LunarCalendar and CalendarUtil, not from
                // the server's nl date.
                Calendar calendar = Calendar.getInstance();//日历类
                //显示农历详情
                tvOldLunar.setText(nl_bean.getBase().getMonth_text() + nl_bean.getBase().getDay_text());
                LunarCalendar lunarCalendar = new LunarCalendar();
                CalendarUtil calendarUtil = new CalendarUtil(calendar);
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(lunarCalendar.getBaseInfo(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))));
                String month = jsonObject.getJSONObject("oldtime").getString("month");
                String day = jsonObject.getJSONObject("oldtime").getString("day");

                String weekOfYear = "第" + calendar.get(Calendar.WEEK_OF_YEAR) + "周";
                String currenday = weekOfYear + "  " + calendarUtil.cyclical() + "[" + calendarUtil.animalsYear() + "]" + "年 " + month + "月" + "  " + day + "日";
                tvDescOldLunar.setText(currenday);
                tvJieJiaRi.setText(weatherInformationBean.getWeather30().get(0).getNl().getJr());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Feels-like temperature falls back to the current temperature when the server leaves it
     * empty.
     */
    private void initWeatherOther() {
        if (weatherInformationBean != null) {
            WeatherInformationBean.BaseBean baseBean = weatherInformationBean.getBase();
            tvSunrise.setText(baseBean.getSunup());
            tvSunset.setText(baseBean.getSundown());
            if (UIUtils.isEmpty(baseBean.getFeeltemp())) {
                tvSendibleTempreature.setText("体感 " + baseBean.getStemp() + "°");
            } else {
                tvSendibleTempreature.setText("体感 " + baseBean.getFeeltemp() + "°");
            }


        }
    }


    /**
     * generateData builds a new list on every call. The list adapter is updated only when that
     * list is non-empty, but the chart always gets a list. Message 2, one second later, makes the
     * chart redraw once it has been laid out.
     */
    private void init24hourChartView() {
        if (!UIUtils.isEmpty(generateData()) && generateData().size() > 0) {
            weatherHourAdapter.setNewData(generateData());
        }
        weatherLineChart.setLineType(2);
        weatherLineChart.setLineWidth(2);
        weatherLineChart.setDayLineColor(Color.parseColor("#2FDC94"));
        weatherLineChart.setList(generateData(), isWorld);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            weatherLineChart.setNestedScrollingEnabled(false);
        }

        mHandler.sendEmptyMessageDelayed(2, 1000);
    }

    /**
     * Turns hour24 rows into chart models, putting the AQI name in nightWeather and the AQI bean
     * alongside. The try wraps the whole loop, so a parse failure ends the list at that row and
     * keeps the rows before it.
     */
    private List<WeatherModel> generateData() {
        List<WeatherModel> models = new ArrayList<>();
        try {
            for (WeatherInformationBean.Hour24Bean hour24Bean : weatherInformationBean.getHour24()) {
                // the sunrise and sunset rows that the cache path inserts ("06:12") have no temperature
                if (hour24Bean.getHour().contains(":")) continue;
                WeatherModel weatherModel = new WeatherModel();
                weatherModel.setDate(hour24Bean.getDatetime());
                weatherModel.setDayWeather("" + hour24Bean.getWeather());
                weatherModel.setWeek(hour24Bean.getHour());
                weatherModel.setDayTemp(Integer.parseInt(hour24Bean.getStemp()));
                AqiBean aqiBean = WeatherUtil.getAqiBean(mActivity, Integer.parseInt(hour24Bean.getAqi()));
                weatherModel.setNightWeather(aqiBean.getAqiName());
                weatherModel.setWindLevel(hour24Bean.getWS());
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


    /**
     * Requests up to ten feed ads and shows the first in the rlRoot card; rlRoot is the creative
     * view, so taps there go to the ad SDK, and the close button hides the card. initAD calls this
     * on each render and slChange again after the card scrolls out of sight.
     */
    private void loadCSJAdMiddle() {
        Log.d("loadCSJAdMiddle", "loadCSJAdMiddle");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Values.CSJ_AD_PIC_TEXT_DEFAULT)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(228, 150)
                .setAdCount(10)
                .build();

        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("loadCSJAdMiddle", "message=====" + message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                Log.d("loadCSJAdMiddle", "TTFeedAd=====" + ads.size());

                if (ads == null || ads.isEmpty()) {
                    return;
                }
                try {
                    rlRoot.setVisibility(View.VISIBLE);
                    TTFeedAd ad = ads.get(0);
                    Glide.with(mActivity).load(ad.getImageList().get(0).getImageUrl()).error(R.drawable.home_img_picture).into(imgZiXun);
                    tvZiXunTitle.setText(ad.getTitle());

                    tvZiXunContent.setText(ad.getDescription());

                    List<View> creativeViewList = new ArrayList<>();
                    //事件触发view
                    creativeViewList.add(rlRoot);
                    List<View> clickViewList = new ArrayList<>();
                    ad.registerViewForInteraction(rlRoot, creativeViewList, clickViewList, new TTNativeAd.AdInteractionListener() {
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
        });
    }


    /**
     * Set once their ad card has been on screen; slChange clears them and reloads the ad when the
     * card leaves the screen.
     */
    private boolean ref_csj = false;
    private boolean ref_baidu = false;


    /**
     * Shows one randomly chosen native ad in rlRoot2, recording its impression and passing taps to
     * the ad. For world cities a second ad, different from the first, goes into rlRoot3; the
     * redraw loop always ends because at least two ads are required before it starts.
     */
    private void loadBaiduSSpAdHome() {
        BaiduNative baidu = new BaiduNative(mActivity, Values.BAIDU_AD_PIC_TEXT_DEFAULT,
                new BaiduNative.BaiduNativeNetworkListener() {

                    @Override
                    public void onNativeFail(NativeErrorCode arg0) {
                        Log.w("husong", "onNativeFail reason:" + arg0.name());
                    }

                    @Override
                    public void onNativeLoad(List<NativeResponse> arg0) {
                        if (arg0 == null || arg0.size() <= 0) return;
                        try {
                            Random rd = new Random();
                            rlRoot2.setVisibility(View.VISIBLE);
                            int index = rd.nextInt(arg0.size());
                            final NativeResponse ad = arg0.get(index);
                            Glide.with(mActivity).load(ad.getImageUrl()).error(R.drawable.home_img_picture).into(imgZiXun2);
                            tvZiXunTitle2.setText(ad.getTitle());
                            tvZiXunContent2.setText(ad.getDesc());
                            ad.recordImpression(rlRoot2);
                            rlRoot2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ad.handleClick(rlRoot2);
                                }
                            });

                            imgCloseAd2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    rlRoot2.setVisibility(View.GONE);
                                }
                            });
                            if (isWorld) {
                                rlRoot3.setVisibility(View.VISIBLE);
                                int index1 = 0;
                                if (arg0.size() < 2) return;
                                index1 = rd.nextInt(arg0.size());
                                while (index1 == index) {
                                    index1 = rd.nextInt(arg0.size());
                                }
                                NativeResponse ad1 = arg0.get(index1);
                                Glide.with(mActivity).load(ad1.getImageUrl()).error(R.drawable.home_img_picture).into(imgZiXun3);
                                tvZiXunTitle3.setText(ad1.getTitle());
                                tvZiXunContent3.setText(ad1.getDesc());
                                ad1.recordImpression(rlRoot3);
                                rlRoot3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ad1.handleClick(rlRoot3);
                                    }
                                });

                                imgCloseAd3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        rlRoot3.setVisibility(View.GONE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
        baidu.makeRequest(new RequestParameters.Builder()
                .downloadAppConfirmPolicy(1)
                .build());
    }


    /**
     * Feeds the same 15-day models to the list adapter and the chart, only when there is at least
     * one model. The click listener maps chart columns to detail days through fifteenDayOf.
     * Message 1, one second later, makes the chart redraw once it has been laid out.
     */
    private void do15DayLineChart() {
        if (!UIUtils.isEmpty(generate15dayData()) && generate15dayData().size() > 0) {
            weatherFifteenDayAdapter.setNewData(generate15dayData());
            weather15dayLineChart.setLineType(2);
            weather15dayLineChart.setLineWidth(2);
            weather15dayLineChart.setDayAndNightLineColor(Color.parseColor("#FFCC00"), Color.parseColor("#6BD4FF"));
            weather15dayLineChart.setScenicView(false);
            weather15dayLineChart.setList(generate15dayData(), isWorld);
            if (generate15dayData().size() > 2) {
                weather15dayLineChart.post(new Runnable() {
                    @Override
                    public void run() {

                        // Posted so the chart has its size before scrolling. Example: width 1080
                        // and 25dp as 75 px give (1080-75)/5 = 201 px, which puts the first
                        // columns just off the left edge.
                        weather15dayLineChart.scrollTo(((p_width) - DisplayUtil.dp2px(mActivity, 25)) / 5, 0);
                    }
                });

            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                weather15dayLineChart.setNestedScrollingEnabled(false);
            }


            weather15dayLineChart.setOnWeatherItemClickListener(new WeatherView3.OnWeatherItemClickListener() {
                @Override
                public void onItemClick(WeatherItemView view, int position, WeatherModel model) {
                    // The "yesterday" column does not open details. Other columns open day
                    // position−1 when column 0 is yesterday.
                    if (UIUtils.isEmpty(model) || !model.getWeek().equals("昨天")) {
                        if (!isWorld) {
                            Intent intent = new Intent();
                            intent.setClass(mActivity, New15DaysWeatherActivity.class);
                            intent.putExtra("select_day", fifteenDayOf(position));
                            Bundle mbundle = new Bundle();
                            mbundle.putSerializable("cacheCity", cacheCityBean);
                            intent.putExtra("mbundle", mbundle);
                            mActivity.startActivity(intent);
                        }
                    }
                }
            });


            mHandler.sendEmptyMessageDelayed(1, 1000);

        }
    }


    /**
     * Builds the 15-day models: yesterday first when the server sent it, then up to 15 entries of
     * weather30 labelled 今天, 明天 and then the weekday with 星期 shortened to 周. Dates go from MM月dd日
     * to MM/dd. A parse failure ends the list at that entry; the models already built are still
     * returned.
     */
    private List<WeatherModel> generate15dayData() {
        List<WeatherModel> models = new ArrayList<>();

        try {
            if (!UIUtils.isEmpty(weatherInformationBean.getYesterday())) {
                WeatherInformationBean.YesterdayBean bean = weatherInformationBean.getYesterday();
                if (!UIUtils.isEmpty(bean)) {
                    WeatherModel model = new WeatherModel();
                    model.setWeek("昨天");
                    model.setDate(TimeFormate.timeStringToTimeString(bean.getDate(), "MM月dd日", "MM/dd"));
                    model.setDayTemp(Integer.parseInt(bean.getHtemp()));
                    model.setNightTemp(Integer.parseInt(bean.getLtemp()));
                    model.setDayWeather(bean.getWeather());
                    model.setNightWeather(bean.getWeather_night());
                    model.setWindOrientation(bean.getWD());
                    model.setAqiBean(WeatherUtil.getAqiBean(mActivity, Integer.parseInt(bean.getAqi())));
                    model.setWindLevel(bean.getWS());
                    model.setDayPic(WeatherUtil.getWeatherStateImage(bean.getImg_num(), 48));
                    model.setNightPic(WeatherUtil.getWeatherStateImage(bean.getImg_num(), true, 48));
                    models.add(model);
                }
            }

            // Example: 30 entries give 15 models, or 16 with yesterday; entries from index 15 on
            // are skipped.
            for (int i = 0; i < weatherInformationBean.getWeather30().size(); i++) {
                if (i < 15) {
                    WeatherInformationBean.Weather30Bean bean = weatherInformationBean.getWeather30().get(i);
                    WeatherModel model = new WeatherModel();
                    if (i == 0) {
                        model.setWeek("今天");
                    } else if (i == 1) {
                        model.setWeek("明天");
                    } else {
                        model.setWeek(bean.getWeek().replace("星期", "周"));
                    }
                    model.setDate(TimeFormate.timeStringToTimeString(bean.getDate(), "MM月dd日", "MM/dd"));
                    model.setDayTemp(Integer.parseInt(bean.getHtemp()));
                    model.setNightTemp(Integer.parseInt(bean.getLtemp()));
                    if (!UIUtils.isEmpty(bean.getWeather_day())) {
                        model.setDayWeather(bean.getWeather_day());
                    } else {
                        model.setDayWeather(bean.getWeather());
                    }
                    model.setNightWeather(bean.getWeather_night());
                    model.setWindOrientation(bean.getWD());
                    model.setAqiBean(WeatherUtil.getAqiBean(mActivity, Integer.parseInt(bean.getAqi())));
                    model.setWindLevel(bean.getWS());
                    if (!UIUtils.isEmpty(bean.getImg_num_day())) {
                        model.setDayPic(WeatherUtil.getWeatherStateImage(bean.getImg_num_day(), 48));
                    } else {
                        model.setDayPic(WeatherUtil.getWeatherStateImage(bean.getImg_num(), 48));
                    }
                    model.setNightPic(WeatherUtil.getWeatherStateImage(bean.getImg_num_night(), true, 48));
                    models.add(model);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return models;
    }


    /**
     * Opens the same 30-day page as the rl_thirty_day branch of onViewClick, with the city read at
     * click time.
     */
    private void do30daysWeather() {
        try {
            tv30DayLookMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mActivity, "weather_15dWeather_more.click");
                    Intent intent = new Intent();
                    intent.setClass(mActivity, New30DayDetailActivity.class);
                    Bundle mbundle = new Bundle();
                    mbundle.putSerializable("cacheCity", cacheCityBean);
                    intent.putExtra("mbundle", mbundle);
                    mActivity.startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Keeps only eight index names, in the server's order, and drops the rest. A null or empty
     * list returns early and leaves the previous grid in place.
     */
    private void doLifeIndex() {
        final List<WeatherInformationBean.LifeindexBean> beanList = weatherInformationBean.getLifeindex();
        if (UIUtils.isEmpty(beanList)) {
            return;
        }
        List<WeatherInformationBean.LifeindexBean> lifeindexBeans = new ArrayList<>();
        for (int i = 0; i < beanList.size(); i++) {
            if (TextUtils.equals("" + beanList.get(i).getName(), "index")) {
                lifeindexBeans.add(beanList.get(i));
            } else if (TextUtils.equals("" + beanList.get(i).getName(), "index_ag")) {
                lifeindexBeans.add(beanList.get(i));
            } else if (TextUtils.equals("" + beanList.get(i).getName(), "index_tr")) {
                lifeindexBeans.add(beanList.get(i));
            } else if (TextUtils.equals("" + beanList.get(i).getName(), "index_xc")) {
                lifeindexBeans.add(beanList.get(i));
            } else if (TextUtils.equals("" + beanList.get(i).getName(), "index_cl")) {
                lifeindexBeans.add(beanList.get(i));
            } else if (TextUtils.equals("" + beanList.get(i).getName(), "index_dy")) {
                lifeindexBeans.add(beanList.get(i));
            } else if (TextUtils.equals("" + beanList.get(i).getName(), "index_uv")) {
                lifeindexBeans.add(beanList.get(i));
            } else if (TextUtils.equals("" + beanList.get(i).getName(), "index_yu")) {
                lifeindexBeans.add(beanList.get(i));
            }
        }

        HomeLifeGridAdapter adapter = new HomeLifeGridAdapter(mActivity, lifeindexBeans);
        gd_life.setAdapter(adapter);
        gd_life.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards against grid positions beyond the filtered list; each known name logs its
                // own event and opens the detail page.
                if (position < lifeindexBeans.size()) {
                    WeatherInformationBean.LifeindexBean indexBean = lifeindexBeans.get(position);
                    if (!UIUtils.isEmpty(indexBean)) {
                        if (TextUtils.equals(indexBean.getName(), "index")) {
                            MobclickAgent.onEvent(mActivity, "weather_lifeIndex_dress.click");
                            toLifeIndexDetail("index");
                        } else if (TextUtils.equals(indexBean.getName(), "index_ag")) {
                            MobclickAgent.onEvent(mActivity, "weather_lifeIndex_cold.click");
                            toLifeIndexDetail("index_ag");
                        } else if (TextUtils.equals(indexBean.getName(), "index_tr")) {
                            MobclickAgent.onEvent(mActivity, "weather_lifeIndex_out.click");
                            toLifeIndexDetail("index_tr");
                        } else if (TextUtils.equals(indexBean.getName(), "index_xc")) {
                            MobclickAgent.onEvent(mActivity, "weather_lifeIndex_washCar.click");
                            toLifeIndexDetail("index_xc");
                        } else if (TextUtils.equals(indexBean.getName(), "index_cl")) {
                            MobclickAgent.onEvent(mActivity, "weather_lifeIndex_exercise.click");
                            toLifeIndexDetail("index_cl");
                        } else if (TextUtils.equals(indexBean.getName(), "index_dy")) {
                            MobclickAgent.onEvent(mActivity, "weather_lifeIndex_fishing.click");
                            toLifeIndexDetail("index_dy");
                        } else if (TextUtils.equals(indexBean.getName(), "index_uv")) {
                            MobclickAgent.onEvent(mActivity, "weather_lifeIndex_uv.click");
                            toLifeIndexDetail("index_uv");
                        } else if (TextUtils.equals(indexBean.getName(), "index_yu")) {
                            MobclickAgent.onEvent(mActivity, "weather_lifeIndex_umbrella.click");
                            toLifeIndexDetail("index_yu");
                        }
                    }

                }
            }
        });
    }

    /**
     * Passes the first index entry with the given name plus today's, tomorrow's and the next day's
     * JSON; fewer than three weather30 entries throw, the catch logs it, and no page opens.
     */
    private void toLifeIndexDetail(String type) {
        try {

            List<WeatherInformationBean.LifeindexBean> beanList = weatherInformationBean.getLifeindex();
            String todayJson = JSON.toJSONString(weatherInformationBean.getWeather30().get(0));
            String tomorrowJson = JSON.toJSONString(weatherInformationBean.getWeather30().get(1));
            String threeDay = JSON.toJSONString(weatherInformationBean.getWeather30().get(2));
            for (WeatherInformationBean.LifeindexBean bean : beanList) {
                if (TextUtils.equals(bean.getName(), type)) {

                    ARouter.getInstance()
                            .build("/ui/LivingIndexDetailActivity")
                            .withString("indexname", bean.getName())
                            .withString("indexT", bean.getT())
                            .withString("today", todayJson)
                            .withString("tomorrow", tomorrowJson)
                            .withString("after_tomorrow", threeDay)
                            .withString("city", cacheCityBean.getCityName())
                            .navigation();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The click event is logged before the guards, so it is counted even when no page opens
     * because the city or its coordinates are missing.
     */
    private void goToRealTimeWeatherActivity() {
        Intent intent = new Intent();
        Bundle mbundle = new Bundle();
        MobclickAgent.onEvent(mActivity, "weather_liveWeather.click");
        if (cacheCityBean == null) return;
        if (UIUtils.isEmpty(weatherInformationBean.getCity())) return;
        double lat = Double.parseDouble(weatherInformationBean.getCity().getLat());
        double lng = Double.parseDouble(weatherInformationBean.getCity().getLng());
        if (lat == 0 && lng == 0) return;
        intent.setClass(mActivity, RealTimeWeatherActivity.class);
        mbundle.putSerializable("cacheCity", cacheCityBean);
        intent.putExtra("mbundle", mbundle);
        mActivity.startActivity(intent);

    }

    /**
     * Widens all four day and night weather texts to the widest one so the columns line up.
     * Example: widths 120, 90, 150 and 100 all become 150. It needs measured widths, so it runs
     * from the Runnable initTopView posts.
     */
    private void customWeatherUI() {
        int w1 = tv_today_day_weather.getWidth();
        int w2 = tv_today_night_weather.getWidth();
        int w3 = tv_tomorrow_day_weather.getWidth();
        int w4 = tv_tomorrow_night_weather.getWidth();

        int maxW = w1 < w2 ? w2 : w1;
        maxW = maxW < w3 ? w3 : maxW;
        maxW = maxW < w4 ? w4 : maxW;
        tv_today_day_weather.setWidth(maxW);
        tv_today_night_weather.setWidth(maxW);
        tv_tomorrow_day_weather.setWidth(maxW);
        tv_tomorrow_night_weather.setWidth(maxW);
    }


    TextView tv_yb, tv_list, tv_yb_15, tv_list_15;
    RoundTextView item_tv_air_quality_today, item_tv_air_quality_tomorrow;
    LinearLayout ll_hour_24, ll_15_day_weather;
    RecyclerView recycler_24_hour, recycler_15_day;

    ImageView iv_radio;
    LinearLayout ll_radio, ll_weather_life, ll_weather_nl, llNlroot;
    TextView tv_today_day_weather, tv_today_night_weather, tv_home_today_tips, tv_tomorrow_day_weather, tv_tomorrow_night_weather;
    TextView tv_today_wd, tv_tomorrow_wd, tv_today_weather, tv_tomorrow_weather;
    ImageView iv_weather_today, iv_weather_tomorrow, iv_today_day_pic, iv_today_night_pic, iv_tomorrow_day_pic, iv_tomorrow_night_pic;

    LinearLayout ll_today_weather, ll_tomorrow_weather;
    RelativeLayout rl_thirty_day;

    RelativeLayout ll_today_night, ll_tomorrow_night;

    /**
     * Dispatches taps by view id. The voice control flips "yy_zdbb" and isPlayer together,
     * speaking on enable and stopping playback on disable. The chart and list tabs write
     * "hour_type" and "day_type", which setUserVisibleHint restores when the page becomes visible.
     */
    public void onViewClick(View view) {
        Intent intent = new Intent();
        Bundle mbundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_radio:
                if (!isPlayer) {
                    //开启播报功能  再次打开会播报当前所选城市的天气
                    SharePrefManager.putBoolean("yy_zdbb", true);
                    isPlayer = true;
                    broadcastWeather();

                    iv_radio.setImageResource(R.drawable.home_ico_voice_play);
                } else {
                    //关闭播报功能
                    SharePrefManager.putBoolean("yy_zdbb", false);

                    iv_radio.setImageResource(R.drawable.home_ico_voice);
                    isPlayer = false;
                    WeatherUtil.stopPlayMusic();
                }
                break;
            case R.id.rl_thirty_day:
                MobclickAgent.onEvent(mActivity, "weather_15dWeather_more.click");

                intent.setClass(mActivity, New30DayDetailActivity.class);
                mbundle.putSerializable("cacheCity", cacheCityBean);
                intent.putExtra("mbundle", mbundle);
                mActivity.startActivity(intent);

                break;
            case R.id.tv_typhoon:
                // Uses the "typhoon_url" preference, not the typhoonUrl field set by showTyphoon;
                // an empty value shows a toast instead.
                String typhoon_url = SharePrefManager.getString("typhoon_url", "");
                MobclickAgent.onEvent(mActivity, "weather_sidebar_typhoon.click");
                if (!UIUtils.isEmpty(typhoon_url)) {
                    Logger.i("台风查询 typhoon_url = " + typhoon_url);
                    ARouter.getInstance().build("/h5/public")
                            .withString("title", mActivity.getResources().getString(R.string.typhoon_h5_title))
                            .withString("url", typhoon_url)
                            .navigation();
                } else {
                    com.cyrerio.userlibrary.utils.ToastUtil.toastShort("暂无台风数据");
                }
                break;

            // Opens day 0 of the 15-day page without the isWorld check the other weather cards
            // use.
            case R.id.rl_sendible_temp:
                if (cacheCityBean == null) return;
                intent.setClass(mActivity, New15DaysWeatherActivity.class);
                intent.putExtra("select_day", 0);
                mbundle.putSerializable("cacheCity", cacheCityBean);
                intent.putExtra("mbundle", mbundle);
                mActivity.startActivity(intent);
                break;
            case R.id.ll_temperature:
                if (!isWorld) {
                    goToRealTimeWeatherActivity();
                }
                break;
            case R.id.tv_home_today_tips:
                if (!isWorld)
                    //跳转到实况天气界面
                    goToRealTimeWeatherActivity();
                break;
            case R.id.tv_ditu:
                //跳转到地图
                MobclickAgent.onEvent(mActivity, "personal_tools_weatherMap.click");
                startActivity(new Intent(mActivity, MapNewActivity.class));
                break;
            case R.id.tv_yb:
                SharePrefManager.putString("hour_type", "0");
                ll_hour_24.setVisibility(View.VISIBLE);
                recycler_24_hour.setVisibility(View.GONE);
                tv_yb.setAlpha(1);
                tv_list.setAlpha(0.6f);
                break;
            case R.id.tv_list:
                SharePrefManager.putString("hour_type", "1");
                ll_hour_24.setVisibility(View.GONE);
                recycler_24_hour.setVisibility(View.VISIBLE);
                tv_list.setAlpha(1);
                tv_yb.setAlpha(0.6f);
                break;
            case R.id.tv_yb_15:
                SharePrefManager.putString("day_type", "0");
                ll_15_day_weather.setVisibility(View.VISIBLE);
                recycler_15_day.setVisibility(View.GONE);
                tv_yb_15.setAlpha(1);
                tv_list_15.setAlpha(0.6f);
                break;
            case R.id.tv_list_15:
                SharePrefManager.putString("day_type", "1");
                ll_15_day_weather.setVisibility(View.GONE);
                recycler_15_day.setVisibility(View.VISIBLE);
                tv_list_15.setAlpha(1);
                tv_yb_15.setAlpha(0.6f);
                break;
            default:
                break;
        }
    }


    /**
     * Type 2 is a pull-to-refresh whose height field carries a city id, so only the page for that
     * city refetches; types 5 and 6 hide and show the top ad bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onpostScroll(EventUtil.Scroll msg) {
        if (msg != null) {
            if (msg.type == 2 && cacheCityBean != null && msg.height == cacheCityBean.getCityId()) {
                //下拉刷新
                initData(true);
            } else if (msg.type == 5) {
                llTopAd.setVisibility(View.GONE);
            } else if (msg.type == 6) {
                llTopAd.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reloads each middle ad once it has been on screen and then scrolled out. Example: the card
     * becomes visible, so ref_csj turns true; a later scroll hides it, so ref_csj turns false and
     * a new ad loads; it reloads again only after it has been seen once more. Exceptions are
     * swallowed.
     */
    @Override
    public void slChange(int scrollY) {
        try {
            if (UIUtils.getLocalVisibleRect(mActivity, rlRoot, scrollY)) {
                ref_csj = true;
            }
            if (ref_csj && !UIUtils.getLocalVisibleRect(mActivity, rlRoot, scrollY)) {
                ref_csj = false;
                loadCSJAdMiddle();
                Log.d("slChange", "csj");
            }
            if (UIUtils.getLocalVisibleRect(mActivity, rlRoot2, scrollY)) {
                ref_baidu = true;
            }
            if (ref_baidu && !UIUtils.getLocalVisibleRect(mActivity, rlRoot2, scrollY)) {
                ref_baidu = false;
                loadBaiduSSpAdHome();
                Log.d("slChange", "baidu");
            }
        } catch (Exception e) {

        }

    }
}
