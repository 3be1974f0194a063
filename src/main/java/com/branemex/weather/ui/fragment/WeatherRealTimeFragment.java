/*
 * Shows the current conditions for one city, plus a feed ad, under three switchable tabs.
 * onLazyBindView starts two independent requests. One is the weather query, built from
 * cacheCityBean and answered through this class's onNext; the other is a feed-ad load whose result
 * is kept in ads. chooseIndex is shared between the tab handler and notifyAD: each tab picks the
 * matching index, and notifyAD renders and registers the ad at that index. setCacheCityBean has to
 * run before lazy binding, since both the request and the 15-day link read it.
 */
package com.branemex.weather.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.soldetec.commonlibrary.base.BaseFragment;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.branemex.weather.R;
import com.branemex.weather.constans.TTAdManagerHolder;
import com.branemex.weather.constans.Values;
import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.ui.activity.New15DaysWeatherActivity;
import com.branemex.weather.util.JsonUtil;
import com.branemex.weather.util.TimeFormate;
import com.branemex.weather.util.UIUtils;
import com.branemex.weather.util.WeatherUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WeatherRealTimeFragment extends BaseFragment implements HttpOnNextListener {

    RelativeLayout rlRltimeContent;
    RelativeLayout rlRoot;
    ImageView imgZiXun;
    TextView tvZiXunTitle;
    TextView tvZiXunContent;


    TextView tvRealTemp;
    TextView tvRealWeather;
    ImageView imgTemp;
    TextView tvWeatherChange;

    TextView tvRltwWindLevel;
    TextView tvRltwWind;
    TextView tvRltwHumidity;

    TextView tvRltwHpa;

    TextView tvrltimeTitle;
    LinearLayout llRltimeWind;
    LinearLayout llRltimeHumidity;
    LinearLayout llRltimeHpa;

    LinearLayout llrltimeTop1;
    LinearLayout llrltimeTop2;
    LinearLayout llrltimeTop3;

    /**
     * The close button hides the whole ad block, rlRoot.
     */
    LinearLayout imgCloseAd;
    /**
     * Active tab (0 wind, 1 humidity, 2 pressure), which is also the index of the loaded ad to
     * display.
     */
    private int chooseIndex = 0;


    /**
     * Must be set before onLazyBindView, because getRealTimeWeatherData dereferences it straight
     * away.
     */
    private CacheCityBean cacheCityBean;
    /**
     * Starts as an empty list, not null, and each successful feed load replaces it wholesale.
     */
    private List<TTFeedAd> ads=new ArrayList<>();
    public void setCacheCityBean(CacheCityBean cacheCityBean) {
        this.cacheCityBean = cacheCityBean;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_real_time_weather;
    }

    @Override
    public void onBindView() {
        ButterKnife.bind(this, mRootView);
    }

    @Override
    public void onLazyBindView() {
        // The weather request and the ad request start independently, and neither waits for the
        // other.
        getRealTimeWeatherData();
        loadCSJAdBottom();
    }

    /**
     * 获取实时天气数据
     */
    private void getRealTimeWeatherData() {
        DataManager dataManager = new DataManager();

        //创建请求数据
        HashMap<String, String> map = new HashMap<>();
        map.put("weather30", "0");
        map.put("hour24", "0");
        map.put("lifeindex", "0");
        map.put("alarmnews", "0");
        map.put("outline", "0");
        map.put("wind", "0");
        map.put("air", "0");
        map.put("nl", "0");
        map.put("need_city", "0");
        map.put("precipitation_2h", "0");


        // An isLocation of 0 means a saved city, queried by id. Any other value uses the last
        // coordinates stored under "lat" and "lng", which fall back to empty strings if they were
        // never saved.
        if (cacheCityBean.getIsLocation() == 0) {
            map.put("cityid", cacheCityBean.getCityId() + "");
        } else {
            String saveLat = SharePrefManager.getString("lat", "");
            String saveLng = SharePrefManager.getString("lng", "");

            map.put("lat", saveLat);
            map.put("lng", saveLng);
        }

        // Passing this as the HttpOnNextListener routes the reply to onNext or onError below.
        dataManager.getCityWeatherInformation(mActivity, map, this);
    }

    /**
     * 穿山甲广告 底部文章列表
     */
    private void loadCSJAdBottom() {
        Log.d("loadCSJAdMiddle","loadCSJAdBottom=====");

        //step1:初始化sdk
        TTAdManagerHolder.init(mActivity);
        //step2:创建TTAdNative对象,用于调用广告请求接口
        TTAdNative mTTAdNative = TTAdManagerHolder.getTTAdNative(mActivity);

        Log.d("loadCSJAdMiddle", "loadCSJAdMiddle");

        //step4:创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                //穿山甲的代码位id
                .setCodeId(Values.CSJ_AD_PIC_TEXT_DEFAULT)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(110,80)
                .setAdCount(3)
                .build();

        //step5:请求广告信息流
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            // Up to three feed ads at 110x80 are requested. A failed load is only logged, which
            // leaves ads and the ad views untouched.
            @Override
            public void onError(int i, String s) {
                Log.d("loadCSJAdMiddle","message====="+ s);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                Log.d("loadCSJAdMiddle","TTFeedAd====="+ list.size());
                // A null or empty result returns early, so ads keeps any earlier batch.
                if (list == null || list.isEmpty()) {
                    return;
                }
                ads=list;
                // Shows the ad for whichever tab is selected at the moment the batch arrives.
                notifyAD();
            }
        });

    }

    private void notifyAD(){
        try {

            // There is nothing to show until the first batch arrives.
            if (UIUtils.isEmpty(ads)) {
                return;
            }
            // The feed may return fewer than three ads. For example, with two ads loaded,
            // selecting the pressure tab (index 2) returns here and the previously shown ad stays
            // on screen.
            if (chooseIndex>=ads.size()) {
                return;
            }
            // Uses the first image of the selected ad and falls back to a bundled drawable if
            // loading fails. An ad with no images throws here and is caught below, leaving the
            // earlier title and text in place.
            Glide.with(mActivity).load(ads.get(chooseIndex).getImageList().get(0).getImageUrl()).
                    error(R.drawable.home_img_picture).into(imgZiXun);
            tvZiXunTitle.setText(ads.get(chooseIndex).getTitle() + "");
            tvZiXunContent.setText(ads.get(chooseIndex).getDescription() + "");

            //注册广告的可点击区域
            List<View> clickViewList = new ArrayList<>();
            clickViewList.add(rlRoot);
            List<View> creativeViewList = new ArrayList<>();
            // rlRoot is both the ad container and its only clickable view, so a tap anywhere in
            // the block counts as an ad click. The listener callbacks add no behaviour of their
            // own.
            ads.get(chooseIndex).registerViewForInteraction(rlRoot, clickViewList, creativeViewList, new TTNativeAd.AdInteractionListener() {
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
                public void onClick(View view) {
                    // Nothing in this class makes rlRoot visible again, so once closed the block
                    // stays hidden even when the tab changes.
                    rlRoot.setVisibility(View.GONE);
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Handles the three tab headers and the 15-day link. Each tab sets its title, shows its own
     * detail panel and top marker, and hides the others. Markers use INVISIBLE rather than GONE,
     * so their space stays reserved.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_rt_weather_wind:
                tvrltimeTitle.setText("风级与生活");
                llRltimeWind.setVisibility(View.VISIBLE);
                llRltimeHumidity.setVisibility(View.GONE);
                llRltimeHpa.setVisibility(View.GONE);
                llrltimeTop1.setVisibility(View.VISIBLE);
                llrltimeTop2.setVisibility(View.INVISIBLE);
                llrltimeTop3.setVisibility(View.INVISIBLE);
                // Re-tapping the active tab still resets the views but skips notifyAD, so the same
                // ad is not bound a second time.
                if (chooseIndex==0){
                    return;
                }
                chooseIndex=0;
                notifyAD();

                break;
            case R.id.ll_rt_weather_humidity:
                tvrltimeTitle.setText("湿度与生活");
                llRltimeWind.setVisibility(View.GONE);
                llRltimeHumidity.setVisibility(View.VISIBLE);
                llRltimeHpa.setVisibility(View.GONE);
                llrltimeTop1.setVisibility(View.INVISIBLE);
                llrltimeTop2.setVisibility(View.VISIBLE);
                llrltimeTop3.setVisibility(View.INVISIBLE);
                if (chooseIndex==1){
                    return;
                }
                chooseIndex=1;
                notifyAD();
                break;
            case R.id.ll_rt_weather_hpa:
                tvrltimeTitle.setText("气压与生活");
                llRltimeWind.setVisibility(View.GONE);
                llRltimeHumidity.setVisibility(View.GONE);
                llRltimeHpa.setVisibility(View.VISIBLE);
                llrltimeTop1.setVisibility(View.INVISIBLE);
                llrltimeTop2.setVisibility(View.INVISIBLE);
                llrltimeTop3.setVisibility(View.VISIBLE);
                if (chooseIndex==2){
                    return;
                }
                chooseIndex=2;
                notifyAD();
                break;
            case R.id.tv_rltime_15days:
                // Opens the 15-day screen at day 0, passing the city inside a Bundle stored under
                // "mbundle", with the city itself under the key "cacheCity".
                Intent intent = new Intent();
                intent.setClass(mActivity, New15DaysWeatherActivity.class);
                intent.putExtra("select_day", 0);
                Bundle bundle = new Bundle();
                bundle.putSerializable("cacheCity", cacheCityBean);
                intent.putExtra("mbundle", bundle);
                mActivity.startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onNext(String resulet, String method) {
        //处理数据
        try {
            // The raw JSON string is parsed here; any parse or field failure is caught at the end
            // of the method.
            WeatherInformationBean informationBean = JsonUtil.parseJsonToBean(resulet, WeatherInformationBean.class);
            if (informationBean != null) {

                WeatherInformationBean.BaseBean baseBean = informationBean.getBase();
                // The temperature is shown with a degree sign appended.
                tvRealTemp.setText(baseBean.getStemp()+"°");
                tvRealWeather.setText(baseBean.getWeather());
                tvWeatherChange.setText(informationBean.getHourly_description());

                //风
                tvRltwWind.setText(baseBean.getWD());
                tvRltwWindLevel.setText(baseBean.getWS());

                //湿度
                tvRltwHumidity.setText(baseBean.getSD());

                // When TimeFormate.getDayOrNight returns 1, the night variant of the weather icon
                // is selected.
                int is_night = TimeFormate.getDayOrNight();
                imgTemp.setImageResource(WeatherUtil.getWeatherStateImage(baseBean.getImg_num(),is_night==1,
                        210));

                // Pressure is divided by 100 and truncated; for example, "101325" gives 1013.25
                // and shows as "1013 hPa". This step runs last, so a non-numeric value throws only
                // after the other fields have been set.
                float pres = 0.0f;
                pres = Float.parseFloat(baseBean.getPres()) / 100;
                int presInt = (int) pres;
                tvRltwHpa.setText(presInt + " hPa");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed request leaves all views unchanged.
     */
    @Override
    public void onError(ApiException e) {

    }
}
