/*
 * Shows current weather and a 15-day list for one ski resort, plus a banner ad. The caller
 * supplies the resort through setSkiingDetailBean before the fragment is lazily bound.
 * onLazyBindView then asks PushDetailPresenter for weather at the resort's coordinates, wires the
 * RecyclerView adapter over weather30BeanList and requests the ad. The presenter answers through
 * showSkiingWeather, which fills the header views and appends the forecast to the list the adapter
 * already holds. Of the view callbacks, only showSkiingWeather does anything here.
 */
package com.branemex.weather.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.soldetec.commonlibrary.base.BaseFragment;
import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;
import com.branemex.weather.constans.TTAdManagerHolder;
import com.branemex.weather.constans.Values;
import com.branemex.weather.entity.PushDetailBean;
import com.branemex.weather.entity.SkiingBean;
import com.branemex.weather.entity.SkiingDetailBean;
import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.ui.adapter.SkiingDetail15DaysAdapter;
import com.branemex.weather.ui.main.home.mvp.PushDetailContract;
import com.branemex.weather.ui.main.home.mvp.PushDetailPresenter;
import com.branemex.weather.util.DateUtils;
import com.branemex.weather.util.DisplayUtil;
import com.branemex.weather.util.Utils;
import com.branemex.weather.util.WeatherUtil;
import com.branemex.weather.widget.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class SkiingWeatherFragment extends BaseFragment implements PushDetailContract.PushDetailView {

    private PushDetailContract.PushDetailPresenter pushDetailPresenter;
    /**
     * Resort data supplied from outside. onLazyBindView reads its huaxue latitude and longitude,
     * so it has to be set before lazy binding or that call fails on null.
     */
    private SkiingDetailBean skiingDetailBean;

    TextView tvTemperature;
    ImageView imgTemperature;
    TextView tvTemperatureTips;
    RoundTextView airQuality1;
    TextView tvWindLevel;
    TextView tvWetness;
    TextView tvNLDate;
    RecyclerView recyclerView15Days;
    RelativeLayout rlAdContent;

    private SkiingDetail15DaysAdapter skiingDetail15DaysAdapter;

    /**
     * Backing list shared with skiingDetail15DaysAdapter. It is filled in place rather than
     * replaced, so the adapter keeps seeing the same instance.
     */
    private List<WeatherInformationBean.Weather30Bean> weather30BeanList = new ArrayList<>();


    @Override
    protected int getLayoutRes() {
        return R.layout.skiing_weahter_fragment;
    }

    @Override
    public void onBindView() {
        // ButterKnife fills the view fields from mRootView through
        // SkiingWeatherFragment_ViewBinding, and they stay null until this runs.
        ButterKnife.bind(this, mRootView);
    }

    @Override
    public void onLazyBindView() {
        pushDetailPresenter = new PushDetailPresenter(this);
        // The weather reply comes back through showSkiingWeather; the adapter below is built over
        // the same weather30BeanList that reply fills.
        pushDetailPresenter.requestCityWeatherInformation(mActivity, skiingDetailBean.getHuaxue().getLat(), skiingDetailBean.getHuaxue().getLng());
        skiingDetail15DaysAdapter = new SkiingDetail15DaysAdapter(R.layout.item_skiing_detail15days, weather30BeanList);
        skiingDetail15DaysAdapter.setContext(mActivity);
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(MyLinearLayoutManager.VERTICAL);
        recyclerView15Days.setLayoutManager(linearLayoutManager);
        recyclerView15Days.setAdapter(skiingDetail15DaysAdapter);
        // Turning off nested scrolling makes the list scroll with its parent instead of on its
        // own.
        recyclerView15Days.setNestedScrollingEnabled(false);
        loadAd();
    }

    public void setSkiingDetailBean(SkiingDetailBean skiingDetailBean) {
        this.skiingDetailBean = skiingDetailBean;
    }

    @Override
    public void showPushDetail(PushDetailBean bean) {

    }

    @Override
    public void showSkiingDetail(SkiingDetailBean bean) {

    }

    @Override
    public void showSkiingDetailError() {

    }

    @Override
    public void showSkiingList(List<SkiingBean> skiingList) {

    }

    @Override
    public void showSkiingWeather(WeatherInformationBean bean) {
        // A null reply leaves every view as it was.
        if (bean != null) {
            WeatherInformationBean.BaseBean baseBean = bean.getBase();
            tvTemperature.setText(baseBean.getStemp());
            imgTemperature.setImageResource(WeatherUtil.getWeatherStateImage(baseBean.getImg_num(),
                    210));

            // The tip string is a formatted resource that takes the weather text, the low
            // temperature and the high temperature, in that order.
            String text = getResources().getString(R.string.push_temperature_tips, baseBean.getWeather(), baseBean.getLtemp(),
                    baseBean.getHtemp());
            tvTemperatureTips.setText(text);

            tvWindLevel.setText(baseBean.getWS());
            tvWetness.setText(baseBean.getSD());
            String nlDate = DateUtils.getDate() + " ";
            String dateWeek = DateUtils.getWeek() + " ";

            String dateLunar = DateUtils.getLunarMonth() + DateUtils.getLunarDay();

            // The date line reads as date, weekday, then lunar month plus day; the first two parts
            // each carry a trailing space.
            tvNLDate.setText(nlDate + dateWeek + dateLunar);

            // The AQI arrives as a string. An empty value skips the badge, and a value that does
            // not parse as an int is caught here so the forecast below still loads.
            try {
                if (!TextUtils.isEmpty(baseBean.getAqi())) {
                    int aqi = Integer.parseInt(baseBean.getAqi());
                    airQuality1.setText(Utils.getAqiLevel(aqi));
                    // The level text and the badge colour come from the same parsed number; for
                    // example, "75" gives Utils.getAqiLevel(75) and Utils.getAqiColor(75).
                    airQuality1.getDelegate().setBackgroundColor(mActivity.getResources().getColor(Utils.getAqiColor(aqi)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // This appends to the adapter's own list and then notifies it, so a second reply adds
            // its days after the first instead of replacing them.
            weather30BeanList.addAll(bean.getWeather30());
            skiingDetail15DaysAdapter.notifyDataSetChanged();
        }
    }

    /**
     * banner广告
     */
    private void loadAd() {
        //step1:初始化sdk
        TTAdManagerHolder.init(mActivity);

        //step3:创建TTAdNative对象,用于调用广告请求接口
        TTAdNative mTTAdNative = TTAdManagerHolder.getTTAdNative(mActivity);

        //step4:创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                //穿山甲的代码位id
                .setCodeId(Values.CSJ_AD_SKIING_DETAIL)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 90)
                .setAdCount(1)

                .build();
        //step5:请求广告Banner广告
        mTTAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
            // The slot asks for a single banner at a 600x90 image size. Load failures are ignored
            // here, so nothing is added to rlAdContent.
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onBannerAdLoad(final TTBannerAd ttBannerAd) {
                // The banner view spans the container width at a fixed height of 70dp.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                        DisplayUtil.dp2px(mActivity, 70));
                rlAdContent.addView(ttBannerAd.getBannerView(), params);

                //点X的时候去掉布局
                ttBannerAd.setShowDislikeIcon(new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int i, String s) {
                        // Choosing a dislike reason removes the banner, along with anything else
                        // in rlAdContent, from the layout.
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
