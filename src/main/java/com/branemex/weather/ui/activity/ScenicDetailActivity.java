/*
 * Shows one scenic spot: its header image and title, today's weather, a 15-day chart, an HTML
 * description, address, distance, level stars, three recommendation tabs and a banner ad. onCreate
 * reads the spot id and the saved user location, then requests the spot detail. onNext parses that
 * response into scenicDetailBean and builds the views from it in a fixed order. It then starts a
 * second request for the user's weather, which fills cacheCityBean. cacheCityBean is later handed
 * to the 15-day screen when a chart day is tapped. Share and map actions read the same bean and do
 * nothing until it has loaded.
 */
package com.branemex.weather.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.branemex.weather.R;
import com.branemex.weather.constans.TTAdManagerHolder;
import com.branemex.weather.constans.Values;
import com.branemex.weather.entity.ScenicDetailBean;
import com.branemex.weather.entity.SkiingDetailBean;
import com.branemex.weather.entity.Weather30Bean;
import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.entity.ZixunListInfo;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.ui.adapter.ScenicDetailV2IndicatorFragmentAdapter;
import com.branemex.weather.util.DialogUtils;
import com.branemex.weather.util.DisplayUtil;
import com.branemex.weather.util.JsonUtil;
import com.branemex.weather.util.TimeFormate;
import com.branemex.weather.util.WeatherUtil;
import com.branemex.weather.widget.weatherView.WeatherItemView;
import com.branemex.weather.widget.weatherView.WeatherModel;
import com.branemex.weather.widget.weatherView.WeatherView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 景区详情
 */

public class ScenicDetailActivity extends BaseActivity implements HttpOnNextListener {

    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_title_main)
    TextView tvTitle;
    @BindView(R.id.weather_scenic_15day)
    WeatherView weather15dayLineChart;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.tv_temperature)
    TextView tvTemp;
    @BindView(R.id.tv_aqi)
    TextView tvAqi;
    @BindView(R.id.tv_scenic_desc)
    WebView webDesc;
    @BindView(R.id.tv_scenic_address)
    TextView tvAddress;
    @BindView(R.id.tv_s_detail_distance)
    TextView tvDistance;
    @BindView(R.id.tv_scenic_level)
    TextView tvScenicLevel;
    @BindView(R.id.tv_scenic_playtime)
    TextView tvPlayTime;
    /**
     * Container that initView refills with five star images on each detail load.
     */
    @BindView(R.id.ll_jlzs)
    LinearLayout llQlzs;
    @BindView(R.id.scoll_scenic_detail)
    NestedScrollView scrollView;
    @BindView(R.id.ll_detail_top)
    LinearLayout llTop;
    /**
     * Tab strip paired with informationViewpager through indicatorViewPager in initIndicator.
     */
    @BindView(R.id.moretab_indicator5)
    ScrollIndicatorView moretabIndicator;
    @BindView(R.id.information_viewpager5)
    ViewPager informationViewpager;
    /**
     * Holds the banner view once the ad loads; emptied when the user dismisses the ad.
     */
    @BindView(R.id.rl_raf_ad)
    RelativeLayout rlAdContent;

    private IndicatorViewPager indicatorViewPager;


    private DataManager dataManager;
    /**
     * Null until the detail response is parsed; the share and map actions check for this before
     * reading it.
     */
    private ScenicDetailBean scenicDetailBean;
    /**
     * mimeType and encoding are passed to the WebView when it renders the HTML description.
     */
    private String scenicId, mimeType = "text/html", encoding = "utf-8";
    private List<String> selectedInfos;

    /**
     * lat and lng default to "" when nothing is saved and are sent with both the detail and the
     * weather request; cityId is only passed on to the tab adapter.
     */
    private String lat, lng, cityId;
    /**
     * Created in getRealTimeWeatherData and filled by its callback; it is bundled as-is into the
     * 15-day screen, so a tap before the weather reply arrives sends an unfilled bean.
     */
    private CacheCityBean cacheCityBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenic_detail);
        ButterKnife.bind(this);
        dataManager = new DataManager();

        // These are the user's stored coordinates, not the spot's, so distance and weather are
        // relative to the user.
        lat = SharePrefManager.getString("lat", "");
        lng = SharePrefManager.getString("lng", "");

        scenicId = getIntent().getStringExtra("scenicId");
        cityId = getIntent().getStringExtra("cityId");
        // Without a spot id no request is made and the page keeps its layout defaults.
        if (!TextUtils.isEmpty(scenicId))
            getScenicDetail();

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Clamps scrolling near the end of the top block: with llTop 800px tall, any
                // scrollY above 750 is snapped to exactly 800.
                if (v.getScrollY() > llTop.getHeight() - 50) {
                    scrollView.setScrollY(llTop.getHeight());
                }
                // Posts state 0 once scrolled past 150px before the top block's end, and 1
                // otherwise; with llTop 800px, scrollY 660 posts 0 and 640 posts 1.
                if (v.getScrollY() > llTop.getHeight() - 150) {
                    EventUtil.postScroll(4, 0);
                } else {
                    EventUtil.postScroll(4, 1);
                }
            }
        });

        // The ad loads in parallel with the detail request and does not depend on it.
        loadAd();
    }

    private void getScenicDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", scenicId);
        map.put("lng", lng);
        map.put("lat", lat);
        // The activity itself is the listener, so the reply arrives in onNext tagged with the
        // service method string.
        dataManager.JingdianGetDetail(this, map, this);
    }

    @Override
    public void onNext(String resulte, String mothead) {
        // Only the detail service is handled here; the weather request uses its own anonymous
        // listener.
        if (TextUtils.equals(mothead, "V2/?service=Jingdian.GetDetail")) {
            scenicDetailBean = JSON.parseObject(resulte, ScenicDetailBean.class);
            // Order matters: initView and initIndicator read scenicDetailBean, and
            // getRealTimeWeatherData's callback reads its title, so parsing must come first.
            initView();
            initIndicator();
            getRealTimeWeatherData();
        }
    }

    @Override
    public void onError(ApiException e) {
    }

    private void initView() {
        // Any parse or lookup failure (empty forecast list, non-numeric aqi or level) is caught
        // here, so the views after the failing step stay unfilled.
        try {
            if (scenicDetailBean == null)
                return;
            //头部数据
            Glide.with(this).load(scenicDetailBean.getPicture()).error(R.drawable.icon_fail_small)
                    .into(imgHead);
            tvTitle.setText(scenicDetailBean.getTitle());
            //15天趋势图
            do15DayLineChart();
            //当天天气情况
            List<Weather30Bean> data = scenicDetailBean.getWeather30();
            // Today's label uses the first forecast entry and shortens the weekday prefix, e.g.
            // "星期三" becomes "周三".
            String week = data.get(0).getWeek().replace("星期", "周");
            tvToday.setText("今天" + "  " + week);
            ScenicDetailBean.BaseBean baseBean = scenicDetailBean.getBase();

            tvWeather.setText(baseBean.getWeather());
            int imageRes = WeatherUtil.getWeatherScenicStateImage(baseBean.getImg_num());
            Drawable weatherDrable = getResources().getDrawable(imageRes);
            // setCompoundDrawables draws nothing unless bounds are set, so they are taken from the
            // drawable's minimum size.
            weatherDrable.setBounds(0, 0, weatherDrable.getMinimumWidth(), weatherDrable.getMinimumHeight());
            tvWeather.setCompoundDrawables(weatherDrable, null, null, null);
            // Shows low to high, e.g. ltemp 12 and htemp 20 give "12℃ ~ 20℃".
            String tempString = String.format("%s℃ ~ %s℃", baseBean.getLtemp(), baseBean.getHtemp());
            tvTemp.setText(tempString);

            String aqiText = String.format("空气质量 %s",
                    WeatherUtil.getAqiBean(this, Integer.parseInt(baseBean.getAqi())).getAqiName());
            tvAqi.setText(aqiText);



            //简介
            WebSettings webSet = webDesc.getSettings();
            webSet.setJavaScriptEnabled(true);
            // A fixed text zoom keeps the description size independent of the system font setting.
            webSet.setTextZoom(90);//不随系统字体大小改变
            // The description is raw HTML rendered with no base URL, so relative links or images
            // in it have nothing to resolve against.
            webDesc.loadDataWithBaseURL(null, scenicDetailBean.getText(), mimeType, encoding, null);
            //景区地址
            tvAddress.setText(scenicDetailBean.getAddress());
            String distance = String.format("距离您%s", scenicDetailBean.getDistance());
            tvDistance.setText(distance);
            //景区等级
            tvScenicLevel.setText(scenicDetailBean.getStr6());
            //景区游览
            tvPlayTime.setText(scenicDetailBean.getStr1());
            //景区等级星星
            llQlzs.removeAllViews();
            // Always five stars: the first level are filled and the rest empty, e.g. level 3 gives
            // three filled and two empty; 5 or more fills all, 0 or less fills none.
            int level = Integer.parseInt(scenicDetailBean.getLevel());
            for (int i = 0; i < 5; i++) {
                ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams llbl = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Each star gets a 2dp left margin, converted to pixels for the current density.
                llbl.leftMargin = DisplayUtil.dp2px(this, 2f);
                if (i < level)
                    imageView.setImageResource(R.drawable.icon_xing_x);
                else
                    imageView.setImageResource(R.drawable.icon_xing_m);
                imageView.setLayoutParams(llbl);
                llQlzs.addView(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void do15DayLineChart() {
        weather15dayLineChart.setLineType(2);
        weather15dayLineChart.setLineWidth(2);
        weather15dayLineChart.setDayAndNightLineColor(Color.parseColor("#FFCC00"), Color.parseColor("#6BD4FF"));
        weather15dayLineChart.setScenicView(false);
        // The chart is fed from the detail response's forecast, not from the later weather
        // request.
        weather15dayLineChart.setList(generate15dayData(), false);
        weather15dayLineChart.setOnWeatherItemClickListener(new WeatherView.OnWeatherItemClickListener() {
            @Override
            public void onItemClick(WeatherItemView view, int position, WeatherModel model) {
                Intent go15 = new Intent();
                go15.setClass(ScenicDetailActivity.this, New15DaysWeatherActivity.class);
                // The tapped index is passed so the 15-day screen opens on that day.
                go15.putExtra("select_day", position);
                Bundle bundle2 = new Bundle();
                // cacheCityBean is read at tap time, so it carries whatever the weather callback
                // has filled in by then.
                bundle2.putSerializable("cacheCity", cacheCityBean);
                go15.putExtra("mbundle", bundle2);
                startActivity(go15);
            }
        });
    }

    private void getRealTimeWeatherData() {
        cacheCityBean = new CacheCityBean();
        // A separate DataManager is used for this request; the activity field is left for the
        // detail call.
        DataManager dataManager = new DataManager();
        HashMap<String, String> map2 = new HashMap<>();
        // Requests 15 forecast days plus flags for the other sections; "1" turns a section on and
        // "0" turns it off.
        map2.put("weather30", "15");
        map2.put("hour24", "1");
        map2.put("lifeindex", "0");
        map2.put("alarmnews", "0");
        map2.put("outline", "0");
        map2.put("wind", "0");
        map2.put("air", "0");
        map2.put("nl", "1");
        map2.put("need_city", "0");
        map2.put("precipitation_2h", "0");
        map2.put("lat", lat);
        map2.put("lng", lng);
        dataManager.getCityWeatherInformation(this, map2, new HttpOnNextListener() {
            @Override
            public void onNext(String resulte, String mothead) {
                // The raw JSON is kept on the bean alongside the base fields, so the 15-day screen
                // can work from the full response.
                WeatherInformationBean weatherInformationBean = JsonUtil.parseJsonToBean(resulte, WeatherInformationBean.class);
                cacheCityBean.setResultJson(resulte);
                // The spot's title is used as the city name, so the 15-day screen is labelled with
                // the spot rather than the user's city.
                cacheCityBean.setCityName(scenicDetailBean.getTitle());
                cacheCityBean.setWea_stemp(weatherInformationBean.getBase().getStemp());
                cacheCityBean.setWea_state(weatherInformationBean.getBase().getWeather());
                cacheCityBean.setWea_icon(weatherInformationBean.getBase().getImg_num());
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    private List<WeatherModel> generate15dayData() {
        List<WeatherModel> list = new ArrayList<>();
        try {
            // Caps the chart at 15 points: a 30-entry forecast yields 15 models, a 7-entry one
            // yields 7.
            int total = scenicDetailBean.getWeather30().size() > 15 ? 15 : scenicDetailBean.getWeather30().size();
            for (int i = 0; i < total; i++) {
                Weather30Bean data = scenicDetailBean.getWeather30().get(i);
                WeatherModel model = new WeatherModel();
                model.setScenicView(true);
                // The first two points are labelled today and tomorrow; later ones show the
                // shortened weekday.
                if (i == 0) {
                    model.setWeek("今天");
                } else if (i == 1) {
                    model.setWeek("明天");
                } else {
                    model.setWeek(data.getWeek().replace("星期", "周"));
                }
                // Converts the date between the two patterns given, e.g. "05月03日" to "05/03".
                String date = TimeFormate.timeStringToTimeString(data.getDate(), "MM月dd日", "MM/dd");
                model.setDate(date);
                // Temperatures and aqi must parse as integers; a failure ends the loop and the
                // models built so far are returned.
                model.setDayTemp(Integer.parseInt(data.getHtemp()));
                model.setNightTemp(Integer.parseInt(data.getLtemp()));
                model.setDayWeather(data.getWeather());
                model.setWindOrientation(data.getWD());
                model.setAqiBean(WeatherUtil.getAqiBean(this, Integer.parseInt(data.getAqi())));
                model.setWindLevel(data.getWS());
                model.setDayPic(WeatherUtil.getWeatherScenicStateImage(data.getImg_num()));
                list.add(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns an empty list when scenicDetailBean or its forecast is missing, because the
        // exception is caught above.
        return list;
    }


    @OnClick({R.id.tv_s_detail_go_to_here, R.id.img_title_left, R.id.img_title_right_one})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_title_left:
                finish();
                break;
            case R.id.tv_s_detail_go_to_here:
                goToMap();
                break;
            case R.id.img_title_right_one://分享
                if (scenicDetailBean == null)
                    return;
                // Sharing needs a share URL from the response; without one the tap is ignored.
                if (TextUtils.isEmpty(scenicDetailBean.getShareurl()))
                    return;
                // The spot's title and picture are copied into a ZixunListInfo so the existing
                // share dialog can take them.
                ZixunListInfo shareBean = new ZixunListInfo();
                shareBean.setTitle(scenicDetailBean.getTitle());
                shareBean.setPicture(scenicDetailBean.getPicture());
                DialogUtils.showShareDialog(this, 8, this, shareBean, scenicDetailBean.getShareurl());
                break;
        }
    }

    private void goToMap() {
        // Both coordinates must be present, otherwise the map screen is not opened.
        if (scenicDetailBean == null || TextUtils.isEmpty(scenicDetailBean.getLat()) || TextUtils.isEmpty(scenicDetailBean.getLng()))
            return;
        // The spot is packed into a SkiingDetailBean so SkiingMapActivity can show it without a
        // spot-specific type.
        SkiingDetailBean.HuaxueBean huaxueBean = new SkiingDetailBean.HuaxueBean();
        huaxueBean.setTitle(scenicDetailBean.getTitle());
        huaxueBean.setAddress(scenicDetailBean.getAddress());
        huaxueBean.setLat(scenicDetailBean.getLat());
        huaxueBean.setLng(scenicDetailBean.getLng());
        huaxueBean.setPicture(scenicDetailBean.getPicture());

        SkiingDetailBean skiingDetailBean = new SkiingDetailBean();
        skiingDetailBean.setHuaxue(huaxueBean);

        Intent mapIntent = new Intent();
        mapIntent.setClass(this, SkiingMapActivity.class);
        mapIntent.putExtra("skiing_bean", skiingDetailBean);
        startActivity(mapIntent);
    }

    /**
     * 初始化滑块指示器
     */
    private void initIndicator() {
        selectedInfos = new ArrayList<>();
        selectedInfos.add("景区推荐");
        selectedInfos.add("美食推荐");
        selectedInfos.add("特产推荐");

        // Selected and unselected tabs differ only in color; both sizes are 17, so tab text does
        // not scale on switch.
        OnTransitionTextListener transitionScale = new OnTransitionTextListener().setColor(0xff333333, 0xffBBBBBB).setSize(17, 17);
        moretabIndicator.setOnTransitionListener(transitionScale);

        ColorBar colorBar = new ColorBar(this, 0, 6);
        colorBar.getSlideView().setBackgroundResource(R.drawable.xhx);
        // The sliding bar is a fixed 20dp wide under the selected tab.
        colorBar.setWidth(DisplayUtil.dp2px(this, 20));
        moretabIndicator.setScrollBar(colorBar);

        indicatorViewPager = new IndicatorViewPager(moretabIndicator, informationViewpager);
        // With three pages, a limit of 2 keeps every tab's fragment alive while switching.
        informationViewpager.setOffscreenPageLimit(2);
        // The adapter receives the spot title and cityId to build each tab's page from them.
        indicatorViewPager.setAdapter(new ScenicDetailV2IndicatorFragmentAdapter(getSupportFragmentManager(), this,
                selectedInfos, scenicDetailBean.getTitle(), cityId));

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The pager is sized to the screen height minus the bar height, so inside the scroll view
        // it fills one screen below the top block.
        lp.height = DisplayUtil.getScreenHeight(this) - DisplayUtil.getBarHeight(this);
        informationViewpager.setLayoutParams(lp);

        // Refreshes the indicator after the adapter is set so the three tabs are drawn.
        indicatorViewPager.notifyDataSetChanged();
    }


    /**
     * 加载广告
     */
    private void loadAd() {
        // The ad manager is initialised before getTTAdNative asks it for a loader.
        TTAdManagerHolder.init(this);
        TTAdNative mTTAdNative = TTAdManagerHolder.getTTAdNative(this);
        // Asks for a single 600x90 banner for the slot id in Values.CSJ_AD_SKIING_DETAIL.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Values.CSJ_AD_SKIING_DETAIL)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 90)
                .setAdCount(1)
                .build();
        mTTAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onBannerAdLoad(TTBannerAd ttBannerAd) {
//toutiao ad
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        DisplayUtil.dp2px(ScenicDetailActivity.this, 70));
                // The banner spans the container's width at a fixed 70dp height.
                rlAdContent.addView(ttBannerAd.getBannerView(), layoutParams);
                ttBannerAd.setShowDislikeIcon(new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int i, String s) {
                        // Choosing a dislike reason removes the banner from the container.
                        rlAdContent.removeAllViews();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }
}
