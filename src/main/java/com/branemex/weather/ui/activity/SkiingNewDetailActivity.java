/*
 * Shows a ski resort's detail screen: a header picture, address, opening time, traffic info,
 * current weather, a daily forecast list and a banner ad. onCreate reads the resort id from the
 * intent and asks the presenter for details. showSkiingDetail fills the text and picture, then
 * asks for weather at the resort's coordinates, which arrives in showSkiingWeather, so weather
 * loads only after details succeed. initWeather sets up the forecast list with a header view, and
 * onViewClicked opens the map or full-text screens once details have loaded.
 */
package com.branemex.weather.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.soldetec.commonlibrary.util.BarUtils;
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
import com.branemex.weather.util.DisplayUtil;
import com.branemex.weather.util.Utils;
import com.branemex.weather.util.WeatherUtil;
import com.branemex.weather.widget.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class SkiingNewDetailActivity extends BaseActivity implements PushDetailContract.PushDetailView {

    ImageView imageBack;
    TextView tvTitle;
    ImageView ivSkiingImg;
    TextView tvSkiingDate;
    TextView tvToLookMore;
    ImageView imageShare;
    RelativeLayout rlBar;
    TextView tvTemperature;
    ImageView imgTemperatureTips;
    TextView tvTemperatureTips;
    TextView tvWind;
    TextView tvWindLevel;
    TextView tvWetness;
    RelativeLayout llTemperature;
    RoundTextView airQuality1;
    LinearLayout llKongqizhiliang;
    LinearLayout rlWeather;
    RelativeLayout rlAdContent;
    TextView tvScenicAddress;
    TextView tvOpenTime;
    TextView tvScenicTraffic;
    Button btnToMap;
    TextView tvRight;
    RecyclerView recyclerView15Days;

    /**
     * The presenter takes this activity as its view and calls back into the show methods below.
     */
    private PushDetailContract.PushDetailPresenter pushDetailPresenter;
    private String mSkiingId;
    private String mSkiingTitle;
    private String mSkiingLat;
    private String mSkiingLng;
    /**
     * Stays null until showSkiingDetail receives a response; the map and more-text actions check
     * it before starting.
     */
    private SkiingDetailBean skiingDetailBean;
    private SkiingDetail15DaysAdapter skiingDetail15DaysAdapter;
    /**
     * Backs the forecast adapter; showSkiingWeather appends to this list and then refreshes the
     * adapter.
     */
    private List<WeatherInformationBean.Weather30Bean> weather30BeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skiing_new_detail);
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(this, this.getResources().getColor(R.color.white), true);
        BarUtils.setStatusBarLightMode(this, true);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivSkiingImg.getLayoutParams();
        // Sets the height to 9/16 of the screen width for a 16:9 picture; a 1080-pixel-wide screen
        // gives 1080 * 9 / 16 = 607 after integer division, and multiplying before dividing keeps
        // that precision.
        layoutParams.height = DisplayUtil.getScreenWidth(this) * 9 / 16;
        ivSkiingImg.setLayoutParams(layoutParams);
        mSkiingId = getIntent().getStringExtra("SKIING_ID");
        mSkiingTitle = getIntent().getStringExtra("SKIING_TITLE");
        mSkiingLat = getIntent().getStringExtra("SKIING_LAT");
        mSkiingLng = getIntent().getStringExtra("SKIING_LNG");
        pushDetailPresenter = new PushDetailPresenter(this);
        pushDetailPresenter.getSkiingDetail(this, mSkiingId, "0");
        loadAd();
        // initWeather creates skiingDetail15DaysAdapter, which showSkiingWeather needs for its
        // refresh.
        initWeather();
    }

    public void initWeather() {
        skiingDetail15DaysAdapter = new SkiingDetail15DaysAdapter(R.layout.item_skiing_detail15days, weather30BeanList);
        // The header is added before the adapter is attached, so the title sits above the first
        // forecast row.
        skiingDetail15DaysAdapter.addHeaderView(HeaderView());
        skiingDetail15DaysAdapter.setContext(this);

        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView15Days.setLayoutManager(layoutManager);
        recyclerView15Days.setAdapter(skiingDetail15DaysAdapter);
        // Turns off nested scrolling so the list does not take part in nested scrolling with a
        // parent.
        recyclerView15Days.setNestedScrollingEnabled(false);
    }

    /**
     * Builds the list header: a bold 16sp title with 17dp of bottom padding, converted to pixels
     * for this screen.
     */
    public View HeaderView() {
        TextView view = new TextView(this);
        view.setText("未来15天天气");
        view.setTextColor(getResources().getColor(R.color.title_text_color));
        view.setTextSize(16);
        view.getPaint().setFakeBoldText(true);
        view.setPadding(0, 0, 0, DisplayUtil.dp2px(this, 17));
        return view;
    }

    @Override
    public void showPushDetail(PushDetailBean pushDetailBean) {

    }

    @Override
    public void showSkiingList(List<SkiingBean> skiingBean) {

    }

    @Override
    public void showSkiingDetail(SkiingDetailBean skiingDetailBean) {
        // A null response leaves the screen as laid out and skips the weather request.
        if (skiingDetailBean == null) {
            return;
        }
        this.skiingDetailBean = skiingDetailBean;
        SkiingDetailBean.HuaxueBean huaxueBean = skiingDetailBean.getHuaxue();
        tvTitle.setText(huaxueBean.getTitle());
        Glide
                .with(this)
                .load(huaxueBean.getPicture())
                .error(R.drawable.bg_ziwaixian)
                .into(ivSkiingImg);
        SkiingDetailBean.HuaxueBean huaxue = skiingDetailBean.getHuaxue();
        tvScenicAddress.setText(huaxue.getAddress());
        tvOpenTime.setText(huaxue.getOpentime());
        tvScenicTraffic.setText(huaxue.getBus());
        // Weather is requested only here, using the resort coordinates from the detail response
        // rather than the intent extras.
        pushDetailPresenter.requestCityWeatherInformation(this, skiingDetailBean.getHuaxue().getLat(), skiingDetailBean.getHuaxue().getLng());
    }

    @Override
    public void showSkiingDetailError() {
        // When the detail load fails, the three info fields show a no-information text and no
        // weather is requested.
        tvScenicAddress.setText("暂无相关信息");
        tvOpenTime.setText("暂无相关信息");
        tvScenicTraffic.setText("暂无相关信息");
    }

    @Override
    public void showSkiingWeather(WeatherInformationBean weatherInformationBean) {
        // A null weather response leaves every weather view untouched.
        if (weatherInformationBean != null) {
            WeatherInformationBean.BaseBean baseBean = weatherInformationBean.getBase();
            tvTemperature.setText(baseBean.getStemp());
            imgTemperatureTips.setImageResource(WeatherUtil.getWeatherStateImage(baseBean.getImg_num(), 108));
            StringBuilder stringBuilder = new StringBuilder();
            // The tip text puts the condition on the first line and the low~high range below it; a
            // low of -5 and a high of 3 give "-5~3°C".
            stringBuilder.append(baseBean.getWeather()).append("\n")
                    .append(baseBean.getLtemp()).append("~").append(baseBean.getHtemp()).append("°C");
            tvTemperatureTips.setText(stringBuilder.toString());
            tvWindLevel.setText(baseBean.getSD());
            tvWetness.setText(baseBean.getWS());
            try {
                // AQI arrives as a string; an empty value skips the badge, and a non-numeric one
                // is caught, leaving the badge text and colour unchanged.
                if (!TextUtils.isEmpty(baseBean.getAqi())) {
                    int aqiLevel = Integer.parseInt(baseBean.getAqi());
                    airQuality1.setText(Utils.getAqiLevel(aqiLevel));
                    airQuality1.getDelegate().setBackgroundColor(getResources().getColor(Utils.getAqiColor(aqiLevel)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The new days are appended to weather30BeanList, the list given to the adapter at
            // construction, and then the whole list is redrawn.
            weather30BeanList.addAll(weatherInformationBean.getWeather30());
            skiingDetail15DaysAdapter.notifyDataSetChanged();
        }
    }

    private void loadAd() {
        TTAdNative mTTAdNative;
        TTAdManagerHolder.init(this);
        mTTAdNative = TTAdManagerHolder.getTTAdNative(this);
        // Requests one banner for the skiing-detail slot, accepting images of 600 by 90.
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
            public void onBannerAdLoad(final TTBannerAd ad) {
                rlAdContent.setVisibility(View.VISIBLE);
                // The banner is added at full width and 70dp high.
                RelativeLayout.LayoutParams params =
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(SkiingNewDetailActivity.this, 70));
                View adView = ad.getBannerView();
                rlAdContent.addView(adView, params);
                // Choosing a dislike reason removes the banner and hides the container; cancelling
                // only hides the container.
                ad.setShowDislikeIcon(new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int i, String s) {
                        rlAdContent.removeAllViews();
                        rlAdContent.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancel() {
                        rlAdContent.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.btn_to_map:
                // Before details load this button does nothing; afterwards the whole bean goes to
                // SkiingMapActivity under the key that initMapView reads.
                if (skiingDetailBean != null) {
                    Intent intent = new Intent();
                    intent.setClass(this, SkiingMapActivity.class);
                    intent.putExtra("skiing_bean", skiingDetailBean);
                    startActivity(intent);
                }
                break;
            case R.id.tv_to_look_more:
                // Passes the resort's title and text to the web detail screen, again only once
                // details have loaded.
                if (skiingDetailBean != null) {
                    Intent intent = new Intent();
                    intent.setClass(this, SkiingWebDetailActivity.class);
                    intent.putExtra("title", skiingDetailBean.getHuaxue().getTitle());
                    intent.putExtra("text", skiingDetailBean.getHuaxue().getText());
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
}
