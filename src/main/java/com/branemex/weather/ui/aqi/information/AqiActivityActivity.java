/*
 * Shows the air-quality detail screen for the city named in the "cityId" extra. onCreate binds
 * views, creates the presenter, asks it for the city's upper-level entry and cached weather, and
 * starts a banner ad load. The presenter answers through the AqiActivityView callbacks:
 * showCityNameAndId sets the title and requests network air data, showLocalData stores cached
 * weather, and showNetData fills the pollutant list. The screen is built only once both results
 * are held. On opening, a stored task list may start a browse service, which onDestroy stops.
 */
package com.branemex.weather.ui.aqi.information;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.soldetec.commonlibrary.divider.HorizontalDividerItemDecoration;
import com.soldetec.commonlibrary.divider.VerticalDividerItemDecoration;
import com.soldetec.commonlibrary.util.BarUtils;
import com.soldetec.commonlibrary.util.span.Spans;
import com.branemex.weather.R;
import com.branemex.weather.constans.TTAdManagerHolder;
import com.branemex.weather.constans.Values;
import com.branemex.weather.entity.AirInformationForTwoLevelCityBean;
import com.branemex.weather.entity.AqiBean;
import com.branemex.weather.entity.TaskCenterBean;
import com.branemex.weather.entity.WeatherAnimationBean;
import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.servers.BrowseActivityServers;
import com.branemex.weather.ui.aqi.information.adapter.AirAllInformationAdapter;
import com.branemex.weather.ui.aqi.information.adapter.FifteenDayAqiAdapter;
import com.branemex.weather.ui.aqi.information.mvp.AqiContract;
import com.branemex.weather.ui.aqi.information.mvp.AqiPresenter;
import com.branemex.weather.util.DisplayUtil;
import com.branemex.weather.util.TimeFormate;
import com.branemex.weather.util.UIUtils;
import com.branemex.weather.util.UserOperateManage;
import com.branemex.weather.util.WeatherUtil;
import com.branemex.weather.widget.AqiCirleView;
import com.orhanobut.logger.Logger;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : aqi详情页面
 * </pre>
 */
public class AqiActivityActivity extends BaseActivity implements AqiContract.AqiActivityView{

    /**
     * Package-private so the generated binding class can assign these views directly; they are
     * null until ButterKnife.bind runs in onCreate.
     */
    TextView tvTitleMain;
    TextView tvPublishTime;
    RoundTextView tvAqiTxt;
    TextView itemLifeTipsInfo;
    RecyclerView rvAirAllInfo;
    TextView tvNationalRanking;
    TextView tvRankingRate;
    RecyclerView rvFifteenDayAir;
    ImageView imgTitleLeft;
    ScrollView apiScrollView;
    RelativeLayout titleBar;
    AqiCirleView aqiCirleView;
    RelativeLayout rlBkg;
    TextView tvAqiNumber;
    RelativeLayout rlAdContent;


    private AqiContract.Presenter presenter;
    /**
     * Pollutant readings in the order PM2.5, PM10, NO2, SO2, CO, O3. The same list instance is
     * handed to the grid adapter, so it is cleared and refilled rather than replaced.
     */
    private List<String> allInformationList = new ArrayList<>();
    /**
     * Set by showCityNameAndId; while it is empty, tapping the ranking text does nothing.
     */
    private String twoLevelCityId;
    private AirAllInformationAdapter airAllInformationAdapter;
    private FifteenDayAqiAdapter fifteenDayAqiAdapter;
    /**
     * Cached weather from showLocalData; initView reads the AQI, tip text and 30-day list from it.
     */
    private WeatherInformationBean informationBean;
    /**
     * Network air data from showNetData; initView reads rank, rank total and update time from it.
     */
    private AirInformationForTwoLevelCityBean bean;
    private String cityName;
    private AqiBean aqiBean;
    /**
     * Kept so onDestroy can stop the same service that startBrowseTask started.
     */
    private Intent browseActivityServers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqi);
        // Must run before any view field is touched, for example rlBkg just below.
        ButterKnife.bind(this);
        // The extra keyed "cityId" carries the city name used for both presenter lookups;
        // getExtras() is expected to be non-null.
        cityName=getIntent().getExtras().getString("cityId");
        initData();
        // The background colour depends on the passed weather state and on whether it is currently
        // day or night.
        WeatherAnimationBean weatherBackground= WeatherUtil.getWeatherBackground(getIntent().getStringExtra("weatherState"), TimeFormate.getDayOrNight());
        rlBkg.setBackgroundColor(getResources().getColor(weatherBackground.getWeatherBackgroundColor()));
        //隐藏手机底部虚拟按键栏
        BarUtils.setNavBarVisibility(this, false);
        // A fully transparent status bar; the next call pushes the title bar down by the status
        // bar height so it is not drawn underneath.
        BarUtils.setStatusBarColor(this, Color.parseColor("#00000000"));
        BarUtils.addMarginTopEqualStatusBarHeight(titleBar);

        //执行打开任务
        openTask();
    }


    private void initData() {
        presenter=new AqiPresenter(this);
        // Both lookups are asynchronous from this screen's view; their results arrive through the
        // callbacks further down.
        presenter.searchTwoLevelByThreeLevelCityName(cityName);
        presenter.searchCacheCityByCityName(cityName);
        loadAd();
    }

    private void initView() {
        // The AQI string is parsed as an int, so a non-numeric value throws NumberFormatException.
        // The returned AqiBean supplies the badge colour and level name.
        aqiBean= WeatherUtil.getAqiBean(this,Integer.parseInt(informationBean.getBase().getAqi()));
        // The gauge runs from 0 to 500, with the current AQI as its count.
        aqiCirleView.setMaxCount(500);
        aqiCirleView.setCurrentCount(Integer.parseInt(informationBean.getBase().getAqi()));
        tvAqiNumber.setText(informationBean.getBase().getAqi());

        tvAqiTxt.getDelegate().setBackgroundColor(aqiBean.getAqiColor());
        //空气质量判断
        String aqiName="";
        // One-character level names get R.string.air in front, and two-character names get
        // R.string.pollution after them. Any other length leaves the badge text empty.
        if(aqiBean.getAqiName().length()==1){
            aqiName=String.format("%s%s",getResources().getString(R.string.air),aqiBean.getAqiName());
        }else if(aqiBean.getAqiName().length()==2){
            aqiName=String.format("%s%s",aqiBean.getAqiName(),getResources().getString(R.string.pollution));
        }
        tvAqiTxt.setText(aqiName);

        // Uses the third entry of the air "col" list as the tip text, so that list needs at least
        // three entries.
        itemLifeTipsInfo.setText(informationBean.getAir().getCol().get(2));
        // Three columns hold the six pollutant readings in two rows.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,3);
        rvAirAllInfo.setLayoutManager(gridLayoutManager);
        airAllInformationAdapter=new AirAllInformationAdapter(this,allInformationList);
        rvAirAllInfo.setAdapter(airAllInformationAdapter);
        rvAirAllInfo.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.transparent))
                .size(3).build());
        fifteenDayAqiAdapter=new FifteenDayAqiAdapter(this,informationBean.getWeather30());
        rvFifteenDayAir.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        rvFifteenDayAir.setAdapter(fifteenDayAqiAdapter);
        rvFifteenDayAir.addItemDecoration(new VerticalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.black06))
                .size(2).build());
        // Builds the label, then the rank in white, then " / total".
        tvNationalRanking.setText(Spans.builder()
                .text(getResources().getString(R.string.national_ranking)).color(getResources().getColor(R.color.white40))
                .text(String.format("   %s",bean.getRank())).color(getResources().getColor(R.color.white))
                .text(String.format(" / %s",bean.getRank_total())).build());
        //计算排名比率
        double rate=Math.round((1-Double.parseDouble(bean.getRank().trim())/Double.parseDouble(bean.getRank_total().trim()))*100);
        // The rate computed above is the rounded share of cities ranked below this one. For
        // example, rank 30 of 200 gives (1 - 0.15) * 100 = 85, and dividing by 100 and formatting
        // as a percent shows "85%".
        NumberFormat baseNumberFormat = NumberFormat.getPercentInstance();
        tvRankingRate.setText(String.format("%s  %s",getResources().getString(R.string.ranking_rate),baseNumberFormat.format(rate/100)));
        // Reformats the full timestamp to HH:mm and always labels it as today, whatever the date.
        String publishTime="今天 "+ TimeFormate.timeStringToTimeString(bean.getUpDateTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm")+" 发布";
        tvPublishTime.setText(publishTime);

    }


    @Override
    public void onClick(View view) {
        // Wired by the binding class for the ranking-rate text and the back icon.
        switch (view.getId()) {
            //国内排名
            case R.id.tv_ranking_rate:
                // Opens the "/air/rank" route with the city id and current rank. Routing failures
                // are caught and only printed.
                if (!TextUtils.isEmpty(twoLevelCityId)) {
                    try {
                        ARouter.getInstance().build("/air/rank")
                                .withString("twoLevelCityId",twoLevelCityId)
                                .withString("rank",bean.getRank())
                                .navigation();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
                break;
            case R.id.img_title_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLocalData(CacheCityBean cacheCityBean, WeatherInformationBean informationBean) {
        // Only stores the data; initView runs solely from showNetData, so this must arrive first
        // for the screen to be built.
        this.informationBean=informationBean;
    }

    @Override
    public void showNetData(AirInformationForTwoLevelCityBean bean) {
        this.bean=bean;
        Logger.i("bean = "+bean.toString());
        // Clearing first keeps repeated responses from appending a second set of six readings.
        allInformationList.clear();
        allInformationList.add(bean.getAvg_AQI().getReal_PM2_5());
        allInformationList.add(bean.getAvg_AQI().getReal_PM10());
        allInformationList.add(bean.getAvg_AQI().getReal_NO2());
        allInformationList.add(bean.getAvg_AQI().getReal_SO2());
        allInformationList.add(bean.getAvg_AQI().getReal_CO());
        allInformationList.add(bean.getAvg_AQI().getReal_O3());
        // initView needs both the cached weather and the network air data; if either is missing,
        // only the list is updated.
        if(informationBean!=null&&bean!=null){
            initView();
        }

    }

    /**
     * 展示查询后的城市名称
     *
     * @param cityName
     */
    @Override
    public void showCityNameAndId(String cityName, String twoLevelCityId) {
        // Saved for the ranking click, then used to request this city's air data over the network.
        this.twoLevelCityId=twoLevelCityId;
        tvTitleMain.setText(String.format("%s%s",cityName,getResources().getString(R.string.air_quality)));
        presenter.requestCityAirInformationByTwoLevelCityId(this,twoLevelCityId);
    }

    /**
     * 加载广告
     */
    private void loadAd() {

        // The ad SDK must be initialised before a TTAdNative can be obtained from it.
        TTAdManagerHolder.init(this);
        //step2:创建TTAdNative对象,createAdNative(Context context) banner广告context需要传入Activity对象
        TTAdNative mTTAdNative = TTAdManagerHolder.getTTAdNative(this);

        //step5:创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Values.CSJ_AD_SKIING_DETAIL)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 90)
                .setAdCount(1)
                .build();

        // onError does nothing, so a failed load just leaves the ad container empty.
        mTTAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onBannerAdLoad(TTBannerAd ad) {
                // The banner spans the full width at 70dp height, converted to pixels for this
                // device.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(AqiActivityActivity.this,70));
                rlAdContent.addView(ad.getBannerView(), params);
                //设置不感兴趣回调，选择后移除广告
                ad.setShowDislikeIcon(new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value) {
                        // Choosing a dislike reason clears the whole ad container.
                        rlAdContent.removeAllViews();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

        });
    }
    /**
     * Passes the task's duration and urlid to the browse service as extras. The intent is stored
     * so onDestroy can stop the service.
     */
    private void startBrowseTask(TaskCenterBean.TaskBean bean){
        Log.d("startBrowseTask","空气质量");
        if(bean!=null){
            browseActivityServers=new Intent(this, BrowseActivityServers.class);
            Bundle bundle=new Bundle();
            bundle.putString("duration",bean.getDuration());
            bundle.putString("urlid",bean.getUrlid());
            browseActivityServers.putExtras(bundle);
            startService(browseActivityServers);
        }
    }

    private void openTask(){
        Log.d("openTask","openTask");
        // The task list is stored as JSON; the empty default skips all task handling.
        String task_result = SharePrefManager.getString("task_result", "");
        if(!UIUtils.isEmpty(task_result)){
            TaskCenterBean taskCenterBean = JSON.parseObject(task_result, TaskCenterBean.class);
            for(TaskCenterBean.TaskBean bean:taskCenterBean.getTask()){
                // Only uncompleted ("0") tasks of type "2" for a logged-in user qualify, and only
                // when the urlid names this screen. Each match starts the service, and the field
                // keeps the last intent.
                if (TextUtils.equals(bean.getType(),"2") && UserOperateManage.isLogin()  && bean.getComplete().equals("0")){
                    if(bean.getUrlid().equals("WEAirQualityController")){
                        startBrowseTask(bean);
                    }
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the service only if startBrowseTask actually started one.
        if(browseActivityServers!=null){
            stopService(browseActivityServers);
        }

    }
}
