/*
 * Shows real-time weather for one city passed in the starting intent. The screen has a background
 * color chosen from the city's weather state and the time of day, a location title, and a two-tab
 * pager filled by IndicatorRealTimeWeatherAdapter. onCreate sets the layout, binds the views,
 * adjusts the system bars and then calls initView, which depends on the bound fields being set.
 * The back icon's click reaches onViewClick through the view binding.
 */
package com.branemex.weather.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.util.BarUtils;
import com.branemex.weather.R;
import com.branemex.weather.constans.Values;
import com.branemex.weather.entity.WeatherAnimationBean;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.ui.adapter.IndicatorRealTimeWeatherAdapter;
import com.branemex.weather.util.DisplayUtil;
import com.branemex.weather.util.TimeFormate;
import com.branemex.weather.util.WeatherUtil;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

public class RealTimeWeatherActivity extends BaseActivity {
    /**
     * These fields are assigned by ButterKnife.bind from the layout and stay null before that
     * call.
     */
    TextView tvLocation;
    ScrollIndicatorView moretabIndicator;
    ViewPager informationViewpager;
    RelativeLayout rlBkg;
    LinearLayout llTitle;

    private IndicatorViewPager indicatorViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_time_weather);
        // Must come after setContentView, because binding searches the decor view, and before
        // initView, which uses these fields.
        ButterKnife.bind(this);
        BarUtils.setNavBarVisibility(this, false);
        // Makes the status bar fully transparent. The next line gives the title row a top margin
        // equal to the status bar height so the bar does not cover it.
        BarUtils.setStatusBarColor(this, Color.parseColor("#00000000"));
        BarUtils.addMarginTopEqualStatusBarHeight(llTitle);
        initView();
    }

    private void initView() {
        // Expects the intent to carry a "mbundle" bundle holding a serializable "cacheCity". If
        // either is missing, the calls below throw a NullPointerException.
        Bundle bundle = getIntent().getBundleExtra("mbundle");
        CacheCityBean cacheCity = (CacheCityBean) bundle.getSerializable("cacheCity");
        int dayOrNight = TimeFormate.getDayOrNight();
        WeatherAnimationBean weatherAnimationBean = WeatherUtil.getWeatherBackground(cacheCity.getWea_state(), dayOrNight);
        rlBkg.setBackgroundColor(getResources().getColor(weatherAnimationBean.getWeatherBackgroundColor()));
        // An isLocation of 0 shows the cached city name. Any other value shows the saved district
        // string, or an empty string if none is stored.
        if (cacheCity.getIsLocation() == 0) {
            tvLocation.setText(cacheCity.getCityName());
        } else {
            String city_district = SharePrefManager.getString(Values.PREF_CITY_DISTRICT, "");
            tvLocation.setText(city_district);
        }
        List<String> names = new ArrayList<>();
        names.add("实时天气");
        names.add("降雨预报");
        // Selected tab text is opaque white and unselected text is white at 0x60 alpha. Both sizes
        // are 18, so tabs keep the same size when switching.
        moretabIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(0xffffffff, 0x60ffffff).setSize(18, 18));
        ColorBar colorBar = new ColorBar(this, 0x60ffffff, 6);
        colorBar.setWidth(DisplayUtil.dp2px(this, 60));
        moretabIndicator.setScrollBar(colorBar);
        indicatorViewPager = new IndicatorViewPager(moretabIndicator, informationViewpager);
        // With only two tabs, this keeps both pages alive instead of recreating them on swipe.
        informationViewpager.setOffscreenPageLimit(2);
        indicatorViewPager.setAdapter(new IndicatorRealTimeWeatherAdapter(getSupportFragmentManager(), this,
                names, cacheCity));
    }

    /**
     * Only the back icon's id is handled; clicks from any other id do nothing.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_realtime_back:
                finish();
                break;
        }
    }
}
