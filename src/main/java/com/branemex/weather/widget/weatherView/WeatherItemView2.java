/*
 * Shows one forecast day as a reduced entry built from the weather_item2 layout, which it inflates
 * into itself; its setters copy week, day weather, wind, AQI and night icon values into the views
 * found there, and temperatures go to a nested TemperatureView2. getTempX/getTempY give that
 * view's position within the inflated layout, truncated to int.
 */
package com.branemex.weather.widget.weatherView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;
import com.branemex.weather.entity.AqiBean;

public class WeatherItemView2 extends LinearLayout {

    private View rootView;
    private TextView tvWeek;
    private TextView tvDayWeather;
    private TemperatureView2 ttvTemp;
    private RoundTextView rtvAqi;
    private TextView tvWindLevel;
    private TextView tvWind;
    private ImageView ivNightWeather;

    public WeatherItemView2(Context context) {
        this(context, null);
    }

    public WeatherItemView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WeatherItemView2(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public void setNightWeather(String nightWeather) {
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflated without a parent, so the MATCH_PARENT/WRAP_CONTENT params set below are what
        // this LinearLayout uses to size the entry.
        rootView = LayoutInflater.from(context).inflate(R.layout.weather_item2, null);
        tvWeek = rootView.findViewById(R.id.tv_week);
        tvDayWeather = rootView.findViewById(R.id.tv_day_weather);
        ttvTemp = rootView.findViewById(R.id.ttv_day);
        rtvAqi = rootView.findViewById(R.id.rtv_aqi);
        tvWindLevel = rootView.findViewById(R.id.tv_wind_level);
        tvWind = rootView.findViewById(R.id.tv_wind);
        ivNightWeather = rootView.findViewById(R.id.iv_night_weather);
        rootView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(rootView);
    }

    public void setWind(String wind) {
        if (tvWind != null)
            tvWind.setText(wind);
    }

    public void setWeek(String week) {
        if (tvWeek != null)
            tvWeek.setText(week);
    }

    public int getTempX() {
        // Coordinates are relative to rootView, not to this view's own parent; 0 is returned when
        // the temperature view is missing.
        return ttvTemp != null ? (int) ttvTemp.getX() : 0;
    }

    public int getTempY() {
        return ttvTemp != null ? (int) ttvTemp.getY() : 0;
    }

    public void setDayWeather(String dayWeather) {
        // The test is on the argument rather than the view, so a null string leaves the previous
        // text untouched.
        if (dayWeather != null)
            tvDayWeather.setText(dayWeather);
    }

    public void setAqi(AqiBean aqi, boolean notHeBi) {
        // notHeBi hides the badge but does not stop the update: a non-null aqi still sets its name
        // and background colour.
        if (notHeBi) {
            rtvAqi.setVisibility(GONE);
        }
        if (aqi != null) {
            rtvAqi.setText(aqi.getAqiName());
            rtvAqi.getDelegate().setBackgroundColor(aqi.getAqiColor());
        }
    }

    public void setWindLevel(String windLevel) {
        if (tvWindLevel != null)
            tvWindLevel.setText(windLevel);
    }

    public void setDayTemp(int dayTemp) {
        if (ttvTemp != null)
            ttvTemp.setTemperatureDay(dayTemp);
    }

    public void setNightImg(int rid) {
        // There is no notHeBi flag here, so this class never changes the night icon's visibility;
        // only the image resource is replaced.
        if (ivNightWeather != null)
            ivNightWeather.setImageResource(rid);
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
