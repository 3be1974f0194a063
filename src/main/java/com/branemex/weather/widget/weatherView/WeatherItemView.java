/*
 * Shows one day of a weather forecast as a single entry: it inflates the weather_item layout into
 * itself, keeps references to its child views, and offers setters that copy labels, icons, the AQI
 * badge and temperatures into them. Temperatures go to a nested TemperatureView, and
 * getTempX/getTempY report where that view sits inside the inflated layout so a caller can place
 * drawings relative to it. setScenicView restyles views that init has already found, so it works
 * on any constructed instance.
 */
package com.branemex.weather.widget.weatherView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;
import com.branemex.weather.entity.AqiBean;
import com.branemex.weather.util.UIUtils;

public class WeatherItemView extends LinearLayout {

    private View rootView;
    private TextView tvWeek;
    private TextView tvDate;
    private TextView tvDayWeather;
    private TextView tvWind;
    private TemperatureView ttvTemp;
    private TextView tvWindLevel;
    private ImageView ivDayWeather;
    private RoundTextView rtvAqi;
    private ImageView ivNightWeather;
    private TextView tv_night_weather;
    private boolean isScenicView;//是否景点天气

    public WeatherItemView(Context context) {
        this(context, null);
    }

    public WeatherItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WeatherItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The defStyleAttr value is not passed on; the call goes through the two-argument
        // constructor, so the layout is inflated exactly once per instance.
        this(context, attrs);
    }

    /**
     * 是否景点天气
     */
    public void setScenicView(boolean scenicView) {
        isScenicView = scenicView;
        // Only true changes anything: nothing here restores the default colours or the hidden
        // weather text, so calling this with false after true keeps the scenic style.
        if (isScenicView) {
            tvWeek.setTextColor(Color.parseColor("#FF333333"));
            tvDate.setTextColor(Color.parseColor("#FF9BCAFF"));
            tvDayWeather.setVisibility(GONE);
            tvWind.setTextColor(Color.parseColor("#FF333333"));
            tvWindLevel.setTextColor(Color.parseColor("#FF333333"));
            ttvTemp.setScenicView(true);
        }
    }

    private void init(Context context, AttributeSet attrs) {
        rootView = LayoutInflater.from(context).inflate(R.layout.weather_item, null);
        // Each lookup searches inside rootView, and an id absent from the layout leaves its field
        // null, which the null checks in most setters allow for.
        tvWeek = rootView.findViewById(R.id.tv_week);
        tvDate = rootView.findViewById(R.id.tv_date);
        tvDayWeather = rootView.findViewById(R.id.tv_weather);
        tvWind = rootView.findViewById(R.id.tv_wind);
        ttvTemp = rootView.findViewById(R.id.ttv_day);
        tvWindLevel = rootView.findViewById(R.id.tv_wind_level);
        ivDayWeather = rootView.findViewById(R.id.iv_day_weather);
        rtvAqi = rootView.findViewById(R.id.rtv_aqi);
        ivNightWeather = rootView.findViewById(R.id.iv_night_weather);
        tv_night_weather = rootView.findViewById(R.id.tv_night_weather);
        // The layout is inflated without a parent, so it has no layout params of its own. These
        // make it fill the width and size its height to the content.
        rootView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(rootView);
    }

    public void setWeather(String weather) {
        if (tvDayWeather != null)
            tvDayWeather.setText(weather);
    }

    public void setWind(String wind) {
        if (tvWind != null)
            tvWind.setText(wind);
    }

    public void setAqi(AqiBean aqi, boolean notHeBi) {
        // notHeBi only hides the badge; when aqi is non-null its text and background colour are
        // still updated, while a null aqi keeps whatever was shown before.
        if (notHeBi) {
            rtvAqi.setVisibility(GONE);
        }
        if (aqi != null) {
            rtvAqi.setText(aqi.getAqiName());
            rtvAqi.getDelegate().setBackgroundColor(aqi.getAqiColor());
        }
    }

    public void setWeek(String week) {
        if (tvWeek != null) {
            tvWeek.setText(week);
            // week must not be null, since equals is called on it. Only the label 昨天 dims the
            // texts and the AQI badge to half opacity; the icons and temperature view stay opaque,
            // and nothing resets the alpha for other labels.
            if (week.equals("昨天")) {
                tvWeek.setAlpha(0.5f);
                tvDate.setAlpha(0.5f);
                tvDayWeather.setAlpha(0.5f);
                tv_night_weather.setAlpha(0.5f);
                tvWind.setAlpha(0.5f);
                tvWindLevel.setAlpha(0.5f);
                rtvAqi.setAlpha(0.5f);
            }
        }
    }

    public void setDate(String date) {
        if (tvDate != null)
            tvDate.setText(date);
    }

    public int getTempX() {
        // getX is measured from rootView, this view's only child, and the float is truncated to
        // int; 0 comes back when the temperature view was not found.
        return ttvTemp != null ? (int) ttvTemp.getX() : 0;
    }

    public int getTempY() {
        return ttvTemp != null ? (int) ttvTemp.getY() : 0;
    }

    public void setWindLevel(String windLevel) {
        if (tvWindLevel != null)
            tvWindLevel.setText(windLevel);
    }

    public void setDayTemp(int dayTemp) {
        if (ttvTemp != null)
            ttvTemp.setTemperatureDay(dayTemp);
    }

    public void setNightTemp(int nightTemp) {
        if (ttvTemp != null)
            ttvTemp.setTemperatureNight(nightTemp);
    }

    public void setTvNightWeather(String nightWeather) {
        if (UIUtils.isEmpty(nightWeather)) {
            tv_night_weather.setText("");
        }
        if (tv_night_weather != null)
            tv_night_weather.setText(nightWeather);
    }

    public void setNightImg(int rid, boolean notHeBi) {
        // As in setAqi, the flag only hides the icon, and the image resource is still set
        // afterwards.
        if (notHeBi) {
            ivNightWeather.setVisibility(GONE);
        }
        if (ivNightWeather != null)
            ivNightWeather.setImageResource(rid);
    }

    public void setDayImg(int rid) {
        if (ivDayWeather != null)
            ivDayWeather.setImageResource(rid);
    }

    public void setMaxTemp(int maxTemp) {
        if (ttvTemp != null)
            ttvTemp.setMaxTemp(maxTemp);
    }

    public void setMinTemp(int minTemp) {
        if (ttvTemp != null)
            ttvTemp.setMinTemp(minTemp);
    }
}
