/*
 * Shows one living index for today, tomorrow and the day after, and switches between the three
 * days by tab. onCreate reads the index key, its level text, the city and three day forecasts as
 * JSON from the intent extras, parses the forecasts, and asks LifeInfoPresenter for the per-day
 * index texts and the encyclopedia entries. Results come back through the LifeInfoView callbacks
 * showLifeInfoMessage and showLifeBaikeMsg. showLifeInfoMessage stores the list and redraws the
 * selected day through loadData, which OnViewClick also calls when a tab is tapped. The selected
 * tab is recorded only by which tag image is visible.
 */
package com.branemex.weather.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.util.BarUtils;
import com.branemex.weather.R;
import com.branemex.weather.entity.AqiBean;
import com.branemex.weather.entity.LifeBaikeBean;
import com.branemex.weather.entity.LifeInfoBean;
import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.ui.weather.mvp.LifeInfoContract;
import com.branemex.weather.ui.weather.mvp.LifeInfoPresenter;
import com.branemex.weather.util.DisplayUtil;
import com.branemex.weather.util.WeatherUtil;

import java.util.List;

public class LivingIndexDetailActivity extends BaseActivity implements LifeInfoContract.LifeInfoView {

    // Views are bound by LivingIndexDetailActivity_ViewBinding
    ImageView imgTagToday;
    ImageView imgTagTomorrow;
    ImageView imgTagDayAfterTomorrow;
    LinearLayout llTopContent;
    View viewLine;
    TextView tvStrength;
    TextView tvLocation;
    TextView tvTemperatureRange;
    TextView tvWeatherConditions;
    TextView tvAirQuality;
    TextView tvIndexCont;
    TextView tvBaike;
    ImageView imgLifeBkg;
    TextView tvTitleMain;
    RelativeLayout rlTitle;

    /**
     * Forecasts for the three days, parsed once in onCreate from the today, tomorrow and
     * after_tomorrow extras and read by loadData for the matching tab.
     */
    private WeatherInformationBean.Weather30Bean mTodayBean;
    private WeatherInformationBean.Weather30Bean mTomorrowBean;
    private WeatherInformationBean.Weather30Bean mAfertTomorrowBean;
    /**
     * Per-day index entries from showLifeInfoMessage; loadData reads position 0 for today, 1 for
     * tomorrow and 2 for the day after, and the field stays null until the first delivery.
     */
    private List<LifeInfoBean> mLifeInfoBeans;
    /**
     * Tab codes passed to loadData; each is one more than the list position it reads in
     * mLifeInfoBeans.
     */
    private final int TYPE_TODAY=1;
    private final int TYPE_TOMORROW=2;
    private final int TYPE_AFTER_TOMORROW=3;
    private LifeInfoPresenter mPresenter;
    /**
     * Index key from the indexname extra; used for the title, sent to the presenter, and matched
     * against each encyclopedia entry's pinyin.
     */
    private String mIndexName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_living_index);
        ButterKnife.bind(this);
        // Styles the system bars for a white screen and offsets the title bar by the status bar
        // height.
        BarUtils.setNavBarVisibility(this,false);
        BarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"));
        BarUtils.setStatusBarLightMode(this,true);
        BarUtils.addMarginTopEqualStatusBarHeight(rlTitle);
        // getExtras() is dereferenced directly, so the launching intent must carry an extras
        // bundle; absent keys yield null strings.
        mIndexName=getIntent().getExtras().getString("indexname");
        String IndexT=getIntent().getExtras().getString("indexT");
        String json1=getIntent().getExtras().getString("today");
        String json2=getIntent().getExtras().getString("tomorrow");
        String json3=getIntent().getExtras().getString("after_tomorrow");
        String city=getIntent().getExtras().getString("city");
        // The title is the display name looked up from the index key, with the index suffix
        // appended.
        String index_name_zh= WeatherUtil.getLifeString(mIndexName);
        tvTitleMain.setVisibility(View.VISIBLE);
        tvTitleMain.setText(index_name_zh+"指数");
        mTodayBean= JSONObject.parseObject(json1, WeatherInformationBean.Weather30Bean.class);
        mTomorrowBean= JSONObject.parseObject(json2, WeatherInformationBean.Weather30Bean.class);
        mAfertTomorrowBean= JSONObject.parseObject(json3, WeatherInformationBean.Weather30Bean.class);
        mPresenter = new LifeInfoPresenter(this);
        // Both requests are issued before any day is drawn, so until showLifeInfoMessage runs, the
        // temperature, weather and air fields keep what the layout gave them.
        mPresenter.requestLifeInfo(this,mIndexName,IndexT,json1,json2,json3);
        mPresenter.requestLifeBaike(this);
        // Shows the caller's level at once; loadData later replaces it with the per-day index_t
        // once entries arrive.
        tvStrength.setText(IndexT);
        tvLocation.setText(city);
    }

    /**
     * Fills the weather block for one day from its forecast bean and, when the delivered list is
     * long enough, that day's index text and level; with a shorter list the previous index text
     * stays. Any other code draws nothing.
     */
    private void loadData(int index){
        switch (index){
            case TYPE_TODAY:
                // The low temperature fills the first format argument and the high the second,
                // e.g. 18 and 26 go into R.string.temperature_range in that order.
                String rangeToday=getResources().getString(R.string.temperature_range,mTodayBean.getLtemp(),mTodayBean.getHtemp());
                tvTemperatureRange.setText(rangeToday);
                String weatherToday=getResources().getString(R.string.weather_conditions,mTodayBean.getWeather());
                tvWeatherConditions.setText(weatherToday);
                // The AQI string is trimmed and must then parse as an integer, otherwise
                // Integer.parseInt throws NumberFormatException; the number is mapped to a bean
                // whose name is shown.
                AqiBean aqiTodayBean= WeatherUtil.getAqiBean(this, Integer.parseInt(mTodayBean.getAqi().trim()));
                String aqiToday=getResources().getString(R.string.life_air_quality,aqiTodayBean.getAqiName());
                tvAirQuality.setText(aqiToday);
                // Today needs at least one entry, so an empty or null list leaves the index text
                // untouched.
                if(mLifeInfoBeans != null && mLifeInfoBeans.size()>0) {
                    tvIndexCont.setText(mLifeInfoBeans.get(0).getIndex_cont());
                    tvStrength.setText(mLifeInfoBeans.get(0).getIndex_t());
                }
                break;
            case TYPE_TOMORROW:
                String rangeTomorrow=getResources().getString(R.string.temperature_range,mTomorrowBean.getLtemp(),mTomorrowBean.getHtemp());
                tvTemperatureRange.setText(rangeTomorrow);
                String weatherTomorrow=getResources().getString(R.string.weather_conditions,mTomorrowBean.getWeather());
                tvWeatherConditions.setText(weatherTomorrow);
                AqiBean aqiTomorrowBean= WeatherUtil.getAqiBean(this, Integer.parseInt(mTomorrowBean.getAqi().trim()));
                String aqiTomorrow=getResources().getString(R.string.life_air_quality,aqiTomorrowBean.getAqiName());
                tvAirQuality.setText(aqiTomorrow);
                // Tomorrow reads position 1, so a list of one entry keeps whatever index text was
                // last shown.
                if(mLifeInfoBeans != null && mLifeInfoBeans.size()>1) {
                    tvIndexCont.setText(mLifeInfoBeans.get(1).getIndex_cont());
                    tvStrength.setText(mLifeInfoBeans.get(1).getIndex_t());
                }
                break;
            case TYPE_AFTER_TOMORROW:
                String rangeAfterTomorrow=getResources().getString(R.string.temperature_range,mAfertTomorrowBean.getLtemp(),mAfertTomorrowBean.getHtemp());
                tvTemperatureRange.setText(rangeAfterTomorrow);
                String weatherAfterTomorrow=getResources().getString(R.string.weather_conditions,mAfertTomorrowBean.getWeather());
                tvWeatherConditions.setText(weatherAfterTomorrow);
                AqiBean aqiAfterTomorrowBean= WeatherUtil.getAqiBean(this, Integer.parseInt(mAfertTomorrowBean.getAqi().trim()));
                String aqiAfterTomorrow=getResources().getString(R.string.life_air_quality,aqiAfterTomorrowBean.getAqiName());
                tvAirQuality.setText(aqiAfterTomorrow);
                // The day after reads position 2; with two entries, for example, the tab changes
                // the weather lines but keeps the last index text.
                if(mLifeInfoBeans != null && mLifeInfoBeans.size()>2) {
                    tvIndexCont.setText(mLifeInfoBeans.get(2).getIndex_cont());
                    tvStrength.setText(mLifeInfoBeans.get(2).getIndex_t());
                }
            default:
                break;
        }
    }

    /**
     * Click target for the four views wired in the binding class: the back arrow closes the
     * screen, and each day tab shows only its own tag image before redrawing that day, and
     * showLifeInfoMessage reads those tag images to pick the day.
     */
    public void OnViewClick(View view){
        switch (view.getId()){
            case R.id.img_title_left:
                finish();
                break;
            case R.id.tv_today:
                imgTagToday.setVisibility(View.VISIBLE);
                imgTagTomorrow.setVisibility(View.GONE);
                imgTagDayAfterTomorrow.setVisibility(View.GONE);
                loadData(TYPE_TODAY);
                break;
            case R.id.tv_tomorrow:
                imgTagToday.setVisibility(View.GONE);
                imgTagTomorrow.setVisibility(View.VISIBLE);
                imgTagDayAfterTomorrow.setVisibility(View.GONE);
                loadData(TYPE_TOMORROW);
                break;
            case R.id.tv_dayaftertomorrow:
                imgTagToday.setVisibility(View.GONE);
                imgTagTomorrow.setVisibility(View.GONE);
                imgTagDayAfterTomorrow.setVisibility(View.VISIBLE);
                loadData(TYPE_AFTER_TOMORROW);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The divider's height must match llTopContent, which is known only after layout, so it is
        // sized in a one-shot layout listener.
        llTopContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing itself first means the listener runs once per onResume rather than on
                // every later layout pass.
                llTopContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Width is 2 dp converted to pixels; height copies the measured content height.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DisplayUtil.dp2px(LivingIndexDetailActivity.this,2), llTopContent.getHeight());
                viewLine.setLayoutParams(params);
                viewLine.setAlpha(0.5f);
                viewLine.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void showLifeInfoMessage(List<LifeInfoBean> lifeInfoBeans) {
        // For example, if the tomorrow tag is showing when the list arrives, entry 1 is drawn;
        // with no tag showing, today's entry 0 is drawn.
        mLifeInfoBeans=lifeInfoBeans;
        // The delivery is shown for whichever tab is currently selected.
        loadData(imgTagTomorrow.getVisibility()==View.VISIBLE ? TYPE_TOMORROW
                : imgTagDayAfterTomorrow.getVisibility()==View.VISIBLE ? TYPE_AFTER_TOMORROW : TYPE_TODAY);
    }

    @Override
    public void showLifeBaikeMsg(List<LifeBaikeBean> lifeBaikeBeans) {
        // Only the first entry whose pinyin equals the index key is used; with no match the text
        // and image are left unchanged. TextUtils.equals treats two nulls as equal.
        for(LifeBaikeBean lifeBaikeBean:lifeBaikeBeans){
            if(TextUtils.equals(lifeBaikeBean.getPinyin(),mIndexName)){
                tvBaike.setText(lifeBaikeBean.getBaike());
                // Glide loads the picture into the background image and shows bg_ziwaixian if
                // loading fails.
                Glide.with(this).load(lifeBaikeBean.getPicture()).error(R.drawable.bg_ziwaixian).into(imgLifeBkg);
                break;
            }
        }
    }

    @Override
    public void showErrorMsg(String msg) {

    }
}
